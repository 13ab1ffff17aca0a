// Stand-in for the player view's controller-visibility listener.
package r2;

public interface h_2 {
    void h(int visibility);
}
