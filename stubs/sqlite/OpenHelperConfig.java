// Stand-in for a support library's open-helper configuration: a database name and its callback.
package sqlite;

public class OpenHelperConfig {
    public final Object name;
    public final Object callback;

    public OpenHelperConfig(Object name, Object callback) {
        this.name = name;
        this.callback = callback;
    }
}
