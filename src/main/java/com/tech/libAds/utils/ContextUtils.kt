/*
 * Gathers small Android helpers: delayed execution on the calling thread's Looper, screen metrics
 * from system resources, two internet reachability probes, a connectivity check, and one-shot
 * lifecycle waits on an AppCompatActivity. The probes make blocking HTTP requests, so they belong
 * off the main thread.
 */
package com.tech.libAds.utils

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A delay of zero or less runs block at once on the caller. Otherwise the calling thread needs a
 * Looper, or myLooper()!! throws.
 */
fun delay(ms: Int, block: () -> Unit) {
    if (ms > 0)
        Handler(Looper.myLooper()!!).postDelayed({ block() }, ms.toLong())
    else block()
}

/**
 * Uses system-wide display metrics, independent of any activity's configuration.
 */
fun getDisplayMetrics(): DisplayMetrics = Resources.getSystem().getDisplayMetrics()

fun getScreenWidth(): Int = Resources.getSystem().getDisplayMetrics().widthPixels

fun getScreenHeight(): Int = Resources.getSystem().getDisplayMetrics().heightPixels

/**
 * Only an HTTP 200 answer counts as reachable. IOExceptions, including the 3-second connect
 * timeout, give false. No read timeout is set.
 */
fun isAccessInternet(): Boolean {
    var result = false
    try {
        val url: URL = URL("https://www.google.com")
        val urlConnect = url.openConnection() as HttpURLConnection
        urlConnect.setRequestProperty("Connection", "close")
        urlConnect.connectTimeout = 3000
        result = try { urlConnect.responseCode == HttpURLConnection.HTTP_OK } finally { urlConnect.disconnect() }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return result
}

/**
 * suspendCoroutine does not switch threads, so the request still blocks whichever dispatcher calls
 * this. Only IOException is mapped to false.
 */
suspend fun isAccessInternetBySuspend(): Boolean {
    return suspendCoroutine {
        try {
            val url: URL = URL("https://www.google.com")
            val urlConnect = url.openConnection() as HttpURLConnection
            urlConnect.setRequestProperty("Connection", "close")
            urlConnect.connectTimeout = 3000
            it.resume(try { urlConnect.responseCode == HttpURLConnection.HTTP_OK } finally { urlConnect.disconnect() })
        }catch (e: IOException) {
            e.printStackTrace()
            it.resume(false)
        }
    }
}

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // True when an active network with capabilities exists. Unlike the probes above, this does not
    // test real internet access.
    return connectivityManager.activeNetwork != null && connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) != null
}

@JvmName("isContextNetworkAvailable") fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()

/**
 * The observer removes itself at the first onResume, so the callback fires once. If the activity
 * is already resumed, the lifecycle replays onResume when the observer registers.
 */
fun AppCompatActivity.waitActivityResumed(onResumed: () -> Unit) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            lifecycle.removeObserver(this)
            onResumed.invoke()
        }
    })
}

/**
 * Fires once, at the next onStop. An activity that is already stopped gets no replayed onStop,
 * because a new observer is only brought up to the current state.
 */
fun AppCompatActivity.waitActivityStop(onStopped: () -> Unit) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            lifecycle.removeObserver(this)
            onStopped.invoke()
        }
    })
}
