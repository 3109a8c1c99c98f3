/*
 * Clicks each menu item on one MenuActivity in turn and checks the start each click records. They
 * are the theme screen, the files screen marked as opened from the menu, and the payment screen
 * with its tracking extras. Then come a share intent carrying the package name and the menu
 * finishing on the privacy picture. Each getNextStartedActivity consumes one recorded start, so
 * the checks follow the click order; a click that started nothing would leave the next read null.
 */
package com.lorleza.learnpiano.playmusic.instrument.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.managerfiles.ManagerFilesActivity;
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity;
import com.lorleza.learnpiano.playmusic.instrument.theme.ThemeActivity;
import com.tech.libAds.AdsSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /** Each menu item opens what MenuClickListener's mode for it says. */
    @Test
    public void menuItemsOpenTheirScreens() {
        // Premium is set off before the activity is built, the state the premium-picture check
        // below depends on.
        AdsSDK.setPremiumApp(false);
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();

        activity.findViewById(R.id.tv_invite).performClick();
        assertEquals(ThemeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.lay_setting_left).performClick();
        Intent files = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManagerFilesActivity.class.getName(), files.getComponent().getClassName());
        assertTrue(files.getBooleanExtra("EXTRA_IS_FROM_MENU", false));

        // Unpaid, the premium picture opens the payment screen tracked as the menu banner.
        activity.findViewById(R.id.img_menu_premium).performClick();
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("MENU", payment.getStringExtra("KEY_TRACKING_SOURCE_SCREEN"));
        assertEquals("menu_banner", payment.getStringExtra("KEY_TRACKING_IAP_POSITION"));

        activity.findViewById(R.id.tv_add_cart).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is only required to contain the package name, so any wording around it
        // can change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));

        activity.findViewById(R.id.img_privacy).performClick();
        // The last click ends the menu itself.
        assertTrue(activity.isFinishing());
    }
}
