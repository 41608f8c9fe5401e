/*
 * Checks the app's text views, font cache, folder list adapter and screen transition under
 * Robolectric. Each test instance gets one activity to work in. Fonts are compared through
 * Robolectric's legacy typeface shadow, which records the asset path a typeface came from as its
 * family name, so a font can be checked by its file name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove.FontTextView;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.Splash.CustomTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own created, started
     * and resumed activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static String fontOf(TextView view) {
        return ((ShadowLegacyTypeface) shadowOf(view.getTypeface())).getFontDescription().getFamilyName();
    }

    @Test
    public void textViewsTakeTheirFontsFromTheAssets() {
        // typefaceAsset names a font file at the assets root, and the view is expected to apply it
        // while being constructed.
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.R.attr.typefaceAsset,
                        "Nexa Bold.otf")
                .build();
        CustomTextView custom = new CustomTextView(activity, attributes);
        assertEquals("Nexa Bold.otf", fontOf(custom));
        // A missing asset makes setTypefaceFromAsset return false and leaves the view with the
        // font it already had.
        assertFalse(custom.setTypefaceFromAsset(activity, "missing.otf"));
        assertEquals("Nexa Bold.otf", fontOf(custom));

        // Built without attributes, FontTextView is expected to end up with Nexa Light.
        assertEquals("Nexa Light.otf", fontOf(new FontTextView(activity)));
    }

    @Test
    public void typefaceCacheLoadsAFontOnceAndGivesNullForAMissingOne() {
        // The app's fonts lie at the assets' root; the cache reads under fonts/.
        Typeface font = TypefaceCache.getTypeface("../Nexa Light.otf", activity);
        assertNotNull(font);
        // The second call must return the very same Typeface object, showing it came from the
        // cache and was not loaded again.
        assertSame(font, TypefaceCache.getTypeface("../Nexa Light.otf", activity));
        // A font that cannot be loaded gives null rather than an exception.
        assertNull(TypefaceCache.getTypeface("missing.otf", activity));
    }

    @Test
    public void folderRowsShowNameAndCount() {
        FolderItem camera = new FolderItem();
        camera.setName("Camera");
        camera.setItemCount(12);
        FolderItem music = new FolderItem();
        music.setName("Music");
        FolderListAdapter adapter = new FolderListAdapter(activity);
        adapter.setItems(List.of(camera, music));

        ListView list = new ListView(activity);
        // A null convertView makes the adapter inflate a new row.
        View row = adapter.getView(0, null, list);
        assertEquals("Camera", ((TextView) row.findViewById(R.id.nameText)).getText().toString());
        assertEquals("12", ((TextView) row.findViewById(R.id.countText)).getText().toString());
        // Passing that row back must reuse it, and binding must overwrite both texts; the count
        // for music was never set, so 0 shows.
        View reused = adapter.getView(1, row, list);
        assertSame(row, reused);
        assertEquals("Music", ((TextView) reused.findViewById(R.id.nameText)).getText().toString());
        assertEquals("0", ((TextView) reused.findViewById(R.id.countText)).getText().toString());
    }

    @Test
    public void transitionSlidesTheNextScreenInFromTheRight() {
        // Robolectric's activity shadow records the enter and exit animation resources passed for
        // the pending transition, which the asserts read back.
        TransitionUtils.applyTransitionAnimation(activity);
        assertEquals(R.anim.slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_left, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }
}
