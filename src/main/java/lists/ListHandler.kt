package lists

/** Receives the value a dispatcher hands over. */
interface ListHandler {
    fun handle(value: values.ValueHolder)

    companion object {
        @JvmStatic
        fun handle(handler: ListHandler, value: values.ValueHolder) = handler.handle(value)
    }
}
