package maps

/** Receives the value a dispatcher hands over. */
interface MapHandler {
    fun handle(map: HashMap<*,*>)

    companion object {
        @JvmStatic
        fun handle(handler: MapHandler, map: HashMap<*,*>) = handler.handle(map)
    }
}
