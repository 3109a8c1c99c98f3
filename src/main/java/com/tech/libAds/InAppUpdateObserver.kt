/*
 * Drives Google Play in-app updates for one activity, gated by the Remote Config flag
 * isEnableInAppUpdate, which is read again at each lifecycle callback. On create it registers an
 * intent-sender result launcher and asks Play for update info. An available update starts an
 * immediate flow when the installed version is more than ten days stale and immediate updates are
 * allowed, otherwise a flexible one. When a flexible download finishes, the install-state listener
 * or the resume check hands control to IConfirmUpdate, and the host then calls
 * confirmUpdateFlexible. On resume, an immediate update already under way is reopened.
 */
package com.tech.libAds

import android.annotation.SuppressLint
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.InstallStatus.CANCELED
import com.google.android.play.core.install.model.InstallStatus.DOWNLOADED
import com.google.android.play.core.install.model.InstallStatus.DOWNLOADING
import com.google.android.play.core.install.model.InstallStatus.FAILED
import com.google.android.play.core.install.model.InstallStatus.INSTALLED
import com.google.android.play.core.install.model.InstallStatus.PENDING
import com.google.android.play.core.install.model.InstallStatus.UNKNOWN
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

class InAppUpdateObserver(
    private val activity: AppCompatActivity,
    private val iConfirmUpdate: IConfirmUpdate
) : DefaultLifecycleObserver {

    private val tag = "InAppUpdateObserver"
    /**
     * Set only by registerActivityResultUpdate and read by runUpdateApp, so an update flow can
     * start only after onCreate has run with the flag enabled; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAppUpdateResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    private val mRegistry by lazy {
        activity.activityResultRegistry
    }

    /**
     * Only DOWNLOADED acts: the listener detaches itself before calling the host, so one finished
     * download gives one confirmation from this path.
     */
    @SuppressLint("SwitchIntDef")
    val mUpdateListener =
        InstallStateUpdatedListener { state ->
            println("$tag - InstallStateUpdatedListener: $state")
            when (state.installStatus()) {
                INSTALLED, PENDING, DOWNLOADING, FAILED, UNKNOWN, CANCELED -> {
                    // do nothing
                }

                DOWNLOADED -> {
                    removeUpdateListener()
                    // show UI => confirm
                    iConfirmUpdate.onShowUiConfirmUpdate(this)
                }
            }
        }
    /**
     * Created on first use, which also registers mUpdateListener, so the listener is attached from
     * the first update-info query onward.
     */
    private val appUpdateManager by lazy {
        AppUpdateManagerFactory.create(activity.applicationContext ?: activity).apply {
            registerListener(mUpdateListener)
        }
    }

    /**
     * ActivityResultRegistry.register with a LifecycleOwner must be called before the owner
     * reaches STARTED, so the launcher is registered here and not in onResume.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        enableInAppUpdate {
            println("$tag - onCreate")
            registerActivityResultUpdate(owner)
            startCheckUpdateApp()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        enableInAppUpdate {
            println("$tag - onDestroy")
            removeUpdateListener()
        }
    }

    /**
     * Runs on every return to the foreground, catching a download that finished or an immediate
     * flow that was left while the activity was away.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        enableInAppUpdate {
            println("$tag - onResume")
            askUserConfirmUpdateIfNeed()
        }
    }

    /**
     * Remote Config returns false for a missing key, so every update step stays off until the flag
     * is set to true.
     */
    private fun enableInAppUpdate(function: () -> Unit) {
        if (Firebase.remoteConfig.getBoolean("isEnableInAppUpdate")) {
            function.invoke()
        }
    }

    private fun registerActivityResultUpdate(owner: LifecycleOwner) {
        println("$tag - registerActivityResultUpdate")
        mAppUpdateResultLauncher =
            mRegistry.register(
                "key",
                owner,
                StartIntentSenderForResult()
            ) { result: ActivityResult -> onUpdateFlowResult(result) }
    }

    /**
     * The result code is only logged; a cancelled or failed flow changes no state here.
     */
    internal fun onUpdateFlowResult(result: ActivityResult) {
        println("$tag - mAppUpdateResultLauncher result = ${result.resultCode}")
    }

    private fun registerUpdateListener() {
        println("$tag - registerUpdateListener")
        appUpdateManager.registerListener(mUpdateListener)
    }

    private fun removeUpdateListener() {
        println("$tag - removeUpdateListener")
        appUpdateManager.unregisterListener(mUpdateListener)
    }

    interface IConfirmUpdate {
        fun onShowUiConfirmUpdate(observer: InAppUpdateObserver)
    }

    private fun askUserConfirmUpdateIfNeed() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo -> onUpdateInfoChecked(appUpdateInfo) }
    }

    /**
     * An in-progress developer-triggered update is reopened as an immediate flow, and an already
     * downloaded flexible update is offered to the host again.
     */
    internal fun onUpdateInfoChecked(appUpdateInfo: AppUpdateInfo) {
        println("$tag - askUserConfirmUpdateIfNeed = ${appUpdateInfo.updateAvailability()}")
        // If an in-app update is already running, resume the update.
        if (appUpdateInfo.updateAvailability() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            println("$tag - askUserConfirmUpdateIfNeed - DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS")
            // The flag may have been false at onCreate and true now, which leaves the launcher
            // unset; the flow is then skipped instead of throwing.
            if (::mAppUpdateResultLauncher.isInitialized) {
                runUpdateApp(appUpdateInfo, IMMEDIATE)
            }
            return
        }
        if (appUpdateInfo.installStatus() == DOWNLOADED) {
            println("$tag - askUserConfirmUpdateIfNeed - DOWNLOADED - onShowUiConfirmUpdate")
            // show UI => confirm
            iConfirmUpdate.onShowUiConfirmUpdate(this)
        }
    }

    private fun runUpdateApp(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        println("$tag - runUpdateApp - type = $updateType")
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            mAppUpdateResultLauncher,
            AppUpdateOptions.newBuilder(updateType).build()
        )
    }

    private fun startCheckUpdateApp() {
        println("$tag - startCheckUpdateApp")
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo -> onUpdateInfoReceived(appUpdateInfo) }
    }

    /**
     * Example: 11 stale days with IMMEDIATE allowed starts an immediate flow; 10 days, or null
     * read as 0, falls to the flexible branch if FLEXIBLE is allowed; if neither branch matches,
     * nothing starts.
     */
    internal fun onUpdateInfoReceived(appUpdateInfo: AppUpdateInfo) {
        run {
            println("$tag - startCheckUpdateApp - addOnSuccessListener")
            println("$tag - startCheckUpdateApp - 1.UpdateAvailability = ${appUpdateInfo.updateAvailability()}")
            println("$tag - startCheckUpdateApp - 2.OutDateDay = ${appUpdateInfo.clientVersionStalenessDays()}")
            println("$tag - startCheckUpdateApp - 3.IsImmediate = ${appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)}")
            println("$tag - startCheckUpdateApp - 4.IsFlexible = ${appUpdateInfo.isUpdateTypeAllowed(FLEXIBLE)}")
            // update some day ago
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                val outDateDay = appUpdateInfo.clientVersionStalenessDays() ?: 0
                val isImmediate = appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)
                val isFlexible = appUpdateInfo.isUpdateTypeAllowed(FLEXIBLE)

                if (outDateDay > 10 && isImmediate) {
                    runUpdateApp(appUpdateInfo, IMMEDIATE)
                } else if (isFlexible) {
                    // Registers the listener again before the flexible download begins, so the
                    // DOWNLOADED state reaches onShowUiConfirmUpdate.
                    registerUpdateListener()
                    runUpdateApp(appUpdateInfo, FLEXIBLE)
                }
            }
        }
    }

    /**
     * Call from the IConfirmUpdate handler once a flexible update has downloaded; completeUpdate
     * installs it and restarts the app.
     */
    fun confirmUpdateFlexible() {
        println("$tag - confirmUpdateFlexible")
        appUpdateManager.completeUpdate()
    }
}
