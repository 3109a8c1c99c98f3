/*
 * Holds final references to the views of a screen rooted in a ConstraintLayout: bars, panels,
 * rows, a scroll container, images, frames, overlays, two seek bars, two view stubs, labels and a
 * plain divider view. Nothing here finds or inflates views. Whoever builds the binding must locate
 * each view and pass it in the constructor's parameter order. getRoot exposes the ConstraintLayout
 * as the top of that tree.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set only by the constructor, so an instance stays tied to the views it
 * was built with. A recreated view tree needs a new binding.
 */
public final class HomeLayoutBinding implements ViewBinding {
   public final ConstraintLayout rootLayout;
   public final LinearLayout headerBar;
   public final RelativeLayout toolbar;
   public final AppCompatImageView backButton;
   public final LinearLayout bottomBar;
   public final RelativeLayout panelTop;
   public final RelativeLayout panelMiddle;
   public final RelativeLayout panelBottom;
   public final LinearLayout sectionOne;
   public final AppCompatImageView iconOne;
   public final LinearLayout sectionTwo;
   public final AppCompatTextView titleText;
   public final AppCompatImageView iconTwo;
   public final AppCompatImageView iconThree;
   public final AppCompatImageView iconFour;
   public final RelativeLayout rowContainer;
   public final LinearLayout rowOne;
   public final LinearLayout rowTwo;
   public final LinearLayout rowThree;
   public final LinearLayout rowFour;
   public final ScrollView scrollContainer;
   public final FrameLayout frameOne;
   public final ImageView imageOne;
   public final AppCompatImageView imageTwo;
   public final ImageView imageThree;
   public final ImageView imageFour;
   public final AppCompatImageView imageFive;
   public final AppCompatImageView imageSix;
   public final ImageView imageSeven;
   public final ImageView imageEight;
   public final AppCompatImageView imageNine;
   public final AppCompatImageView imageTen;
   public final ImageView imageEleven;
   public final ImageView imageTwelve;
   public final AppCompatImageView imageThirteen;
   public final AppCompatImageView imageFourteen;
   public final FrameLayout frameTwo;
   public final FrameLayout frameThree;
   public final FrameLayout frameFour;
   public final FrameLayout frameFive;
   public final RelativeLayout panelLeft;
   public final RelativeLayout panelRight;
   public final LinearLayout columnOne;
   public final LinearLayout columnTwo;
   public final FrameLayout frameSix;
   public final ConstraintLayout overlayOne;
   public final ConstraintLayout overlayTwo;
   public final SeekBar seekBarOne;
   public final SeekBar seekBarTwo;
   /**
    * An inflated ViewStub is removed from its parent and replaced by the inflated layout, so these
    * fields keep pointing at the detached stub. Keep the view returned by inflate() to reach the
    * content.
    */
   public final ViewStub stubOne;
   public final ViewStub stubTwo;
   public final TextView labelOne;
   public final TextView labelTwo;
   public final TextView labelThree;
   public final TextView labelFour;
   public final TextView labelFive;
   /**
    * Declared only as View, so callers need a cast to use anything beyond the base View API.
    */
   public final View dividerView;

   /**
    * All 57 parameters are taken in field order, and many share a type; the fourteen images, for
    * example, are split between ImageView and AppCompatImageView. Passing two same-typed views in
    * swapped order still compiles and quietly binds the wrong views. No argument is checked, so a
    * null passed here stays in its field and fails only when that field is used.
    */
   public HomeLayoutBinding(
      ConstraintLayout rootLayout,
      LinearLayout headerBar,
      RelativeLayout toolbar,
      AppCompatImageView backButton,
      LinearLayout bottomBar,
      RelativeLayout panelTop,
      RelativeLayout panelMiddle,
      RelativeLayout panelBottom,
      LinearLayout sectionOne,
      AppCompatImageView iconOne,
      LinearLayout sectionTwo,
      AppCompatTextView titleText,
      AppCompatImageView iconTwo,
      AppCompatImageView iconThree,
      AppCompatImageView iconFour,
      RelativeLayout rowContainer,
      LinearLayout rowOne,
      LinearLayout rowTwo,
      LinearLayout rowThree,
      LinearLayout rowFour,
      ScrollView scrollContainer,
      FrameLayout frameOne,
      ImageView imageOne,
      AppCompatImageView imageTwo,
      ImageView imageThree,
      ImageView imageFour,
      AppCompatImageView imageFive,
      AppCompatImageView imageSix,
      ImageView imageSeven,
      ImageView imageEight,
      AppCompatImageView imageNine,
      AppCompatImageView imageTen,
      ImageView imageEleven,
      ImageView imageTwelve,
      AppCompatImageView imageThirteen,
      AppCompatImageView imageFourteen,
      FrameLayout frameTwo,
      FrameLayout frameThree,
      FrameLayout frameFour,
      FrameLayout frameFive,
      RelativeLayout panelLeft,
      RelativeLayout panelRight,
      LinearLayout columnOne,
      LinearLayout columnTwo,
      FrameLayout frameSix,
      ConstraintLayout overlayOne,
      ConstraintLayout overlayTwo,
      SeekBar seekBarOne,
      SeekBar seekBarTwo,
      ViewStub stubOne,
      ViewStub stubTwo,
      TextView labelOne,
      TextView labelTwo,
      TextView labelThree,
      TextView labelFour,
      TextView labelFive,
      View dividerView
   ) {
      // The assignments mirror the parameter list one to one. Because final fields must be set in
      // every constructor, a new field needs both a parameter and an assignment here.
      this.rootLayout = rootLayout;
      this.headerBar = headerBar;
      this.toolbar = toolbar;
      this.backButton = backButton;
      this.bottomBar = bottomBar;
      this.panelTop = panelTop;
      this.panelMiddle = panelMiddle;
      this.panelBottom = panelBottom;
      this.sectionOne = sectionOne;
      this.iconOne = iconOne;
      this.sectionTwo = sectionTwo;
      this.titleText = titleText;
      this.iconTwo = iconTwo;
      this.iconThree = iconThree;
      this.iconFour = iconFour;
      this.rowContainer = rowContainer;
      this.rowOne = rowOne;
      this.rowTwo = rowTwo;
      this.rowThree = rowThree;
      this.rowFour = rowFour;
      this.scrollContainer = scrollContainer;
      this.frameOne = frameOne;
      this.imageOne = imageOne;
      this.imageTwo = imageTwo;
      this.imageThree = imageThree;
      this.imageFour = imageFour;
      this.imageFive = imageFive;
      this.imageSix = imageSix;
      this.imageSeven = imageSeven;
      this.imageEight = imageEight;
      this.imageNine = imageNine;
      this.imageTen = imageTen;
      this.imageEleven = imageEleven;
      this.imageTwelve = imageTwelve;
      this.imageThirteen = imageThirteen;
      this.imageFourteen = imageFourteen;
      this.frameTwo = frameTwo;
      this.frameThree = frameThree;
      this.frameFour = frameFour;
      this.frameFive = frameFive;
      this.panelLeft = panelLeft;
      this.panelRight = panelRight;
      this.columnOne = columnOne;
      this.columnTwo = columnTwo;
      this.frameSix = frameSix;
      this.overlayOne = overlayOne;
      this.overlayTwo = overlayTwo;
      this.seekBarOne = seekBarOne;
      this.seekBarTwo = seekBarTwo;
      this.stubOne = stubOne;
      this.stubTwo = stubTwo;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.labelFour = labelFour;
      this.labelFive = labelFive;
      this.dividerView = dividerView;
   }

   @Override
   public View getRoot() {
      // Returns exactly the ConstraintLayout passed as the first constructor argument, with no
      // wrapper around it.
      return this.rootLayout;
   }
}
