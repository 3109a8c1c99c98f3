package app.serialization

import kotlin.reflect.KClass

/** A serializers module's lookup table, keyed by class (contextual factories, polymorphic serializers, providers). */
typealias SerializerTable = Map<KClass<*>, *>
