package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.videoedito.utils;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Display options for the image loader.
 */
public enum ImageOption {
    /** Gallery thumbnails: the placeholder while loading, cached in memory and on disk. */
    GALLERY_OPTIONS(new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.app_encript)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build());

    private final DisplayImageOptions options;

    ImageOption(DisplayImageOptions options) {
        this.options = options;
    }

    public DisplayImageOptions getOptions() {
        return options;
    }
}
