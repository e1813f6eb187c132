/*
 * Implements OperatePresetDao over the operate_presets_stern_product table through a shared
 * RoomDatabase. Inserts and deletes run inside a transaction. Reads run a pooled query and turn
 * each cursor row into a new OperatePreset. The stern type and the scheduled-day list are stored
 * as strings through SternTypeConverter and ScheduledDayConverter, so those converters must read
 * back exactly what they write. The constructor builds the insertion adapter and the delete
 * statement once, and later calls reuse them.
 */
package stern.msapps.com.stern.model.roomDataBase.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import stern.msapps.com.stern.dataTypes.OperatePreset;
import stern.msapps.com.stern.dataTypes.ScheduledDay;
import stern.msapps.com.stern.enums.SternTypes;
import stern.msapps.com.stern.model.roomDataBase.database.converters.ScheduledDayConverter;
import stern.msapps.com.stern.model.roomDataBase.database.converters.SternTypeConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OperatePresetDao_Impl implements OperatePresetDao {
  // Every method opens its transactions and queries on this handle.
  private final RoomDatabase __db;

  // Holds the compiled INSERT and knows how to bind an OperatePreset's fields to it; only insert()
  // uses it.
  private final EntityInsertionAdapter<OperatePreset> __insertionAdapterOfOperatePreset;

  // A single compiled DELETE that is reused; each acquire must be matched by a release so the next
  // call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeletById;

  public OperatePresetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOperatePreset = new EntityInsertionAdapter<OperatePreset>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes used in bind(): name 1, type 2, schedule 3, id
        // 4. nullif turns a bound id of 0 into NULL, so an id of 7 is stored as 7 while 0 is taken
        // as no id given.
        return "INSERT OR ABORT INTO `operate_presets_stern_product` (`preset_name`,`sternType`,`scheduledData`,`preset_ID`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OperatePreset value) {
        // A null value is bound as SQL NULL because bindString does not accept null.
        if (value.getPresetName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPresetName());
        }
        // The enum is stored as the converter's string, and nameToSternTypes reverses it when
        // getAll and getPresetByType read rows.
        final String _tmp = SternTypeConverter.sternTypeToNameString(value.getSternType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The whole schedule list goes into one text column; a null result from the converter is
        // stored as NULL.
        final String _tmp_1 = ScheduledDayConverter.ScheduledOBJtoString(value.getScheduledData());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // The id has no null check; a value of 0 becomes NULL through nullif in the query.
        stmt.bindLong(4, value.getPreset_ID());
      }
    };
    this.__preparedStmtOfDeletById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM operate_presets_stern_product WHERE preset_ID = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final OperatePreset operatePreset) {
    // Room check that throws if this blocking call is made while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row. Under INSERT OR ABORT a constraint conflict throws
      // instead, so setTransactionSuccessful is skipped and endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfOperatePreset.insertAndReturnId(operatePreset);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs in finally so the transaction is closed on success and on exception; it commits only
      // when it was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void deletById(final int presetId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE and binds the id again on each call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      // Deleting an id that has no row changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the next delete can reuse the statement.
      __preparedStmtOfDeletById.release(_stmt);
    }
  }

  @Override
  public List<OperatePreset> getAll() {
    final String _sql = "SELECT * FROM operate_presets_stern_product";
    // A pooled query object with no arguments; it goes back to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs directly, without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop; a missing column throws here.
      final int _cursorIndexOfPresetName = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_name");
      final int _cursorIndexOfSternType = CursorUtil.getColumnIndexOrThrow(_cursor, "sternType");
      final int _cursorIndexOfScheduledData = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledData");
      final int _cursorIndexOfPresetID = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_ID");
      // The list is sized to the row count, so an empty table gives an empty list and never null.
      final List<OperatePreset> _result = new ArrayList<OperatePreset>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OperatePreset _item;
        // Each row gets a new object, filled through its setters.
        _item = new OperatePreset();
        final String _tmpPresetName;
        _tmpPresetName = _cursor.getString(_cursorIndexOfPresetName);
        _item.setPresetName(_tmpPresetName);
        final SternTypes _tmpSternType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSternType);
        _tmpSternType = SternTypeConverter.nameToSternTypes(_tmp);
        _item.setSternType(_tmpSternType);
        final List<ScheduledDay> _tmpScheduledData;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfScheduledData);
        // The stored schedule string is parsed back into a list of ScheduledDay.
        _tmpScheduledData = ScheduledDayConverter.stringToScheduleDayArr(_tmp_1);
        _item.setScheduledData(_tmpScheduledData);
        final int _tmpPreset_ID;
        _tmpPreset_ID = _cursor.getInt(_cursorIndexOfPresetID);
        _item.setPreset_ID(_tmpPreset_ID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OperatePreset> getPresetByType(final SternTypes type) {
    final String _sql = "SELECT * FROM operate_presets_stern_product WHERE sternType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The type is matched as the same string that insert stores. If the converter returns null,
    // NULL is bound, and "sternType = NULL" matches no row, so the list comes back empty.
    final String _tmp = SternTypeConverter.sternTypeToNameString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPresetName = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_name");
      final int _cursorIndexOfSternType = CursorUtil.getColumnIndexOrThrow(_cursor, "sternType");
      final int _cursorIndexOfScheduledData = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledData");
      final int _cursorIndexOfPresetID = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_ID");
      final List<OperatePreset> _result = new ArrayList<OperatePreset>(_cursor.getCount());
      // Rows are mapped the same way as in getAll.
      while(_cursor.moveToNext()) {
        final OperatePreset _item;
        _item = new OperatePreset();
        final String _tmpPresetName;
        _tmpPresetName = _cursor.getString(_cursorIndexOfPresetName);
        _item.setPresetName(_tmpPresetName);
        final SternTypes _tmpSternType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSternType);
        _tmpSternType = SternTypeConverter.nameToSternTypes(_tmp_1);
        _item.setSternType(_tmpSternType);
        final List<ScheduledDay> _tmpScheduledData;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfScheduledData);
        _tmpScheduledData = ScheduledDayConverter.stringToScheduleDayArr(_tmp_2);
        _item.setScheduledData(_tmpScheduledData);
        final int _tmpPreset_ID;
        _tmpPreset_ID = _cursor.getInt(_cursorIndexOfPresetID);
        _item.setPreset_ID(_tmpPreset_ID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
