/*
 * Declares the queries Room runs against AutoPlayModel: whole-table reads as a blocking list and
 * as a Flow, a lookup by id, and the three writes.
 */
package com.lorleza.learnpiano.playmusic.instrument.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel
import kotlinx.coroutines.flow.Flow

@androidx.room.Dao
interface Dao {
    @Query("SELECT * FROM AutoPlayModel")
    fun getAll(): List<AutoPlayModel>?

    @Query("SELECT * FROM AutoPlayModel")
    fun getAllFiles(): Flow<List<AutoPlayModel>>

    /**
     * Gives null when no row has the id.
     */
    @Query("SELECT * FROM AutoPlayModel WHERE id = :id")
    fun getItemById(id: Int): AutoPlayModel?

    @Insert
    fun insert(vararg model: AutoPlayModel)

    @Delete
    fun delete(vararg model: AutoPlayModel)

    @Update
    fun update(model: AutoPlayModel)
}
