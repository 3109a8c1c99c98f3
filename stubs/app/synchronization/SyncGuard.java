// Stand-in for Firebase's data transport runtime (not served): the guard around store access.
package app.synchronization;

public interface SyncGuard {
}
