package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void startsOnItsPinnedScreenWithTitleAndLogoAnimation() {
        // Created only: once the screen is drawn the logo animation runs to its end and is cleared.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).create().get();

        assertEquals(2131427421, R.layout.activity_start);
        assertNotNull(activity.findViewById(R.id.info_txt));
        TextView title = activity.findViewById(R.id.splash_txt);
        assertEquals(activity.getString(2131624105), title.getText().toString());
        assertEquals("Video to MP3 Converter", title.getText().toString());
        assertTrue(activity.findViewById(R.id.splash_logo).getAnimation() instanceof ScaleAnimation);
    }
}
