/*
 * Builds the SQLite open helper for AppDatabase: a RoomOpenHelper delegate at schema version 3
 * creates, drops, opens and validates the single AutoPlayModel table, with the identity hash in
 * room_master_table checked on later opens. The Dao is made on first access and reused;
 * clearAllTables empties the table and compacts the file.
 */
package com.lorleza.learnpiano.playmusic.instrument.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The implementation of AppDatabase that Room's compiler would make (Room.databaseBuilder loads it
 * by name): it creates the AutoPlayModel table at version 3, checks its columns on open and hands
 * out Dao_Impl.
 */
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Created on the first read of dao and shared after that, so every caller gets the same Dao_Impl
   * instance.
   */
  private val _dao: Lazy<Dao> = lazy { Dao_Impl(this) }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(3) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // isSelected is the one NOT NULL column and id alone is the primary key; the validation
        // below expects exactly this shape.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AutoPlayModel` (`id` INTEGER, `name` TEXT, `listAuto` TEXT, `time` INTEGER, `isSelected` INTEGER NOT NULL, `timeCreate` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash under a fixed row id; RoomOpenHelper compares it on later opens
        // to catch a schema that changed without a version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)",
            arrayOf<Any>(42, IDENTITY_HASH))
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `AutoPlayModel`")
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Keeps the open database and starts invalidation tracking on it before the callbacks see
        // onOpen.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        val _columns = HashMap<String, TableInfo.Column>(6)
        // Primary-key position 1 marks id as the only key column; 0 on the others keeps them out
        // of the key, and notNull true only on isSelected mirrors the CREATE statement.
        _columns["id"] = TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY)
        _columns["name"] = TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY)
        _columns["listAuto"] = TableInfo.Column("listAuto", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY)
        _columns["time"] = TableInfo.Column("time", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY)
        _columns["isSelected"] = TableInfo.Column("isSelected", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY)
        _columns["timeCreate"] = TableInfo.Column("timeCreate", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY)
        // The two empty sets expect no foreign keys and no indices, so an index present in the
        // file makes validation fail.
        val _info = TableInfo("AutoPlayModel", _columns, HashSet(0), HashSet(0))
        val _existing = TableInfo.read(db, "AutoPlayModel")
        // Any difference in a column's type, nullability or key position returns false with both
        // descriptions, and Room then refuses the database.
        if (_info != _existing) {
          return RoomOpenHelper.ValidationResult(false,
              "AutoPlayModel(AutoPlayModel).\n Expected:\n$_info\n Found:\n$_existing")
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, IDENTITY_HASH, IDENTITY_HASH)
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, HashMap(0), HashMap(0), "AutoPlayModel")

  public override fun clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    assertNotMainThread()
    val _db = openHelper.writableDatabase
    try {
      beginTransaction()
      _db.execSQL("DELETE FROM `AutoPlayModel`")
      setTransactionSuccessful()
    } finally {
      endTransaction()
      // Runs in finally, so even a failed delete checkpoints the WAL; VACUUM is skipped while an
      // outer transaction is open because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
      mapOf(Dao::class.java to Dao_Impl.getRequiredConverters())

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
      emptySet()

  public override fun getAutoMigrations(
      autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
      emptyList()

  override val dao: Dao
    get() = _dao.value

  private companion object {
    const val IDENTITY_HASH: String = "a3c1f0d2b7e94c5f8e6d1a2b3c4d5e6f"
  }
}
