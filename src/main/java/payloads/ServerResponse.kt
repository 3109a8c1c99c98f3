package payloads

import org.json.JSONObject
import java.io.Reader

/** The server's answer to a transport request: how long to wait before the next upload. */
class ServerResponse(@JvmField val waitMillis: Long) {
    companion object {
        /** Reads the JSON answer; its "nextRequestWaitMillis" is the wait (0 when absent). */
        @JvmStatic
        fun parse(reader: Reader): ServerResponse {
            val json = JSONObject(reader.readText())
            return ServerResponse(json.optLong("nextRequestWaitMillis", 0L))
        }
    }
}
