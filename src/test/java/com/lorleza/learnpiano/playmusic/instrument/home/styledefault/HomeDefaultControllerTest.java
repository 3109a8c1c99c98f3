/*
 * Loads the bundled lesson data and the lesson categories, then drives HomeDefaultController
 * through a real RecyclerView. It checks the order of the models the controller builds, the
 * category rows it lays out, the event a click on the first card sends, and that the
 * other-instruments tab rebuilds the list without category headers. The loading runs before the
 * first model build, and the assertion of two category rows rests on that data. layOut is called
 * after each change, so work queued on the main looper has run and rows exist as child views
 * before they are read.
 */
package com.lorleza.learnpiano.playmusic.instrument.home.styledefault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.events.HomeTabModel;
import app.events.ItemHomeAdBindingModel;
import app.events.ItemHomeOtherInstrumentsBindingModel;
import app.events.ItemHomePlayPianoBindingModel;
import app.lesson.home.HeaderEvent;
import category.CategoryLessonLoader;
import com.airbnb.epoxy.EpoxyModel;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.home.styledefault.epoxy.LayoutCategoryLessonView;
import homecategory.CategoryHeaderModel;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import piano.lessondata.LessonDataLoader;

/**
 * The home list as the home screen's lesson tab builds it from the shipped lesson data: the play
 * piano card, the ad slot and the tabs lead, then one row per lesson category with its lessons.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDefaultControllerTest {

    @Test
    public void homeListShowsOneRowPerCategoryAndTheTabsSwitchToOtherInstruments() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        LessonDataLoader.INSTANCE.loadLessons(activity, id -> null);
        // load is a suspend function, so runBlocking drives it to completion on the test thread
        // before any model is built. The lambda hands its continuation on to load, so load can
        // suspend and resume inside that blocking call.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new CategoryLessonLoader(activity).load(continuation));

        HomeDefaultController controller = new HomeDefaultController();
        List<Object> events = new ArrayList<>();
        // Every event the controller emits is appended in order, so the last entry is the one from
        // the latest click. The lambda returns Unit because the Kotlin function type requires it.
        controller.setEvent(event -> { events.add(event); return Unit.INSTANCE; });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(controller.getAdapter());
        activity.setContentView(list);
        controller.requestModelBuild();
        // layOut idles the main looper before measuring, so the requested build has reached the
        // adapter before the rows are laid out.
        layOut(list);

        // Indices 0 to 2 are fixed: the play piano card, the ad slot and the tabs must lead the
        // list in that order, ahead of any category row.
        List<EpoxyModel<?>> models = controller.getAdapter().getCopyOfModels();
        assertTrue(models.get(0) instanceof ItemHomePlayPianoBindingModel);
        assertTrue(models.get(1) instanceof ItemHomeAdBindingModel);
        assertTrue(models.get(2) instanceof HomeTabModel);
        List<String> titles = new ArrayList<>();
        // Only rows that fit in the 4000-pixel-high viewport are children, so titles holds the
        // visible category rows in screen order, while the header count below walks every model.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof LayoutCategoryLessonView) {
                // The title view is a container whose first child is the TextView that holds the
                // category name.
                titles.add(((TextView) ((ViewGroup) child.findViewById(R.id.title)).getChildAt(0)).getText().toString());
            }
        }
        int rows = 0;
        for (EpoxyModel<?> model : models) {
            if (model instanceof CategoryHeaderModel) rows++;
        }
        // The shipped data yields two category headers; adding or removing a category in that data
        // changes this count.
        assertEquals(2, rows);
        assertEquals("Classical", titles.get(0));

        // The play piano card hands the header event to the screen.
        list.getChildAt(0).performClick();
        // The last element is the one this click appended, whatever was recorded before it.
        assertTrue(events.get(events.size() - 1) instanceof HeaderEvent);

        // The other tab replaces the category rows with the other instruments card.
        ((HomeTabModel) models.get(2)).onTabOtherInstrumentsClick.onClick(list);
        // The new model list is read only after layOut has idled the main looper, so the rebuild
        // caused by the tab click is in place.
        layOut(list);
        boolean instruments = false;
        for (EpoxyModel<?> model : controller.getAdapter().getCopyOfModels()) {
            // No header may survive the switch, and the flag accumulates over the whole loop, so
            // at least one other-instruments card must appear somewhere in the list.
            assertTrue(!(model instanceof CategoryHeaderModel));
            instruments |= model instanceof ItemHomeOtherInstrumentsBindingModel;
        }
        assertTrue(instruments);
    }

    /**
     * Idles the main looper, lays the view out at 1080 by 4000 pixels, then idles again so that
     * work posted during layout also runs before the caller reads the list.
     */
    private static void layOut(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
