/*
 * Base for a lesson list item. It holds eight child views handed in by the subclass constructor,
 * plus four bound values (click listener, duration, title and level text) that LessonItemBinding
 * writes in setVariable and reads in executeBindings. The constructor passes 0 as the local field
 * count, so no observable objects are watched and field changes never trigger a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorleza.learnpiano.playmusic.instrument.view.TextViewCustom;

public abstract class LessonItemBaseBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final AppCompatImageView imageView;
    public final RoundedImageView thumbnailView;
    public final AppCompatImageView badgeView;
    public final TextViewCustom descriptionView;
    public final AppCompatTextView difficultyView;
    public final AppCompatTextView learnView;
    public final TextViewCustom titleView;
    /**
     * These four are plain fields. Assigning them directly sets no dirty bit, so the views change
     * only through setVariable or invalidateAll.
     */
    public View.OnClickListener clickListener;
    public String durationText;
    public String titleText;
    public String levelText;

    public LessonItemBaseBinding(DataBindingComponent component, View root, LinearLayout container, AppCompatImageView imageView, RoundedImageView thumbnailView, AppCompatImageView badgeView, TextViewCustom descriptionView, AppCompatTextView difficultyView, AppCompatTextView learnView, TextViewCustom titleView) {
        super((Object) component, root, 0);
        this.container = container;
        this.imageView = imageView;
        this.thumbnailView = thumbnailView;
        this.badgeView = badgeView;
        this.descriptionView = descriptionView;
        this.difficultyView = difficultyView;
        this.learnView = learnView;
        this.titleView = titleView;
    }
}
