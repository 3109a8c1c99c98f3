package com.lorleza.learnpiano.playmusic.instrument.database;

import java.lang.reflect.Field;

/** The database instance outlives a test in this JVM; a test that needs an empty one drops it first. */
public final class FreshDatabase {
    private FreshDatabase() {
    }

    /** The next AppDatabase.getInstance builds a new database in this test's files. */
    public static void drop() throws ReflectiveOperationException {
        Field instance = AppDatabase.class.getDeclaredField("appDatabase");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
