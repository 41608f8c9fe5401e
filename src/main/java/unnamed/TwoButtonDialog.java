/*
 * Title-less dialog with a transparent window background and cancel and confirm buttons. onCreate
 * wires both buttons to onClick, which dismisses first and then reports the press to
 * ButtonListener. onBackPressed is not overridden, so Back cancels the dialog without calling
 * either listener method.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class TwoButtonDialog extends Dialog implements View.OnClickListener{

	private Button cancelButton, confirmButton;
	private ButtonListener listener;
	private Context context;
	
	public interface ButtonListener {
	    void onCancelClick();
	    void onConfirmClick();
	}
	
	public TwoButtonDialog(Context context, ButtonListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirmButton:
			dismiss();
			this.listener.onConfirmClick();
			break;
		case R.id.cancelButton:
			dismiss();
			this.listener.onCancelClick();
			break;
		// Any other view just dismisses the dialog without telling the listener.
		default:
			dismiss();
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This has to come before setContentView, which fixes the window's features.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		this.setContentView(R.layout.two_button_dialog);



		cancelButton = (Button) findViewById(R.id.cancelButton);
		confirmButton = (Button) findViewById(R.id.confirmButton);

		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

	}
}
