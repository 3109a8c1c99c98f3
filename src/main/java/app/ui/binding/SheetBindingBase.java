/*
 * Data-binding base for a layout with a frame, an image and three text views. The enabled, title
 * and subtitle setters are abstract, so a subclass decides how those values reach the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SheetBindingBase extends ViewDataBinding {
   public static final int LOCAL_FIELD_COUNT;
   /**
    * This is a boxed Boolean, so null is a possible state separate from false.
    */
   public Boolean enabled;
   public String title;
   public String subtitle;
   public final FrameLayout frameLayout;
   public final AppCompatImageView imageView;
   public final AppCompatTextView titleView;
   public final AppCompatTextView subtitleView;
   public final AppCompatTextView messageView;

   static {
      LOCAL_FIELD_COUNT = 0;
   }

   public SheetBindingBase(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, AppCompatImageView imageView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView messageView) {
      // Passes 0 as the count of observed local fields, the same value LOCAL_FIELD_COUNT holds, so
      // ViewDataBinding watches no field here for changes.
      super((Object) bindingComponent, root, 0);
      this.frameLayout = frameLayout;
      this.imageView = imageView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.messageView = messageView;
   }

   public abstract void setEnabled(Boolean enabled);

   public abstract void setTitle(String title);

   public abstract void setSubtitle(String subtitle);
}
