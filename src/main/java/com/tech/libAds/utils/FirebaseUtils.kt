/*
 * Sets up Firebase Remote Config with a 10-second minimum fetch interval and the bundled XML
 * defaults, then fetches and activates. onComplete is called through onTaskComplete whether or not
 * the task succeeded. A real-time update listener activates each pushed update, and its errors are
 * ignored.
 */
package com.tech.libAds.utils

import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.tech.libAds.R

fun fetchRemoteConfig(onComplete: () -> Unit = {}) {
    Firebase.remoteConfig.apply {
        val configSettings = remoteConfigSettings(::applyConfigSettings)
        setConfigSettingsAsync(configSettings)
        setDefaultsAsync(R.xml.remote_config_defaults)
        // The task result is never checked, so the completion callback runs on success and failure
        // alike.
        fetchAndActivate().addOnCompleteListener { onTaskComplete(onComplete, it) }

        addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                Firebase.remoteConfig.activate()
            }

            override fun onError(error: FirebaseRemoteConfigException) {
            }
        })
    }
}

/** The default completion callback of [fetchRemoteConfig]: nothing is done once fetching ends. */
fun tryRegister() {
}

fun applyConfigSettings(builder: FirebaseRemoteConfigSettings.Builder) {
    builder.minimumFetchIntervalInSeconds = 10L
}

/**
 * onComplete runs first; afterwards every active entry is handed to AdsLogger.logRemoteConfig,
 * which discards it.
 */
fun onTaskComplete(onComplete: () -> Unit, task: Task<*>) {
    onComplete()
    val remoteConfig = Firebase.remoteConfig
    val allRemote = remoteConfig.all
    allRemote.entries.forEach { (key, value) ->
        AdsLogger.logRemoteConfig(key, value)
    }
}
