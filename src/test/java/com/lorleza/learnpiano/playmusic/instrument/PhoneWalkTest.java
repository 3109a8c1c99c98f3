package com.lorleza.learnpiano.playmusic.instrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.prefs.AppPrefs;
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity;
import com.lorleza.learnpiano.playmusic.instrument.intro.IntroActivity;
import com.lorleza.learnpiano.playmusic.instrument.language.LanguageActivity;
import com.lorleza.learnpiano.playmusic.instrument.menu.MenuActivity;
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity;
import com.lorleza.learnpiano.playmusic.instrument.welcome.WelcomeActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The way in from the launcher on a phone of 360 by 740 dp, by touch: on each screen every control
 * that shows has a size, lies in the window (or in a list or scroll view that brings it in), and
 * takes a finger's tap at its centre; the next screen is opened by such a tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {

    private static Activity open(Intent intent) {
        String name = intent.getComponent().getClassName();
        try {
            int asked = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).screenOrientation;
            if (asked == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                RuntimeEnvironment.setQualifiers("w740dp-h360dp-land-xhdpi");
            }
            Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return screen;
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The views with a click handler that show, in the order they are drawn. */
    private static void controls(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.hasOnClickListeners()) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) controls(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static boolean scrollsIn(View view) {
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof NestedScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView || p instanceof ViewPager) return true;
        }
        return false;
    }

    private static String name(View view) {
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
    }

    /** A finger's tap at the centre of the view's visible part, as the user gives it. */
    private static void press(View view) {
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Which control's handler a tap at the centre of the view would run (every handler held back), or null. */
    private static View tap(View view) {
        View root = view.getRootView();
        List<View> all = new ArrayList<>();
        controls(root, all);
        View[] got = {null};
        List<View.OnClickListener> handlers = new ArrayList<>();
        for (View control : all) {
            handlers.add(shadowOf(control).getOnClickListener());
            control.setOnClickListener(clicked -> got[0] = clicked);
        }
        try {
            press(view);
        } finally {
            for (int i = 0; i < all.size(); i++) all.get(i).setOnClickListener(handlers.get(i));
        }
        return got[0];
    }

    /** Whether the view is the control or lies inside it (a word inside a button that answers the same tap). */
    private static boolean within(View view, View control) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) if (v == control) return true;
        return false;
    }

    /** Fails on a control of the screen that has no size, shows less than 8 px of itself in the window (and no list or scroll view brings it in), or that a tap at its centre misses. */
    private static void checkControls(Activity screen) {
        View root = screen.getWindow().getDecorView();
        List<View> all = new ArrayList<>();
        controls(root, all);
        StringBuilder faults = new StringBuilder();
        for (View control : all) {
            Rect seen = new Rect();
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                faults.append(' ').append(name(control)).append(" has no size;");
            } else if (!control.getGlobalVisibleRect(seen) || seen.width() < 8 || seen.height() < 8) {
                if (!scrollsIn(control)) faults.append(' ').append(name(control)).append(" is outside the window or too small for a finger;");
            } else {
                View got = tap(control);
                if (!within(got, control)) faults.append(' ').append(name(control)).append(" is not reached by a tap (").append(got == null ? "nothing" : name(got)).append(");");
            }
        }
        if (faults.length() > 0) fail(screen.getClass().getSimpleName() + ":" + faults);
    }

    /** Taps the control and returns the screen it opens, its controls checked. */
    private static Activity tapToNext(Activity screen, View control, Class<? extends Activity> expected) {
        press(control);
        Intent next = StartProgram.settle(screen);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity opened = open(next);
        checkControls(opened);
        return opened;
    }

    private static Activity splash() {
        Application app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void firstLaunchLanguageIntroHomeAndMenu() {
        Activity language = open(StartProgram.settle(splash()));
        assertTrue(language instanceof LanguageActivity);
        checkControls(language);

        Activity intro = tapToNext(language, language.findViewById(R.id.iv_language_done), IntroActivity.class);
        View next = intro.findViewById(R.id.intro_layout_next);
        ViewPager pages = intro.findViewById(R.id.intro_view_pager);
        for (int page = pages.getCurrentItem(); page < pages.getAdapter().getCount() - 1; page++) {
            press(next);
            assertEquals(page + 1, pages.getCurrentItem());
            checkControls(intro);
        }
        Activity home = tapToNext(intro, next, HomeActivity.class);
        tapToNext(home, home.findViewById(R.id.imgMenu), MenuActivity.class);
    }

    @Test
    public void laterLaunchWelcomeToThePiano() {
        AppPrefs.get(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("IsFirstTimeLaunch", false).commit();
        Activity welcome = open(StartProgram.settle(splash()));
        assertTrue(welcome instanceof WelcomeActivity);
        checkControls(welcome);
        tapToNext(welcome, welcome.findViewById(R.id.container).findViewById(R.id.tvPlayPiano), PlayPianoActivity.class);
    }
}
