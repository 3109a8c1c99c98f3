/*
 * Checks the store screen: its list holds ten items, clicking the first starts an intent whose
 * data names that item's package id, and the close button finishes the activity.
 */
package com.lorleza.learnpiano.playmusic.instrument.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    @Test
    public void itemsShowAndOpenTheirStorePage() {
        StoreActivity activity = Robolectric.setupActivity(StoreActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The raw numbers are passed as measure specs with no mode bits; the 4000 px tall layout
        // leaves room for the first row to be bound before it is clicked.
        list.measure(480, 4000);
        list.layout(0, 0, 480, 4000);
        assertEquals(10, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The data string doubles as the failure message, so a wrong link shows in the test
        // report.
        assertTrue(opened.getDataString(), opened.getDataString().contains(activity.getItems().get(0).getPackageId()));

        activity.findViewById(R.id.img_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
