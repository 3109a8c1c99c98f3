/*
 * Handles the two finishing buttons of the rating dialog, chosen by id. The feedback path acts
 * only after a star rating is picked; it marks the app rated and, for ratings up to 4, opens a
 * mail composer addressed with the package name as subject. The five-star path logs the rating,
 * marks the app rated and opens the store page. Both paths dismiss the dialog and then run the
 * listener, which must be non-null.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.view.View
import app.prefs.AppPrefs
import com.tech.libAds.AdsSDK
import com.tech.libAds.utils.Tracking

class RateClickListener(private val dialog: RateDialog, private val listener: Action?, private val id: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            1 -> {
                Tracking.logEvent("app_rate_click_btn_feedback")
                // With no star chosen (rating 0), the tap does nothing and the dialog stays open.
                if (dialog.rating > 0) {
                    dialog.dismiss()
                    // The app is marked rated before any activity is launched, so a failed launch
                    // still counts as rated.
                    AppPrefs.getInstance(dialog.getContext()).markRated()
                    if (dialog.rating <= 4) {
                        val args = arrayOf("contact@mail.example", dialog.getContext().packageName, "")
                        try {
                            AdsSDK.preventShowNextOpenResume()
                            // A missing mail app only prints the stack trace; dismissal and the
                            // listener still follow.
                            dialog.getContext().startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(String.format("mailto:%s?subject=%s&body=%s", *args))))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    listener!!.run()
                }
            }

            0 -> {
                // StarParamSetter(1) adds star = 5 to the event, matching the fifth star that uses
                // this path.
                Tracking.logEvent("app_rate_click_btn_star", StarParamSetter(1))
                val context = dialog.getContext()
                val packageName = dialog.getContext().packageName
                // Marked rated up front, so the prompt is not offered again even if the store
                // cannot be opened.
                AppPrefs.getInstance(context).markRated()
                AdsSDK.preventShowNextOpenResume()
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Limited to the Play Store app; if it is missing the failure is caught, and
                // dismiss and listener still run.
                intent.setPackage("com.android.vending")
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog.dismiss()
                listener!!.run()
            }
        }
    }
}
