// Stand-in for Firebase's data transport runtime (not served): the store of events to upload.
package app.eventstore;

public interface EventRepository {
}
