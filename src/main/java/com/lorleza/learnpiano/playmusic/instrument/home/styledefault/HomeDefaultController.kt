/*
 * Builds the home screen's Epoxy list from cached lesson data and reports user actions to a host
 * callback. buildModels always emits a play-piano header, an ad slot, a tab bar and a spacer, then
 * either lesson categories or the other-instruments panel depending on currentTab, and ends with a
 * bottom spacer. Tab clicks change currentTab and trigger a rebuild, so the selected tab is the
 * controller's only mutable display state. Clicks are forwarded as HomeEvent values through the
 * event lambda, and most are also logged to AnalyticsTracker.
 */
package com.lorleza.learnpiano.playmusic.instrument.home.styledefault

import app.analytics.AnalyticsTracker
import com.airbnb.epoxy.EpoxyController
import app.ui.binding.EpoxyItemHomeAdBinding as AdItemBinding
import app.home.HomeTab
import homecategory.categoryHeader
import app.lesson.home.AdViewItem
import app.lesson.home.HeaderEvent
import app.lesson.home.HomeEvent
import app.lesson.home.InstrumentEvent
import app.lesson.home.LessonItem
import category.CategoryLesson
import com.google.firebase.analytics.ParametersBuilder
import piano.lessondata.Lesson
import app.lesson.home.MoreEvent
import app.lesson.home.PianoPlayEvent
import app.lesson.home.SearchEvent
import app.lesson.home.SettingsEvent
import homeitem.homeTab
import homeitem.itemHomeAd
import homeitem.itemHomeOtherInstruments
import homeitem.itemHomePlayPiano
import piano.lessondata.LessonAccessType
import piano.lessondata.LessonDataLoader
import spacing.gap

class HomeDefaultController : EpoxyController() {
    /**
     * Chooses which content block buildModels emits below the tab bar; defaults to the lesson
     * list.
     */
    private var currentTab: HomeTab = HomeTab.PIANO_LESSON

    /**
     * No-op until the host assigns a callback, so events fired before setEvent are dropped.
     */
    internal var event: (HomeEvent) -> Unit = {}

    override fun buildModels() {

        // A null cache (data not loaded yet) yields no category sections, leaving only the fixed
        // items.
        val listCategory = LessonDataLoader.cachedCategories ?: emptyList()

        itemHomePlayPiano {
            id("layout-play-piano")
            onItemClick { _ -> event(HeaderEvent()) }
        }

        itemHomeAd {
            id("item-ad")
            // Hands the ad container to the host once the item is bound
            onBind { _, holder, _ ->
                val binding = holder.dataBinding as? AdItemBinding ?: return@onBind
                event(AdViewItem(binding.adContainer))
            }
        }

        homeTab {
            id("layout-tab")
            selectedTab(currentTab)
            onTabOtherInstrumentsClick { _ ->
                if (currentTab == HomeTab.OTHER_INSTRUMENTS) return@onTabOtherInstrumentsClick
                currentTab = HomeTab.OTHER_INSTRUMENTS

                requestModelBuild()
                // Runs after currentTab is updated, so tab_name reports the newly selected tab.
                AnalyticsTracker.tracking("screen_main_click_tab") {
                    param("tab_name", currentTab.name)
                }
            }
            onTabPianoLessonsClick { _ ->
                if (currentTab == HomeTab.PIANO_LESSON) return@onTabPianoLessonsClick
                currentTab = HomeTab.PIANO_LESSON
                requestModelBuild()
                AnalyticsTracker.tracking("screen_main_click_tab") {
                    param("tab_name", currentTab.name)
                }
            }
        }

        gap {
            id("gap-16")
            height(16)
        }

        when (currentTab) {
            HomeTab.PIANO_LESSON -> {
                listCategory.forEachIndexed { _, category ->
                    val categoryId = category.id
                    // Keeps this category's lessons that are flagged to show, ordered by
                    // sortOrderInCategory; a null sort order sorts first, and a null lesson cache
                    // gives an empty list.
                    val lessonList = (LessonDataLoader.cachedLessons
                        ?.filter { categoryId == it.categoryId } ?: emptyList())
                        .filter { it.configTabPianoLessonHome?.show == true }
                        .sortedBy { it.configTabPianoLessonHome?.sortOrderInCategory }
                    categoryHeader {
                        // Model ids embed the category id, so sections stay distinct as long as
                        // category ids differ.
                        id("category-${category.id}")
                        title(category.name)
                        items(lessonList)
                        onMoreClick { _ ->
                            AnalyticsTracker.tracking("screen_main_click_more") {
                                param("category_name_more", category.name)
                            }
                            event(MoreEvent())
                        }
                        onLessonClick { lesson ->
                            event(LessonItem(lesson!!))
                            // Maps the access type to an analytics label, e.g. REWARDED_AD becomes
                            // "ad"; any other type logs an empty string.
                            val lessonType: String = when (lesson.accessType) {
                                LessonAccessType.FREE -> "free"
                                LessonAccessType.PREMIUM -> "premium"
                                LessonAccessType.REWARDED_AD -> "ad"
                                else -> ""
                            }
                            // A lesson without a category id is looked up with an empty string,
                            // and a null result logs an empty category_name.
                            val lessonCategory = LessonDataLoader.findCategory(lesson.categoryId ?: "")
                            AnalyticsTracker.tracking("click_lessson") {
                                fillLessonClickParams(lesson, lessonType, lessonCategory, this)
                            }
                        }
                    }
                    gap {
                        id("gap-8-${category.id}")
                        height(16)
                    }
                }
            }
            HomeTab.OTHER_INSTRUMENTS -> {
                itemHomeOtherInstruments {
                    id("layout-other-instruments")
                    onItemGuitarClick { _ -> event(PianoPlayEvent()) }
                    onItemDrumSetsClick { _ -> event(SearchEvent()) }
                    onItemThemeClick { _ -> event(InstrumentEvent()) }
                    onItemSaxophoneClick { _ -> event(SettingsEvent()) }
                }
            }
        }

        gap {
            id("gap-bottom")
            height(100)
        }
    }

    /**
     * Does not request a rebuild itself; the new tab appears on the next buildModels call.
     */
    fun setCurrentTab(tab: HomeTab) {
        currentTab = tab
    }

    /**
     * Replaces any earlier callback; only the latest one receives events.
     */
    fun setEvent(event: (HomeEvent) -> Unit) {
        this.event = event
    }

    companion object {
        /** The parameters of a lesson click on home ("click_lessson"; LessonTrackingAction mode 0). */
        @JvmStatic
        fun fillLessonClickParams(lesson: Lesson, lessonType: String, lessonCategory: CategoryLesson?, builder: ParametersBuilder) {
            // Missing category or difficulty level is sent as an empty string, so every parameter
            // is always present.
            builder.apply {
                param("location", "HOME")
                param("lesson_name", lesson.name)
                param("lesson_type", lessonType)
                param("category_name", lessonCategory?.name ?: "")
                param("level", lesson.difficultyLevel?.name ?: "")
            }
        }
    }
}
