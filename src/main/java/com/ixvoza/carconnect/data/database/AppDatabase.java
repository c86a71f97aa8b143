package com.ixvoza.carconnect.data.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.ixvoza.carconnect.data.converters.MyConverters;
import com.ixvoza.carconnect.data.model.RefreshMain;
import com.ixvoza.carconnect.data.model.calendar.Calendar;

/**
 * The app's Room database: the last refresh-main state (row id 1) and the device calendars to sync.
 */
@Database(entities = {RefreshMain.class, Calendar.class}, version = 1, exportSchema = false)
@TypeConverters(MyConverters.class)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "carconnect.db";
    private static volatile AppDatabase sInstance;

    public static AppDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return sInstance;
    }

    public abstract RefreshMainDao refreshMainDao();

    public abstract CalendarDao calendarDao();
}
