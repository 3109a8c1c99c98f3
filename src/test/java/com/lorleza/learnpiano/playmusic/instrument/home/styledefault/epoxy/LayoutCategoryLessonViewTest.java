/*
 * Builds a LayoutCategoryLessonView by hand, with a title and the classical lessons taken from the
 * bundled lesson data, and lays it out. It then checks the title text, the item count and the
 * first card's title, and that tapping the first card passes that same lesson object to the
 * listener. The helpers bind each item view through data binding to reach its container and title
 * views.
 */
package com.lorleza.learnpiano.playmusic.instrument.home.styledefault.epoxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LessonItemBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.lorleza.learnpiano.playmusic.instrument.R;

import piano.lessondata.Lesson;
import piano.lessondata.LessonDataLoader;

@RunWith(RobolectricTestRunner.class)
public class LayoutCategoryLessonViewTest {
    @Test
    public void categoryRowShowsItsLessonsFromTheLessonDataAndHandsOnTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        List<Lesson> classical = new ArrayList<>();
        for (Lesson lesson : LessonDataLoader.INSTANCE.loadLessons(activity, id -> null)) {
            // The filter keeps the loader's order, so classical.get(0) is the lesson expected in
            // the first card.
            if ("classical".equals(lesson.getCategoryId())) classical.add(lesson);
        }
        List<Lesson> tapped = new ArrayList<>();

        LayoutCategoryLessonView row = new LayoutCategoryLessonView(activity);
        row.setTitle("Classical");
        row.setItems(classical);
        // Each tap appends the lesson it receives, so the list's size counts the calls and its
        // entries can be checked for identity.
        row.setClickLessonItemListener(lesson -> { tapped.add(lesson); return kotlin.Unit.INSTANCE; });
        activity.setContentView(row);
        shadowOf(Looper.getMainLooper()).idle();
        // The height spec is AT_MOST 1920, so the row measures to its content and is then laid out
        // at exactly that measured height.
        layOut(row);

        TextView title = (TextView) ((android.view.ViewGroup) row.findViewById(R.id.title)).getChildAt(0);
        assertEquals("Classical", title.getText().toString());
        RecyclerView list = row.findViewById(R.id.rcvItems);
        // The row holds the category's three lessons; the first card is in view.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Ode to Joy", textOf(list.getChildAt(0)));

        // The click goes to the binding's container view, not to the item's root view.
        bindingOf(list.getChildAt(0)).container.performClick();
        assertEquals(1, tapped.size());
        // assertSame requires the very instance passed to setItems, not an equal copy.
        assertSame(classical.get(0), tapped.get(0));
    }

    private static void layOut(View row) {
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Using getMeasuredHeight keeps the layout bounds equal to the height the row asked for in
        // measure.
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LessonItemBinding bindingOf(View item) {
        // DataBindingUtil.bind returns the binding already attached to the view if there is one,
        // so repeated calls on the same item reach the same views.
        return DataBindingUtil.bind(item);
    }

    private static String textOf(View item) {
        return bindingOf(item).titleView.getText().toString();
    }
}
