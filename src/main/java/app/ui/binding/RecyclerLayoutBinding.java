/*
 * Holds a ConstraintLayout root, an image view and a RecyclerView, all set once by the
 * constructor. getRoot returns that root, which satisfies ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
   public final ImageView imageView;
   public final RecyclerView recyclerView;
   public final ConstraintLayout rootLayout;

   public RecyclerLayoutBinding(ConstraintLayout rootLayout, ImageView imageView, RecyclerView recyclerView) {
      this.rootLayout = rootLayout;
      this.imageView = imageView;
      this.recyclerView = recyclerView;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
