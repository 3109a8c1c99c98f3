/*
 * Serves two uses through Object-typed fields that callers must cast back to whatever their
 * constructor stored. The first constructor stores views, with a RelativeLayout as the root. The
 * second reads the theme's calendar style into ItemStyle objects plus one colored Paint.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.google.android.material.datepicker.l_2;

import calendarstyle.ItemStyle;
import app.utils.ViewUtils;
import styleable.Styleables;
import theme.ActivityHelper;
import androidx.viewbinding.ViewBinding;

/**
 * Either the binding of a relative layout holding a list, or the item styles and the
 * fill paint read from the theme's material calendar style.
 */
public final class CalendarStyleHolder implements ViewBinding{
   /**
    * Holds a RelativeLayout when built from views, and an ItemStyle when built from a Context.
    */
   public final Object selectedDayBackground;

   public final Object dayBackground;

   public final Object rangeBackground;

   public final Object titleView;

   public final Object todayBackground;

   public final Object invalidDayBackground;

   public final Object yearBackground;

   public final Object dividerPaint;

   public CalendarStyleHolder(RelativeLayout selectedDayBackground, TextView titleView, ImageView todayBackground, FrameLayout invalidDayBackground, FrameLayout yearBackground, FrameLayout dayBackground, RecyclerView dividerPaint, RelativeLayout rangeBackground) {
      this.selectedDayBackground = selectedDayBackground;
      this.titleView = titleView;
      this.todayBackground = todayBackground;
      this.invalidDayBackground = invalidDayBackground;
      this.yearBackground = yearBackground;
      this.dayBackground = dayBackground;
      this.dividerPaint = dividerPaint;
      this.rangeBackground = rangeBackground;
   }

   @Override
   public View getRoot() {
      // Call this only on view-built instances. On a Context-built one, this field holds an
      // ItemStyle and the cast throws ClassCastException.
      return (RelativeLayout) this.selectedDayBackground;
   }

   /** Reads the item styles and the fill color from the theme's material calendar style. */
   public CalendarStyleHolder(Context context) {
      // Resolves the materialCalendarStyle theme attribute to a style resource id and reads that
      // style's values for Styleables.CALENDAR_ATTRS. The index arguments below are positions in
      // that array.
      TypedArray calendar = context.obtainStyledAttributes(ActivityHelper.resolveTypedValue(context, R.attr.materialCalendarStyle, l_2.class.getCanonicalName()).data, Styleables.CALENDAR_ATTRS);
      // getResourceId yields 0 where the style sets no value at that index, and that 0 is passed
      // to ItemStyle.create unchanged.
      this.selectedDayBackground = ItemStyle.create(context, calendar.getResourceId(3, 0));
      this.dayBackground = ItemStyle.create(context, calendar.getResourceId(1, 0));
      this.rangeBackground = ItemStyle.create(context, calendar.getResourceId(2, 0));
      this.titleView = ItemStyle.create(context, calendar.getResourceId(4, 0));
      ColorStateList itemColor = ViewUtils.getColorStateList(context, calendar, 6);
      this.todayBackground = ItemStyle.create(context, calendar.getResourceId(8, 0));
      this.invalidDayBackground = ItemStyle.create(context, calendar.getResourceId(7, 0));
      this.yearBackground = ItemStyle.create(context, calendar.getResourceId(9, 0));
      // The Paint only gets a color: the default color of the list read at index 6, which is taken
      // before the TypedArray is recycled.
      Paint paint = new Paint();
      this.dividerPaint = paint;
      ((Paint) this.dividerPaint).setColor(itemColor.getDefaultColor());
      // Recycling hands the TypedArray back to the system, so every read above must come before
      // this call.
      calendar.recycle();
   }
}
