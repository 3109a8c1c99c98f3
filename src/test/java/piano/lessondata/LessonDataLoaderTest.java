/*
 * Loads the lesson data shipped with the app through LessonDataLoader under Robolectric. It checks
 * that four lessons come back in order with their names, parts, difficulty and access types, and
 * that the loader caches the very list it returned.
 */
package piano.lessondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import category.DifficultyLevel;

@RunWith(RobolectricTestRunner.class)
public class LessonDataLoaderTest {
    @Test
    public void shippedLessonDataLoadsWithAccessTypes() {
        List<Lesson> lessons = LessonDataLoader.INSTANCE.loadLessons(
                RuntimeEnvironment.getApplication(), id -> null);

        assertEquals(4, lessons.size());
        assertTrue(LessonDataLoader.INSTANCE.getLoaded());
        assertSame(lessons, LessonDataLoader.INSTANCE.getCachedLessons());

        Lesson first = lessons.get(0);
        assertEquals("Ode to Joy", first.getName());
        assertSame(LessonAccessType.FREE.INSTANCE, first.getAccessType());
        assertEquals(2, first.numberOfPart());
        assertEquals(DifficultyLevel.EASY, first.getDifficultyLevel());
        assertSame(LessonAccessType.REWARDED_AD.INSTANCE, lessons.get(1).getAccessType());
        // LOCK carries a value, so it is compared with equals, while the other access types are
        // singletons checked by identity.
        assertEquals(new LessonAccessType.LOCK(2), lessons.get(2).getAccessType());
        assertSame(LessonAccessType.PREMIUM.INSTANCE, lessons.get(3).getAccessType());
        assertEquals(false, lessons.get(3).getConfigTabPianoLessonHome().getShow());
    }
}
