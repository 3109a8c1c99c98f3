/*
 * Spins the lucky wheel with a simulated tap and checks the dialog that follows against the
 * segment the wheel stopped on. The wheel is sized and drawn first, tapped at its centre, and the
 * looper clock is advanced until the spin ends. The landing segment is then computed from the
 * final rotation angle. A reward segment must give the claim dialog and start the reward screen
 * with the item as JSON, and any other segment gives the continue dialog; either way the button
 * closes the wheel screen.
 */
package com.lorleza.learnpiano.playmusic.instrument.selvafen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tech.libAds.AdsSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.selvafen.dialog.EntryPoint;
import app.selvafen.dialog.PolymorphicBase;
import app.selvafen.dialog.PromotionItem;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.rewardapplied.RewardAppliedActivity;

@RunWith(RobolectricTestRunner.class)
public class SelvaFenActivityTest {

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Opened from the piano screen, a tap on the wheel's hub spins it; when it stops, the complete
     * dialog shows the segment that came to rest under the pointer; its button claims the reward
     * (the reward screen opens with it) or goes on, and the wheel closes.
     */
    @Test
    public void spinningStopsOnAnItemAndTheCompleteDialogShowsIt() {
        // Marks the user as unpaid before the activity starts.
        AdsSDK.setPremiumApp(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelvaFenActivity.class)
                .putExtra("FROM_USE_CASE", EntryPoint.OPEN_SCREEN_PLAY_PIANO);
        SelvaFenActivity activity = Robolectric.buildActivity(SelvaFenActivity.class, intent).setup().get();
        SelvaFenWheel wheel = activity.findViewById(R.id.selvaFenWheel);
        wheel.measure(800, 800);
        wheel.layout(0, 0, 800, 800);
        // Drawing once at 800 by 800 runs the wheel's drawing at the size the touches below
        // assume.
        wheel.draw(new Canvas(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)));
        // Eight items make segments of 360 / 8 = 45 degrees.
        assertEquals(8, wheel.getItems().size());

        long now = SystemClock.uptimeMillis();
        // (400, 400) is the centre of the 800 by 800 wheel, where the hub sits.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 400, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 400, 400, 0));
        assertTrue(wheel.isSpinning());
        // Advances the looper clock by 5 seconds so the spin animation runs to its end without
        // real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(wheel.isSpinning());

        // Segments of 45 degrees clockwise from the top; the pointer stands at the top.
        int landed = (int) (((-wheel.getRotationAngle()) % 360 + 360) % 360 / 45);
        // The sign flip and double modulo bring any angle into 0 to 360: a rotation of 100 gives
        // -100, then 260, which is segment 5; a rotation of 370 gives -10, then 350, which is
        // segment 7.
        PolymorphicBase item = wheel.getItems().get(landed);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Name and description have no ids of their own, so they are read as the second and third
        // children of the message's parent.
        ViewGroup content = (ViewGroup) dialog.findViewById(R.id.tvMessage).getParent();
        if (item instanceof PromotionItem) {
            PromotionItem promotion = (PromotionItem) item;
            assertEquals(activity.getString(R.string.you_ve_unlocked_a_special_reward), text(dialog, R.id.tvMessage));
            // Line breaks in the item's text show up as spaces in the dialog.
            assertEquals(promotion.getPromotionName().replace("\n", " "),
                    ((TextView) content.getChildAt(1)).getText().toString());
            assertEquals(promotion.getDescription().replace("\n", " "),
                    ((TextView) content.getChildAt(2)).getText().toString());
            assertEquals(activity.getString(R.string.claim), text(dialog, R.id.tvAction));
        } else {
            assertEquals(activity.getString(R.string.no_reward_this_time_keep_playing_to_unlock_the_next_spin),
                    text(dialog, R.id.tvMessage));
            assertEquals(activity.getString(R.string._continue), text(dialog, R.id.tvAction));
        }

        dialog.findViewById(R.id.btnAction).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        if (item instanceof PromotionItem) {
            // Only a reward segment starts another activity.
            Intent reward = shadowOf(activity).getNextStartedActivity();
            assertEquals(RewardAppliedActivity.class.getName(), reward.getComponent().getClassName());
            // A round trip through the same gson followed by equals checks that the whole item was
            // passed along.
            assertEquals(item, RewardAppliedActivity.gson.fromJson(
                    reward.getStringExtra("KEY_LUCKY_SPIN_ITEM_JSON"), PromotionItem.class));
        }
    }
}
