/*
 * Maps data-binding layout tag strings to their layout resource ids, filled once when the class is
 * first loaded. Each key is "layout/" followed by the layout name and the suffix. A lookup with
 * any other string, such as a bare layout name or one without the suffix, returns null from the
 * HashMap.
 */
package app.events;

import com.lorleza.learnpiano.playmusic.instrument.R;

import java.util.HashMap;

public abstract class DataBindingLayouts {

  /**
   * Keys are layout names with a _0 suffix, one entry for each of the 13 layouts.
   */
  public static final HashMap<String, Integer> layoutIds =
      new HashMap<String, Integer>(13);

  static {
    // Keys must match exactly, because HashMap lookups compare whole strings and are
    // case-sensitive.
    layoutIds.put("layout/dialog_lucky_spin_complete_0", R.layout.dialog_lucky_spin_complete);
    layoutIds.put("layout/epoxy_item_home_ad_0", R.layout.epoxy_item_home_ad);
    layoutIds.put("layout/epoxy_item_home_other_intruments_0", R.layout.epoxy_item_home_other_intruments);
    layoutIds.put("layout/epoxy_item_home_play_piano_0", R.layout.epoxy_item_home_play_piano);
    layoutIds.put("layout/epoxy_item_home_tab_0", R.layout.epoxy_item_home_tab);
    layoutIds.put("layout/epoxy_item_lesson_0", R.layout.epoxy_item_lesson);
    layoutIds.put("layout/epoxy_item_lesson_ad_0", R.layout.epoxy_item_lesson_ad);
    layoutIds.put("layout/epoxy_item_lesson_in_category_0", R.layout.epoxy_item_lesson_in_category);
    layoutIds.put("layout/epoxy_item_lesson_search_not_found_0", R.layout.epoxy_item_lesson_search_not_found);
    layoutIds.put("layout/epoxy_item_midi_file_0", R.layout.epoxy_item_midi_file);
    layoutIds.put("layout/fragment_lesson_0", R.layout.fragment_lesson);
    layoutIds.put("layout/item_tab_lesson_difficulty_level_0", R.layout.item_tab_lesson_difficulty_level);
    layoutIds.put("layout/layout_category_lesson_0", R.layout.layout_category_lesson);
  }
}
