// Stand-in for a messaging library's holder of a result.
package results;

public class ResultHolder {
}
