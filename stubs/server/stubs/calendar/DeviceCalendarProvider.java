/*
 * Serves fixed in-memory calendar tables to content queries, returning the projected columns of
 * the rows that equal each "column = ?" term of the selection.
 */
package stubs.calendar;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the phone's calendar provider (CalendarContract, authority com.android.calendar),
 * which Robolectric's host doesn't have: read-only tables calendars, events, attendees and reminders
 * held as rows of column values. A query returns the asked columns of the rows that match a
 * selection of the form "column = ?". Register it with Robolectric.setupContentProvider.
 */
public class DeviceCalendarProvider extends ContentProvider {

    public static final List<Map<String, Object>> calendars = new CopyOnWriteArrayList<>();
    public static final List<Map<String, Object>> events = new CopyOnWriteArrayList<>();
    public static final List<Map<String, Object>> attendees = new CopyOnWriteArrayList<>();
    public static final List<Map<String, Object>> reminders = new CopyOnWriteArrayList<>();

    private static final Pattern EQUALS = Pattern.compile("(\\w+)\\s*=\\s*\\?");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Map<String, Object>> table;
        switch (uri.getLastPathSegment()) {
            case "calendars": table = calendars; break;
            case "events": table = events; break;
            case "attendees": table = attendees; break;
            case "reminders": table = reminders; break;
            default: return null;
        }
        List<String> columns = new ArrayList<>();
        if (selection != null) {
            Matcher matcher = EQUALS.matcher(selection);
            while (matcher.find()) columns.add(matcher.group(1));
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        rows:
        for (Map<String, Object> row : table) {
            for (int i = 0; i < columns.size(); i++) {
                // Only "column = ?" terms count, each paired in order with selectionArgs and
                // compared as strings; other SQL conditions and sortOrder are ignored here, unlike
                // the platform calendar provider.
                if (!String.valueOf(row.get(columns.get(i))).equals(selectionArgs[i])) continue rows;
            }
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes throw in this stub, whereas the platform calendar provider accepts inserts.
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
