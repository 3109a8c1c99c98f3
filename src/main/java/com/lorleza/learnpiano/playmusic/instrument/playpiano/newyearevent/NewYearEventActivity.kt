package com.lorleza.learnpiano.playmusic.instrument.playpiano.newyearevent

import android.os.Bundle
import android.view.View
import app.popup.ClickDispatcher
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity

/**
 * The New Year event screen the piano opens: its title and the back button, which runs through
 * the back button's listener.
 */
class NewYearEventActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_year_event)
        findViewById<View>(R.id.btn_back).setOnClickListener(ClickDispatcher(this, 20))
    }
}
