/*
 * Handles clicks on items of a PopupWindow shown over HomeActivity. actionId 0 shares a store link
 * to the app as plain text, and every other value builds and shows a rating dialog. In both cases
 * the popup is dismissed afterwards, including when sharing fails. The dialog is set up by
 * assigning fields on an a_2 builder and passing it with the activity to c_2, whose result is
 * shown.
 */
package app.home

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import app.action.AdCallbackDispatcher
import app.drum.ui.ActivityActionListener
import app.ads.DispatchFunction
import C3.a_2
import C3.c_2
import androidx.core.content.ContextCompat
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity
import com.tech.libAds.AdsSDK
import androidx.appcompat.content.res.AppCompatResources
import app.ui.binding.AppHelper

class PopupActionListener(
    private val activity: HomeActivity,
    private val popupWindow: PopupWindow,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                try {
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(
                            Intent.EXTRA_TEXT, activity.getString(
                                R.string.check_out_my_app_at,
                                "https://play.google.com/store/apps/details?id=" + activity.packageName
                            )
                        )
                        // Called while the share intent is still being built, before the activity
                        // hands off to the share target.
                        AdsSDK.preventShowNextOpenResume()
                        type = "text/plain"
                    }
                    // Starting the share can throw, for example ActivityNotFoundException when no
                    // app handles ACTION_SEND; the catch shows a toast instead of crashing.
                    activity.startActivity(sendIntent)
                } catch (e: Exception) {
                    AppHelper.createToast(activity).showToast()
                }
                // Placed after the try/catch so the popup closes whether or not the share started.
                popupWindow.dismiss()
            }
            else -> {
                // If the icon drawable is null, no dialog is built or shown, but the popup is still
                // dismissed.
                AppCompatResources.getDrawable(activity, R.mipmap.ic_launcher)?.let { r ->
                    val builder = a_2(activity)
                    builder.p = r
                    builder.b = activity.getString(R.string.rate_app_message)
                    builder.m = ContextCompat.getColor(activity, com.tech.libAds.R.color.black)
                    // Each callback is chosen by a numeric code: dispatchers 21 and 22 here,
                    // ActivityActionListener with 2 and DispatchFunction with 5 below; changing a
                    // code selects a different handler.
                    val clickPositiveCallback = AdCallbackDispatcher(21)
                    builder.c = activity.getString(R.string.rate_app_positive)
                    builder.k = ContextCompat.getColor(activity, R.color.heliotrope)
                    builder.u = clickPositiveCallback
                    val clickNegativeCallback = AdCallbackDispatcher(22)
                    builder.d = activity.getString(R.string.rate_app_negative)
                    builder.l = ContextCompat.getColor(activity, com.tech.libAds.R.color.black)
                    builder.v = clickNegativeCallback
                    builder.w = 4
                    builder.j = ContextCompat.getColor(activity, R.color.heliotrope)
                    builder.o = R.color.gnt_gray
                    builder.t = ActivityActionListener(activity, 2)
                    // Feedback form texts
                    builder.f = activity.getString(R.string.rating_dialog_feedback_title)
                    builder.m = 0
                    builder.i = activity.getString(R.string.rating_dialog_suggestions)
                    builder.n = 0
                    builder.g = activity.getString(R.string.rating_dialog_submit)
                    builder.k = 0
                    builder.h = activity.getString(R.string.rating_dialog_cancel)
                    builder.l = 0
                    builder.s = DispatchFunction(activity, 5)
                    // Built from the package name, so it follows whichever application id is
                    // installed.
                    builder.e = "http://play.google.com/store/apps/details?id=" + activity.packageName
                    // This value is the result of the let block, so show() runs only when the icon
                    // drawable was found.
                    c_2(activity, builder)
                }?.show()
                popupWindow.dismiss()
            }
        }
    }
}
