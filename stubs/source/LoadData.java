// Stand-in for the media player's description of loaded data: its data type.
package source;

public class LoadData {
    public final int dataType;

    public LoadData(int dataType) {
        this.dataType = dataType;
    }
}
