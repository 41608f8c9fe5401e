package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.videoedito.utils;

/**
 * The kind of a media file: a photo's thumbnail comes from the image loader, a video's from a frame.
 */
public enum MediaType {
    PHOTO,
    VIDEO
}
