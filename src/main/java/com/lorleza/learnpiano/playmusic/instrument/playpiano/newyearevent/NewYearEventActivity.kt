package com.lorleza.learnpiano.playmusic.instrument.playpiano.newyearevent

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.popup.ClickDispatcher
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity
import com.oblabex.pianoview.utils.PianoThemeLoader
import newyear.NewYearThemeAdapter

/**
 * The New Year event screen the piano opens: the New Year piano themes, one a row, the stored one
 * ticked; applying a theme and going back run through the adapter's and the back button's
 * listeners.
 */
class NewYearEventActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_year_event)
        val adapter = NewYearThemeAdapter(this)
        val list = findViewById<RecyclerView>(R.id.rv_theme)
        list.layoutManager = GridLayoutManager(this, 1)
        list.adapter = adapter
        adapter.updateData(PianoThemeLoader.loadNewYearThemes(this))
        adapter.selectedThemeId = getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE)
            .getInt("PREF_THEME_NEW_YEAR_PIANO", -1)
        findViewById<View>(R.id.btn_back).setOnClickListener(ClickDispatcher(this, 20))
    }
}
