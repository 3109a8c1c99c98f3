package texts

/** Receives the value a dispatcher hands over. */
interface TextHandler {
    fun handle(text: String)

    companion object {
        @JvmStatic
        fun handle(handler: TextHandler, text: String) = handler.handle(text)
    }
}
