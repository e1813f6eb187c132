/*
 * Backs AppDatabase with Room's open helper. On first open the delegate creates the three tables,
 * and on each open it records the database and starts change tracking. The DAO getters build each
 * DAO once on this database. clearAllTables deletes every row of the three tables in one
 * transaction. TABLES drives dropping, clearing and tracking, so a table added to the schema must
 * also be added there.
 */
package stern.msapps.com.stern.model.roomDataBase.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import stern.msapps.com.stern.model.roomDataBase.dao.OperatePresetDao;
import stern.msapps.com.stern.model.roomDataBase.dao.OperatePresetDao_Impl;
import stern.msapps.com.stern.model.roomDataBase.dao.PresetSternProductDao;
import stern.msapps.com.stern.model.roomDataBase.dao.PresetSternProductDao_Impl;
import stern.msapps.com.stern.model.roomDataBase.dao.SternProductDao;
import stern.msapps.com.stern.model.roomDataBase.dao.SternProductDao_Impl;

/**
 * Room implementation of AppDatabase: creates the three tables with the columns the DAO _Impls
 * read and write, and makes each DAO once.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // All three uses follow this order, and the names must match the CREATE TABLE statements below.
  private static final String[] TABLES = {"stern_product", "presets_stern_product", "operate_presets_stern_product"};

  // These fields are volatile so that a DAO built on one thread is visible to other threads.
  private volatile SternProductDao _sternProductDao;

  private volatile PresetSternProductDao _presetSternProductDao;

  private volatile OperatePresetDao _operatePresetDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 matches the version given in the @Database annotation on AppDatabase.
    final RoomOpenHelper.Delegate _delegate = new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Several column names differ from the field names, such as pairing_code, last_updated and
        // manifacturing_date, and the DAO code that reads and writes rows must use the names given
        // here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stern_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `name` TEXT, `image` INTEGER NOT NULL, `pairing_code` TEXT, `mac_address` TEXT, `last_connected` TEXT, `last_updated` TEXT, `manifacturing_date` INTEGER NOT NULL, `nearby` INTEGER NOT NULL, `battery_voltage` TEXT, `sw_version` TEXT, `serial_number` TEXT, `valve_state` TEXT, `dayle_usage` TEXT, `last_filter_clean` TEXT)");
        // getRangesList holds the ranges list as JSON text, and is_checked stores the flag as 0 or
        // 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `presets_stern_product` (`getRangesList` TEXT, `presetID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `preset_name` TEXT, `is_checked` INTEGER NOT NULL, `type` TEXT)");
        // scheduledData holds the weekday list as JSON text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `operate_presets_stern_product` (`preset_name` TEXT, `sternType` TEXT, `scheduledData` TEXT, `preset_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Tables are dropped by the TABLES list, so a table missing from it would survive
        // dropAllTables.
        for (String table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is recorded for RoomDatabase first, and change tracking is then
        // started on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    };
    // The same string is passed as both the identity hash and the legacy hash. RoomOpenHelper
    // compares it with the value recorded in the database file and fails the open on a mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, _delegate, "stern_schema_1", "stern_schema_1");
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no views or shadow tables, so both maps are empty and only the three listed tables
    // are tracked.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction, so either every table is emptied or, if a
      // statement throws, none is.
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete throws, and without setTransactionSuccessful the
      // transaction rolls back.
      super.endTransaction();
    }
  }

  @Override
  public SternProductDao sternProductDao() {
    // The DAO is built on the first request and reused after that.
    if (_sternProductDao == null) {
      _sternProductDao = new SternProductDao_Impl(this);
    }
    return _sternProductDao;
  }

  @Override
  public PresetSternProductDao presetSternProductDao() {
    if (_presetSternProductDao == null) {
      _presetSternProductDao = new PresetSternProductDao_Impl(this);
    }
    return _presetSternProductDao;
  }

  @Override
  public OperatePresetDao operatePresetDao() {
    if (_operatePresetDao == null) {
      _operatePresetDao = new OperatePresetDao_Impl(this);
    }
    return _operatePresetDao;
  }
}
