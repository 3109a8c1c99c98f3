package newyear

import com.lorleza.learnpiano.playmusic.instrument.playpiano.newyearevent.NewYearEventActivity
import ramadan.RamadanThemeAdapter

/** The New Year piano themes: the Ramadan theme list with its apply button on ClickHandler kind 11. */
class NewYearThemeAdapter(activity: NewYearEventActivity) :
    RamadanThemeAdapter<NewYearEventActivity>(activity, activity, 11)
