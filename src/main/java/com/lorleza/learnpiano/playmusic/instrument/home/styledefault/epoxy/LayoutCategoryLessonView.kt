/*
 * Shows a titled, horizontally scrolling row of lessons, each with a thumbnail and an optional
 * lock badge, and passes clicks on lessons and the more button to outside listeners. setItems
 * hands the list to the inner controller, whose buildModels makes one model per lesson. Each
 * model's bind callback loads the thumbnail and sets the badge using the lazily created progress
 * tracker and the ads SDK premium flag.
 */
package com.lorleza.learnpiano.playmusic.instrument.home.styledefault.epoxy

import android.app.Application
import progress.LessonProgressTracker
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.TypedEpoxyController
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.lorleza.learnpiano.playmusic.instrument.R
import com.tech.libAds.AdsSDK
import androidx.databinding.DataBindingUtil
import app.ui.binding.LessonItemBinding as ItemLessonBinding
import app.ui.binding.TitleListBinding as LayoutCategoryLessonBinding
import piano.lessondata.LessonAccessType as AccessType
import model.LessonItemModel
import piano.lessondata.Lesson
import util.ThumbnailHelper

class LayoutCategoryLessonView(context: Context) : ConstraintLayout(context, null, 0) {
    /**
     * The layout is inflated and attached to this view, so the title, more button and list all
     * live inside it.
     */
    private val binding =
        DataBindingUtil.inflate<LayoutCategoryLessonBinding>(LayoutInflater.from(context), R.layout.layout_category_lesson, this, true)

    // Created on first access.
    private val accessManager: Lazy<LessonProgressTracker> =
        lazy { LessonProgressTracker(context.applicationContext as Application) }

    /**
     * The tracker is built on first read, which normally happens during the first item bind, and
     * it uses the application context.
     */
    val pianoLessonAccessManager: LessonProgressTracker
        get() = accessManager.value

    private val itemsController = LessonItemsController()

    init {
        binding.rvItems.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.setController(itemsController)
        }
    }

    fun setItems(items: List<Lesson>) {
        // Replaces the whole list and makes Epoxy rebuild its models; the view keeps no copy of
        // earlier items.
        itemsController.setData(items)
    }


    fun setTitle(title: String) {
        binding.setText(title)
    }

    fun setClickBtnMoreListener(listener: OnClickListener?) {
        binding.setClickListener(listener)
    }

    fun setClickLessonItemListener(listener: ((Lesson) -> Unit)?) {
        // The listener is read when a click happens, so it can be set or changed after setItems
        // without a rebuild.
        itemsController.clickItemListener = listener
    }

    inner class LessonItemsController : TypedEpoxyController<List<Lesson>>() {

        var clickItemListener: ((Lesson) -> Unit)? = null

        override fun buildModels(data: List<Lesson>?) {
            // A null list adds no models, so the row stays empty.
            if (data == null)
                return

            data.forEach { item ->
                val model = LessonItemModel()
                // Epoxy diffs by this id, so it is built from the lesson id, not the list
                // position.
                model.id("lesson-${item.id}")
                model.title(item.name)
                model.onBind { _, holder, _ ->
                    if (holder.dataBinding is ItemLessonBinding) {
                        val dataBinding = holder.dataBinding as ItemLessonBinding
                        // The cache signature is tied to the lesson id, so each lesson gets its
                        // own cached thumbnail entry.
                        Glide.with(context)
                            .load(ThumbnailHelper.resourceId(context, item.thumbFileName))
                            .signature(ObjectKey(item.id.toString()))
                            .into(dataBinding.thumbnailView)

                        // ===== Lock overlay =====
                        val isUnlocked = pianoLessonAccessManager.isUnlocked(item)
                        // Only rewarded-ad and premium lessons have a badge; any other access type
                        // maps to null and never shows one.
                        val overlayRes = when (item.accessType) {
                            AccessType.REWARDED_AD -> R.drawable.ic_circle_watch_video_2
                            AccessType.PREMIUM -> R.drawable.ic_circle_premium_2
                            else -> null
                        }
                        val lockView = dataBinding.badgeView
                        // For example, a locked PREMIUM lesson shows the premium badge to a
                        // non-premium user, but the badge is hidden once the user is premium.
                        if (!isUnlocked && !AdsSDK.isPremium() && overlayRes != null) {
                            lockView.setImageResource(overlayRes)
                            lockView.isVisible = true
                        } else {
                            // The badge is hidden here on purpose, because a recycled holder may
                            // still show the badge from a lesson it was bound to before.
                            lockView.isVisible = false
                        }
                    }
                }
                model.onClick(View.OnClickListener {
                    clickItemListener?.invoke(item)
                })
                add(model)
            }
        }
    }
}
