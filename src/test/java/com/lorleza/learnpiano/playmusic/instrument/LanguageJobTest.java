/*
 * Drives the language screen opened through StartProgram.launch. The list is scrolled and laid out
 * so row 8 has a view holder, that row is checked to read "Français" and tapped, and the done
 * button is pressed. After the looper idles, the test checks three effects: "fr" stored under
 * PREF_CURRENT_LANGUAGE in MY_PREFERENCES, the default Locale switched to French, and an intent
 * started for IntroActivity.
 */
package com.lorleza.learnpiano.playmusic.instrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleza.learnpiano.playmusic.instrument.language.LanguageActivity;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Language: the list shows the languages offered; picking one and confirming stores it, applies it, moves on. */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobTest {
    @Test
    public void pickAndConfirmStoresAppliesAndMovesOn() {
        Activity screen = StartProgram.launch(2);
        assertEquals(LanguageActivity.class, screen.getClass());
        RecyclerView list = screen.findViewById(R.id.rv_language);
        // scrollToPosition only records the target; the exact 1080 by 1920 px measure and layout
        // below apply it and bind the rows, so row 8 gets a holder.
        list.scrollToPosition(8);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Sixteen is the number of languages the adapter offers.
        assertEquals(16, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder french = list.findViewHolderForAdapterPosition(8);
        assertEquals("Français", ((TextView) french.itemView.findViewById(R.id.txtLanguage)).getText().toString());
        french.itemView.performClick();
        screen.findViewById(R.id.iv_language_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("fr", screen.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE)
                .getString("PREF_CURRENT_LANGUAGE", null));
        // Locale.getDefault is process-wide, so this shows the choice was applied, not only
        // stored.
        assertEquals("fr", Locale.getDefault().getLanguage());
        // Robolectric records activities the screen started; this takes the next one, which
        // confirm should have launched.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.lorleza.learnpiano.playmusic.instrument.intro.IntroActivity", next.getComponent().getClassName());
    }
}
