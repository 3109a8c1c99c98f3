package app.popup

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.navigation.Navigator
import app.ui.ViewActionDispatcher
import app.ui.binding.PianoSoundRewardBinding
import app.widget.VisibilityRunnable
import com.tech.libAds.ad.reward.RewardAds
import jalvenor.ChangeSoundModel

/**
 * The reward popup of a locked sound pack: close, watch an ad (the reward runs [event], which
 * downloads the pack) or unlock all through the payment screen.
 */
class PianoSoundRewardDialog(
    val activity: AppCompatActivity,
    val event: Any,
    val sound: ChangeSoundModel,
) : Dialog(activity) {

    val binding: PianoSoundRewardBinding by lazy(ViewActionDispatcher(this, 5) as () -> PianoSoundRewardBinding)

    // Set once the user earned the reward of the ad shown from this dialog.
    var rewardEarned: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(0))
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnWatchAd.setOnClickListener {
            if (activity.isDestroyed) return@setOnClickListener
            binding.layoutLoadingRewardedAd.isVisible = true
            binding.progressBarLoading.post(VisibilityRunnable(binding.progressBarLoading, 2))
            RewardAds.loadAndShow(
                activity,
                onEarnedReward = { rewardEarned = true },
                onDismiss = {
                    binding.layoutLoadingRewardedAd.isVisible = false
                    binding.progressBarLoading.post(VisibilityRunnable(binding.progressBarLoading, 3))
                    // Only a watched ad unlocks the pack.
                    if (rewardEarned) {
                        dismiss()
                        (event as () -> Unit).invoke()
                    }
                }
            )
        }
        binding.btnUnlockAll.setOnClickListener {
            Navigator.openPayment(activity, "SOUND PIANO", "sound_ad")
            dismiss()
        }
    }
}
