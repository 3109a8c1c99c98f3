package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for a list item: an image between two panels, rooted at a ConstraintLayout.
 */
public final class ItemLayoutBinding implements ViewBinding {
   public final ConstraintLayout rootLayout;
   public final AppCompatImageView imageView;
   public final LinearLayout leftPanel;
   public final LinearLayout rightPanel;

   /**
    * References are stored exactly as passed, with no null checks.
    */
   public ItemLayoutBinding(ConstraintLayout rootLayout, AppCompatImageView imageView, LinearLayout leftPanel, LinearLayout rightPanel) {
      this.rootLayout = rootLayout;
      this.imageView = imageView;
      this.leftPanel = leftPanel;
      this.rightPanel = rightPanel;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
