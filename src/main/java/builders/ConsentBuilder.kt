package builders

/** One transport request: where it goes, the API key it carries (if any) and the body to encode. */
class ConsentBuilder(@JvmField val url: Any?, @JvmField val body: Any?, @JvmField val apiKey: Any?)
