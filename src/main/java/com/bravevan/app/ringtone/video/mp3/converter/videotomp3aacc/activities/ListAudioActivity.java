/*
 * Reads StoragePaths.audioDir once in onCreate, keeps the regular files sorted by path and shows
 * them through VideoListAdapter. A row's menu click hands that row's path to AudioShare through
 * AppConstants.audioPath. Files written later appear only when the activity is created again.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AudioShare;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppConstants;
import unnamed.StoragePaths;
import unnamed.VideoListAdapter;

/**
 * Lists the converted audio files in the audio folder, by name. A row's menu button opens
 * AudioShare on that file.
 */
public class ListAudioActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_audio);

        final ArrayList<String> paths = new ArrayList<String>();
        // null when the folder doesn't exist yet: nothing has been converted.
        File[] files = new File(StoragePaths.audioDir).listFiles();
        if (files != null) {
            // File's natural order compares whole paths as strings, so within one folder this
            // sorts by name, case-sensitively.
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile()) {
                    paths.add(file.getPath());
                }
            }
        }

        ListView audioList = (ListView) findViewById(R.id.audio_list);
        audioList.setAdapter(new VideoListAdapter(this, paths, new VideoListAdapter.MenuClickListener() {
            @Override
            public void onMenuClick(int position, View anchor) {
                // The adapter was built on this same list, so a position always matches the path
                // at that index.
                AppConstants.audioPath = paths.get(position);
                startActivity(new Intent(ListAudioActivity.this, AudioShare.class));
            }
        }));
    }
}
