/*
 * Registers OneSongStore under the media store authority, so any query the import screen makes
 * returns one fixed song. It then opens ImportAudioActivity, lays out its list and checks the
 * row's title and formatted length. Clicking the row must set an OK result whose extras carry the
 * song's title, duration and file path, and must finish the screen. The provider is registered
 * before the activity is built, so the screen's queries reach it.
 */
package com.lorleza.learnpiano.playmusic.instrument.importaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImportAudioActivityTest {

    /** The device's media store, holding one song. */
    public static class OneSongStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same one-row cursor whatever its uri, projection, selection or
         * order, so any column the screen asks for that is not among these three is absent from
         * the cursor.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION});
            // The duration of 83000 ms is 83 seconds, which the row must show as 01:23.
            cursor.addRow(new Object[] {"Moonlight", "/music/moonlight.mp3", 83000L});
            return cursor;
        }
        /**
         * The remaining provider operations return null or zero.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The device's songs are listed with title and length; a picked one goes back to the caller. */
    @Test
    public void aListedSongIsHandedBackWhenPicked() {
        Robolectric.setupContentProvider(OneSongStore.class, MediaStore.AUTHORITY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImportAudioActivity.class);
        ImportAudioActivity activity = Robolectric.buildActivity(ImportAudioActivity.class, intent).setup().get();
        // Idling runs the work the activity posted to the main looper during setup before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.rv_your_audio);
        // Passing 0 for both specs measures with no size limit; the fixed 1000 by 2000 layout then
        // creates the row views, so getChildAt(0) returns a row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Moonlight", ((TextView) row.findViewById(R.id.tvSongTitle)).getText().toString());
        // 83000 ms is 1 minute and 23 seconds, each shown with two digits and separated by a
        // colon.
        assertEquals("01:23", ((TextView) row.findViewById(R.id.tvSongDuration)).getText().toString());

        row.performClick();
        // The result is read from the activity's shadow, which records what setResult stored.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Moonlight", result.getStringExtra("name"));
        assertEquals(83000L, result.getLongExtra("duration", 0));
        assertEquals("/music/moonlight.mp3", result.getStringExtra("path"));
        // isFinishing shows that the screen called finish after setting its result.
        assertTrue(activity.isFinishing());
    }
}
