/*
 * Groups unrelated stateless helpers: error-code checks, connection-type mappings, string
 * concatenation, tagged logging through several loggers, and small integer arithmetic. No state is
 * shared, so the methods can be called in any order.
 */
package sdkutil

import android.net.Uri
import android.widget.RelativeLayout
import app.ads3.Logger
import com.applovin.impl.sdk.n
import com.applovin.mediation.MaxAdListener
import com.mbridge.msdk.foundation.controller.c_2
import com.mbridge.msdk.foundation.same.report.k_2
import com.mbridge.msdk.foundation.tools.af
import com.mbridge.msdk.foundation.tools.ak
import org.json.JSONObject
import sizing.SizeUtils

object SdkHelpers {
    fun isRetryableErrorCode(errorCode: Int): Boolean {
        // Only codes 3, 4 and 6 count; every other value, including 0 and negatives, gives false.
        return errorCode == 3 || errorCode == 4 || errorCode == 6
    }

    /**
     * Codes 1 to 4 map to the code minus two, so 3 gives 1 and 1 gives -1; any other code throws
     * NullPointerException rather than returning a default.
     */
    fun toNetworkStatusIndex(connectionType: Int): Int {
        return when (connectionType) {
            1 -> -1
            2 -> 0
            3 -> 1
            4 -> 2
            else -> throw NullPointerException()
        }
    }

    fun dpToPx(dp: Float): Int {
        return ak.a(c_2.m().c(), dp)
    }

    fun addMeasuredSize(width: Int, extraStart: Int, extraEnd: Int, innerWidth: Int): Int {
        // Only width goes through SizeUtils.computeSize; the three extras are added unchanged.
        return SizeUtils.computeSize(width) + extraStart + extraEnd + innerWidth
    }

    fun createReportRequest(url: String): k_2 {
        return k_2.a_2(url).a()
    }

    fun castFailure(list: ArrayList<*>, index: Int): ClassCastException {
        // Throws IndexOutOfBoundsException for a bad index and NullPointerException for a null
        // element; otherwise the exception is returned, not thrown.
        list[index]!!
        return ClassCastException()
    }

    fun getFromEnd(list: ArrayList<*>, reverseOffset: Int): Any? {
        // An offset of 1 gives the last element; for size 5 and offset 2 the index is 3, and an
        // offset of 0 or above size throws.
        return list[list.size - reverseOffset]
    }

    fun concatWithSeparators(index: Int, code: Int, sep1: String, sep2: String): String {
        // For index 2, code 7, sep1 "a" and sep2 "b" the result is "a2b7".
        return StringBuilder(sep1).append(index).append(sep2).append(code).toString()
    }

    fun concatIntSuffix(value: Int, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    fun concatIntWrap(value: Int, prefix: String, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    fun concatLongSuffix(value: Long, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    fun concatUri(prefix: String, uri: Uri?): String {
        // A null uri is appended as the text "null".
        return StringBuilder(prefix).append(uri).toString()
    }

    fun joinThree(first: String, second: String, third: String): StringBuilder {
        return StringBuilder(first).append(second).append(third)
    }

    fun logInt(value: Int, prefix: String, tag: String) {
        af.a(tag, StringBuilder(prefix).append(value).toString())
    }

    fun logErrorWithMessage(e: Exception, builder: StringBuilder, tag: String) {
        // A null exception message is appended as "null".
        builder.append(e.message)
        af.b(tag, builder.toString())
    }

    fun throwIfNotNull(value: Any?) {
        if (value != null) {
            // Any non-null value throws; only null returns normally.
            throw ClassCastException()
        }
    }

    fun addRuleForSubstringId(label: String, start: Int, params: RelativeLayout.LayoutParams, verb: Int) {
        // The anchor ID is the hashCode of label from start onward; a start beyond the label
        // length throws StringIndexOutOfBoundsException.
        params.addRule(verb, label.substring(start).hashCode())
    }

    // value is only null-checked through its non-null type; expression names it
    fun logExceptionTagged(value: String, expression: String, prefix: String, e: Exception, tag: String) {
        Logger.logError(tag, StringBuilder(prefix).append(e).toString())
    }

    fun reportAdListenerError(builder: StringBuilder, listener: MaxAdListener?, logger: n, tag: String) {
        builder.append(listener)
        logger.a(tag, builder.toString())
    }

    fun optBooleanEquals(json: JSONObject, key: String, expected: Boolean?): Boolean {
        // A null expected throws NullPointerException; a missing key compares against optBoolean's
        // default of false.
        return expected!! == json.optBoolean(key)
    }

    fun scaleAndOffset(factor: Int, divisor: Int, multiplier: Int, rest: Int): Int {
        // Division comes first and truncates: 7, 2, 3, 1 gives 7/2=3, then 3*3+1=10; a zero
        // divisor throws ArithmeticException.
        return factor / divisor * multiplier + rest
    }

    // value is only null-checked through its non-null type; expression names it
    fun newCheckedBuilder(value: String, expression: String, prefix: String): StringBuilder {
        return StringBuilder(prefix)
    }

    // value is only null-checked through its non-null type; expression names it
    fun logExceptionTaggedAlt(value: String, expression: String, prefix: String, e: Exception, tag: String) {
        Logger.logInfo(tag, StringBuilder(prefix).append(e).toString())
    }

    fun proportionalOffset(factor: Int, divisor: Int, multiplier: Int, rest: Int): Int {
        // Multiplication comes first here: 7, 2, 3, 1 gives 14/3=4, then 4+1=5; a zero multiplier
        // throws ArithmeticException.
        return factor * divisor / multiplier + rest
    }

    fun sumOfFour(start: Int, factor: Int, innerSize: Int, divisor: Int): Int {
        return start + factor + innerSize + divisor
    }

    fun getConnectionTypeName(connectionType: Int): String {
        // Uses the same codes 1 to 4 as toNetworkStatusIndex, but an unknown code returns the
        // string "null" instead of throwing.
        return when (connectionType) {
            1 -> "CONNECTION_UNKNOWN"
            2 -> "CONNECTION_ERROR"
            3 -> "CONNECTION_WIFI"
            4 -> "CONNECTION_MOBILE"
            else -> "null"
        }
    }
}
