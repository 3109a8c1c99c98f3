/*
 * Maps the integer ids that the binding models pass to setVariable to the names of the
 * data-binding variables, filled during static initialization. For example, 10 is "onItemClick"
 * and 12 is "onItemGuitarClick". A name here and the id used in the setVariable calls must stay in
 * step.
 */
package app.events;

import android.util.SparseArray;

public abstract class DataBindingVariables {

  public static final SparseArray variableNames = new SparseArray(24);

  static {
    // Id 0 is "_all". Ids 1 to 23 follow the names in alphabetical order, and that order fixes
    // which id each name gets.
    variableNames.put(0, "_all");
    variableNames.put(1, "categoryName");
    variableNames.put(2, "description");
    variableNames.put(3, "fileName");
    variableNames.put(4, "isTypeNoReward");
    variableNames.put(5, "label");
    variableNames.put(6, "lessonName");
    variableNames.put(7, "lessonOnClickListener");
    variableNames.put(8, "onBtnMoreClick");
    variableNames.put(9, "onClicked");
    variableNames.put(10, "onItemClick");
    variableNames.put(11, "onItemDrumSetsClick");
    variableNames.put(12, "onItemGuitarClick");
    variableNames.put(13, "onItemSaxophoneClick");
    variableNames.put(14, "onItemThemeClick");
    variableNames.put(15, "onTabOtherInstrumentsClick");
    variableNames.put(16, "onTabPianoLessonsClick");
    variableNames.put(17, "playOnClickListener");
    variableNames.put(18, "rewardLabel");
    variableNames.put(19, "rewardName");
    variableNames.put(20, "selected");
    variableNames.put(21, "selectedTab");
    variableNames.put(22, "tag");
    variableNames.put(23, "unlockStatus");
  }
}
