/*
 * Delegates to a descriptor built from String and JsonElementSerializer, overriding only the
 * serial name.
 */
package json.serializers

import I6.c_2
import Ub.g_2

internal object JsonObjectDescriptor : g_2 by run({
    c_2.D(String.Companion)
    c_2.a(JsonElementSerializer).d
}) {
    const val serialName: String = "kotlinx.serialization.json.JsonObject"

    override fun i(): String = serialName
}
