// Stand-in for Firebase's data transport runtime (not served): a provider in its injection graph.
package app.support;

public interface ValueSupplier {
    Object get();
}
