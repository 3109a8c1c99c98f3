/*
 * Provides a data-binding dialog base. onCreate inflates the subclass layout into mBinding and
 * passes its root to setContentView, which applies the cancelable flag and then calls onViewReady.
 * show() resizes the window only after super.show(): a share of the screen width, wrapped height,
 * centered on a transparent background. Subclasses customise it by overriding isCancelable,
 * widthPercent and onViewReady. mBinding can only be used from onCreate onwards.
 */
package com.tech.libAds.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.tech.libAds.utils.getScreenWidth

abstract class BaseDialog<V : ViewDataBinding> (context: Context, private val layoutId: Int) : Dialog(context) {
    private var isCancelable = false

    open fun isCancelable(): Boolean = isCancelable

    lateinit var mBinding: V
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
        setContentView(mBinding.root)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // Reading isCancelable() rather than the private field lets a subclass override decide,
        // since the field itself stays false.
        setCancelable(isCancelable())
        setCanceledOnTouchOutside(isCancelable())
        // onViewReady runs on every setContentView call, so subclass setup placed there should
        // tolerate running more than once.
        onViewReady()
    }

    private fun onViewCreated() {
        onViewReady()
    }

    open val widthPercent: Float = 0.92f
    open val adsContainer: ViewGroup? = null

    override fun show() {
        super.show()
        // With a 1080-pixel-wide screen and the default 0.92, (1080 * 0.92).toInt() gives a
        // 993-pixel dialog width.
        window?.setLayout((getScreenWidth() * widthPercent).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(Gravity.CENTER)
    }

    // The layout id is ignored; the inflated binding root is always used.
    final override fun setContentView(layoutResId: Int) {
        super.setContentView(mBinding.root)
        setCancelable(isCancelable())
        setCanceledOnTouchOutside(isCancelable())
        onViewReady()
    }

    abstract fun onViewReady()
}
