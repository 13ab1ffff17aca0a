// Stand-in for a library's function: turns its input (a cursor, say) into a result.
package callbacks;

public interface Consumer {
    Object apply(Object input);
}
