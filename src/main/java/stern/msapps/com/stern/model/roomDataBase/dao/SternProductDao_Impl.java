/*
 * Stores and reads SternProduct rows in the SQLite table stern_product through androidx.room. The
 * constructor builds three adapters on the shared database: an insert adapter and an update
 * adapter that bind all sixteen columns, and a delete adapter that binds only the id. It also
 * builds five shared statements keyed by id or mac_address, which the public methods reuse. Every
 * write binds its arguments, runs inside a transaction on __db and marks it successful only after
 * the statement returns, so an exception rolls the change back. The two readers rebuild a
 * SternProduct from each cursor row column by column, converting the type through
 * SternTypeConverter and turning 1/0 integers back into booleans.
 */
package stern.msapps.com.stern.model.roomDataBase.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import stern.msapps.com.stern.dataTypes.SternProduct;
import stern.msapps.com.stern.model.roomDataBase.database.converters.SternTypeConverter;

/**
 * Implements SternProductDao by pairing each interface method with one of the statements built in
 * the constructor. All of those statements share the single database handle passed in.
 */
@SuppressWarnings("unchecked")
public final class SternProductDao_Impl implements SternProductDao {
  /**
   * Database that every adapter and shared statement below is bound to; it also owns the
   * transactions each method opens.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole SternProduct as a new row. The INSERT text is built once and its compiled
   * statement is reused across calls.
   */
  private final EntityInsertionAdapter<SternProduct> __insertionAdapterOfSternProduct;

  /**
   * Deletes by primary key only, so no other field of the passed object affects which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<SternProduct> __deletionAdapterOfSternProduct;

  /**
   * Rewrites every column of the row whose id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<SternProduct> __updateAdapterOfSternProduct;

  /**
   * Single-argument DELETE keyed on id, acquired and released around each call so the compiled
   * statement is reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPresetId;

  /**
   * DELETE keyed on mac_address; it removes every row with that address, not just one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMacAddress;

  /**
   * The next three statements each change one text column for all rows matching a MAC address and
   * leave the other columns untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastConnected;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastUpdated;

  /**
   * Only builds the statement objects; no SQL runs here, so the table must already exist before
   * any method is called.
   */
  public SternProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSternProduct = new EntityInsertionAdapter<SternProduct>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the table, while any other id
        // is stored as given: getId() of 0 binds NULL, and 7 binds 7. OR ABORT makes a constraint
        // conflict throw and undo this statement.
        return "INSERT OR ABORT INTO `stern_product` (`id`,`type`,`name`,`image`,`pairing_code`,`mac_address`,`last_connected`,`last_updated`,`manifacturing_date`,`nearby`,`battery_voltage`,`sw_version`,`serial_number`,`valve_state`,`dayle_usage`,`last_filter_clean`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SternProduct value) {
        // Placeholder positions must match the column order in the query above; shifting one
        // binding writes its value into the wrong column.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // The enum-like type is stored as the text produced by the converter, and a null result is
        // stored as SQL NULL.
        _tmp = SternTypeConverter.sternTypeToNameString(value.type);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // The image is a primitive int, so it is bound directly with no null check.
        stmt.bindLong(4, value.getImage());
        if (value.getPairingCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPairingCode());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMacAddress());
        }
        if (value.getLastConnected() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastConnected());
        }
        if (value.getLastUpdate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastUpdate());
        }
        final int _tmp_1;
        // The previously-connected flag is written to column 9, named manifacturing_date, as 1 for
        // true and 0 for false. getAll and getProductFromDBbyMacAdress read it back from that same
        // column.
        _tmp_1 = value.isPreviouslyConnected() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        // Nearby is also kept as 1/0, since SQLite has no boolean type.
        _tmp_2 = value.isNearby() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getBatteryVoltage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBatteryVoltage());
        }
        if (value.getSwVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSwVersion());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSerialNumber());
        }
        if (value.getValveState() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getValveState());
        }
        if (value.getDayleUsage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDayleUsage());
        }
        if (value.getLastFilterClean() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastFilterClean());
        }
      }
    };
    this.__deletionAdapterOfSternProduct = new EntityDeletionOrUpdateAdapter<SternProduct>(__db) {
      @Override
      public String createQuery() {
        // Removes only the row whose id equals the object's id; an object with no matching row
        // changes nothing.
        return "DELETE FROM `stern_product` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SternProduct value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSternProduct = new EntityDeletionOrUpdateAdapter<SternProduct>(__db) {
      @Override
      public String createQuery() {
        // Sets id as well as the data columns, so the id is bound twice: at position 1 for SET and
        // at position 17 for WHERE.
        return "UPDATE OR ABORT `stern_product` SET `id` = ?,`type` = ?,`name` = ?,`image` = ?,`pairing_code` = ?,`mac_address` = ?,`last_connected` = ?,`last_updated` = ?,`manifacturing_date` = ?,`nearby` = ?,`battery_voltage` = ?,`sw_version` = ?,`serial_number` = ?,`valve_state` = ?,`dayle_usage` = ?,`last_filter_clean` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SternProduct value) {
        // Bindings 1 to 16 follow the same order and null handling as the insert adapter.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = SternTypeConverter.sternTypeToNameString(value.type);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getImage());
        if (value.getPairingCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPairingCode());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMacAddress());
        }
        if (value.getLastConnected() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastConnected());
        }
        if (value.getLastUpdate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastUpdate());
        }
        final int _tmp_1;
        _tmp_1 = value.isPreviouslyConnected() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isNearby() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getBatteryVoltage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBatteryVoltage());
        }
        if (value.getSwVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSwVersion());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSerialNumber());
        }
        if (value.getValveState() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getValveState());
        }
        if (value.getDayleUsage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDayleUsage());
        }
        if (value.getLastFilterClean() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastFilterClean());
        }
        // Position 17 selects the row to rewrite. If no row has this id, the update affects
        // nothing and no error is raised.
        stmt.bindLong(17, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByPresetId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id column here is the same one the deletion adapter uses, so deleting by an id
        // number and by an entity give the same result.
        final String _query = "DELETE FROM stern_product WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMacAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If macAddress is bound as NULL, "= NULL" is never true in SQL, so nothing is deleted.
        final String _query = "DELETE FROM stern_product WHERE mac_address = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE stern_product SET name = ? WHERE mac_address = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastConnected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE stern_product SET last_connected = ? WHERE mac_address = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastUpdated = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE stern_product SET last_updated = ? WHERE mac_address = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id that SQLite reports for the inserted row, read inside the same transaction
   * that commits it.
   */
  @Override
  public long insert(SternProduct sternProduct) {
    // Rejects being called from inside a suspending (coroutine) transaction. All the blocking
    // methods here start with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSternProduct.insertAndReturnId(sternProduct);
      // The transaction is marked successful only after the insert returns; if the insert throws,
      // endTransaction in finally rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(SternProduct... sternProducts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSternProduct.handleMultiple(sternProducts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSternProduct(SternProduct sternProduct) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSternProduct.handle(sternProduct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPresetId(int sternProductId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts. It is released in
    // finally after the transaction ends, so a failed delete still returns it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPresetId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sternProductId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPresetId.release(_stmt);
    }
  }

  @Override
  public void deleteByMacAddress(String macAddress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMacAddress.acquire();
    int _argIndex = 1;
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMacAddress.release(_stmt);
    }
  }

  @Override
  public void updateName(String macAddress, String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // Argument order in the SQL is value first and address second, the reverse of this method's
    // parameter order.
    _argIndex = 2;
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  @Override
  public void updateLastConnected(String macAddress, String lastConnected) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastConnected.acquire();
    int _argIndex = 1;
    if (lastConnected == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastConnected);
    }
    _argIndex = 2;
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastConnected.release(_stmt);
    }
  }

  @Override
  public void updateLastUpdated(String macAddress, String lastUpdated) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastUpdated.acquire();
    int _argIndex = 1;
    if (lastUpdated == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastUpdated);
    }
    _argIndex = 2;
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastUpdated.release(_stmt);
    }
  }

  @Override
  public List<SternProduct> getAll() {
    final String _sql = "SELECT * FROM stern_product";
    // Acquires a query object with zero bound arguments. It is released in finally so it can be
    // reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread without copying the cursor and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A renamed or missing column
      // throws here instead of reading wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPairingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pairing_code");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfLastConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "last_connected");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfIsPreviouslyConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "manifacturing_date");
      final int _cursorIndexOfNearby = CursorUtil.getColumnIndexOrThrow(_cursor, "nearby");
      final int _cursorIndexOfBatteryVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_voltage");
      final int _cursorIndexOfSwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sw_version");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
      final int _cursorIndexOfValveState = CursorUtil.getColumnIndexOrThrow(_cursor, "valve_state");
      final int _cursorIndexOfDayleUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "dayle_usage");
      final int _cursorIndexOfLastFilterClean = CursorUtil.getColumnIndexOrThrow(_cursor, "last_filter_clean");
      // Presizes the list to the cursor's row count so adding rows does not force it to grow.
      final List<SternProduct> _result = new ArrayList<SternProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SternProduct _item;
        _item = new SternProduct();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.type = SternTypeConverter.nameToSternTypes(_tmpType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpImage;
        _tmpImage = _cursor.getInt(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpPairingCode;
        _tmpPairingCode = _cursor.getString(_cursorIndexOfPairingCode);
        _item.setPairingCode(_tmpPairingCode);
        final String _tmpMacAddress;
        _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        _item.setMacAddress(_tmpMacAddress);
        final String _tmpLastConnected;
        _tmpLastConnected = _cursor.getString(_cursorIndexOfLastConnected);
        _item.setLastConnected(_tmpLastConnected);
        final String _tmpLastUpdate;
        _tmpLastUpdate = _cursor.getString(_cursorIndexOfLastUpdate);
        _item.setLastUpdate(_tmpLastUpdate);
        final boolean _tmpIsPreviouslyConnected;
        final int _tmp;
        // A nonzero integer reads back as true. A SQL NULL is read by getInt, which returns 0, and
        // so becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfIsPreviouslyConnected);
        _tmpIsPreviouslyConnected = _tmp != 0;
        _item.setPreviouslyConnected(_tmpIsPreviouslyConnected);
        final boolean _tmpNearby;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNearby);
        _tmpNearby = _tmp_1 != 0;
        _item.setNearby(_tmpNearby);
        final String _tmpBatteryVoltage;
        _tmpBatteryVoltage = _cursor.getString(_cursorIndexOfBatteryVoltage);
        _item.setBatteryVoltage(_tmpBatteryVoltage);
        final String _tmpSwVersion;
        _tmpSwVersion = _cursor.getString(_cursorIndexOfSwVersion);
        _item.setSwVersion(_tmpSwVersion);
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        _item.setSerialNumber(_tmpSerialNumber);
        final String _tmpValveState;
        _tmpValveState = _cursor.getString(_cursorIndexOfValveState);
        _item.setValveState(_tmpValveState);
        final String _tmpDayleUsage;
        _tmpDayleUsage = _cursor.getString(_cursorIndexOfDayleUsage);
        _item.setDayleUsage(_tmpDayleUsage);
        final String _tmpLastFilterClean;
        _tmpLastFilterClean = _cursor.getString(_cursorIndexOfLastFilterClean);
        _item.setLastFilterClean(_tmpLastFilterClean);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees both, even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SternProduct getProductFromDBbyMacAdress(String macAddress) {
    final String _sql = "SELECT * FROM stern_product WHERE mac_address = ?";
    // Acquires the query with one argument slot, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPairingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pairing_code");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfLastConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "last_connected");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfIsPreviouslyConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "manifacturing_date");
      final int _cursorIndexOfNearby = CursorUtil.getColumnIndexOrThrow(_cursor, "nearby");
      final int _cursorIndexOfBatteryVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_voltage");
      final int _cursorIndexOfSwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sw_version");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
      final int _cursorIndexOfValveState = CursorUtil.getColumnIndexOrThrow(_cursor, "valve_state");
      final int _cursorIndexOfDayleUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "dayle_usage");
      final int _cursorIndexOfLastFilterClean = CursorUtil.getColumnIndexOrThrow(_cursor, "last_filter_clean");
      final SternProduct _result;
      // Only the first cursor row is mapped, using the same column-to-field rules as getAll; any
      // further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new SternProduct();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.type = SternTypeConverter.nameToSternTypes(_tmpType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpImage;
        _tmpImage = _cursor.getInt(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpPairingCode;
        _tmpPairingCode = _cursor.getString(_cursorIndexOfPairingCode);
        _result.setPairingCode(_tmpPairingCode);
        final String _tmpMacAddress;
        _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        _result.setMacAddress(_tmpMacAddress);
        final String _tmpLastConnected;
        _tmpLastConnected = _cursor.getString(_cursorIndexOfLastConnected);
        _result.setLastConnected(_tmpLastConnected);
        final String _tmpLastUpdate;
        _tmpLastUpdate = _cursor.getString(_cursorIndexOfLastUpdate);
        _result.setLastUpdate(_tmpLastUpdate);
        final boolean _tmpIsPreviouslyConnected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPreviouslyConnected);
        _tmpIsPreviouslyConnected = _tmp != 0;
        _result.setPreviouslyConnected(_tmpIsPreviouslyConnected);
        final boolean _tmpNearby;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNearby);
        _tmpNearby = _tmp_1 != 0;
        _result.setNearby(_tmpNearby);
        final String _tmpBatteryVoltage;
        _tmpBatteryVoltage = _cursor.getString(_cursorIndexOfBatteryVoltage);
        _result.setBatteryVoltage(_tmpBatteryVoltage);
        final String _tmpSwVersion;
        _tmpSwVersion = _cursor.getString(_cursorIndexOfSwVersion);
        _result.setSwVersion(_tmpSwVersion);
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        _result.setSerialNumber(_tmpSerialNumber);
        final String _tmpValveState;
        _tmpValveState = _cursor.getString(_cursorIndexOfValveState);
        _result.setValveState(_tmpValveState);
        final String _tmpDayleUsage;
        _tmpDayleUsage = _cursor.getString(_cursorIndexOfDayleUsage);
        _result.setDayleUsage(_tmpDayleUsage);
        final String _tmpLastFilterClean;
        _tmpLastFilterClean = _cursor.getString(_cursorIndexOfLastFilterClean);
        _result.setLastFilterClean(_tmpLastFilterClean);
      } else {
        // An empty result yields null rather than an empty object, so callers must check before
        // using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
