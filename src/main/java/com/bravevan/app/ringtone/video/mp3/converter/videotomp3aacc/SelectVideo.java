/*
 * Queries the external MediaStore video table for each row's id and file path and shows the result
 * through FileListAdapter. A tap starts a ConvertTask on the tapped path. The task shows a
 * progress dialog that can't be dismissed and runs an external ffmpeg process into a new file
 * under StoragePaths.audioDir. On the main thread it then either toasts a failure or puts the path
 * in AppConstants.audioPath before starting AudioShare.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.videoedito.utils.MediaType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

import unnamed.AppConstants;
import unnamed.FileListAdapter;
import unnamed.MediaUtils;
import unnamed.StorageDirs;
import unnamed.StoragePaths;

/**
 * Lists the device's videos, newest first. The one picked is converted to MP3 by the ffmpeg
 * program into the audio folder, and AudioShare opens on the result.
 */
public class SelectVideo extends Activity {

    private FileListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video);

        // Video thumbnails are cached in the image loader's memory cache, which needs it set up.
        if (!ImageLoader.getInstance().isInited()) {
            // ImageLoader is a process-wide singleton, so whichever screen runs first sets it up
            // and later ones skip the init.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }

        adapter = new FileListAdapter(this);
        ListView videoList = (ListView) findViewById(R.id.video_list);
        videoList.setAdapter(adapter);
        // No selection, arguments or sort order are passed, so every external video row comes back
        // in the provider's default order.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA}, null, null, null);
        adapter.setItems(MediaUtils.queryMediaFiles(cursor, MediaType.VIDEO));

        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog shown in onPreExecute covers the window, so no other row can be
                // tapped until this conversion ends.
                new ConvertTask().execute(adapter.getItem(position).getPath());
            }
        });
    }

    @Override
    protected void onDestroy() {
        adapter.cancelAll();
        super.onDestroy();
    }

    /**
     * Runs ffmpeg on a worker thread and gives the MP3's path, or null when ffmpeg fails, as it does
     * for a file with no audio.
     */
    class ConvertTask extends AsyncTask<String, Void, String> {
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(SelectVideo.this);
            progressDialog.setMessage("Converting to MP3...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... videoPaths) {
            StorageDirs.createAppDirectories();
            File audio = new File(StoragePaths.audioDir, StorageDirs.buildTimestampedName("Audio", "mp3"));
            try {
                // -nostdin keeps ffmpeg from reading input, -y overwrites an existing output, -vn
                // drops the video stream, and libmp3lame at -q:a 4 encodes variable-bitrate MP3.
                // With stderr merged into stdout and both discarded, no output pipe can fill up
                // and stall the process while waitFor blocks.
                Process ffmpeg = new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-i", videoPaths[0],
                        "-vn", "-codec:a", "libmp3lame", "-q:a", "4", audio.getPath())
                        .redirectErrorStream(true)
                        .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                        .start();
                // Only exit code 0 counts; any other code falls through to the cleanup below.
                if (ffmpeg.waitFor() == 0) {
                    return audio.getPath();
                }
            } catch (Exception e) {
                // Reached when the program can't be started, for instance when no ffmpeg is on the
                // path, or when waitFor is interrupted; both end as a failure.
                e.printStackTrace();
            }
            // Removes any partial output; when nothing was written, delete just returns false.
            audio.delete();
            return null;
        }

        @Override
        protected void onPostExecute(String audioPath) {
            progressDialog.dismiss();
            if (audioPath == null) {
                Toast.makeText(SelectVideo.this, "This file can't be converted to MP3", Toast.LENGTH_SHORT).show();
                return;
            }
            // The intent carries no extras, so the path is handed over in this static field, which
            // must be set before the launch.
            AppConstants.audioPath = audioPath;
            startActivity(new Intent(SelectVideo.this, AudioShare.class));
        }
    }
}
