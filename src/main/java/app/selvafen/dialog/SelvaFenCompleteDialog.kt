package app.selvafen.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.cache.RewardedAdCallback
import app.coroutines.support.FailureException
import app.ui.binding.SheetBindingBase
import app.utils.screenWidth
import com.lorleza.learnpiano.playmusic.instrument.R

/**
 * selvaFenItem must be a PromotionItem or a NoRewardItem. Any other subtype throws in onCreate,
 * as does an entry point ordinal above 4 for a no-reward item.
 */
class SelvaFenCompleteDialog(private val context: Context, val fromUseCase: EntryPoint, val selvaFenItem: PolymorphicBase, val callback: RewardedAdCallback) : Dialog(context) {
    private lateinit var binding: SheetBindingBase
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_lucky_spin_complete, null, false, DataBindingUtil.getDefaultComponent())

        setContentView(binding.getRoot())

        // Back and outside touches cannot close the dialog. The button is the only way out, and it
        // always dismisses and reports to the callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        this.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.getWindow()!!.setGravity(Gravity.CENTER)
        // The width is 90% of the screen, capped at the _300sdp dimension in pixels. For
        // example, a 1080px screen gives 972px unless the cap is smaller. The height wraps the
        // content.
        this.getWindow()!!.setLayout(screenWidth(context).times(0.9).toInt().coerceAtMost(context.resources.getDimension(com.tech.libAds.R.dimen._300sdp).toInt()), ViewGroup.LayoutParams.WRAP_CONTENT)

        when (selvaFenItem) {
            is PromotionItem -> {
                binding.setEnabled(false)
                binding.messageView.text = context.getString(R.string.you_ve_unlocked_a_special_reward)

                binding.titleView.text = context.getString(R.string.claim)

                binding.setSubtitle(selvaFenItem.promotionName.replace("\n", " "))
                binding.setTitle(selvaFenItem.description.replace("\n", " "))

                // Kind 1 makes the button report CLAIM.
                binding.frameLayout.setOnClickListener(SelvaFenButtonListener(this, 1))
            }
            is NoRewardItem -> {
                binding.setEnabled(true)
                binding.messageView.text = context.getString(R.string.no_reward_this_time_keep_playing_to_unlock_the_next_spin)

                // Entry point ordinals: 0 and 2 continue, 1 and 3 open the piano, 4 goes home
                binding.titleView.text = when (fromUseCase.ordinal) {
                    0, 2 -> {
                        context.getString(R.string._continue)
                    }
                    1, 3 -> {
                        context.getString(R.string.play_piano)
                    }
                    4 -> {
                        context.getString(R.string.home)
                    }
                    else -> throw FailureException(0)
                }

                // Kind 0 makes the button report CONTINUE and log by the same ordinal mapping used
                // for the label above.
                binding.frameLayout.setOnClickListener(SelvaFenButtonListener(this, 0))
            }
            else -> throw FailureException(0)
        }
    }
}
