/*
 * Hosts the lesson list screen, with two tabs that swap fragments into one container. The first
 * tab holds the lesson list, and the second holds MIDI import, which needs permission to read
 * audio. On creation the screen counts its openings in shared preferences and may show an image
 * dialog. It also records the session number, turns off the exit piano dialog, colors the tabs and
 * opens the first tab; back presses go to an exit callback. A touch outside a focused EditText
 * clears its focus and hides the keyboard.
 */
package com.lorleza.learnpiano.playmusic.instrument.pianolessonlist

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.fragment.app.commit
import callbacks.ExitCallback
import com.lorleza.learnpiano.playmusic.instrument.MyApplication
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BasePermissionActivity
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tencent.mmkv.MMKV
import app.ui.binding.PianoLessonListBinding
import app.ui.ViewActionDispatcher
import app.popup.BasicImageDialog
import app.popup.ExitPianoDialog
import app.lesson.LessonListClickListener
import app.lesson.LessonListFragment
import app.lesson.MidiImportFragment
import app.callback.BackCallback
import session.SessionSettings
import app.prefs.PrefsHolder

class PianoLessonListActivity : BasePermissionActivity() {

  private var selectedTabColor = DEFAULT_VALUE
  private var unselectedTabColor = DEFAULT_VALUE

  /**
   * Comes from ViewActionDispatcher(this, 27), cast to PianoLessonListBinding; being lazy, it is
   * built at setContentView in onCreate.
   */
  private val binding: PianoLessonListBinding by lazy { ViewActionDispatcher(this, 27).invoke() as PianoLessonListBinding }
  /**
   * Set at the start of each tab-select method, so it names the tab whose fragment was last
   * committed.
   */
  @JvmField var isFirstTabSelected = true
  /**
   * Also used as the shared-preferences key for the counter of screen openings.
   */
  private val logTag = PianoLessonListActivity::class.java.simpleName

  private val exitCallback = ExitCallback(this, 3)

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    ev?.let {
      // Only ACTION_DOWN counts here. A touch whose raw screen point lies outside the focused
      // EditText's visible rect clears focus and hides the keyboard, and the event is still
      // dispatched.
      if (ev.action == MotionEvent.ACTION_DOWN) {
        val focusedView = currentFocus
        if (focusedView is EditText) {
          val outRect = Rect()
          focusedView.getGlobalVisibleRect(outRect)
          if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
            focusedView.clearFocus()
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
          }
        }
      }
    }

    return super.dispatchTouchEvent(ev)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    PrefsHolder.sharedPref.apply {
      // An unset counter reads as 0, so the first opening stores 1.
      val counterShowFullScreen = getInt(logTag, DEFAULT_VALUE)
      val newCounter = counterShowFullScreen + 1
      with(edit()) {
        putInt(logTag, newCounter)
        apply()
      }
      // The dialog shows only for non-premium users, only while MyApplication.sDisplayCount is
      // below 2, and only on every third opening: counts 3, 6 and 9 qualify, while 4 does not.
      if (!AdsSDK.isPremium() &&
        MyApplication.sDisplayCount < 2 && newCounter > 0 && newCounter % 3 == 0) {
        MyApplication.sDisplayCount += 1
        BasicImageDialog(
          this@PianoLessonListActivity,
          BackCallback(this@PianoLessonListActivity, 4)
        ).show()
      }
    }

    // The session number is the stored count plus one; it is written to SessionSettings and MMKV
    // only when it differs.
    val sessionNumber = PrefsHolder.sharedPref.getInt("SESSION_COUNT", 0) + 1
    if (SessionSettings.showFromSessionNumber != sessionNumber) {
      SessionSettings.showFromSessionNumber = sessionNumber
      MMKV.defaultMMKV().putInt("key_show_from_session_number", sessionNumber)
    }

    // Clears ExitPianoDialog.canShow each time this screen is created.
    ExitPianoDialog.canShow = false

    selectedTabColor = ContextCompat.getColor(this, R.color.white)
    unselectedTabColor = "#FF5A5A5A".toColorInt()

    // Must run after both tab colors are set, because it paints the tabs with them.
    selectFirstTab()

    // All three controls share LessonListClickListener and are told apart by the indices 0, 1 and
    // 2.
    binding.tabFirst.setOnClickListener(LessonListClickListener(this, 0))
    binding.tabSecond.setOnClickListener(LessonListClickListener(this, 1))
    binding.btnBack.setOnClickListener(LessonListClickListener(this, 2))

    onBackPressedDispatcher.addCallback(this, exitCallback)
  }

  override fun onResume() {
    super.onResume()

    // Runs on every resume and shows the bottom banner in adLayoutBottom for the named ad space.
    BannerNativeAds.show(
      binding.adLayoutBottom,
      "space_list_lesson_bottom"
    )
  }

  fun selectFirstTab() {
    isFirstTabSelected = true

    binding.tabFirst.setBackgroundResource(R.drawable.bg_selected_tab_lesson)
    binding.iconFirst.setColorFilter(selectedTabColor)
    binding.textFirst.setTextColor(selectedTabColor)

    binding.tabSecond.background = null
    binding.iconSecond.setColorFilter(unselectedTabColor)
    binding.textSecond.setTextColor(unselectedTabColor)

    // replace commits a new fragment on every call, so selecting a tab again recreates its
    // content.
    supportFragmentManager.commit {
      replace(binding.fragmentContainer.id, LessonListFragment())
    }
  }

  fun selectSecondTab() {
    isFirstTabSelected = false

    binding.tabSecond.setBackgroundResource(R.drawable.bg_selected_tab_lesson)

    binding.iconSecond.setColorFilter(selectedTabColor)
    binding.textSecond.setTextColor(selectedTabColor)

    binding.tabFirst.background = null
    binding.iconFirst.setColorFilter(unselectedTabColor)
    binding.textFirst.setTextColor(unselectedTabColor)

    supportFragmentManager.commit {
      replace(binding.fragmentContainer.id, MidiImportFragment())
    }
  }

  /** The second tab lists the MIDI files on the device: it needs the permission to read audio. */
  fun canOpenSecondTab(): Boolean =
    ContextCompat.checkSelfPermission(this, audioPermission) == PackageManager.PERMISSION_GRANTED

  fun requestSecondTabAccess() {
    // The answer arrives in onRequestPermissionsResult under REQUEST_SECOND_TAB.
    ActivityCompat.requestPermissions(this, arrayOf(audioPermission), REQUEST_SECOND_TAB)
  }

  /** The second tab opens once its permission is granted. */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Switches tabs based on a fresh permission check rather than grantResults; if access is
    // denied, the current tab stays.
    if (requestCode == REQUEST_SECOND_TAB && canOpenSecondTab()) selectSecondTab()
  }

  /** Goes on to the second tab once its permission is granted. */
  fun proceed() {
    selectSecondTab()
  }

  /**
   * From API level TIRAMISU on, this is READ_MEDIA_AUDIO; below it, READ_EXTERNAL_STORAGE.
   */
  private val audioPermission: String
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE

  companion object {
    /**
     * Used as the starting value for both tab colors and as the default for the opening counter.
     */
    const val DEFAULT_VALUE = 0
    private const val REQUEST_SECOND_TAB = 102
  }
}
