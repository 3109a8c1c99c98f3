/*
 * Shows the results screen after a piano lesson. It reads a score and a next-lesson flag from the
 * launching intent, writes the accuracy text, and wires three buttons to one listener type told
 * apart by an index. With no score extra, the screen finishes at once. When no next lesson is
 * offered, the lesson-list button is anchored to a vertical guideline in place of the hidden
 * button.
 */
package com.lorleza.learnpiano.playmusic.instrument.pianolessonfinished

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity2
import databinding.PianoLessonFinishedBinding
import app.view.gone
import app.view.visible
import images.loadFitXY
import lessonfinished.LessonFinishedClickListener

class PianoLessonFinishedActivity : BaseActivity2<PianoLessonFinishedBinding>() {

  private var lessonScore: Int = DEFAULT_VALUE
  private var showNextLesson: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    lessonScore = intent.getIntExtra("LESSON_SCORE", DEFAULT_VALUE)
    showNextLesson = intent.getBooleanExtra("LESSON_SHOW_NEXT", false)

    // DEFAULT_VALUE -1 marks a missing extra, because getIntExtra returns it when LESSON_SCORE is
    // absent; a score of 85 shows the string followed by " 85%".
    if (lessonScore != DEFAULT_VALUE) {
      binding.btnBack.setOnClickListener(LessonFinishedClickListener(this,0))
      binding.tvTheTotalAccuracyOfTheLessonIs.text = "${getString(R.string.the_total_accuracy_of_the_lesson_is)} $lessonScore%"
      binding.btnLessonList.setOnClickListener(LessonFinishedClickListener(this,1))
      binding.btnNextLesson.setOnClickListener(LessonFinishedClickListener(this,2))

      if (showNextLesson) {
        binding.btnNextLesson.visible()
      } else {
        binding.btnNextLesson.gone()
        // Constrains both start and end of the list button to guideline 1, so it sits on that
        // guideline where two buttons would otherwise share the row.
        val newLp = (binding.btnLessonList.layoutParams as ConstraintLayout.LayoutParams).apply {
          startToStart = binding.guidelineVertical1.id
          endToEnd = binding.guidelineVertical1.id
        }
        binding.btnLessonList.layoutParams = newLp
      }
    } else {
      finish()
    }
    // This still runs on the finish() path, since finish() does not end onCreate.
    binding.background.loadFitXY(R.drawable.bg_lesson_finished)
  }

  override fun inflateBinding(): ViewBinding {
      return PianoLessonFinishedBinding.inflate(layoutInflater)
  }


  companion object {
    private const val DEFAULT_VALUE = -1
  }
}
