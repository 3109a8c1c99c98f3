package com.lorleza.learnpiano.playmusic.instrument.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * A screen built from a view binding: onCreate inflates it through inflateBinding, shows its root
 * and then runs the set-up steps in order, views, toolbar, listeners, data. Back presses go to
 * handleBackPressed.
 */
abstract class BaseActivity2<VB : ViewBinding> : BaseActivity() {

    /** Set in onCreate, before any set-up step runs. */
    lateinit var binding: VB

    /** Builds the screen's binding; its type is the VB of the subclass. */
    abstract fun inflateBinding(): ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        binding = inflateBinding() as VB
        setContentView(binding.root)
        initViews()
        initToolbar()
        initListeners()
        initData()
    }

    open fun initViews() {}

    open fun initToolbar() {}

    open fun initListeners() {}

    open fun initData() {}

    override fun onBackPressed() {
        handleBackPressed()
    }

    /** What back does on this screen; by default it closes it. */
    open fun handleBackPressed() {
        super.onBackPressed()
    }
}
