package app.adcallbacks

/** An ad callback told when its ad was dismissed. */
interface DismissCallback : AdCallback {
    fun onAdDismiss()
}
