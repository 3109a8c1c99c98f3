/*
 * Shows a lesson list that is narrowed by difficulty level, category and a search text, then
 * sorted. Loading starts in onAttach by launching loadDataCoroutine in the fragment's lifecycle
 * scope. The filter state lives in levelFilter, selectedCategory and searchText. filterLessons
 * reads that state together with lessons and refills filteredLessons. scrollToTop then asks the
 * recycler to rebuild its models and jump to the first row. The dropdown and search listeners set
 * up in onViewCreated each receive this fragment, which gives them access to that shared state.
 */
package app.lesson

import kotlinx.coroutines.Job
import app.analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.binding.LessonListBindingBase
import com.lorleza.learnpiano.playmusic.instrument.R
import app.navigation.Navigator
import category.DifficultyLevel
import kotlinx.coroutines.launch
import piano.lesson.PlayMode
import piano.lessondata.Lesson
import piano.lessondata.LessonAccessType
import progress.LessonProgressTracker
import search.SearchTextWatcher
import sorting.LessonOrderComparator
import app.ads.ParamFunction as PianoParam

/**
 * Fragment for displaying a filterable list of lessons.
 */
class LessonListFragment : Fragment() {

    /**
     * Stays null until loaded; while it is null, filterLessons produces an empty filteredLessons.
     */
    var lessons: List<Lesson>? = null
    var isLoaded = false
    var job: Job? = null

    /**
     * The lazy delegate creates the binding once per fragment instance, so every onCreateView call
     * returns the same root view.
     */
    val binding by lazy { LazyInit(this, 0).invoke() as LessonListBindingBase }
    /**
     * This list object is never replaced, only cleared and refilled, so anything holding a
     * reference to it sees the latest results.
     */
    val filteredLessons = ArrayList<Lesson>()
    var searchText: String? = null
    @JvmField var levelFilter = LessonDifficulty.ALL
    /**
     * Sentinel meaning "no category filter"; filterLessons compares selectedCategory against it
     * with ==.
     */
    val allCategory by lazy { CategoryOption("all", "all_categories", "All categories") }
    var selectedCategory = allCategory
    @Suppress("UNCHECKED_CAST")
    val categories by lazy { LazyInit(this, 1).invoke() as List<CategoryOption> }

    /**
     * A lesson passes only if it matches all three tests. For example, with levelFilter EASY,
     * selectedCategory equal to allCategory and query "ode", an EASY lesson named "Ode to Joy"
     * passes, because both sides are lowercased before contains is checked.
     */
    fun filterLessons(query: String?) {
        val filtered = ArrayList<Lesson>().apply {
            lessons?.let { allLessons ->
                addAll(allLessons.filter { lesson ->
                    val levelMatch = when (levelFilter) {
                        LessonDifficulty.ALL -> true
                        LessonDifficulty.EASY -> lesson.difficultyLevel == DifficultyLevel.EASY
                        LessonDifficulty.MEDIUM -> lesson.difficultyLevel == DifficultyLevel.MEDIUM
                        LessonDifficulty.HARD -> lesson.difficultyLevel == DifficultyLevel.HARD
                    }
                    val categoryMatch = selectedCategory == allCategory ||
                        lesson.categoryId == selectedCategory.id
                    // A null, empty or whitespace-only query such as "  " matches every lesson.
                    val searchMatch = query.isNullOrBlank() ||
                        lesson.name.lowercase().contains(query.lowercase())
                    levelMatch && categoryMatch && searchMatch
                })
            }
        }.apply { sortWith(LessonComparator(LessonOrderComparator(7), 0)) }

        // The new results are built first and then copied in, so filteredLessons is only cleared
        // once the filtered list is ready.
        filteredLessons.clear()
        filteredLessons.addAll(filtered)
    }

    fun getStatusText(lesson: Lesson): String {
        // Returns an empty string when the fragment has no activity; otherwise a fresh
        // LessonProgressTracker is created on each call.
        val application = activity?.application ?: return ""
        val progressStore = LessonProgressTracker(application)
        val mode = lesson.accessType
        // completed holds the isUnlocked result and endPlayed holds the isCompleted result.
        val completed = progressStore.isUnlocked(lesson)
        val endPlayed = progressStore.isCompleted(lesson)

        // FREE, REWARDED_AD and PREMIUM lessons only report completed or incomplete. LOCK is
        // matched with is because it carries completedNumberToUnlock. A null access type yields an
        // empty string.
        return when (mode) {
            LessonAccessType.FREE,
            LessonAccessType.REWARDED_AD,
            LessonAccessType.PREMIUM -> {
                if (endPlayed) getString(R.string.completed) else getString(R.string.incomplete)
            }
            is LessonAccessType.LOCK -> {
                if (completed) {
                    if (endPlayed) {
                        getString(R.string.completed)
                    } else {
                        getString(R.string.incomplete)
                    }
                } else {
                    // When the lesson is still locked, the text shows progress toward the
                    // threshold; for example, with 3 songs completed and completedNumberToUnlock
                    // of 5, the string is formatted with 3 and 5.
                    getString(
                        R.string.complete_songs_to_unlock,
                        progressStore.completedCount(),
                        mode.completedNumberToUnlock
                    )
                }
            }
            null -> ""
        }
    }

    fun getProgressStore(): LessonProgressTracker? {
        // Returns null when the fragment is not attached to an activity.
        return activity?.let { LessonProgressTracker(it.application) }
    }

    fun hideKeyboard(view: View) {
        // The safe cast and safe call make this a no-op when there is no context.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun startLesson(lesson: Lesson, playMode: PlayMode) {
        // Does nothing when the fragment is detached from its activity.
        val activity = activity ?: return
        Navigator.openPianoLesson(activity, lesson, playMode, false)
    }

    fun scrollToTop() {
        // Skips the work when the fragment is detached or the recycler is not attached to a
        // window, so the model rebuild and scroll only run on a live list.
        if (!isDetached && binding.rvLesson.isAttachedToWindow) {
            binding.rvLesson.requestModelBuild()
            binding.rvLesson.scrollToPosition(0)
        }
    }

    /**
     * Logs the level as a fixed English name and then applies it. levelFilter must be assigned
     * before filterLessons runs, because filterLessons reads it; the current searchText is reused
     * so the search stays in effect.
     */
    fun setLevelFilter(level: LessonDifficulty) {
        val levelName = when (level) {
            LessonDifficulty.ALL -> "all levels"
            LessonDifficulty.EASY -> "easy"
            LessonDifficulty.MEDIUM -> "medium"
            LessonDifficulty.HARD -> "hard"
        }
        AnalyticsTracker.analyticsButtonPressEvent(
            "filter_lesson_level",
            PianoParam(levelName, 23)
        )
        levelFilter = level
        filterLessons(searchText)
        scrollToTop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Loading starts at attach time, before any view exists, and runs in the fragment's
        // lifecycle scope.
        lifecycleScope.launch { loadDataCoroutine() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        // The rebuild is only requested once an adapter is set. Any exception it throws is
        // swallowed by runCatching.
        if (binding.rvLesson.adapter != null) {
            runCatching {
                binding.rvLesson.requestModelBuild()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // --- Level Dropdown Setup ---
        binding.dropdownLevels.setOptions(
            LessonDifficulty.entries.map { difficulty ->
                context?.let { ctx ->
                    when (difficulty) {
                        // Labels follow LessonDifficulty.entries order. Without a context, the
                        // enum name is used instead.
                        LessonDifficulty.ALL -> ctx.getString(R.string.all_levels)
                        LessonDifficulty.EASY -> ctx.getString(R.string.easy)
                        LessonDifficulty.MEDIUM -> ctx.getString(R.string.medium)
                        LessonDifficulty.HARD -> ctx.getString(R.string.hard)
                    }
                } ?: difficulty.name
            }
        )
        binding.dropdownLevels.setOnSelectionChangedListener(FilterSelectionAction(this, 0))
        binding.dropdownLevels.setSelectedIndex(0)

        // --- Category Dropdown Setup ---
        binding.dropdownLessonCategory.setOptions(
            categories.map { category ->
                if (category.id == allCategory.id) {
                    // Only the "all" option gets a localized label; every other category shows its
                    // own name.
                    context?.getString(R.string.all_categories) ?: category.name
                } else {
                    category.name
                }
            }
        )
        binding.dropdownLessonCategory.setOnSelectionChangedListener(FilterSelectionAction(this, 1))
        binding.dropdownLessonCategory.setSelectedIndex(0)

        // --- Search Bar Setup ---
        binding.layoutSearch!!.btnIconSearch.setOnClickListener(SearchVisibilityListener(this, 0))
        binding.layoutSearch!!.editTextSearch.addTextChangedListener(SearchTextWatcher(this, 2))
        // The search key only hides the keyboard and consumes the event. Other actions return
        // false and fall through to default handling.
        binding.layoutSearch!!.editTextSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(view)
                true
            } else {
                false
            }
        }
        binding.layoutSearch!!.btnClearSearch.setOnClickListener(SearchVisibilityListener(this, 1))
    }
}
