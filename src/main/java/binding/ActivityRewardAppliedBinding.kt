package binding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of the reward-applied screen (activity_reward_applied): the buttons, the legal links and
 * the texts of the won product and its prices. RewardAppliedActivity.inflateBinding builds it.
 */
class ActivityRewardAppliedBinding(
    val main: ConstraintLayout,
    val btnContinue: FrameLayout,
    val btnSkipAndCloseReward: AppCompatTextView,
    val layoutProdCeilingPrice: FrameLayout,
    val tvPrivacyPolicy: AppCompatTextView,
    val tvProdCeilingPrice: AppCompatTextView,
    val tvProdCeilingPriceFreeTrial: AppCompatTextView,
    val tvProdPricePerPlan: AppCompatTextView,
    val tvProductPercentOff: AppCompatTextView,
    val tvReward: AppCompatTextView,
    val tvTermOfService: AppCompatTextView,
    val vLineThroughCeilingPrice: View,
    val viewLine: View
) : ViewBinding {

    override fun getRoot(): View = main
}
