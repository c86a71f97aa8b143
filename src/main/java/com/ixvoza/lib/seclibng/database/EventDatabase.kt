/*
 * Room database named event_database holding events, crashes, bug reports and attachments. It is
 * exposed as one process-wide instance through getDatabase, with a DAO getter for each table.
 */
package com.ixvoza.lib.seclibng.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixvoza.lib.seclibng.models.Attachment

@Database(
    entities = [Record::class, Crash::class, BugReportRecord::class, Attachment::class],
    version = 3
)
internal abstract class EventDatabase : RoomDatabase() {

    abstract fun eventDao(): EventDao

    abstract fun crashDao(): CrashDao

    abstract fun bugReportDao(): BugReportDao

    abstract fun attachmentDao(): AttachmentDao

    companion object {
        /**
         * Volatile so a thread reading outside the lock sees an instance that another thread has
         * fully published.
         */
        @Volatile
        private var INSTANCE: EventDatabase? = null

        fun getDatabase(context: Context): EventDatabase {
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // Re-checked under the lock so that two threads which both saw null build only one
                // database.
                INSTANCE?.let { return it }
                val instance =
                    Room.databaseBuilder(
                        context,
                        EventDatabase::class.java,
                        "event_database"
                    ).fallbackToDestructiveMigrationFrom(2).build()
                INSTANCE = instance
                return instance
            }
        }
    }
}
