// Stand-in for a library's supplier: a unit of work that returns its result.
package functions;

public interface Supplier {
    Object run();
}
