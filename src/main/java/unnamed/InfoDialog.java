/*
 * Shows a dialog with a fixed message from string resources and one OK button. onCreate sets the
 * layout, fills in the message and wires the button. onClick dismisses and then calls
 * InfoListener.onOkClick. Back is ignored.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class InfoDialog extends Dialog implements View.OnClickListener{

	private TextView messageText,okButton;
	private InfoListener listener;
	private Context context;

	public interface InfoListener {
	    void onOkClick();
	}

	public InfoDialog(Context context, InfoListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		
	}
	
	@Override
    public void onBackPressed() {
         //do nothing
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.okButton:
			dismiss();
			this.listener.onOkClick();
			break;
		
		// Any other clicked view only dismisses the dialog and does not notify the listener.
		default:
			dismiss();
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.write_permission_dialog);
		
		messageText = (TextView) findViewById(R.id.messageText);
		okButton = (TextView) findViewById(R.id.okButton);
		okButton.setOnClickListener(this);
		
		messageText.setText(context.getString(R.string.installing_theme_text));
		
		
	}
}
