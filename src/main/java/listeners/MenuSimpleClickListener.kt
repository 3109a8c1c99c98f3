package listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.tech.libAds.AdsSDK

/** The menu's privacy policy item: opens the policy in a browser; with none installed, nothing. */
class MenuSimpleClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = v?.context ?: return
        try {
            // Leaving for the browser must not bring an open ad on return.
            AdsSDK.preventShowNextOpenResume()
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy")))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
