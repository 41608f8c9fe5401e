package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.Arrays;

/**
 * The device's media store, which Robolectric lacks: one SQLite table whose rows are tagged with
 * the collection (the Uri's path, such as /external/video/media) that they were inserted into.
 */
public class MediaStoreStandIn extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers the media store under its authority for the running test. */
    public static void install() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, collection TEXT, _data TEXT,"
                + " title TEXT, mime_type TEXT, _size INTEGER, artist TEXT, is_ringtone INTEGER,"
                + " is_notification INTEGER, is_alarm INTEGER, is_music INTEGER)");
        return true;
    }

    private static String where(String selection) {
        return selection == null ? "collection = ?" : "(" + selection + ") AND collection = ?";
    }

    private static String[] args(String[] selectionArgs, Uri uri) {
        String[] args = selectionArgs == null ? new String[0] : selectionArgs;
        args = Arrays.copyOf(args, args.length + 1);
        args[args.length - 1] = uri.getPath();
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return db.query("files", projection, where(selection), args(selectionArgs, uri), null, null,
                sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put("collection", uri.getPath());
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", where(selection), args(selectionArgs, uri));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, where(selection), args(selectionArgs, uri));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
