// Stand-in for Firebase's data transport runtime (not served): a provider in its injection graph.
package app.providers;

public interface InstanceProvider {
    Object get();
}
