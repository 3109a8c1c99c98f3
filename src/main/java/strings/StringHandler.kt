package strings

/** Receives the value a dispatcher hands over. */
interface StringHandler {
    fun handle(text: String)

    companion object {
        @JvmStatic
        fun handle(handler: StringHandler, text: String) = handler.handle(text)
    }
}
