// Stand-in for the Chartboost SDK's consent entry point (renamed in this project; not served):
// the settings given are kept by key.
package privacy

import android.content.Context
import consent.ConsentSetting

object CoroutineUtils {
    private val consents = mutableMapOf<String, Any>()

    @JvmStatic
    fun applyConsent(context: Context, setting: ConsentSetting) {
        consents[setting.key] = setting.getValue()
    }
}
