package app.events;

import com.lorleza.learnpiano.playmusic.instrument.R;

import b3.SqlBuilder;

import java.util.HashMap;

public abstract class DataBindingLayouts {

  /**
   * Keys are layout names with a _0 suffix; each putPair call passes two layout-name pairs, giving
   * 13 entries with the single put below.
   */
  public static final HashMap<String, Integer> layoutIds =
      new HashMap<String, Integer>(13);

  static {
    SqlBuilder.putPair(R.layout.dialog_lucky_spin_complete, layoutIds, "layout/dialog_lucky_spin_complete_0",
        R.layout.epoxy_item_home_ad, "layout/epoxy_item_home_ad_0");
    SqlBuilder.putPair(R.layout.epoxy_item_home_other_intruments, layoutIds, "layout/epoxy_item_home_other_intruments_0",
        R.layout.epoxy_item_home_play_piano, "layout/epoxy_item_home_play_piano_0");
    SqlBuilder.putPair(R.layout.epoxy_item_home_tab, layoutIds, "layout/epoxy_item_home_tab_0",
        R.layout.epoxy_item_lesson, "layout/epoxy_item_lesson_0");
    SqlBuilder.putPair(R.layout.epoxy_item_lesson_ad, layoutIds, "layout/epoxy_item_lesson_ad_0",
        R.layout.epoxy_item_lesson_in_category, "layout/epoxy_item_lesson_in_category_0");
    SqlBuilder.putPair(R.layout.epoxy_item_lesson_search_not_found, layoutIds, "layout/epoxy_item_lesson_search_not_found_0",
        R.layout.epoxy_item_midi_file, "layout/epoxy_item_midi_file_0");
    SqlBuilder.putPair(R.layout.fragment_lesson, layoutIds, "layout/fragment_lesson_0",
        R.layout.item_tab_lesson_difficulty_level, "layout/item_tab_lesson_difficulty_level_0");
    // The thirteenth layout has no partner, so it is added directly.
    layoutIds.put("layout/layout_category_lesson_0", R.layout.layout_category_lesson);
  }
}
