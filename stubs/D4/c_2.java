// Stand-in for the Firebase datatransport runtime's reasons for dropping an event (shrunk name; not
// served).
package D4;

public enum c_2 {
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}
