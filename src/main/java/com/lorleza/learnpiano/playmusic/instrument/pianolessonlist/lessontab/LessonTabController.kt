/*
 * Builds an Epoxy list of lesson rows from a filtered lesson list. It adds one native ad after the
 * second row and, in the Halloween season, can group holiday lessons under a banner at the top.
 * Callers set the context, click handler, search key and list through the setters, but only
 * setLessonListFilter requests a rebuild. buildModels reads that shared state and picks a layout
 * by season. Each row's label comes from getLessonDescription, which uses the lesson's access type
 * and unlock status.
 */
package com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.lessontab

import android.content.Context
import androidx.annotation.DrawableRes
import bindings.BannerNativeAdBinding
import bindings.SearchNotFoundBinding
import com.airbnb.epoxy.EpoxyController
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.model.remote.HolidaySeason
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import epoxymodels.group
import premium.HolidayUtils
import lessonevents.LessonClickEvent
import lessonevents.LessonEvent
import lessonitem.lessonItem
import models.banner
import models.nativeAd
import models.searchNotFound
import piano.lessondata.HolidayLessonCatalog
import piano.lessondata.Lesson
import piano.lessondata.LessonAccessType
import prefs.AdsPrefs
import spacing.gap

class LessonTabController : EpoxyController() {

    /**
     * Created lazily, so AdsPrefs is first asked for the helper during the first build that
     * renders a lesson.
     */
    private val lessonStatusHelper by lazy {
        AdsPrefs.lessonStatusHelper()
    }

    /**
     * Holds the controller's own copy of the caller's list. setLessonListFilter replaces it as a
     * whole, and every build pass reads it.
     */
    private val lessonListFilter: MutableList<Lesson> = mutableListOf()

    /**
     * Starts as a no-op, so clicks made before setEvent do nothing.
     */
    private var event: (LessonEvent) -> Unit = { }

    /**
     * When null, every string lookup yields null, so lesson labels fall back to empty and the
     * not-found text is set to null.
     */
    private var context: Context? = null

    private var keySearch: String? = null

    override fun buildModels() {

        gap {
            id("gapViewTop")
            height(1)
        }

        // An empty result shows only the not-found row and returns early, skipping the season
        // layout and the bottom gap.
        if (lessonListFilter.isEmpty()) {
            searchNotFound {
                id("searchNotFound")
                binder { _, holder, _ ->
                    val viewBinding = holder.dataBinding as? SearchNotFoundBinding ?: return@binder
                    val searchRequest = keySearch
                    // A null or blank key gets the generic label; otherwise the key is formatted
                    // into the searched-key message.
                    val label = if (searchRequest.isNullOrBlank()) {
                        context?.getString(R.string.item_search_result_label)
                    } else {
                        context?.getString(R.string.item_search_result_label_key_searched, searchRequest)
                    }
                    viewBinding.searchText.text = label
                }
            }
            return
        }

        // Chooses the layout for the current season; the bottom gap follows either branch.
        when (HolidayUtils.currentSeason()) {
            HolidaySeason.NONE -> {
                showUiWithoutHolidaySeason()
            }
            HolidaySeason.HALLOWEEN -> {
                showUiWithHolidaySeasonHalloween()
            }
        }

        gap {
            id("gapViewBottom")
            height(20)
        }
    }

    private fun showUiWithoutHolidaySeason() {
        lessonListFilter.forEachIndexed { index, item ->
            showItemLesson(lesson = item)

            // show item ad in list
            showItemAdInList(index)
        }
    }

    private fun showUiWithHolidaySeasonHalloween() {
        val requiredCount = HolidayLessonCatalog.holidayLessons().size
        val lessonListHoliday = lessonListFilter.take(requiredCount)
        // The grouped layout is used only when every one of the first requiredCount lessons has
        // category "c010". With 3 holiday lessons and the first three filtered lessons all "c010",
        // those three go into the group and the rest follow as normal rows. If only two match, or
        // fewer than 3 lessons are left after filtering, the else branch lists everything flat
        // with holiday icons.
        val numberHalloweenLessonOnTop = lessonListHoliday.count { it.categoryId == "c010" }
        if (numberHalloweenLessonOnTop == requiredCount) {
            group {
                id("group-items-halloween")
                layout(R.layout.list_holiday_items_orientation_vertical)

                // List item in holiday
                // show banner
                banner {
                    id("banner-halloween-top")
                }

                lessonListHoliday.forEachIndexed { index, lesson ->
                    val labelBottom = getLessonDescription(lesson = lesson)
                    val isUnlocked = lessonStatusHelper.isUnlocked(lesson)
                    lessonItem {
                        id(lesson.id)
                        lesson(lesson)
                        icon(R.drawable.ic_holiday_lesson)
                        description(labelBottom)
                        // Marks only the final row inside the group; rows added through
                        // showItemLesson default to false.
                        isLast(index == lessonListHoliday.lastIndex)
                        isUnlocked(isUnlocked)
                        onClickListener { view -> event(LessonClickEvent(view, lesson)) }
                    }
                }
            }
            // List item normal
            if (lessonListFilter.size > requiredCount) {
                // The index restarts at 0 here, so the ad lands after the second row below the
                // group, not after the second lesson overall.
                lessonListFilter.subList(
                    fromIndex = requiredCount, toIndex = lessonListFilter.size
                ).forEachIndexed { index, item ->
                    showItemLesson(lesson = item)

                    // show item ad in list
                    showItemAdInList(index)
                }
            }
        } else {
            lessonListFilter.forEachIndexed { index, item ->
                showItemLesson(
                    lesson = item,
                    icon = if (item.categoryId == "c010") R.drawable.ic_holiday_lesson else null
                )

                // show item ad in list
                showItemAdInList(index)
            }
        }
    }

    private fun showItemAdInList(index: Int) {
        // The ad is added once per build, right after the row at index 1, and only when ads may
        // show and this placement is enabled. A single-lesson list gets no ad, and the fixed id
        // relies on that single insertion.
        val isShowAdInList = AdsSDK.isValidShowAds && BannerNativeAds.isAdEnable("space_list_lesson_in_list")
        if (index == 1 && isShowAdInList) {
            nativeAd {
                id("ad-in-list")
                binder { _, holder, _ ->
                    val viewBinding = holder.dataBinding as? BannerNativeAdBinding ?: return@binder
                    BannerNativeAds.show(viewBinding.main, "space_list_lesson_in_list")
                }
            }
        }
    }

    private fun showItemLesson(
        lesson: Lesson, @DrawableRes icon: Int? = null, isLast: Boolean = false
    ) {
        // Without arguments, the row has no icon and is not marked last.
        val labelBottom = getLessonDescription(lesson = lesson)
        val isUnlocked = lessonStatusHelper.isUnlocked(lesson)
        lessonItem {
            id(lesson.id)
            lesson(lesson)
            icon(icon)
            description(labelBottom)
            isLast(isLast)
            isUnlocked(isUnlocked)
            onClickListener { view -> event(LessonClickEvent(view, lesson)) }
        }
    }

    fun setContext(context: Context?) {
        this.context = context
    }

    fun setEvent(event: (LessonEvent) -> Unit) {
        this.event = event
    }

    fun updateKeySearch(keySearch: String?) {
        this.keySearch = keySearch
    }

    fun setLessonListFilter(data: List<Lesson>) {
        lessonListFilter.clear()
        lessonListFilter.addAll(data)
        // Only this setter requests a rebuild; changes from the other setters appear on the next
        // build.
        requestModelBuild()
    }

    private fun getLessonDescription(lesson: Lesson): String {
        val accessType = lesson.accessType
        val isUnlocked = lessonStatusHelper.isUnlocked(lesson)
        val isRewarded = lessonStatusHelper.isRewarded(lesson)
        // FREE, REWARDED_AD and PREMIUM use only the rewarded flag: the premium label if rewarded,
        // else the open label. LOCK checks unlock status first. A locked lesson shows progress,
        // for example unlockedCount 2 and rewardCount 5 are formatted into the closed label. A
        // null access type, or a missing context, gives an empty string through the trailing
        // elvis.
        return when (accessType) {
            LessonAccessType.FREE,
            LessonAccessType.REWARDED_AD,
            LessonAccessType.PREMIUM -> {
                if (isRewarded) {
                    context?.getString(R.string.item_lesson_labelBottom_premium)
                } else {
                    context?.getString(R.string.item_lesson_labelBottom_courses_lesson_open)
                }
            }
            is LessonAccessType.LOCK -> {
                if (isUnlocked) {
                    if (isRewarded) {
                        context?.getString(R.string.item_lesson_labelBottom_premium)
                    } else {
                        context?.getString(R.string.item_lesson_labelBottom_courses_lesson_open)
                    }
                } else {
                    val unlockedCount = lessonStatusHelper.unlockedCount()
                    context?.getString(
                        R.string.item_lesson_labelBottom_courses_lesson_closed,
                        unlockedCount,
                        accessType.rewardCount
                    )
                }
            }
            null -> ""
        } ?: ""
    }
}
