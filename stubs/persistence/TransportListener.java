// Stand-in for a logging library's marker of a transport-side operation.
package persistence;

public interface TransportListener {
}
