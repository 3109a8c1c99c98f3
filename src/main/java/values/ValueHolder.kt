package values

/** A value handed to a [lists.ListHandler]. */
class ValueHolder(@JvmField var value: Any? = null)
