/*
 * Groups several small callbacks in one class: kind picks what invoke does with its input, and
 * target and argument hold the values given at creation. Kinds 2 and 5 add click parameters to an
 * analytics ParametersBuilder, kind 4 logs a search event, and kind 0 removes a pending task from
 * a main handler. Only kind 3 returns something other than Unit, the result of decoding a byte
 * array.
 */
package app.dispatch2

import com.android.billingclient.api.ProductDetails
import app.errors.ErrorSink
import app.errors.ErrorSource
import app.lesson.SearchLogParams
import app.task.TaskRunnable
import jalvenor.ChangeSoundModel
import com.google.firebase.analytics.ParametersBuilder
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity
import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity
import com.tech.libAds.utils.Tracking
import ltn.ecdc.utils.EcdcUtils

class MultiActionFunction(val kind: Int, val target: Any?, val argument: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val throwable = input as Throwable
                (target as MainHandlerContext).handler.removeCallbacks(argument as TaskRunnable)
                Unit
            }
            1 -> {
                val throwable = input as Throwable
                // Only verifies that the argument is an ErrorSource
                argument as ErrorSource
                (target as ErrorSink).handle(null)
                Unit
            }
            2 -> {
                val logEventBundle = input as ParametersBuilder
                val activity = target as PaymentActivity
                // Both values must be non-null Strings; a null fails the cast, and every parameter
                // after it is left unadded.
                logEventBundle.param("source_screen_click", activity.sourceScreen.value as String)
                logEventBundle.param("iap_position_click", activity.iapPosition.value as String)
                val product = argument as ProductDetails?
                val productId = product?.productId ?: ""
                logEventBundle.param("product_id_click", productId)
                logEventBundle.param("product_name_click", activity.productName())
                Unit
            }
            3 -> {
                val value = input as Int
                val activity = target as PianoLessonActivity
                val bytes = argument as ByteArray
                EcdcUtils.decode(activity, bytes, value)
            }
            4 -> {
                val value = input as Int
                val event = "search_item"
                // The String target, the Int input and the String argument go to SearchLogParams
                // in that order.
                val service = SearchLogParams(target as String, value, argument as String)
                Tracking.logEvent(event, service)
                Unit
            }
            else -> {
                val logEventBundle = input as ParametersBuilder
                logEventBundle.param("sound_type_click", target as String)
                logEventBundle.param("sound_name_click", (argument as ChangeSoundModel).nameSoundInGrid)
                Unit
            }
        }
    }
}
