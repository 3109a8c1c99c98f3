/*
 * Shows the remove-ads offer as a dialog fragment. onCreateView inflates the layout, checks that
 * each required view is present and keeps the views it uses in a binding. onViewCreated logs an
 * appearance event and shows the store price of the remove-ads product when the store list holds
 * it. It then wires close and continue to PopupButtonListener with click types 0 and 1. onStart
 * makes the window transparent, full width and as tall as its content. Continue opens the purchase
 * screen only if hostWrapper was set.
 */
package app.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import app.core.IapProduct
import app.ui.binding.AdSessionContext
import com.lorleza.learnpiano.playmusic.instrument.R
import com.tech.libAds.utils.Tracking
import com.tech.libPurchase.PurchaseSDK
import app.viewbinding.ViewBinder
import app.resources.styles.DecorViewWrapper

class RemoveAdsDialogFragment: DialogFragment() {
    /**
     * Assigned only when every required view is found; onViewCreated reads it, so it depends on a
     * successful onCreateView.
     */
    lateinit var binding: AdSessionContext
    /**
     * Read by PopupButtonListener to reach the activity that opens the purchase screen.
     */
    var hostWrapper: DecorViewWrapper? = null

    companion object {
        val TAG = RemoveAdsDialogFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.dialog_remove_ads,
            container, false
        )
        // Look up the layout's views; a missing required view is reported by its id
        var missingId = R.id.background
        // Each step first stores the id it is about to check, so an early return leaves missingId
        // naming the first absent view. For example, if btnContinue is missing, the block exits
        // with missingId set to btnContinue's id.
        run bind@{
            if (ViewBinder.findChildViewById(R.id.background, root) as AppCompatImageView? == null) return@bind
            missingId = R.id.btnClose
            val btnClose = ViewBinder.findChildViewById(R.id.btnClose, root) as AppCompatImageView? ?: return@bind
            missingId = R.id.btnContinue
            val btnContinue = ViewBinder.findChildViewById(R.id.btnContinue, root) as ConstraintLayout? ?: return@bind
            // Optional view, only its type is checked
            ViewBinder.findChildViewById(R.id.guidelineVerticalCenter, root) as Guideline?
            missingId = R.id.itemProduct
            if (ViewBinder.findChildViewById(R.id.itemProduct, root) as ConstraintLayout? == null) return@bind
            missingId = R.id.ivSuffixBtnContinue
            if (ViewBinder.findChildViewById(R.id.ivSuffixBtnContinue, root) as AppCompatImageView? == null) return@bind
            missingId = R.id.ivTextTop
            if (ViewBinder.findChildViewById(R.id.ivTextTop, root) as AppCompatImageView? == null) return@bind
            missingId = R.id.ivTitle
            if (ViewBinder.findChildViewById(R.id.ivTitle, root) as AppCompatImageView? == null) return@bind
            missingId = R.id.layout01
            if (ViewBinder.findChildViewById(R.id.layout01, root) as ConstraintLayout? == null) return@bind
            missingId = R.id.layout02
            if (ViewBinder.findChildViewById(R.id.layout02, root) as ConstraintLayout? == null) return@bind
            missingId = R.id.tv01
            if (ViewBinder.findChildViewById(R.id.tv01, root) as AppCompatTextView? == null) return@bind
            missingId = R.id.tv02
            if (ViewBinder.findChildViewById(R.id.tv02, root) as AppCompatTextView? == null) return@bind
            missingId = R.id.tvProdPrice
            val tvProdPrice = ViewBinder.findChildViewById(R.id.tvProdPrice, root) as AppCompatTextView? ?: return@bind
            missingId = R.id.tvTag
            if (ViewBinder.findChildViewById(R.id.tvTag, root) as AppCompatTextView? == null) return@bind
            // This lookup has no return on null, so a layout without this view still binds.
            val viewLineCenterTitle = ViewBinder.findChildViewById(R.id.viewLineCenterTitle, root)
            missingId = R.id.viewPrefixBtnContinue
            val viewPrefixBtnContinue = ViewBinder.findChildViewById(R.id.viewPrefixBtnContinue, root) ?: return@bind
            // The layout's root must be a FrameLayout or this cast throws.
            val layout = root as FrameLayout
            binding = AdSessionContext(layout, btnClose, btnContinue, tvProdPrice, viewLineCenterTitle, viewPrefixBtnContinue)
            // Returning here skips the throw, so the exception is reached only when a required
            // view was absent.
            return layout
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = this.dialog?.window
        dialogWindow?.let {
            // The window background is transparent, so only the layout's own drawing shows; width
            // matches the parent and height wraps the content.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Tracking.logEvent("popup_remove_ad_appear")

        // Setup UI info
        val product =
            PurchaseSDK.skuListINAPFromStore.find { it.productId == IapProduct.PIANO_REMOVE_ADS_9_99.productId }
        // If the store list is not loaded or lacks this product, the price text keeps the layout's
        // value.
        if (product != null) {
            val price = PurchaseSDK.getPrice(product)
            binding.tvProdPrice.text = price
        }

        // Type 0 only dismisses; type 1 logs, opens the purchase screen and dismisses.
        binding.btnClose.setOnClickListener(PopupButtonListener(this, 0))
        binding.btnContinue.setOnClickListener(PopupButtonListener(this, 1))
    }
}
