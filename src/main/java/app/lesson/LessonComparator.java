/*
 * Orders either lessons or toggle-group buttons, with kind choosing which. For kind 0 the owner is
 * a LessonOrderComparator whose result stands unless it is a tie. Any other kind treats the owner
 * as a MaterialButtonToggleGroup and the compared objects as its buttons.
 */
package app.lesson;

import sorting.LessonOrderComparator;

import kotlin.comparisons.ComparisonsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

import piano.lessondata.Lesson;
import piano.lessondata.LessonAccessType;

public final class LessonComparator implements Comparator {
    /**
     * 0 compares lessons; every other value compares buttons. The owner must match the kind, or
     * the casts in compare throw.
     */
    public final int kind;
    public final Object owner;

    public LessonComparator(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                int compare = ((LessonOrderComparator) this.owner).compare(obj, obj2);
                if (compare == 0) {
                    // Ties are broken by name, only for premium lessons
                    Lesson lesson = (Lesson) obj;
                    // A non-premium lesson counts as an empty name. Two non-premium lessons
                    // therefore still tie, and through compareValues they sort before any premium
                    // lesson with a non-empty name.
                    String name = lesson.getAccessType() instanceof LessonAccessType.PREMIUM ? lesson.getName() : "";
                    Lesson lesson2 = (Lesson) obj2;
                    compare = ComparisonsKt.compareValues(name, lesson2.getAccessType() instanceof LessonAccessType.PREMIUM ? lesson2.getName() : "");
                }
                return compare;
            default:
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                // Buttons are ordered by checked state, then by pressed state, then by child index in the
                // group. Boolean.compareTo puts false before true.
                int compareTo = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
                // Example: two unchecked buttons, neither pressed, at child indexes 3 and 1
                // compare as 1, so the button at index 1 comes first.
                return compareTo == 0 ? materialButton.isPressed() == materialButton2.isPressed() ? Integer.valueOf(((MaterialButtonToggleGroup) this.owner).indexOfChild(materialButton)).compareTo(Integer.valueOf(((MaterialButtonToggleGroup) this.owner).indexOfChild(materialButton2))) : Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed())) : compareTo;
        }
    }
}
