// Stand-in for the Pushwoosh push SDK, which the registry does not serve (the one served, 4.x, has
// another API): the provider through which the SDK learns the application's context when the app
// starts, before Application.onCreate. The app's manifest declares it, as the SDK's own manifest is
// not merged; it serves no data.
package com.pushwoosh;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class PushwooshInitProvider extends ContentProvider {
    private static volatile Context applicationContext;

    /** The application's context from the app's start on; null before it. */
    public static Context getApplicationContext() { return applicationContext; }

    @Override
    public boolean onCreate() {
        applicationContext = getContext().getApplicationContext();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) { return null; }

    @Override
    public Uri insert(Uri uri, ContentValues values) { return null; }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
}
