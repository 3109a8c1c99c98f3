package app.prefs;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens log their "_FO" (first open) events while the app's open count reads 1. */
@RunWith(RobolectricTestRunner.class)
public class AppPrefsOpenCountTest {
    @Test
    public void firstStartReadsAsFirstOpenAndTheNextStartDoesNot() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(1, AppPrefs.getInstance(app).getMode());
        assertEquals(1, AppPrefs.get(app).sessionType());

        app.onCreate(); // the next start of the app
        assertEquals(2, AppPrefs.getInstance(app).getOpenCount());
        assertEquals(2, AppPrefs.from(app).getFlavor());
    }
}
