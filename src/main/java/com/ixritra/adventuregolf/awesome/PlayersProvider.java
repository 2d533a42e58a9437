/*
 * Serves the players table of a SQLite database through content URIs: onCreate opens the database
 * through DatabaseHelper, and insert, query, update and delete run against it. A URI for the whole
 * table applies the caller's selection as given. A URI for one row goes through rowSelection and
 * rowArgs, which add an "_id = ?" clause with the URI's last segment as its argument. query,
 * update, delete and getType throw IllegalArgumentException from match for any other URI. insert
 * never matches its URI and always writes to the table.
 */
package com.ixritra.adventuregolf.awesome;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Content provider over the single "players" table, in the same shape as RoundsProvider. Every
 * change through insert, update or delete notifies observers of the affected URI.
 */
public class PlayersProvider extends ContentProvider {

    static final String PROVIDER_NAME = "com.ixritra.adventuregolf.awesome";
    static final String URL = "content://" + PROVIDER_NAME + "/players";
    /**
     * Base URI that insert appends new row ids to.
     */
    static final Uri CONTENT_URI = Uri.parse(URL);

    static final String _ID = "_id";
    static final String NAME = "name";
    static final String STARRATING = "starRating";
    /**
     * Stored as an INTEGER that defaults to 0, so an insert without it gets 0.
     */
    static final String ISSELF = "isSelf";

    static final String PLAYERS_TABLE_NAME = "players";
    /**
     * PLAYERS matches the whole table at ".../players". PLAYER_ID matches one row at
     * ".../players/<digits>".
     */
    static final int PLAYERS = 1;
    static final int PLAYER_ID = 2;

    static final UriMatcher uriMatcher;
    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(PROVIDER_NAME, "players", PLAYERS);
        // "#" matches only a numeric segment, so ".../players/abc" matches neither pattern.
        uriMatcher.addURI(PROVIDER_NAME, "players/#", PLAYER_ID);
    }

    private SQLiteDatabase db;
    static final String DATABASE_NAME = "AdventureGolfAppPlayers";
    static final int DATABASE_VERSION = 1;

    /**
     * name and starRating are NOT NULL, so an insert lacking either fails, db.insert returns -1,
     * and insert throws SQLException.
     */
    static final String CREATE_DB_TABLE =
            " CREATE TABLE " + PLAYERS_TABLE_NAME +
                    " (" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    " " + NAME + " TEXT NOT NULL, " +
                    " " + STARRATING + " INTEGER NOT NULL, " +
                    " " + ISSELF + " INTEGER NOT NULL DEFAULT 0);";

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_DB_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade drops the table with every saved player, then creates it empty.
            db.execSQL("DROP TABLE IF EXISTS " + PLAYERS_TABLE_NAME);
            onCreate(db);
        }
    }

    @Override
    public boolean onCreate() {
        DatabaseHelper dbHelper = new DatabaseHelper(getContext());
        db = dbHelper.getWritableDatabase();
        return db != null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // db.insert returns -1 on failure, and AUTOINCREMENT ids start at 1, so rowID > 0 tells
        // success from failure.
        long rowID = db.insert(PLAYERS_TABLE_NAME, "", values);
        if (rowID > 0) {
            Uri _uri = ContentUris.withAppendedId(CONTENT_URI, rowID);
            // Observers registered on CONTENT_URI with descendants enabled also hear of the new
            // row's URI.
            getContext().getContentResolver().notifyChange(_uri, null);
            return _uri;
        }
        throw new SQLException("Failed to add a record into " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(PLAYERS_TABLE_NAME);
        boolean row = match(uri) == PLAYER_ID;
        if (TextUtils.isEmpty(sortOrder)) {
            // Both a null and an empty sort order fall back to ordering by name.
            sortOrder = NAME;
        }
        // For the row URI ".../players/7", a selection of "isSelf = ?" with args ["1"] becomes
        // "(isSelf = ?) AND (_id = ?)" with args ["1", "7"]. With no selection it is just "_id =
        // ?" with ["7"].
        Cursor cursor = qb.query(db, projection, row ? rowSelection(selection) : selection,
                row ? rowArgs(uri, selectionArgs) : selectionArgs, null, null, sortOrder);
        // Lets whoever holds this cursor be told when a change to this URI is notified.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        boolean row = match(uri) == PLAYER_ID;
        int count = db.delete(PLAYERS_TABLE_NAME, row ? rowSelection(selection) : selection,
                row ? rowArgs(uri, selectionArgs) : selectionArgs);
        // Observers are notified even when no row matched and count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        boolean row = match(uri) == PLAYER_ID;
        int count = db.update(PLAYERS_TABLE_NAME, values, row ? rowSelection(selection) : selection,
                row ? rowArgs(uri, selectionArgs) : selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Any URI other than the table URI reports the single-item type; an unknown URI has
        // already thrown in match.
        return match(uri) == PLAYERS ? "vnd.android.cursor.dir/vnd.example.players"
                : "vnd.android.cursor.item/vnd.example.players";
    }

    private static int match(Uri uri) {
        // Turns an unknown URI into an exception instead of letting a NO_MATCH value fall through
        // to the table-wide path.
        int match = uriMatcher.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return match;
    }

    /**
     * A row URI restricts the caller's selection to its id, the way RoundsProvider's query does.
     */
    private static String rowSelection(String selection) {
        return DatabaseUtils.concatenateWhere(selection, _ID + " = ?");
    }

    /**
     * The id goes after any caller arguments so that it lines up with the "_id = ?" that
     * rowSelection places last.
     */
    private static String[] rowArgs(Uri uri, String[] selectionArgs) {
        return DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
    }
}
