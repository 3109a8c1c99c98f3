/*
 * Serializes JsonObject as a map of String keys to JsonElement values. Both directions first pass
 * the decoder or encoder to l_2, then use what c_2.a builds from JsonElementSerializer. Decoding
 * wraps the resulting map in JsonObject.
 */
package json.serializers

import Sb.b_2
import Ub.g_2
import Vb.c_2
import Vb.d_2
import lc.l_2

internal object JsonObjectSerializer : b_2<JsonObject> {

    override val descriptor: g_2 = JsonObjectDescriptor

    override fun deserialize(decoder: c_2): JsonObject {
        l_2.d(decoder)
        I6.c_2.D(String.Companion)
        @Suppress("UNCHECKED_CAST")
        val map = I6.c_2.a(JsonElementSerializer).deserialize(decoder) as Map<String, JsonElement>
        return JsonObject(map)
    }

    override fun serialize(encoder: d_2, value: JsonObject) {
        l_2.e(encoder)
        I6.c_2.D(String.Companion)
        I6.c_2.a(JsonElementSerializer).serialize(encoder, value)
    }
}
