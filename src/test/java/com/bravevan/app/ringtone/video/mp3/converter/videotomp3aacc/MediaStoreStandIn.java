package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The device's media store, which Robolectric lacks: one SQLite table whose rows are tagged with
 * the collection (the Uri's path, such as /external/video/media) that they were inserted into. A
 * Uri that ends in a number names the row of that _id in its collection.
 */
public class MediaStoreStandIn extends ContentProvider {
    /** The store of the test before; closed when the next one starts, as nothing else ends it. */
    private static SQLiteDatabase previous;
    private SQLiteDatabase db;

    /** Registers the media store under its authority for the running test. */
    public static void install() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        if (previous != null) {
            previous.close();
        }
        db = previous = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, collection TEXT, _data TEXT,"
                + " title TEXT, mime_type TEXT, _size INTEGER, artist TEXT, is_ringtone INTEGER,"
                + " is_notification INTEGER, is_alarm INTEGER, is_music INTEGER)");
        return true;
    }

    private static boolean isRow(Uri uri) {
        return TextUtils.isDigitsOnly(uri.getLastPathSegment());
    }

    private static String where(Uri uri, String selection) {
        String where = isRow(uri) ? "collection = ? AND _id = ?" : "collection = ?";
        return selection == null ? where : "(" + selection + ") AND " + where;
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        if (isRow(uri)) {
            args.add(uri.getPath().substring(0, uri.getPath().lastIndexOf('/')));
            args.add(uri.getLastPathSegment());
        } else {
            args.add(uri.getPath());
        }
        return args.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return db.query("files", projection, where(uri, selection), args(uri, selectionArgs), null, null,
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
        return db.delete("files", where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor row = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return isRow(uri) && row.moveToFirst() ? row.getString(0) : null;
        }
    }
}
