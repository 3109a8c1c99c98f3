/*
 * Checks that Robolectric creates the manifest's Application class as MyApplication and that its
 * start-up sets MyApplication.initialized.
 */
package com.lorleza.learnpiano.playmusic.instrument;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void manifestCreatesAndStartsTheApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(MyApplication.initialized);
    }
}
