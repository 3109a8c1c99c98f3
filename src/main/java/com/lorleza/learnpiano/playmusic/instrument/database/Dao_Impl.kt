/*
 * Implements Dao on Room's runtime helpers. Three adapters built once in init hold the insert,
 * delete and update SQL and bind an AutoPlayModel's fields to its placeholders; each write method
 * wraps its adapter call in a transaction. Each read runs SQL over __db, looks up the six column
 * indexes by name and rebuilds every row into an AutoPlayModel, turning SQL NULL into Kotlin null
 * and the isSelected integer into a Boolean. getAllFiles wraps the same mapping in a Flow that
 * Room reruns when the table changes.
 */
package com.lorleza.learnpiano.playmusic.instrument.database

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel
import kotlinx.coroutines.flow.Flow
import java.util.Collections
import java.util.concurrent.Callable

public class Dao_Impl(
  __db: RoomDatabase,
) : Dao {
  /**
   * Shared by every adapter and query; all statements run against this one database.
   */
  private val __db: RoomDatabase

  /**
   * Holds the INSERT statement used for one or more models per call.
   */
  private val __insertionAdapterOfAutoPlayModel: EntityInsertionAdapter<AutoPlayModel>

  private val __deletionAdapterOfAutoPlayModel: EntityDeletionOrUpdateAdapter<AutoPlayModel>

  private val __updateAdapterOfAutoPlayModel: EntityDeletionOrUpdateAdapter<AutoPlayModel>

  init {
    this.__db = __db
    this.__insertionAdapterOfAutoPlayModel = object : EntityInsertionAdapter<AutoPlayModel>(__db) {
      // OR ABORT makes a constraint conflict fail the statement with an exception instead of
      // replacing or skipping the row.
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `AutoPlayModel` (`id`,`name`,`listAuto`,`time`,`isSelected`,`timeCreate`) VALUES (?,?,?,?,?,?)"

      // Placeholders follow the column order in the SQL above, 1 for id through 6 for timeCreate;
      // each nullable field binds NULL when absent.
      public override fun bind(statement: SupportSQLiteStatement, entity: AutoPlayModel) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!.toLong())
        }
        if (entity.name == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.name!!)
        }
        if (entity.listAuto == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.listAuto!!)
        }
        if (entity.time == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.time!!)
        }
        // isSelected is stored as an integer: true binds 1, false binds 0.
        val _tmp: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        if (entity.timeCreate == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, entity.timeCreate!!)
        }
      }
    }
    // Deletes by id alone; the other fields of the passed model are ignored. A model with a null
    // id binds NULL, and id = NULL is never true in SQL, so no row is removed.
    this.__deletionAdapterOfAutoPlayModel = object : EntityDeletionOrUpdateAdapter<AutoPlayModel>(__db) {
      public override fun createQuery(): String = "DELETE FROM `AutoPlayModel` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: AutoPlayModel) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!.toLong())
        }
      }
    }
    // The id is bound twice: position 1 sets the column and position 7 selects the row, so a model
    // with id 5 rewrites every column of row 5 in place. A null id matches no row and nothing
    // changes.
    this.__updateAdapterOfAutoPlayModel = object : EntityDeletionOrUpdateAdapter<AutoPlayModel>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `AutoPlayModel` SET `id` = ?,`name` = ?,`listAuto` = ?,`time` = ?,`isSelected` = ?,`timeCreate` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: AutoPlayModel) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!.toLong())
        }
        if (entity.name == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.name!!)
        }
        if (entity.listAuto == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.listAuto!!)
        }
        if (entity.time == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.time!!)
        }
        val _tmp: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        if (entity.timeCreate == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, entity.timeCreate!!)
        }
        if (entity.id == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, entity.id!!.toLong())
        }
      }
    }
  }

  /**
   * All models passed in one call share a transaction: if any insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back the rows already inserted.
   */
  public override fun insert(vararg model: AutoPlayModel) {
    // Throws when the calling thread is inside a suspending Room transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfAutoPlayModel.insert(model)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun delete(vararg model: AutoPlayModel) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Runs the delete statement once per model.
      __deletionAdapterOfAutoPlayModel.handleMultiple(model)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun update(model: AutoPlayModel) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The count of changed rows returned by handle is discarded.
      __updateAdapterOfAutoPlayModel.handle(model)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns a list that is empty, not null, when the table has no rows, although the Dao signature
   * allows null.
   */
  public override fun getAll(): List<AutoPlayModel> {
    val _sql: String = "SELECT * FROM AutoPlayModel"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Indexes are resolved by column name once before the loop, so the column order in the table
      // does not matter; a missing column throws.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfListAuto: Int = getColumnIndexOrThrow(_cursor, "listAuto")
      val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "isSelected")
      val _cursorIndexOfTimeCreate: Int = getColumnIndexOrThrow(_cursor, "timeCreate")
      // Sized to the row count up front.
      val _result: MutableList<AutoPlayModel> = ArrayList<AutoPlayModel>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: AutoPlayModel
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpListAuto: String?
        if (_cursor.isNull(_cursorIndexOfListAuto)) {
          _tmpListAuto = null
        } else {
          _tmpListAuto = _cursor.getString(_cursorIndexOfListAuto)
        }
        val _tmpTime: Long?
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime)
        }
        val _tmpIsSelected: Boolean
        val _tmp: Int
        // isSelected is read with no null check; any nonzero value, such as 2, becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected)
        _tmpIsSelected = _tmp != 0
        val _tmpTimeCreate: Long?
        if (_cursor.isNull(_cursorIndexOfTimeCreate)) {
          _tmpTimeCreate = null
        } else {
          _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate)
        }
        // Constructor arguments are positional, so their order must match AutoPlayModel's
        // parameters: id, name, listAuto, time, isSelected, timeCreate.
        _item = AutoPlayModel(_tmpId,_tmpName,_tmpListAuto,_tmpTime,_tmpIsSelected,_tmpTimeCreate)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Room watches the AutoPlayModel table and reruns call after each committed change to it,
   * emitting the whole table again. The statement is acquired once and reused across reruns, so
   * call closes only the cursor; the statement is released in finalize when the callable is
   * garbage-collected.
   */
  public override fun getAllFiles(): Flow<List<AutoPlayModel>> {
    val _sql: String = "SELECT * FROM AutoPlayModel"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // false marks the query as not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("AutoPlayModel"), object : Callable<List<AutoPlayModel>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<AutoPlayModel> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfListAuto: Int = getColumnIndexOrThrow(_cursor, "listAuto")
          val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
          val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "isSelected")
          val _cursorIndexOfTimeCreate: Int = getColumnIndexOrThrow(_cursor, "timeCreate")
          val _result: MutableList<AutoPlayModel> = ArrayList<AutoPlayModel>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AutoPlayModel
            val _tmpId: Int?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpListAuto: String?
            if (_cursor.isNull(_cursorIndexOfListAuto)) {
              _tmpListAuto = null
            } else {
              _tmpListAuto = _cursor.getString(_cursorIndexOfListAuto)
            }
            val _tmpTime: Long?
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime)
            }
            val _tmpIsSelected: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected)
            _tmpIsSelected = _tmp != 0
            val _tmpTimeCreate: Long?
            if (_cursor.isNull(_cursorIndexOfTimeCreate)) {
              _tmpTimeCreate = null
            } else {
              _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate)
            }
            _item = AutoPlayModel(_tmpId,_tmpName,_tmpListAuto,_tmpTime,_tmpIsSelected,_tmpTimeCreate)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Binds id to the single placeholder, so getItemById(7) runs the query with id = 7; only the
   * first row is read, and no match gives null.
   */
  public override fun getItemById(id: Int): AutoPlayModel? {
    val _sql: String = "SELECT * FROM AutoPlayModel WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfListAuto: Int = getColumnIndexOrThrow(_cursor, "listAuto")
      val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "isSelected")
      val _cursorIndexOfTimeCreate: Int = getColumnIndexOrThrow(_cursor, "timeCreate")
      val _result: AutoPlayModel?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpListAuto: String?
        if (_cursor.isNull(_cursorIndexOfListAuto)) {
          _tmpListAuto = null
        } else {
          _tmpListAuto = _cursor.getString(_cursorIndexOfListAuto)
        }
        val _tmpTime: Long?
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime)
        }
        val _tmpIsSelected: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected)
        _tmpIsSelected = _tmp != 0
        val _tmpTimeCreate: Long?
        if (_cursor.isNull(_cursorIndexOfTimeCreate)) {
          _tmpTimeCreate = null
        } else {
          _tmpTimeCreate = _cursor.getLong(_cursorIndexOfTimeCreate)
        }
        _result = AutoPlayModel(_tmpId,_tmpName,_tmpListAuto,_tmpTime,_tmpIsSelected,_tmpTimeCreate)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Reports that no type converters are needed, since every column maps directly to an Int,
   * String, Long or Boolean.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = Collections.emptyList()
  }
}
