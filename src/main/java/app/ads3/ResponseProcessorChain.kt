package app.ads3

import org.json.JSONObject

/**
 * Chains response processors, allowing multiple processors to be applied to a response in order in which they're added
 */
internal class ResponseProcessorChain {

    val processors = ArrayList<ResponseProcessorChain>()

    /**
     * Each nested chain gets the previous output, in insertion order. An empty list returns the
     * input object unchanged.
     */
    fun applyProcessors(response: JSONObject): JSONObject {
        var finalResponse = response
        processors.forEach {
            finalResponse = it.applyProcessors(finalResponse)
        }
        return finalResponse
    }
}
