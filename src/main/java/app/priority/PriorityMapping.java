/*
 * Maps three Priority values to the ints 0, 1 and 2 and back, with both directions built once in
 * the static block.
 */
package app.priority;

import android.util.SparseArray;

import app.model.Priority;


import java.util.HashMap;

public abstract class PriorityMapping {
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();
    public static final SparseArray<Priority> priorityByValue;

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        priorityByValue = new SparseArray<>();
        // HashMap yields the keys in no fixed order; SparseArray.append still places a key
        // correctly when it is not the largest so far.
        for (Priority next : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(next).intValue(), next);
        }
    }

    public static int priorityToValue(Priority priority) {
        Integer num = valueByPriority.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // Any Priority outside the three mapped ones, or null, ends here with
        // IllegalStateException.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority valueToPriority(int value) {
        Priority priority = priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        // Values other than 0, 1 and 2 are rejected with IllegalArgumentException.
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
}
