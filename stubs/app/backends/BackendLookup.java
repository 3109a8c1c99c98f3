// Stand-in for Firebase's data transport runtime (not served): the registry of transport backends.
package app.backends;

public interface BackendLookup {
}
