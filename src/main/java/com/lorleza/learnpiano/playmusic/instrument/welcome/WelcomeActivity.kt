/*
 * Chooses which welcome fragment to show when the activity is created. onCreate first registers a
 * back handler, logs a screen event whose name depends on the stored launch type, hides the action
 * bar and bumps an open counter in shared preferences. It then reads lesson progress: one level
 * finished ahead gives WELCOME_02, and a locked holiday lesson that is available but not marked
 * learned in MMKV gives WELCOME_01. Otherwise the parity of SESSION_COUNT picks the purchase or
 * default screen, and the chosen type's ordinal selects the fragment placed in the container.
 */
package com.lorleza.learnpiano.playmusic.instrument.welcome

import app.prefs.AppPrefs as PreferenceStore

import backpress.BackPressHandler

import app.prefs.PrefsHolder

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.lorleza.learnpiano.playmusic.instrument.MyApplication
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity
import com.tencent.mmkv.MMKV

import app.analytics.AnalyticsTracker

import prefs.AdsPrefs

import app.welcome.WelcomeScreenOneFragment as WelcomeBackFragment
import welcomeflow.WelcomeDefaultFragment
import welcomeflow.WelcomeIapFragment
import app.welcome.WelcomeScreenTwoFragment as WelcomeOneFragment
import welcomeflow.WelcomeType

import piano.lessondata.LessonAccessType
import piano.lessondata.HolidayLessonCatalog

class WelcomeActivity:  BaseActivity() {
    private var welcomeType: WelcomeType = WelcomeType.WELCOME_DEFAULT

    companion object {
        const val TAG = "WelcomeActivity"

        /** The key the screen's open count is stored under. */
        const val TAG_KEY = TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)

        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 6))

        // track the event
        if (PreferenceStore.get(this).getLaunchType() == 1) {
            AnalyticsTracker.logScreen("SCREEN_WELCOME_FO")
        } else {
            AnalyticsTracker.logScreen("SCREEN_WELCOME")
        }

        // hide the action bar
        val actionBar = supportActionBar
        if (actionBar != null && actionBar.isShowing) {
            actionBar.hide()
        }

        // count how often this screen has been opened
        val openCount = PrefsHolder.sharedPref.getInt(TAG, 0) + 1
        // The first open reads the default 0 and stores 1; apply() writes to disk in the
        // background.
        PrefsHolder.sharedPref.edit().putInt(TAG, openCount).apply()

        val hasLoadedAd = MyApplication.adsReady

        val userProgress = AdsPrefs.progress()

        val currentLevelId = userProgress.current()
        val latestLevelId = userProgress.last()

        welcomeType = when {
            // ve man 02 khi user vua hoan thanh 1 level
            latestLevelId != null && latestLevelId - currentLevelId == 1 -> {
                WelcomeType.WELCOME_02
            }
            // ve man 01 khi day la 1 level moi, user chua vao level na lan nao
            (HolidayLessonCatalog.lessonList ?: emptyList()).any { lesson ->
                lesson.accessType is LessonAccessType.LOCK
                        && userProgress.isAvailable(lesson)
                        && !runCatching {
                            // If the MMKV read throws, the lesson counts as not yet learned, so it
                            // can still select WELCOME_01.
                            MMKV.defaultMMKV().getBoolean("has_learn_lesson_${lesson.id}", false)
                        }.getOrDefault(false)
            } -> {
                WelcomeType.WELCOME_01
            }
            else -> {
                // An unset count reads as 0, which is even, so it shows the purchase screen; a
                // count of 3 shows the default one.
                if (PrefsHolder.sharedPref.getInt("SESSION_COUNT", 0) % 2 == 0)
                    WelcomeType.WELCOME_BACK_IAP
                else
                    WelcomeType.WELCOME_DEFAULT
            }
        }

        // one fragment per welcome variant, in declaration order of WelcomeType
        val fragment: Fragment = when (welcomeType.ordinal) {
            0 -> WelcomeDefaultFragment()
            1 -> WelcomeOneFragment()
            2 -> WelcomeBackFragment()
            3 -> WelcomeIapFragment()
            else -> throw NoWhenBranchMatchedException()
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Replacing drops any fragment already in the container, such as one restored after
        // recreation.
        transaction.replace(R.id.container, fragment, null)
        transaction.commit()
    }
}
