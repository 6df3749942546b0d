/*
 * Single-method supplier: get returns a value of type T on demand.
 */
package splitinstall.core;

public interface Provider<T> {
    T get();
}
