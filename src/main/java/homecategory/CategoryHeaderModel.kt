/*
 * Each setter calls onMutation before it changes its field, so Epoxy can catch changes made to a
 * model after it was added. Each setter returns the model, so calls chain inside the
 * categoryHeader block. equals and hashCode look at the title and the items, but only at whether
 * each listener is set. A rebuilt model with fresh lambdas therefore compares equal to the old one
 * and is not bound again. bind copies the fields onto the view. A null title becomes an empty
 * string.
 */
package homecategory

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.lorleza.learnpiano.playmusic.instrument.home.styledefault.epoxy.LayoutCategoryLessonView
import piano.lessondata.Lesson

/**
 * One lesson category on home (a LayoutCategoryLessonView built in code): its title, its lessons,
 * and the more button and lesson taps.
 */
class CategoryHeaderModel : EpoxyModel<LayoutCategoryLessonView>() {
    private var title: String? = null
    private var items: List<Lesson> = emptyList()
    private var onMoreClick: View.OnClickListener? = null
    private var onLessonClick: ((Lesson?) -> Unit)? = null

    fun title(title: String?) = apply { onMutation(); this.title = title }

    fun items(items: List<Lesson>) = apply { onMutation(); this.items = items }

    fun onMoreClick(listener: View.OnClickListener?) = apply { onMutation(); onMoreClick = listener }

    fun onLessonClick(listener: ((Lesson?) -> Unit)?) = apply { onMutation(); onLessonClick = listener }

    override fun buildView(parent: ViewGroup): View = LayoutCategoryLessonView(parent.context)

    // Built in code: no layout; view type 0 lets Epoxy give this model class its own view type.
    override fun getDefaultLayout(): Int = throw UnsupportedOperationException("The view is built in code")

    override fun getViewType(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // super.equals compares the base model's own state first; any difference there ends the
        // check.
        if (other !is CategoryHeaderModel || !super.equals(other)) return false
        // Listeners count only by presence. Two different non-null click lambdas compare equal.
        return title == other.title && items == other.items &&
            (onMoreClick == null) == (other.onMoreClick == null) &&
            (onLessonClick == null) == (other.onLessonClick == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + items.hashCode()
        // Listener presence is hashed as 1 or 0, which matches equals.
        result = 31 * result + (if (onMoreClick != null) 1 else 0)
        result = 31 * result + (if (onLessonClick != null) 1 else 0)
        return result
    }

    override fun bind(view: LayoutCategoryLessonView) {
        view.setTitle(title.orEmpty())
        view.setItems(items)
        view.setClickBtnMoreListener(onMoreClick)
        val listener = onLessonClick
        // A null listener reaches the view as null. A set one is wrapped in a new lambda that
        // forwards the tapped lesson.
        view.setClickLessonItemListener(if (listener == null) null else { lesson -> listener(lesson) })
    }
}

inline fun EpoxyController.categoryHeader(modelInitializer: CategoryHeaderModel.() -> Unit) {
    // The model is set up by the block before addTo, so everything it sets is in place when the
    // controller takes it.
    CategoryHeaderModel().apply(modelInitializer).addTo(this)
}
