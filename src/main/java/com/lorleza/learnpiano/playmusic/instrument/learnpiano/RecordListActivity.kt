/*
 * Hosts a three-tab screen whose tab content is shown as fragments in the fragment_tab container.
 * onCreate inflates the layout by hand, checks that every required child view exists, and packs
 * the views into a binding. It then reads an intent extra to choose the starting recordMode, wires
 * the tab buttons, styles the matching tab and adds that tab's first fragment. recordMode is the
 * shared state: the select*Tab methods restyle the tabs from it, and updateTabs reads it again
 * after the key record button changes it.
 */
package com.lorleza.learnpiano.playmusic.instrument.learnpiano

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.fragments.LearnFragment
import app.fragments.RecordFragment
import app.recordings.RecordingsFragment
import app.record.RecordClickListener
import app.record.RecordMode
import app.ui.binding.ActivityRecordListBinding
import app.ui.callbacks.BackPressedCallback
import app.views.ViewFinder
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity

class RecordListActivity : BaseActivity() {
    lateinit var binding: ActivityRecordListBinding
    /**
     * Set in onCreate from the intent extra and by the key record button; updateTabs and the
     * startup when-branch both read it to pick the styling and fragment.
     */
    var recordMode: RecordMode = RecordMode.KEY_RECORD
    /**
     * Stays null when there is no intent, becomes -1 when the extra is absent, and otherwise holds
     * the caller's value.
     */
    var pianoRecordFlag: Int? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent so child views can be looked up and checked before the root
        // becomes the content view.
        val view = layoutInflater.inflate(R.layout.activity_record_list, null, false)

        // Looks up a required child of the inflated layout, failing when it is absent
        fun requireChild(id: Int): View = ViewFinder.findChildViewById(id, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // A layout lacking any of these ids throws at startup with the resource name, instead of
        // failing later on first use.
        val btnBack = requireChild(R.id.btnBack) as AppCompatImageView
        val btnKeyRecord = requireChild(R.id.btn_key_record) as LinearLayout
        val btnLesson = requireChild(R.id.btn_lesson) as LinearLayout
        val btnMicRecord = requireChild(R.id.btn_mic_record) as LinearLayout
        val dividerKeyRecord = requireChild(R.id.divider_key_record)
        val dividerLesson = requireChild(R.id.divider_lesson)
        val dividerMicRecord = requireChild(R.id.divider_mic_record)
        val fragmentTab = requireChild(R.id.fragment_tab) as FrameLayout
        val imgKeyRecord = requireChild(R.id.img_key_record) as ImageView
        val imgLesson = requireChild(R.id.img_lesson) as ImageView
        val imgMicRecord = requireChild(R.id.img_mic_record) as ImageView
        // Only checked for presence; the view is not kept in the binding.
        requireChild(R.id.layout_action) as LinearLayout
        val txtKeyRecord = requireChild(R.id.txt_key_record) as TextView
        val txtLearnPiano = requireChild(R.id.txt_learn_piano) as TextView
        val txtMicRecord = requireChild(R.id.txt_mic_record) as TextView

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        binding = ActivityRecordListBinding(
            root,
            btnBack,
            btnKeyRecord,
            btnLesson,
            btnMicRecord,
            dividerKeyRecord,
            dividerLesson,
            dividerMicRecord,
            fragmentTab,
            imgKeyRecord,
            imgLesson,
            imgMicRecord,
            txtKeyRecord,
            txtLearnPiano,
            txtMicRecord
        )
        setContentView(root)

        intent?.let {
            pianoRecordFlag = it.getIntExtra("BUNDLE_IS_PIANO_RECORD", -1)
        }
        // A missing extra (-1) opens the key record tab
        if (pianoRecordFlag == -1) {
            recordMode = RecordMode.KEY_RECORD
        } else {
            // Any value other than -1 is mapped here: 1 gives KEY_RECORD, while 0 or 2 gives
            // MIC_RECORD. A null flag leaves the default KEY_RECORD.
            pianoRecordFlag?.let { flag ->
                recordMode = if (flag == 1) {
                    RecordMode.KEY_RECORD
                } else {
                    RecordMode.MIC_RECORD
                }
            }
        }

        // Back, lesson and mic buttons are delegated to RecordClickListener with indices 0, 1 and
        // 2; only the key record tab is handled inline.
        binding.btnBack.setOnClickListener(RecordClickListener(this, 0))
        binding.btnKeyRecord.setOnClickListener {
            recordMode = RecordMode.KEY_RECORD
            updateTabs()
        }
        binding.btnLesson.setOnClickListener(RecordClickListener(this, 1))
        binding.btnMicRecord.setOnClickListener(RecordClickListener(this, 2))

        // The assignments above yield only KEY_RECORD or MIC_RECORD, so the LEARN_PIANO branch
        // runs only if recordMode was set elsewhere beforehand.
        when (recordMode) {
            RecordMode.LEARN_PIANO -> {
                selectLessonTab()
                addFragment(RecordFragment())
            }

            RecordMode.KEY_RECORD -> {
                selectKeyRecordTab()
                addFragment(LearnFragment())
            }

            RecordMode.MIC_RECORD -> {
                selectMicRecordTab()
                addFragment(RecordingsFragment())
            }
        }
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        this.onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 2))
    }

    /**
     * Stacks the fragment on top of any already in fragment_tab without removing them, and names
     * the back stack entry after the fragment class. commitAllowingStateLoss lets the call run
     * after state is saved, but then the change can be lost on restore.
     */
    fun addFragment(fragment: Fragment) {
        val tag = fragment.javaClass.name
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_tab, fragment)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /**
     * Removes the fragments currently in fragment_tab before adding the new one; popping the back
     * stack entry brings them back.
     */
    fun replaceFragment(fragment: Fragment) {
        val tag = fragment.javaClass.name
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_tab, fragment)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /**
     * Only the KEY_RECORD branch adds a fragment, so each key record click stacks another
     * LearnFragment; the other branches only restyle the tabs.
     */
    fun updateTabs() {
        when (recordMode) {
            RecordMode.LEARN_PIANO -> {
                selectLessonTab()
            }

            RecordMode.KEY_RECORD -> {
                selectKeyRecordTab()
                addFragment(LearnFragment())
            }

            RecordMode.MIC_RECORD -> {
                selectMicRecordTab()
            }

        }
    }

    /**
     * Each select method gives one tab the selected background and white text, and gives the other
     * two the unselected background and text colour. The three must stay in step when a tab is
     * added.
     */
    fun selectLessonTab() {
        binding.apply {
            imgKeyRecord.setImageResource(R.drawable.ic_key_record_white)
            imgLesson.setImageResource(R.drawable.ic_music_gray)
            imgMicRecord.setImageResource(R.drawable.ic_mic_record_gray)

            btnLesson.setBackgroundResource(R.drawable.bg_selected_tab_learn)
            btnKeyRecord.setBackgroundResource(R.drawable.bg_unselect_tab_learn)
            btnMicRecord.setBackgroundResource(R.drawable.bg_unselect_tab_learn)

            txtLearnPiano.setTextColor(getColor(R.color.white))
            txtKeyRecord.setTextColor(getColor(R.color.text_color_unselect))
            txtMicRecord.setTextColor(getColor(R.color.text_color_unselect))
        }
    }

    fun selectKeyRecordTab() {
        binding.apply {
            imgLesson.setImageResource(R.drawable.ic_music_white)
            imgKeyRecord.setImageResource(R.drawable.ic_your_song_gray)
            imgMicRecord.setImageResource(R.drawable.ic_mic_record_gray)

            btnKeyRecord.setBackgroundResource(R.drawable.bg_selected_tab_learn)
            btnLesson.setBackgroundResource(R.drawable.bg_unselect_tab_learn)
            btnMicRecord.setBackgroundResource(R.drawable.bg_unselect_tab_learn)

            txtKeyRecord.setTextColor(getColor(R.color.white))
            txtLearnPiano.setTextColor(getColor(R.color.text_color_unselect))
            txtMicRecord.setTextColor(getColor(R.color.text_color_unselect))
        }
    }

    fun selectMicRecordTab() {
        binding.apply {
            imgMicRecord.setImageResource(R.drawable.ic_mic_record_white)
            imgKeyRecord.setImageResource(R.drawable.ic_key_record_gray)
            imgLesson.setImageResource(R.drawable.ic_music_gray)

            btnMicRecord.setBackgroundResource(R.drawable.bg_selected_tab_learn)
            btnLesson.setBackgroundResource(R.drawable.bg_unselect_tab_learn)
            btnKeyRecord.setBackgroundResource(R.drawable.bg_unselect_tab_learn)

            txtMicRecord.setTextColor(getColor(R.color.white))
            txtLearnPiano.setTextColor(getColor(R.color.text_color_unselect))
            txtKeyRecord.setTextColor(getColor(R.color.text_color_unselect))
        }
    }
}
