package com.bradara.euro2016.io.internal;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

public class DatabaseProvider extends ContentProvider {

    /**
     * Match code for the table URI; UriMatcher.match returns it only for the path registered in
     * onCreate and NO_MATCH (-1) for anything else.
     */
    private static final int RETROFIT_DATA = 1;
    /**
     * Static, so every instance in the process shares it and only the first onCreate builds it; a
     * later instance with a different authority would still be matched against the first
     * authority.
     */
    private static UriMatcher uriMatcher;
    private String mAuthority = null;

    private CacheDatabaseHelper databaseHelper;

    /**
     * The matcher and the URIs returned by insert are both built from this value, so it must agree
     * with the authority declared for the provider. Example: package a.b gives
     * a.b.Retrofit.DatabaseProvider.
     */
    public static String getAuthority(Context context) {
        final String authority = context.getPackageName() + ".Retrofit.DatabaseProvider";
        return authority;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int numberRows = 0;
        try {
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            switch (uriMatcher.match(uri)) {
                case RETROFIT_DATA:
                    // A null selection deletes every row, and the change is announced on the given
                    // URI even when no row matched.
                    numberRows = db.delete("RETROFIT_CACHE", selection, selectionArgs);
                    getContext().getContentResolver().notifyChange(uri, null);
                    break;
                default:
                    // The catch below handles this exception, so the caller gets 0 instead.
                    throw new IllegalArgumentException("Unknown URI " + uri);
            }

        } catch (Exception e) {
            Log.e("DatabaseProvider", e.getMessage());
            numberRows = 0;
        }
        return numberRows;
    }

    @Override
    public String getType(Uri uri) {
        String result;
        switch (uriMatcher.match(uri)) {
            // Returns the table name for the one known URI. Unlike the other operations, an
            // unknown URI here is not caught and reaches the caller.
            case RETROFIT_DATA: result = "RETROFIT_CACHE";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        Uri result = null;
        try {
            ContentValues values;
            if (initialValues != null) {
                // Copies the caller's values so the map passed in is left unchanged; a null map
                // becomes an empty one.
                values = new ContentValues(initialValues);
            } else {
                values = new ContentValues();
            }

            SQLiteDatabase db = databaseHelper.getWritableDatabase();

            switch (uriMatcher.match(uri)) {
                case RETROFIT_DATA:
                    // replace inserts the row or, on a unique-key conflict, replaces the existing
                    // row. It returns the new row id, or -1 on failure, so a failed write leaves
                    // result null and sends no notification.
                    long id = db.replace("RETROFIT_CACHE", null, values);
                    if (id > 0) {
                        Uri itemUri = ContentUris.withAppendedId(Uri.parse("content://" + mAuthority + "/RETROFIT_CACHE"), id);
                        getContext().getContentResolver().notifyChange(itemUri, null);
                        result = itemUri;
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Unknown URI " + uri);
            }
        } catch (Exception e) {
            Log.e("DatabaseProvider", e.getMessage());
        }
        return result;
    }

    @Override
    public boolean onCreate() {
        databaseHelper = new CacheDatabaseHelper(getContext());
        mAuthority = getAuthority(getContext());

        // Only the first provider instance registers the path, so the matcher is never rebuilt or
        // given a second entry.
        if (uriMatcher == null) {
            uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
            uriMatcher.addURI(mAuthority, "RETROFIT_CACHE", RETROFIT_DATA);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor result = null;
        try {
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();

            switch (uriMatcher.match(uri)) {
                case RETROFIT_DATA:
                    builder.setTables("RETROFIT_CACHE");
                    result = builder.query(databaseHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
                    // Ties the cursor to the query URI, so a notifyChange on that URI, as sent by
                    // delete and update, marks the cursor's data as changed.
                    result.setNotificationUri(getContext().getContentResolver(), uri);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown URI " + uri);
            }
        } catch (Exception e) {
            Log.e("DatabaseProvider", e.getMessage());
            result = null;
        }

        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int numberRows = 0;
        try {
            SQLiteDatabase db = databaseHelper.getWritableDatabase();

            switch (uriMatcher.match(uri)) {
                case RETROFIT_DATA:
                    // Returns the number of changed rows. A null selection updates every row, and
                    // the notification is sent even when no row changed.
                    numberRows = db.update("RETROFIT_CACHE", values, selection, selectionArgs);
                    getContext().getContentResolver().notifyChange(uri, null);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown URI " + uri);
            }

        } catch (Exception e) {
            Log.e("DatabaseProvider", e.getMessage());
            numberRows = 0;
        }
        return numberRows;
    }
}
