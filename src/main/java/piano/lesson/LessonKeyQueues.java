/*
 * Two static lists of Integers, shared by every user of the class, one named for pressed keys and
 * one for released keys.
 */
package piano.lesson;

import java.util.ArrayList;

public abstract class LessonKeyQueues {

    public static final ArrayList<Integer> pressedKeys = new ArrayList<>();
    public static final ArrayList<Integer> releasedKeys = new ArrayList<>();

}
