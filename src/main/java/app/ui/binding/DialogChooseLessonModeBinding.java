package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.lorleza.learnpiano.playmusic.instrument.R;

import app.viewbinding.ViewBinder;

/**
 * Binding of the play-mode popup (dialog_choose_lesson_mode): its close button (imageView) and the
 * one play (leftPanel) and part by part (rightPanel) modes, rooted at a ConstraintLayout.
 */
public final class DialogChooseLessonModeBinding implements ViewBinding {
   public final ConstraintLayout rootLayout;
   public final AppCompatImageView imageView;
   public final LinearLayout leftPanel;
   public final LinearLayout rightPanel;

   /**
    * References are stored exactly as passed, with no null checks.
    */
   public DialogChooseLessonModeBinding(ConstraintLayout rootLayout, AppCompatImageView imageView, LinearLayout leftPanel, LinearLayout rightPanel) {
      this.rootLayout = rootLayout;
      this.imageView = imageView;
      this.leftPanel = leftPanel;
      this.rightPanel = rightPanel;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }

   /**
    * Inflates dialog_choose_lesson_mode, the play-mode popup: close, one play (left) and part by
    * part (right); its message must be there too.
    */
   public static DialogChooseLessonModeBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.dialog_choose_lesson_mode, null, false);
      int[] ids = {R.id.btnClose, R.id.btnOnePlay, R.id.btnPartByPart, R.id.tvMessage};
      for (int id : ids) {
         if (ViewBinder.findChildViewById(id, root) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
         }
      }
      return new DialogChooseLessonModeBinding((ConstraintLayout) root, (AppCompatImageView) root.findViewById(R.id.btnClose),
            (LinearLayout) root.findViewById(R.id.btnOnePlay), (LinearLayout) root.findViewById(R.id.btnPartByPart));
   }
}
