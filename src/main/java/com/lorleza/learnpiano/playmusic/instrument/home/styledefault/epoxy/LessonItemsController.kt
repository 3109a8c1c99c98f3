/*
 * Turns a nullable list of lessons into Epoxy item models, one per lesson, keyed by the lesson id.
 * When an item is bound it loads the lesson thumbnail with Glide and decides whether to show an
 * access badge. Clicks are forwarded to clickItemListener. Data enters through the typed
 * controller's setData, which calls buildModels.
 */
package com.lorleza.learnpiano.playmusic.instrument.home.styledefault.epoxy

import android.view.View
import app.ui.binding.LessonItemBinding as ItemLessonBinding
import com.airbnb.epoxy.TypedEpoxyController
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.facebook.appevents.j_2
import model.LessonItemModel
import com.lorleza.learnpiano.playmusic.instrument.home.styledefault.epoxy.LayoutCategoryLessonView
import piano.lessondata.Lesson
import piano.lessondata.LessonAccessType
import util.ThumbnailHelper

class LessonItemsController(
    private val outer: LayoutCategoryLessonView
) : TypedEpoxyController<List<Lesson>?>() {
    var clickItemListener : ((Lesson) -> Unit)? = null

    override fun buildModels(data: List<Lesson>?) {
        // A null list adds no models, so the list ends up empty.
        if(data == null) return
        data.forEach{ lesson ->
            add(LessonItemModel().apply {
                id("lesson-${lesson.id}")
                title(lesson.name)
                onBind { _, view, _ ->
                    if (view.dataBinding !is ItemLessonBinding) return@onBind
                    val binding = view.dataBinding as ItemLessonBinding
                    val resId = ThumbnailHelper.resourceId(outer.context, lesson.thumbFileName)
                    // The signature keyed on the lesson id makes Glide cache the image per lesson,
                    // not only per resource id.
                    val glide = Glide.with(outer.context).asDrawable().load(resId).signature(ObjectKey(lesson.id.toString()))
                    glide.into(binding.thumbnailView)

                    val isUnlockAll = outer.pianoLessonAccessManager.isUnlocked(lesson)
                    // Only premium, rewarded-ad and lock types map to a badge image resource; any
                    // other type yields null, which hides the badge.
                    val resIdLessonAccess: Int? = when {
                        lesson.accessType == LessonAccessType.PREMIUM -> {
                            2131232215
                        }

                        lesson.accessType == LessonAccessType.REWARDED_AD -> {
                            2131232221
                        }

                        lesson.accessType is LessonAccessType.LOCK -> {
                            2131232213
                        }

                        else -> null
                    }

                    val hasHiddenLessonLock = j_2.j(outer.context.applicationContext)

                    // The badge shows only when there is an image, the lesson is not unlocked and
                    // the j_2 check returns false. Setting GONE otherwise keeps a recycled view
                    // from showing an older badge.
                    if (resIdLessonAccess != null && !isUnlockAll && !hasHiddenLessonLock) {
                        binding.badgeView.setImageResource(resIdLessonAccess)
                        binding.badgeView.visibility = View.VISIBLE
                    } else {
                        binding.badgeView.visibility = View.GONE
                    }
                }
                // The listener is read at click time, so it can be set after the models are built;
                // while it is null, clicks do nothing.
                onClick { view ->
                    clickItemListener?.invoke(lesson)
                }
            })
        }
    }
}
