package piano.lessondata

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Gson adapter that LessonDataLoader registers for LessonAccessType. The JSON value is an object
 * whose "type" names the subtype; LOCK also carries "completedNumberToUnlock", e.g.
 * {"type": "LOCK", "completedNumberToUnlock": 3}.
 */
class LessonAccessTypeDeserializer : JsonDeserializer<LessonAccessType> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LessonAccessType {
        val obj = json.asJsonObject
        return when (val type = obj.get("type")?.asString) {
            "FREE" -> LessonAccessType.FREE
            "REWARDED_AD" -> LessonAccessType.REWARDED_AD
            "PREMIUM" -> LessonAccessType.PREMIUM
            "LOCK" -> LessonAccessType.LOCK(obj.get("completedNumberToUnlock").asInt)
            else -> throw JsonParseException("Unknown lesson access type: $type")
        }
    }
}
