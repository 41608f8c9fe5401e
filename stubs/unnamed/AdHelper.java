/*
 * Stand-in for the ad network's click helper: a click on a view gives its click sound, nothing
 * more.
 */
package unnamed;

import android.content.Context;
import android.view.SoundEffectConstants;
import android.view.View;

public class AdHelper {
    public static AdHelper getInstance(Context context) {
        return new AdHelper();
    }

    public void handleClick(View view) {
        view.playSoundEffect(SoundEffectConstants.CLICK);
    }
}
