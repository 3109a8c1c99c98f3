package app.action

import androidx.core.view.isVisible
import app.lesson.LessonListFragment
import app.ui.binding.LessonItemBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.jalvenor.JalveNorActivity
import com.tech.libAds.AdsSDK
import piano.lessondata.Lesson
import piano.lessondata.LessonAccessType
import util.ThumbnailHelper

/**
 * Callback shared by several screens; [kind] tells what [first] and [second] are.
 * Kind 12: the bind hook of a lesson row in the lesson list (first the lesson, second the
 * fragment). Kind 27: the pack states the sound list asked Play for (first the sound screen,
 * second the pack name).
 */
class CallbackDispatcher(val kind: Int, val first: Any?, val second: Any?) : OnCompleteListener<Any?> {

    /**
     * Shows the lesson's thumbnail, and the lock badge of its access type while the lesson is
     * locked and the user is not premium. The badge is hidden otherwise, since a recycled row may
     * still show the previous lesson's badge.
     */
    fun bindView(model: Any?, holder: DataBindingEpoxyModel.DataBindingHolder, position: Int) {
        val lesson = first as Lesson
        val fragment = second as LessonListFragment
        val binding = holder.dataBinding as? LessonItemBinding ?: return
        val context = binding.root.context
        Glide.with(context)
            .load(ThumbnailHelper.resourceId(context, lesson.thumbFileName))
            .signature(ObjectKey(lesson.id.toString()))
            .into(binding.thumbnailView)
        val isUnlocked = fragment.getProgressStore()?.isUnlocked(lesson) ?: true
        val badgeRes = when (lesson.accessType) {
            LessonAccessType.REWARDED_AD -> R.drawable.ic_circle_watch_video_2
            LessonAccessType.PREMIUM -> R.drawable.ic_circle_premium_2
            else -> null
        }
        if (!isUnlocked && !AdsSDK.isPremium() && badgeRes != null) {
            binding.badgeView.setImageResource(badgeRes)
            binding.badgeView.isVisible = true
        } else {
            binding.badgeView.isVisible = false
        }
    }

    /**
     * Kind 27: the pack had no path on the device, so once Play has answered, its download
     * starts; the download's progress comes through the screen's pack state listener.
     */
    override fun onComplete(task: Task<Any?>) {
        (first as JalveNorActivity).startPackDownload()
    }
}
