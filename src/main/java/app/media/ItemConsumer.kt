package app.media

/** Shows a list of items; [update] hands it the new list. */
class ItemConsumer(private val onItems: (List<Any?>) -> Unit) {
    companion object {
        @JvmStatic
        fun update(consumer: ItemConsumer, items: List<Any?>) {
            consumer.onItems(items)
        }
    }
}
