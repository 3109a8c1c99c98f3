package app.cache

import android.app.Activity
import android.content.Intent
import app.selvafen.dialog.PromotionItem
import app.selvafen.dialog.SpinAction
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import com.lorleza.learnpiano.playmusic.instrument.rewardapplied.RewardAppliedActivity
import com.lorleza.learnpiano.playmusic.instrument.selvafen.SelvaFenActivity

/**
 * What the lucky wheel's complete dialog does with the user's choice; [kind] 14 is the wheel
 * screen [owner] with the won [item]. CLAIM opens the reward-applied screen with the item as JSON;
 * CONTINUE goes on by the entry point's ordinal: 0 and 2 back where the wheel was opened from, 1
 * and 3 the piano, 4 home. Either way the wheel closes.
 */
class RewardedAdCallback(val kind: Int, val item: Any?, val owner: Any?) {

    fun onAction(action: SpinAction) {
        val activity = owner as SelvaFenActivity
        when (action) {
            SpinAction.CLAIM -> activity.startActivity(
                Intent(activity, RewardAppliedActivity::class.java)
                    .putExtra("KEY_LUCKY_SPIN_ITEM_JSON", RewardAppliedActivity.gson.toJson(item as PromotionItem))
            )
            SpinAction.CONTINUE -> when (activity.spinValue.ordinal) {
                1, 3 -> open(activity, PlayPianoActivity::class.java)
                4 -> open(activity, HomeActivity::class.java)
            }
        }
        activity.finish()
    }

    private fun open(activity: Activity, screen: Class<*>) {
        activity.startActivity(Intent(activity, screen))
    }
}
