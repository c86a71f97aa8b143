/*
 * Backs the four DAO interfaces with SQL written out in full over one SQLite file at schema
 * version 3. Each DAO method goes through a few private helpers. write and exec run a block inside
 * a Room transaction on Room's executor. read runs a query there and maps each cursor row with a
 * lambda. flow and flowList turn a query into a Flow that Room re-runs when the tracker sees a
 * write to the named table. A new table has to be added to NAMES, TABLES and its queries alike.
 */
package com.ixvoza.lib.seclibng.database

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.ixvoza.lib.seclibng.models.Attachment
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of EventDatabase and its DAOs, written by hand in place of the code that
 * room-compiler would generate (no kapt in this build). Room.databaseBuilder finds it by name.
 * Every write runs in a Room transaction, so the invalidation tracker refreshes the Flow queries.
 */
@Suppress("ClassName", "RestrictedApi")
internal class EventDatabase_Impl : EventDatabase() {

    /**
     * The callback's version (3) is the schema version; a file at a lower version goes through
     * onUpgrade.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(3) {
                    // Runs the TABLES statements in order, so bugreport_table exists before its
                    // index is created.
                    override fun onCreate(db: SupportSQLiteDatabase) = TABLES.forEach { db.execSQL(it) }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                        // Every upgrade drops all four tables and rebuilds them empty, so stored
                        // events, crashes, bug reports and attachments are lost whatever the old
                        // version was.
                        NAMES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
                        onCreate(db)
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        // The tracker is set up on this connection so that Flow queries are told
                        // about later writes.
                        mDatabase = db
                        internalInitInvalidationTracker(db)
                    }
                }).build()
        )

    /**
     * Every table passed to flow or flowList must be listed here, because Room rejects an observer
     * on a table it does not track.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, *NAMES)

    /**
     * All four DELETEs share one transaction, so if one throws, none of them is kept.
     */
    override fun clearAllTables() = runInTransaction { NAMES.forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") } }

    private val eventDao = object : EventDao {
        override suspend fun insertEvent(event: Record): Long = write {
            // OR IGNORE keeps the first event at a given millisecond: inserting time 1000 twice
            // stores the first and returns -1 for the second.
            insert(it, "INSERT OR IGNORE INTO `event_table` (`time`,`event`) VALUES (?,?)", event.time, event.event)
        }

        // All deletes share one transaction; an event matches only by its time key, so an entry
        // whose time is absent deletes nothing.
        override suspend fun deleteEvents(events: List<Record>) = write { db ->
            events.forEach { db.delete("event_table", "time = ?", arrayOf(it.time)) }
        }

        // time is a single INTEGER primary key, which SQLite uses as the rowid, so ROWID order is
        // oldest time first; count 0 gives an empty list and a negative count gives no limit.
        override suspend fun getOldestEvents(count: Int): List<String> =
            read("SELECT event FROM event_table ORDER BY ROWID ASC LIMIT ?", count) { it.getString(0) }

        // COUNT(*) always yields one row, so flow's first() has a value even on an empty table.
        override fun getEventsCount(): Flow<Int> = flow("event_table", "SELECT COUNT(*) FROM event_table") { it.getInt(0) }

        override suspend fun deleteAll() = exec("DELETE FROM event_table")

        // On an empty table the subquery yields NULL, which matches no row, so nothing is deleted.
        override suspend fun deleteOldestEvent() =
            exec("DELETE FROM event_table WHERE ROWID = (SELECT ROWID FROM event_table ORDER BY ROWID ASC LIMIT 1)")

        // Removes up to count of the oldest rows: with 3 stored and count 5, all 3 go.
        override suspend fun deleteEvents(count: Int) = exec(
            "DELETE FROM event_table WHERE ROWID IN (SELECT ROWID FROM event_table ORDER BY ROWID ASC LIMIT ?)", count
        )

        // Strictly earlier only: with timestamp 5000, an event at 4999 is deleted and one at 5000
        // is kept.
        override suspend fun deleteEventsBefore(timestamp: Long) =
            exec("DELETE FROM event_table WHERE CAST(time AS INTEGER) < ?", timestamp)
    }

    private val crashDao = object : CrashDao {
        override suspend fun insertCrash(crash: CrashString) {
            // A second crash with the same time overwrites the first instead of failing.
            write { insert(it, "INSERT OR REPLACE INTO `crash_table` (`time`,`crash`) VALUES (?,?)", crash.time, crash.stringCrash) }
        }

        // firstOrNull turns an empty table into null.
        override suspend fun getCrash(): String? =
            read("SELECT crash FROM crash_table ORDER BY time ASC LIMIT 1") { it.getString(0) }.firstOrNull()

        override suspend fun deleteAll() = exec("DELETE FROM crash_table")
    }

    private val bugReportDao = object : BugReportDao {
        // A report at an existing time replaces that row; the result is the new row id.
        override suspend fun insertBugReport(bugReport: BugReportRecord): Long = write {
            insert(it, "INSERT OR REPLACE INTO `bugreport_table` (`time`,`bugreport`) VALUES (?,?)", bugReport.time, bugReport.bugreport)
        }

        // There is no ORDER BY, so the list comes in whatever order SQLite returns.
        override fun getBugReports(): Flow<List<String>> =
            flowList("bugreport_table", "SELECT bugreport FROM bugreport_table") { it.getString(0) }

        override suspend fun deleteBugReport(bugReport: BugReportRecord) =
            exec("DELETE FROM bugreport_table WHERE time = ?", bugReport.time)

        override suspend fun deleteAll() = exec("DELETE FROM bugreport_table")

        override suspend fun getOldestBugReports(count: Int): List<String> =
            read("SELECT bugreport FROM bugreport_table ORDER BY ROWID ASC LIMIT ?", count) { it.getString(0) }

        override fun getBugReportsCount(): Flow<Int> =
            flow("bugreport_table", "SELECT COUNT(*) FROM bugreport_table") { it.getInt(0) }

        // Uses the same subquery as deleteOldestEvent, so an empty table is left as it is.
        override suspend fun deleteOldestBugReport() = exec(
            "DELETE FROM bugreport_table WHERE ROWID = (SELECT ROWID FROM bugreport_table ORDER BY ROWID ASC LIMIT 1)"
        )
    }

    private val attachmentDao = object : AttachmentDao {
        // Goes through insertAttachments, so single and batch inserts share one statement.
        override suspend fun insertAttachment(attachment: Attachment) = insertAttachments(listOf(attachment))

        override suspend fun getReportAttachments(reportId: String): List<Attachment> =
            read("SELECT id, recordTempId, name, reportId FROM attachment_table WHERE reportId = ?", reportId) {
                // The indexes 0 to 3 follow the SELECT list, so the column order and the
                // constructor arguments must change together.
                Attachment(it.getLong(0), it.getLong(1), it.getString(2), it.getString(3))
            }

        // Deletes by id in one transaction; an id that is not stored removes nothing.
        override suspend fun deleteReportAttachments(attachments: List<Attachment>) = write { db ->
            attachments.forEach { db.delete("attachment_table", "id = ?", arrayOf(it.id)) }
        }

        // After setReportId(42, "r1"), every row with recordTempId 42 has reportId r1.
        override suspend fun setReportId(tempId: Long, newId: String) =
            exec("UPDATE attachment_table SET reportId = ? WHERE recordTempId = ?", newId, tempId)

        override suspend fun deleteAll() = exec("DELETE FROM attachment_table")

        // All rows share one transaction, so one failing insert rolls back the whole list; a
        // nonzero id such as 7 replaces row 7.
        override suspend fun insertAttachments(attachments: List<Attachment>) = write { db ->
            attachments.forEach {
                // An id of 0 lets SQLite generate one.
                insert(
                    db, "INSERT OR REPLACE INTO `attachment_table` (`id`,`recordTempId`,`name`,`reportId`) VALUES (nullif(?, 0),?,?,?)",
                    it.id, it.recordTempId, it.name, it.reportId,
                )
            }
        }

        // Each assigned reportId appears once; rows that still have a NULL reportId are skipped.
        override fun getAllAttachmentsHavesReportsIds(): Flow<List<String>> = flowList(
            "attachment_table", "SELECT DISTINCT reportId FROM attachment_table WHERE reportId IS NOT NULL"
        ) { it.getString(0) }
    }

    /**
     * Each accessor returns the same DAO instance on every call.
     */
    override fun eventDao(): EventDao = eventDao

    override fun crashDao(): CrashDao = crashDao

    override fun bugReportDao(): BugReportDao = bugReportDao

    override fun attachmentDao(): AttachmentDao = attachmentDao

    /** The new row id, or -1 when OR IGNORE skipped the row; errors throw. */
    private fun insert(db: SupportSQLiteDatabase, sql: String, vararg args: Any?): Long =
        db.compileStatement(sql).use { SimpleSQLiteQuery.bind(it, arrayOf(*args)); it.executeInsert() }

    /**
     * CoroutinesRoom.execute moves the work off the caller's thread. runInTransaction commits only
     * when block returns, so an exception rolls back everything block ran.
     */
    private suspend fun <T> write(block: (SupportSQLiteDatabase) -> T): T =
        CoroutinesRoom.execute(this, true, Callable { runInTransaction(Callable { block(openHelper.writableDatabase) }) })

    /**
     * args becomes the bind array; with no args the SQL runs unbound.
     */
    private suspend fun exec(sql: String, vararg args: Any) {
        write { it.execSQL(sql, args) }
    }

    /**
     * The cursor starts before the first row, so each moveToNext lands on the row being mapped;
     * use closes it even when row throws.
     */
    private fun <T> rows(sql: String, args: Array<out Any>, row: (Cursor) -> T): List<T> =
        query(SimpleSQLiteQuery(sql, args)).use { cursor -> List(cursor.count) { cursor.moveToNext(); row(cursor) } }

    private suspend fun <T> read(sql: String, vararg args: Any, row: (Cursor) -> T): List<T> =
        CoroutinesRoom.execute(this, false, Callable { rows(sql, args, row) })

    private fun <T> flowList(table: String, sql: String, row: (Cursor) -> T): Flow<List<T>> =
        CoroutinesRoom.createFlow(this, false, arrayOf(table), Callable { rows(sql, emptyArray(), row) })

    /**
     * Emits only the first row, so callers pass a query that always returns a row.
     */
    private fun <T> flow(table: String, sql: String, row: (Cursor) -> T): Flow<T> =
        CoroutinesRoom.createFlow(this, false, arrayOf(table), Callable { rows(sql, emptyArray(), row).first() })

    private companion object {
        // These are the tables that onUpgrade drops, clearAllTables empties and the tracker
        // watches.
        val NAMES = arrayOf("event_table", "crash_table", "bugreport_table", "attachment_table")
        // With IF NOT EXISTS, running these again on an existing file changes nothing.
        val TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `event_table` (`time` INTEGER NOT NULL, `event` TEXT NOT NULL, PRIMARY KEY(`time`))",
            "CREATE TABLE IF NOT EXISTS `crash_table` (`time` INTEGER NOT NULL, `crash` TEXT NOT NULL, PRIMARY KEY(`time`))",
            "CREATE TABLE IF NOT EXISTS `bugreport_table` (`time` INTEGER NOT NULL, `bugreport` TEXT NOT NULL, PRIMARY KEY(`time`))",
            "CREATE INDEX IF NOT EXISTS `index_bugreport_table_time` ON `bugreport_table` (`time`)",
            "CREATE TABLE IF NOT EXISTS `attachment_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`recordTempId` INTEGER NOT NULL, `name` TEXT NOT NULL, `reportId` TEXT)",
        )
    }
}
