/*
 * Drives a minimal subclass of BaseActivity2 through Robolectric to check what the base class
 * gives its screens. The binding the subclass inflates must end up as the window's content. The
 * four set-up hooks must run in a fixed order, and only after the binding is assigned. A back
 * press must reach the subclass's handler without finishing the screen. Screen logs each hook call
 * in steps, and the tests read that log and its fields once setup() has run.
 */
package com.lorleza.learnpiano.playmusic.instrument.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivity2Test {

    /** A screen like the app's: one binding, set-up steps that record what they saw. */
    public static class Screen extends BaseActivity2<ViewBinding> {
        /**
         * Filled in call order. A hook that ran before binding was assigned would log "views
         * without binding", so the expected list in the first test also proves binding was set
         * before initViews.
         */
        final List<String> steps = new ArrayList<>();
        ViewBinding made;
        boolean backHandled;

        @Override
        public ViewBinding inflateBinding() {
            FrameLayout root = new FrameLayout(this);
            // made keeps the exact instance returned, so later checks compare by identity (== and
            // assertSame) rather than by equality.
            made = () -> root;
            return made;
        }

        @Override
        public void initViews() {
            steps.add(binding == made ? "views" : "views without binding");
        }

        @Override
        public void initToolbar() {
            steps.add("toolbar");
        }

        @Override
        public void initListeners() {
            steps.add("listeners");
        }

        @Override
        public void initData() {
            steps.add("data");
        }

        @Override
        public void handleBackPressed() {
            backHandled = true;
        }
    }

    @Test
    public void onCreateShowsTheBindingRootThenRunsTheStepsInOrder() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        ViewGroup content = screen.findViewById(android.R.id.content);
        // assertSame, not assertEquals: the first child of the window's content frame must be the
        // very root built in inflateBinding.
        assertSame(screen.made.getRoot(), content.getChildAt(0));
        assertEquals(List.of("views", "toolbar", "listeners", "data"), screen.steps);
    }

    @Test
    public void backGoesToTheScreensOwnHandler() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        controller.get().onBackPressed();

        assertTrue(controller.get().backHandled);
        assertFalse(controller.get().isFinishing());
    }
}
