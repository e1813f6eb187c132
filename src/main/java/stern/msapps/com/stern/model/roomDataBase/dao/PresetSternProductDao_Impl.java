/*
 * Implements PresetSternProductDao over the presets_stern_product table through a shared
 * RoomDatabase. Inserts and deletes run inside a transaction. Reads run a pooled query and map
 * each row to a new PresetSternProduct. The ranges list and the type are stored as strings through
 * RangesArrayListTypeConverter and SternTypeConverter, and the checked flag is stored as an
 * integer. The constructor builds the insertion adapter and the delete statement once, and every
 * later call reuses them.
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

import stern.msapps.com.stern.dataTypes.PresetSternProduct;
import stern.msapps.com.stern.enums.SternTypes;
import stern.msapps.com.stern.model.roomDataBase.database.converters.RangesArrayListTypeConverter;
import stern.msapps.com.stern.model.roomDataBase.database.converters.SternTypeConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PresetSternProductDao_Impl implements PresetSternProductDao {
  private final RoomDatabase __db;

  // Holds the compiled INSERT and binds a PresetSternProduct's five columns to it; only insert()
  // uses it.
  private final EntityInsertionAdapter<PresetSternProduct> __insertionAdapterOfPresetSternProduct;

  // A single reusable compiled DELETE; acquire and release must be paired.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPresetId;

  public PresetSternProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPresetSternProduct = new EntityInsertionAdapter<PresetSternProduct>(__db) {
      @Override
      public String createQuery() {
        // Bind indexes follow this column order: ranges 1, presetID 2, name 3, checked 4, type 5.
        // nullif stores a presetID of 0 as NULL, so 0 is taken as no id given, while 12 is stored
        // as 12.
        return "INSERT OR ABORT INTO `presets_stern_product` (`getRangesList`,`presetID`,`preset_name`,`is_checked`,`type`) VALUES (?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PresetSternProduct value) {
        // The ranges list is read from the public getRangesList field, not from a method, and is
        // stored as one string; a null result becomes NULL.
        final String _tmp = RangesArrayListTypeConverter.RangesObjectListToString(value.getRangesList);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.getPresetID());
        // A null name is bound as SQL NULL because bindString does not accept null.
        if (value.getPresetName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPresetName());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp_1 = value.isChecked() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // The type is taken from the public type field and stored as the converter's string.
        final String _tmp_2 = SternTypeConverter.sternTypeToNameString(value.type);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteByPresetId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM presets_stern_product WHERE presetID = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PresetSternProduct product) {
    // Room check that throws if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid. A constraint conflict under INSERT OR ABORT throws instead, so the
      // transaction is never marked successful and endTransaction rolls it back.
      final long _result = __insertionAdapterOfPresetSternProduct.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // In finally so the transaction always closes; it commits only when it was marked
      // successful.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPresetId(final int presetId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared DELETE statement and binds the id on each call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPresetId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, presetId);
    __db.beginTransaction();
    try {
      // An id with no matching row deletes nothing and does not fail.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned only after the transaction ends, so the next call can reuse the statement.
      __preparedStmtOfDeleteByPresetId.release(_stmt);
    }
  }

  @Override
  public List<PresetSternProduct> getAll() {
    final String _sql = "SELECT * FROM presets_stern_product";
    // A pooled query with no arguments, returned to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Queries the database directly, with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop; if any of the five columns is missing,
      // this throws.
      final int _cursorIndexOfGetRangesList = CursorUtil.getColumnIndexOrThrow(_cursor, "getRangesList");
      final int _cursorIndexOfPresetID = CursorUtil.getColumnIndexOrThrow(_cursor, "presetID");
      final int _cursorIndexOfPresetName = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_name");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Sized to the row count; no rows gives an empty list, not null.
      final List<PresetSternProduct> _result = new ArrayList<PresetSternProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PresetSternProduct _item;
        _item = new PresetSternProduct();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfGetRangesList);
        // The stored string is turned back into the ranges list and written straight to the public
        // field.
        _item.getRangesList = RangesArrayListTypeConverter.stringToRangesObjectList(_tmp);
        final int _tmpPresetID;
        _tmpPresetID = _cursor.getInt(_cursorIndexOfPresetID);
        _item.setPresetID(_tmpPresetID);
        final String _tmpPresetName;
        _tmpPresetName = _cursor.getString(_cursorIndexOfPresetName);
        _item.setPresetName(_tmpPresetName);
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        // Any nonzero value reads as true: 1 or 2 gives true, and 0 gives false.
        _tmpIsChecked = _tmp_1 != 0;
        _item.setChecked(_tmpIsChecked);
        final SternTypes _tmpType;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfType);
        _tmpType = SternTypeConverter.nameToSternTypes(_tmp_2);
        // The type is assigned to the public field rather than through a setter.
        _item.type = _tmpType;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are freed even when converting a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PresetSternProduct> getPresetByType(final SternTypes type) {
    final String _sql = "SELECT * FROM presets_stern_product WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The type is compared as the same string that insert stores. A null converter result binds
    // NULL, and "type = NULL" matches no row, so an empty list is returned.
    final String _tmp = SternTypeConverter.sternTypeToNameString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGetRangesList = CursorUtil.getColumnIndexOrThrow(_cursor, "getRangesList");
      final int _cursorIndexOfPresetID = CursorUtil.getColumnIndexOrThrow(_cursor, "presetID");
      final int _cursorIndexOfPresetName = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_name");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<PresetSternProduct> _result = new ArrayList<PresetSternProduct>(_cursor.getCount());
      // Each row is mapped the same way as in getAll.
      while(_cursor.moveToNext()) {
        final PresetSternProduct _item;
        _item = new PresetSternProduct();
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfGetRangesList);
        _item.getRangesList = RangesArrayListTypeConverter.stringToRangesObjectList(_tmp_1);
        final int _tmpPresetID;
        _tmpPresetID = _cursor.getInt(_cursorIndexOfPresetID);
        _item.setPresetID(_tmpPresetID);
        final String _tmpPresetName;
        _tmpPresetName = _cursor.getString(_cursorIndexOfPresetName);
        _item.setPresetName(_tmpPresetName);
        final boolean _tmpIsChecked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_2 != 0;
        _item.setChecked(_tmpIsChecked);
        final SternTypes _tmpType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfType);
        _tmpType = SternTypeConverter.nameToSternTypes(_tmp_3);
        _item.type = _tmpType;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
