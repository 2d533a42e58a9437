/*
 * Serves the rounds table through Android's ContentProvider interface, backed by a SQLite database
 * that the nested helper opens when the provider is created. UriMatcher sorts each request URI
 * into the whole table or a single row by id, and insert, query, update, delete and getType branch
 * on that result. Column-name constants shared by the schema string and by callers make up the
 * ContentValues and projections. Changing calls tell the ContentResolver about the change, and
 * query cursors are registered on their URI so that observers can react.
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

import java.util.HashMap;

public class RoundsProvider extends ContentProvider{

    static final String PROVIDER_NAME = "com.ixritra.adventuregolf.awesome.roundsprovider";
    /**
     * Both the matcher and the URIs built by insert start from this base, so PROVIDER_NAME must
     * equal the authority the app declares for this provider.
     */
    static final String URL = "content://" + PROVIDER_NAME + "/rounds";
    static final Uri CONTENT_URI = Uri.parse(URL);

    static final String _ID = "_id";
    static final String COURSENAME = "courseName";
    static final String COURSEPAR = "coursePar";
    /**
     * The column is "playerID", while RoundsEntity names its field PlayerID, so code mapping
     * between the two has to translate the name.
     */
    static final String PLAYERID = "playerID";

    static final String HOLE1SCORE = "hole1Score";
    static final String HOLE2SCORE = "hole2Score";
    static final String HOLE3SCORE = "hole3Score";
    static final String HOLE4SCORE = "hole4Score";
    static final String HOLE5SCORE = "hole5Score";
    static final String HOLE6SCORE = "hole6Score";
    static final String HOLE7SCORE = "hole7Score";
    static final String HOLE8SCORE = "hole8Score";
    static final String HOLE9SCORE = "hole9Score";
    static final String HOLE10SCORE = "hole10Score";
    static final String HOLE11SCORE = "hole11Score";
    static final String HOLE12SCORE = "hole12Score";
    static final String HOLE13SCORE = "hole13Score";
    static final String HOLE14SCORE = "hole14Score";
    static final String HOLE15SCORE = "hole15Score";
    static final String HOLE16SCORE = "hole16Score";
    static final String HOLE17SCORE = "hole17Score";
    static final String HOLE18SCORE = "hole18Score";

    static final String HOLE1PARSCORE = "hole1ParScore";
    static final String HOLE2PARSCORE = "hole2ParScore";
    static final String HOLE3PARSCORE = "hole3ParScore";
    static final String HOLE4PARSCORE = "hole4ParScore";
    static final String HOLE5PARSCORE = "hole5ParScore";
    static final String HOLE6PARSCORE = "hole6ParScore";
    static final String HOLE7PARSCORE = "hole7ParScore";
    static final String HOLE8PARSCORE = "hole8ParScore";
    static final String HOLE9PARSCORE = "hole9ParScore";
    static final String HOLE10PARSCORE = "hole10ParScore";
    static final String HOLE11PARSCORE = "hole11ParScore";
    static final String HOLE12PARSCORE = "hole12ParScore";
    static final String HOLE13PARSCORE = "hole13ParScore";
    static final String HOLE14PARSCORE = "hole14ParScore";
    static final String HOLE15PARSCORE = "hole15ParScore";
    static final String HOLE16PARSCORE = "hole16ParScore";
    static final String HOLE17PARSCORE = "hole17ParScore";
    static final String HOLE18PARSCORE = "hole18ParScore";

    /**
     * In the schema this column defaults to CURRENT_TIMESTAMP, so inserts that leave it out still
     * get the time of the insert.
     */
    static final String DATETIME = "dateTime";
    static final String TOTALSCORE = "totalScore";
    static final String TOTALPARSCORE = "totalParScore";
    static final String VERIFIED = "verified";

    static final String ROUNDS_TABLE_NAME = "rounds";
    /**
     * ROUNDS matches the whole table at ".../rounds". ROUND_ID matches one row at
     * ".../rounds/<digits>".
     */
    static final int ROUNDS = 1;
    static final int ROUND_ID = 2;

    /**
     * Built once in the static block below; "#" matches a single path segment made only of digits,
     * so ".../rounds/7" gives ROUND_ID and ".../rounds/abc" gives NO_MATCH.
     */
    static final UriMatcher uriMatcher;
    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(PROVIDER_NAME, "rounds", ROUNDS);
        uriMatcher.addURI(PROVIDER_NAME, "rounds/#", ROUND_ID);
    }

    private SQLiteDatabase db;
    static final String DATABASE_NAME = "AdventureGolfAppRounds";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices holding an older
     * database.
     */
    static final int DATABASE_VERSION = 2;


    /**
     * The hole, par and total columns are declared TEXT while verified is INTEGER. Every column
     * except _id and dateTime is NOT NULL, so an insert that leaves one out fails.
     */
    static final String CREATE_DB_TABLE =
            " CREATE TABLE " + ROUNDS_TABLE_NAME +
                    " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    " " + COURSENAME + " TEXT NOT NULL, " +
                    " " + COURSEPAR + " INTEGER NOT NULL, " +
                    " " + PLAYERID + " INTEGER NOT NULL, " +
                    " " + DATETIME + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP, " +
            " " + HOLE1SCORE + " TEXT NOT NULL, " +
            " " + HOLE2SCORE + " TEXT NOT NULL, " +
            " " + HOLE3SCORE + " TEXT NOT NULL, " +
            " " + HOLE4SCORE + " TEXT NOT NULL, " +
            " " + HOLE5SCORE + " TEXT NOT NULL, " +
            " " + HOLE6SCORE + " TEXT NOT NULL, " +
            " " + HOLE7SCORE + " TEXT NOT NULL, " +
            " " + HOLE8SCORE + " TEXT NOT NULL, " +
            " " + HOLE9SCORE + " TEXT NOT NULL, " +
            " " + HOLE10SCORE + " TEXT NOT NULL, " +
            " " + HOLE11SCORE + " TEXT NOT NULL, " +
            " " + HOLE12SCORE + " TEXT NOT NULL, " +
            " " + HOLE13SCORE + " TEXT NOT NULL, " +
            " " + HOLE14SCORE + " TEXT NOT NULL, " +
            " " + HOLE15SCORE + " TEXT NOT NULL, " +
            " " + HOLE16SCORE + " TEXT NOT NULL, " +
            " " + HOLE17SCORE + " TEXT NOT NULL, " +
            " " + HOLE18SCORE + " TEXT NOT NULL, " +

            " " + HOLE1PARSCORE + " TEXT NOT NULL, " +
            " " + HOLE2PARSCORE + " TEXT NOT NULL, " +
            " " + HOLE3PARSCORE + " TEXT NOT NULL, " +
            " " + HOLE4PARSCORE + " TEXT NOT NULL, " +
            " " + HOLE5PARSCORE + " TEXT NOT NULL, " +
            " " + HOLE6PARSCORE + " TEXT NOT NULL, " +
            " " + HOLE7PARSCORE + " TEXT NOT NULL, " +
            " " + HOLE8PARSCORE + " TEXT NOT NULL, " +
            " " + HOLE9PARSCORE + " TEXT NOT NULL, " +
            " " + HOLE10PARSCORE + " TEXT NOT NULL, " +
            " " + HOLE11PARSCORE + " TEXT NOT NULL, " +
            " " + HOLE12PARSCORE + " TEXT NOT NULL, " +
            " " + HOLE13PARSCORE + " TEXT NOT NULL, " +
            " " + HOLE14PARSCORE + " TEXT NOT NULL, " +
            " " + HOLE15PARSCORE + " TEXT NOT NULL, " +
            " " + HOLE16PARSCORE + " TEXT NOT NULL, " +
            " " + HOLE17PARSCORE + " TEXT NOT NULL, " +
            " " + HOLE18PARSCORE + " TEXT NOT NULL, " +
            " " + TOTALSCORE + " TEXT NOT NULL, " +
                    " " + TOTALPARSCORE + " TEXT NOT NULL, " +
                    " " + VERIFIED + " INTEGER NOT NULL);";


    /**
     * Creates the table the first time the database file is made and rebuilds it on a version
     * change.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context){
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_DB_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            // Dropping and recreating discards all stored rounds whenever DATABASE_VERSION goes
            // up.
            db.execSQL("DROP TABLE IF EXISTS rounds");
            onCreate(db);
        }
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        // The database is opened once, when the provider starts, and the one handle is shared by
        // every later call.
        db = dbHelper.getWritableDatabase();
        return (db == null)? false:true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 when the row cannot be written, which the check below
        // turns into an exception.
        long rowID = db.insert(ROUNDS_TABLE_NAME, "", values);
        if (rowID > 0)
        {
            // Gives the caller the new row's URI, for example ".../rounds/12" for row 12, and
            // notifies observers of that URI.
            Uri _uri = ContentUris.withAppendedId(CONTENT_URI, rowID);
            getContext().getContentResolver().notifyChange(_uri, null);
            return _uri;
        }
        throw new SQLException("Failed to add a record into " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // Every branch reads the same table; the switch only changes the projection map or adds
        // the id filter.
        qb.setTables(ROUNDS_TABLE_NAME);
        switch (uriMatcher.match(uri)) {
            case ROUNDS:
                qb.setProjectionMap(STUDENTS_PROJECTION_MAP);
                qb.setTables(ROUNDS_TABLE_NAME);
                break;
            case ROUND_ID:
                qb.setTables(ROUNDS_TABLE_NAME);
                // Only the row whose id ends the URI, within the caller's selection.
                selection = DatabaseUtils.concatenateWhere(selection, _ID + " = ?");
                // Path segments of ".../rounds/42" are "rounds" and "42", so get(1) yields the id,
                // which is bound as an argument instead of being pasted into the SQL.
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getPathSegments().get(1)});
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // An empty or null sortOrder falls back to ascending course name.
        if (TextUtils.isEmpty(sortOrder)){
            /**
             * By default sort on course names
             */
            sortOrder = COURSENAME;
        }
        Cursor cursor = qb.query(db, projection, selection,
                selectionArgs, null, null, sortOrder);
        /**
         * register to watch a content URI for changes
         */
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;

        // Unlike query, neither branch checks or binds the id; it goes straight into the WHERE
        // text, and the matcher's "#" rule limits it to digits.
        switch (uriMatcher.match(uri)){
            case ROUNDS:
                count = db.delete(ROUNDS_TABLE_NAME, selection, selectionArgs);
                break;
            case ROUND_ID:
                String id = uri.getPathSegments().get(1);
                // The id filter and the caller's selection are joined with AND, so only the chosen
                // row can be removed even when the caller passes a wider selection.
                count = db.delete(ROUNDS_TABLE_NAME, _ID +  " = " + id +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : ""), selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Observers are notified even when nothing was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        int count = 0;
        switch (uriMatcher.match(uri)){
            case ROUNDS:
                count = db.update(ROUNDS_TABLE_NAME, values,
                        selection, selectionArgs);
                break;
            case ROUND_ID:
                // Same id-plus-selection filter as delete, so an update through a row URI touches
                // at most that row.
                count = db.update(ROUNDS_TABLE_NAME, values,
                        _ID + " = " + uri.getPathSegments().get(1) +
                                (!TextUtils.isEmpty(selection) ? " AND (" +
                                        selection + ')' : ""), selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri );
        }
        // As in delete, notification happens whether or not any row changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // The "dir" type describes a set of rows and the "item" type a single row, matching the
        // two URI patterns.
        switch (uriMatcher.match(uri)){
            /**
             * Get all round records
             */
            case ROUNDS:
                return "vnd.android.cursor.dir/vnd.example.rounds";
            /**
             * Get a particular round
             */
            case ROUND_ID:
                return "vnd.android.cursor.item/vnd.example.rounds";
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    private static HashMap<String, String> STUDENTS_PROJECTION_MAP;
}
