/*
 * Checks three reusable dialogs: which button reaches which listener method, whether the dialog is
 * already dismissed when the listener runs, and what the back key does. Each test records listener
 * calls as strings and compares the list at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own host activity and an
     * empty call list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /** What the listeners heard, each with whether the dialog still showed then. */
    private final List<String> calls = new ArrayList<>();
    private Dialog dialog;

    private void heard(String call) {
        // Adds " while showing" if the dialog is still up, so a bare name in the list proves the
        // dialog was dismissed before the listener ran.
        calls.add(call + (dialog.isShowing() ? " while showing" : ""));
    }

    /**
     * Keeps the shown dialog for heard, which checks its state when a listener fires.
     */
    private void show(Dialog dialog) {
        this.dialog = dialog;
        dialog.show();
    }

    @Test
    public void choiceDialogButtonsDismissThenTellTheListenerAndBackIsIgnored() {
        ChoiceDialog.ChoiceListener listener = new ChoiceDialog.ChoiceListener() {
            @Override
            public void onNegativeClick() {
                heard("negative");
            }

            @Override
            public void onPositiveClick() {
                heard("positive");
            }
        };
        show(new ChoiceDialog(activity, listener));
        dialog.onBackPressed();
        // Back is ignored: the dialog stays up and no listener runs.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.positiveButton).performClick();
        // The positive click dismissed the first dialog, so a new one is shown for the negative
        // button.
        show(new ChoiceDialog(activity, listener));
        dialog.findViewById(R.id.negativeButton).performClick();
        assertEquals(List.of("positive", "negative"), calls);
    }

    @Test
    public void infoDialogShowsItsMessageAndOkDismissesThenTellsTheListener() {
        show(new InfoDialog(activity, () -> heard("ok")));
        // The message text comes from the installing_theme_text string resource.
        assertEquals(activity.getString(R.string.installing_theme_text),
                ((TextView) dialog.findViewById(R.id.messageText)).getText().toString());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.okButton).performClick();
        assertEquals(List.of("ok"), calls);
    }

    @Test
    public void twoButtonDialogButtonsTellTheListenerButBackOnlyCancels() {
        show(new TwoButtonDialog(activity, new TwoButtonDialog.ButtonListener() {
            @Override
            public void onCancelClick() {
                heard("cancel");
            }

            @Override
            public void onConfirmClick() {
                heard("confirm");
            }
        }));
        dialog.findViewById(R.id.confirmButton).performClick();
        // Shown again after each button, since each click dismisses the dialog.
        dialog.show();
        dialog.findViewById(R.id.cancelButton).performClick();
        dialog.show();
        dialog.onBackPressed();
        // Back dismisses this dialog, unlike the other two, yet the list shows it called no
        // listener.
        assertFalse(dialog.isShowing());
        assertEquals(List.of("confirm", "cancel"), calls);
    }
}
