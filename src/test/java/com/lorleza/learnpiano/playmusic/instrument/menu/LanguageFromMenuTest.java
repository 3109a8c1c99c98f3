/*
 * Follows the menu's settings item into the language screen and confirms a language there. With
 * IsFirstTimeLaunch set false first, the done button must start HomeActivity with
 * EXTRA_FROM_LANGUAGE true and finish the language screen. The intent the menu started is reused
 * to build LanguageActivity, so any extras the menu adds reach that screen just as they would in
 * the app.
 */
package com.lorleza.learnpiano.playmusic.instrument.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.prefs.AppPrefs;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity;
import com.lorleza.learnpiano.playmusic.instrument.language.LanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageFromMenuTest {

    /** After the first launch, a language confirmed on the screen the menu opened goes back home. */
    @Test
    public void languageChosenFromTheMenuGoesHome() {
        // commit writes synchronously, so the flag is stored before MenuActivity is built.
        AppPrefs.get(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("IsFirstTimeLaunch", false).commit();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.lay_setting).performClick();
        // getNextStartedActivity pops the oldest recorded start; if the click started nothing,
        // getComponent below throws.
        Intent language = shadowOf(menu).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());

        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class, language).setup().get();
        screen.findViewById(R.id.iv_language_done).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("EXTRA_FROM_LANGUAGE", false));
        // The language screen must finish itself as well as start home.
        assertTrue(screen.isFinishing());
    }
}
