/*
 * Wraps the Dao from the shared AppDatabase instance and forwards each call unchanged; every
 * method but getAllFiles runs its query on the calling thread.
 */
package com.lorleza.learnpiano.playmusic.instrument.database

import android.content.Context
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel
import kotlinx.coroutines.flow.Flow

class Repository(app: Context) {
    private val dao: Dao

    init {
        dao = AppDatabase.getInstance(app).dao
    }

    fun getAllFiles(): Flow<List<AutoPlayModel>> {
        return dao.getAllFiles()
    }

    fun getFileWithId(i: Int): AutoPlayModel? {
        return dao.getItemById(i)
    }

    fun getAll(): List<AutoPlayModel?>? {
        return dao.getAll()
    }

    /**
     * model!! throws a NullPointerException for a null model before the database is touched;
     * update and delete do the same.
     */
    fun insert(model: AutoPlayModel?) {
        dao.insert(model!!)
    }

    fun update(model: AutoPlayModel?) {
        dao.update(model!!)
    }

    fun delete(model: AutoPlayModel?) {
        dao.delete(model!!)
    }
}
