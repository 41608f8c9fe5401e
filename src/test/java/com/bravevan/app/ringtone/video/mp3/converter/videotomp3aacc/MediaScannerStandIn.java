package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's media scanner, which Robolectric only records: each scanned file gets a row in the
 * media store (MediaStoreStandIn), and the listener is told its Uri.
 */
@Implements(MediaScannerConnection.class)
public class MediaScannerStandIn {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, path);
            Uri uri = context.getContentResolver()
                    .insert(MediaStore.Audio.Media.getContentUriForPath(path), values);
            if (callback != null) {
                callback.onScanCompleted(path, uri);
            }
        }
    }
}
