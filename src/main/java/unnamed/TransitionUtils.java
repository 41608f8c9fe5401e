/*
 * Replaces an activity's pending transition with slide-in-right and slide-out-left animations;
 * call it right after startActivity or finish.
 */
package unnamed;

import android.app.Activity;

public class TransitionUtils {
	public static void applyTransitionAnimation(Activity context) {
    	context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
}
