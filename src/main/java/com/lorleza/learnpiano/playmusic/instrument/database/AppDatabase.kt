/*
 * Room database with the single AutoPlayModel table, stored as list_auto at schema version 3.
 * getInstance builds it once and caches it; later calls return the cached object and ignore their
 * context.
 */
package com.lorleza.learnpiano.playmusic.instrument.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel

@Database(entities = [AutoPlayModel::class], version = 3, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract val dao: Dao

    companion object {
        @Volatile
        private var appDatabase: AppDatabase? = null
        /**
         * Adds timeCreate with no default, so rows kept from version 2 read back with a null
         * timeCreate.
         */
        private val migration2To3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE AutoPlayModel ADD COLUMN timeCreate INTEGER")
            }
        }

        fun getInstance(context: Context): AppDatabase {

            if (appDatabase == null) {
                val builder =
                    Room.databaseBuilder(context, AppDatabase::class.java, "list_auto")
                // Lets the blocking Dao methods run on the main thread; without it Room throws
                // when they do.
                builder.allowMainThreadQueries()
                builder.addMigrations(migration2To3)
                appDatabase = builder.build()
            }
            return appDatabase!!
        }
    }
}
