package adloading

/** The ad load that a loaded ad's mapping callback is handed back to. */
class AdLoadHandler
