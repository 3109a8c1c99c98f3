/*
 * Shows the lesson list in an EpoxyRecyclerView and opens the play mode dialog for a chosen
 * lesson. onCreateView inflates the layout and must assign binding first, because onViewCreated
 * reads binding.second. onViewCreated then tints the host activity's icon and caption, attaches
 * the controller, starts the first model build, hooks a ScrollFadeListener to the bottom bar and
 * routes controller events through DispatchFunction. onDestroy cancels any hide task that listener
 * still has pending.
 */
package app.lesson.home

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.DispatchFunction
import app.ads.LessonActionTask
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity
import com.lorleza.learnpiano.playmusic.instrument.home.styledefault.HomeDefaultController
import com.lorleza.learnpiano.playmusic.instrument.model.ShowFrom
import app.deferred.DeferredValueSupplier
import piano.lessondata.Lesson
import app.popup.PlayModeDialog
import app.home.ScrollFadeListener
import app.ui.ViewActionDispatcher
import app.viewbinding.ViewBinder
import app.viewbinding.AdLanguageBinding

class LessonListFragment : Fragment() {

    /**
     * Created in onViewCreated only when a HomeActivity is found; onDestroy reads it to cancel its
     * pending hide task.
     */
    private var suggestIapHelper: ScrollFadeListener? = null
    var wasVisible: Boolean = false

    /**
     * getHomeActivity casts this value with "as HomeActivity?", so a null value gives null, but a
     * non-null value of another type throws ClassCastException.
     */
    private val activityProvider = lazy(ViewActionDispatcher(this, 17))
    /**
     * Kotlin lazy keeps the first computed value, so the three uses in onViewCreated all reach the
     * same controller instance.
     */
    private val controllerProvider = lazy(DeferredValueSupplier(9))
    lateinit var binding: AdLanguageBinding
    fun getHomeActivity() = activityProvider.value as HomeActivity?

    fun showLessonDialog(lesson: Lesson, needToCheckAds: Boolean) {
        // Returns without showing a dialog when the fragment has no context, as when it is not
        // attached.
        val context = context ?: return

        // Mode 0 opens the lesson in PART_BY_PART and mode 1 in ONE_PLAY; when needToCheckAds is
        // true, each one first goes through an interstitial.
        val actionLessonType1 = LessonNavigationAction(needToCheckAds, this, lesson, 0)
        val actionLessonType2 = LessonNavigationAction(needToCheckAds, this, lesson, 1)

        // The dialog gets the mode 0 action through a ViewActionDispatcher lambda and both actions
        // inside LessonActionTask; which one runs is left to the dialog.
        PlayModeDialog(
            context,
            { ViewActionDispatcher(actionLessonType1, 18).invoke() },
            LessonActionTask(2, lesson, actionLessonType2, this, actionLessonType1),
            ShowFrom.SCREEN_HOME,
            lesson
        ).show()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_home_default, container, false)
        // If the layout lacks R.id.rcv, this throws a NullPointerException that names the missing
        // id, so a layout change fails at inflation rather than later.
        val recyclerView = ViewBinder.findChildViewById(R.id.rcv, view) as EpoxyRecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rcv))
        // onViewCreated reads binding.second, so binding must be assigned here first.
        binding = AdLanguageBinding(7, view as FrameLayout, recyclerView)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback keeps the handler from running the hide task after destruction;
        // nulling hideTask leaves the listener with nothing pending.
        suggestIapHelper?.let {
            it.hideTask?.let { task ->
                it.handler.removeCallbacks(task)
            }
            it.hideTask = null
        }

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Skipped entirely when the host is not a HomeActivity.
        getHomeActivity()?.let { homeActivity ->
            (homeActivity.binding.iconView as AppCompatImageView).imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(homeActivity, com.tech.libAds.R.color.black))
            (homeActivity.binding.captionView as TextView).setTextColor(homeActivity.getColor(com.tech.libAds.R.color.black))
        }
        (binding.second as EpoxyRecyclerView).layoutManager = LinearLayoutManager(context)
        (binding.second as EpoxyRecyclerView).setController(controllerProvider.value as HomeDefaultController)
        (controllerProvider.value as HomeDefaultController).requestModelBuild()
        // The listener drives the host's bottomBar and is fed by scrolling this list.
        val homeActivity = getHomeActivity()
        if (homeActivity != null) {
            suggestIapHelper = ScrollFadeListener(homeActivity.binding.bottomBar)
            suggestIapHelper?.let {
                (binding.second as EpoxyRecyclerView).addOnScrollListener(it)
            }
        }

        (controllerProvider.value as HomeDefaultController).setEvent { DispatchFunction(this, 7).invoke(it) }
    }
}
