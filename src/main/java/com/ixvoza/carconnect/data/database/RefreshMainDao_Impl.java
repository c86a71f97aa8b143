/*
 * Stores one RefreshMain record in the `refreshmain` SQLite table through Room and reads it back,
 * either once or as an observable LiveData. The constructor builds three statement adapters that
 * hold the SQL for insert, delete-by-id and update-by-id. Each write method runs its adapter
 * inside a transaction on the shared RoomDatabase. Both read paths map the same thirteen columns
 * back into a RefreshMain, turning integer flags into booleans and the two alarm-list columns into
 * lists through one shared MyConverters instance.
 */
package com.ixvoza.carconnect.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvoza.carconnect.data.converters.MyConverters;
import com.ixvoza.carconnect.data.model.Alarm;
import com.ixvoza.carconnect.data.model.RefreshMain;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data-access implementation of RefreshMainDao; every statement and transaction goes through
 * the single database passed to the constructor.
 */
public final class RefreshMainDao_Impl implements RefreshMainDao {
  /**
   * Database used by every adapter, transaction and query below; adapters are bound to it at
   * construction, so it must be open before any method is called.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RefreshMain> __insertionAdapterOfRefreshMain;

  /**
   * One converter instance shared by the insert, update and both read paths, so the text written
   * for alarm lists is the same format that is parsed on read.
   */
  private final MyConverters __myConverters = new MyConverters();

  /**
   * Delete adapter whose statement matches rows by id alone.
   */
  private final EntityDeletionOrUpdateAdapter<RefreshMain> __deletionAdapterOfRefreshMain;

  /**
   * Update adapter that rewrites every column of the row matched by id.
   */
  private final EntityDeletionOrUpdateAdapter<RefreshMain> __updateAdapterOfRefreshMain;

  public RefreshMainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery supplies the SQL once and bind fills the thirteen placeholders
    // from a RefreshMain for each insert.
    this.__insertionAdapterOfRefreshMain = new EntityInsertionAdapter<RefreshMain>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation stops this statement with an exception, which
        // leaves saveRefreshmain before the transaction is marked successful.
        return "INSERT OR ABORT INTO `refreshmain` (`id`,`connected_status`,`vehicle_name`,`wifi_ssid`,`fuel`,`actual_position_lat`,`actual_position_lon`,`actual_position_date`,`acceped_last_tos`,`driving_score`,`vfAlarmsStatus`,`pending_alarms`,`triggered_alarms`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RefreshMain value) {
        // Placeholder indexes 1 to 13 follow the column order in the INSERT text, so a column
        // added or moved there must be matched here.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the read paths turn it back
        // with != 0.
        _tmp = value.isConnected_status() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Nullable strings need bindNull, because binding a null through bindString is not allowed
        // by the statement API.
        if (value.getVehicle_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVehicle_name());
        }
        if (value.getWifi_ssid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWifi_ssid());
        }
        // Fuel, position and score are bound as doubles; the read paths take fuel and driving
        // score back with getFloat, so they return at float precision.
        stmt.bindDouble(5, value.getFuel());
        stmt.bindDouble(6, value.getActual_position_lat());
        stmt.bindDouble(7, value.getActual_position_lon());
        if (value.getActual_position_date() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActual_position_date());
        }
        final int _tmp_1;
        _tmp_1 = value.isAcceped_last_tos() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindDouble(10, value.getDriving_score());
        if (value.getVfAlarmsStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVfAlarmsStatus());
        }
        // Both alarm lists go through the same list-to-text conversion; if it returns null the
        // column is stored as NULL rather than as text.
        final String _tmp_2 = __myConverters.pendingAlarmListToJson(value.getPending_alarms());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3 = __myConverters.pendingAlarmListToJson(value.getTriggered_alarms());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
      }
    };
    // Delete adapter: only the id is bound, so the other fields of the passed object do not affect
    // which row is removed.
    this.__deletionAdapterOfRefreshMain = new EntityDeletionOrUpdateAdapter<RefreshMain>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `refreshmain` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RefreshMain value) {
        // The single placeholder is the WHERE id value.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter that rewrites all thirteen columns of the row whose id matches.
    this.__updateAdapterOfRefreshMain = new EntityDeletionOrUpdateAdapter<RefreshMain>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id itself, and the WHERE clause needs a fourteenth placeholder for
        // the row to match.
        return "UPDATE OR ABORT `refreshmain` SET `id` = ?,`connected_status` = ?,`vehicle_name` = ?,`wifi_ssid` = ?,`fuel` = ?,`actual_position_lat` = ?,`actual_position_lon` = ?,`actual_position_date` = ?,`acceped_last_tos` = ?,`driving_score` = ?,`vfAlarmsStatus` = ?,`pending_alarms` = ?,`triggered_alarms` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RefreshMain value) {
        // Placeholders 1 to 13 are bound exactly as in the insert adapter; keep the two bind
        // methods in step when columns change.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isConnected_status() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getVehicle_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVehicle_name());
        }
        if (value.getWifi_ssid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWifi_ssid());
        }
        stmt.bindDouble(5, value.getFuel());
        stmt.bindDouble(6, value.getActual_position_lat());
        stmt.bindDouble(7, value.getActual_position_lon());
        if (value.getActual_position_date() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActual_position_date());
        }
        final int _tmp_1;
        _tmp_1 = value.isAcceped_last_tos() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindDouble(10, value.getDriving_score());
        if (value.getVfAlarmsStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVfAlarmsStatus());
        }
        final String _tmp_2 = __myConverters.pendingAlarmListToJson(value.getPending_alarms());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3 = __myConverters.pendingAlarmListToJson(value.getTriggered_alarms());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        // The WHERE id gets the same value as placeholder 1, so the row keeps its id; if no row
        // has this id, nothing changes and no error is raised.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  /**
   * Inserts one row inside its own transaction; the insert adapter reuses its compiled statement
   * for each call.
   */
  @Override
  public void saveRefreshmain(final RefreshMain refreshMain) {
    // Rejects the call when a suspending transaction is open on this database, as blocking work
    // must not run inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRefreshMain.insert(refreshMain);
      // Reached only when the insert did not throw; endTransaction in finally commits when marked
      // successful and rolls back otherwise.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id matches the argument, in its own transaction.
   */
  @Override
  public void delete(final RefreshMain refreshMain) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRefreshMain.handle(refreshMain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the argument's id, in its own transaction; an unknown id
   * leaves the table unchanged.
   */
  @Override
  public void updateRefreshMain(final RefreshMain refreshMain) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRefreshMain.handle(refreshMain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a LiveData that reruns the query whenever the tracker reports a change to the table.
   * With no WHERE clause it yields the first row the cursor returns, or null when the table is
   * empty.
   */
  @Override
  public LiveData<RefreshMain> loadRefreshMain() {
    final String _sql = "SELECT * FROM REFRESHMAIN";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the query is not wrapped in a transaction; SQLite table names are
    // case-insensitive, so this name and the quoted `refreshmain` refer to the same table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"REFRESHMAIN"}, false, new Callable<RefreshMain>() {
      @Override
      public RefreshMain call() throws Exception {
        // Runs on each recompute, reusing the one statement acquired above; no arguments are bound
        // because the query has none.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing, so renaming a column in the table
          // without updating these lookups breaks the read instead of returning defaults.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connected_status");
          final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_name");
          final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_ssid");
          final int _cursorIndexOfFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "fuel");
          final int _cursorIndexOfActualPositionLat = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_position_lat");
          final int _cursorIndexOfActualPositionLon = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_position_lon");
          final int _cursorIndexOfActualPositionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_position_date");
          final int _cursorIndexOfAccepedLastTos = CursorUtil.getColumnIndexOrThrow(_cursor, "acceped_last_tos");
          final int _cursorIndexOfDrivingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "driving_score");
          final int _cursorIndexOfVfAlarmsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vfAlarmsStatus");
          final int _cursorIndexOfPendingAlarms = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_alarms");
          final int _cursorIndexOfTriggeredAlarms = CursorUtil.getColumnIndexOrThrow(_cursor, "triggered_alarms");
          final RefreshMain _result;
          // Only the first row is read; an empty cursor leaves the result null, and LiveData
          // observers receive that null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpConnected_status;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfConnectedStatus);
            // Any nonzero stored value becomes true; for example 1 gives true and 0 gives false.
            _tmpConnected_status = _tmp != 0;
            final String _tmpVehicle_name;
            // String columns check isNull first so a SQL NULL becomes a Java null.
            if (_cursor.isNull(_cursorIndexOfVehicleName)) {
              _tmpVehicle_name = null;
            } else {
              _tmpVehicle_name = _cursor.getString(_cursorIndexOfVehicleName);
            }
            final String _tmpWifi_ssid;
            if (_cursor.isNull(_cursorIndexOfWifiSsid)) {
              _tmpWifi_ssid = null;
            } else {
              _tmpWifi_ssid = _cursor.getString(_cursorIndexOfWifiSsid);
            }
            final float _tmpFuel;
            // The value stored with bindDouble is read back with getFloat, for example 87.5 stays
            // 87.5 but values needing more precision are rounded.
            _tmpFuel = _cursor.getFloat(_cursorIndexOfFuel);
            final double _tmpActual_position_lat;
            _tmpActual_position_lat = _cursor.getDouble(_cursorIndexOfActualPositionLat);
            final double _tmpActual_position_lon;
            _tmpActual_position_lon = _cursor.getDouble(_cursorIndexOfActualPositionLon);
            final String _tmpActual_position_date;
            if (_cursor.isNull(_cursorIndexOfActualPositionDate)) {
              _tmpActual_position_date = null;
            } else {
              _tmpActual_position_date = _cursor.getString(_cursorIndexOfActualPositionDate);
            }
            final boolean _tmpAcceped_last_tos;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAccepedLastTos);
            _tmpAcceped_last_tos = _tmp_1 != 0;
            final float _tmpDriving_score;
            _tmpDriving_score = _cursor.getFloat(_cursorIndexOfDrivingScore);
            final String _tmpVfAlarmsStatus;
            if (_cursor.isNull(_cursorIndexOfVfAlarmsStatus)) {
              _tmpVfAlarmsStatus = null;
            } else {
              _tmpVfAlarmsStatus = _cursor.getString(_cursorIndexOfVfAlarmsStatus);
            }
            final List<Alarm> _tmpPending_alarms;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPendingAlarms)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPendingAlarms);
            }
            // The alarm text is passed to the converter even when it is null, so what an empty
            // column becomes is decided by MyConverters.
            _tmpPending_alarms = __myConverters.jsonToPendingAlarmList(_tmp_2);
            final List<Alarm> _tmpTriggered_alarms;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTriggeredAlarms)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTriggeredAlarms);
            }
            _tmpTriggered_alarms = __myConverters.jsonToPendingAlarmList(_tmp_3);
            // Constructor arguments follow the same thirteen-column order as the insert and update
            // bindings.
            _result = new RefreshMain(_tmpId,_tmpConnected_status,_tmpVehicle_name,_tmpWifi_ssid,_tmpFuel,_tmpActual_position_lat,_tmpActual_position_lon,_tmpActual_position_date,_tmpAcceped_last_tos,_tmpDriving_score,_tmpVfAlarmsStatus,_tmpPending_alarms,_tmpTriggered_alarms);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping throws, while the statement stays
          // open for later reruns.
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is finalized, because the LiveData may
      // run the query many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking one-shot read of the row with id 1; returns null when no such row exists, and must be
   * called off any suspending transaction.
   */
  @Override
  public RefreshMain loadRefreshmainn() {
    // The id is fixed in the SQL, so this method never returns a row with a different id.
    final String _sql = "SELECT * FROM REFRESHMAIN WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query at once on the calling thread, without a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConnectedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connected_status");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_name");
      final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_ssid");
      final int _cursorIndexOfFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "fuel");
      final int _cursorIndexOfActualPositionLat = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_position_lat");
      final int _cursorIndexOfActualPositionLon = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_position_lon");
      final int _cursorIndexOfActualPositionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_position_date");
      final int _cursorIndexOfAccepedLastTos = CursorUtil.getColumnIndexOrThrow(_cursor, "acceped_last_tos");
      final int _cursorIndexOfDrivingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "driving_score");
      final int _cursorIndexOfVfAlarmsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vfAlarmsStatus");
      final int _cursorIndexOfPendingAlarms = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_alarms");
      final int _cursorIndexOfTriggeredAlarms = CursorUtil.getColumnIndexOrThrow(_cursor, "triggered_alarms");
      final RefreshMain _result;
      // Same mapping as the LiveData path above; a change to one should be made in both.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpConnected_status;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfConnectedStatus);
        _tmpConnected_status = _tmp != 0;
        final String _tmpVehicle_name;
        if (_cursor.isNull(_cursorIndexOfVehicleName)) {
          _tmpVehicle_name = null;
        } else {
          _tmpVehicle_name = _cursor.getString(_cursorIndexOfVehicleName);
        }
        final String _tmpWifi_ssid;
        if (_cursor.isNull(_cursorIndexOfWifiSsid)) {
          _tmpWifi_ssid = null;
        } else {
          _tmpWifi_ssid = _cursor.getString(_cursorIndexOfWifiSsid);
        }
        final float _tmpFuel;
        _tmpFuel = _cursor.getFloat(_cursorIndexOfFuel);
        final double _tmpActual_position_lat;
        _tmpActual_position_lat = _cursor.getDouble(_cursorIndexOfActualPositionLat);
        final double _tmpActual_position_lon;
        _tmpActual_position_lon = _cursor.getDouble(_cursorIndexOfActualPositionLon);
        final String _tmpActual_position_date;
        if (_cursor.isNull(_cursorIndexOfActualPositionDate)) {
          _tmpActual_position_date = null;
        } else {
          _tmpActual_position_date = _cursor.getString(_cursorIndexOfActualPositionDate);
        }
        final boolean _tmpAcceped_last_tos;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAccepedLastTos);
        _tmpAcceped_last_tos = _tmp_1 != 0;
        final float _tmpDriving_score;
        _tmpDriving_score = _cursor.getFloat(_cursorIndexOfDrivingScore);
        final String _tmpVfAlarmsStatus;
        if (_cursor.isNull(_cursorIndexOfVfAlarmsStatus)) {
          _tmpVfAlarmsStatus = null;
        } else {
          _tmpVfAlarmsStatus = _cursor.getString(_cursorIndexOfVfAlarmsStatus);
        }
        final List<Alarm> _tmpPending_alarms;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPendingAlarms)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPendingAlarms);
        }
        // The alarm text is converted the same way as in the LiveData path, including when the
        // column is NULL.
        _tmpPending_alarms = __myConverters.jsonToPendingAlarmList(_tmp_2);
        final List<Alarm> _tmpTriggered_alarms;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTriggeredAlarms)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTriggeredAlarms);
        }
        _tmpTriggered_alarms = __myConverters.jsonToPendingAlarmList(_tmp_3);
        _result = new RefreshMain(_tmpId,_tmpConnected_status,_tmpVehicle_name,_tmpWifi_ssid,_tmpFuel,_tmpActual_position_lat,_tmpActual_position_lon,_tmpActual_position_date,_tmpAcceped_last_tos,_tmpDriving_score,_tmpVfAlarmsStatus,_tmpPending_alarms,_tmpTriggered_alarms);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are both freed here, since this statement is used only once.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: this DAO needs no type converters supplied from outside, because it
   * creates its own MyConverters in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
