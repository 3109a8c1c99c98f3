package app.reflect

import kotlin.reflect.KClass

/** A Kotlin class reference, as the serializer tables are keyed. */
typealias ClassReference = KClass<*>
