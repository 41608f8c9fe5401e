/*
 * Shows a title-less dialog with a transparent window background, a header image and two text
 * buttons, and forwards each button press to a ChoiceListener. onCreate inflates the layout and
 * wires both buttons to this dialog's onClick. onClick always dismisses first and then calls the
 * listener method that matches the button. The back key is ignored, so a button press is the only
 * way to close the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class ChoiceDialog extends Dialog implements View.OnClickListener{

	private ImageView headerImage;
	private TextView negativeButton, positiveButton;
	private ChoiceListener listener;
	private Context context;

	public interface ChoiceListener {
	    void onNegativeClick();
	    void onPositiveClick();
	}

	public ChoiceDialog(Context context, ChoiceListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		
	}
	
	/**
	 * Left empty so Back cannot close the dialog before a choice is made.
	 */
	@Override
    public void onBackPressed() {
         //do nothing
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.positiveButton:
			dismiss();
			this.listener.onPositiveClick();
			break;
		case R.id.negativeButton:
			dismiss();
			this.listener.onNegativeClick();
			break;
		default:
			dismiss();
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, which fixes them; requesting
		// one afterwards throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		this.setContentView(R.layout.permission_request_dialog);
		
		headerImage = (ImageView) findViewById(R.id.headerImage);
		negativeButton = (TextView) findViewById(R.id.negativeButton);
		positiveButton = (TextView) findViewById(R.id.positiveButton);
		Integer permissionResourceId = R.drawable.permissions_popup;
		// Glide decodes the drawable resource as a bitmap and loads it into the header image.
		Glide.with(context).load(permissionResourceId).asBitmap().into(headerImage);
	
		negativeButton.setOnClickListener(this);
		positiveButton.setOnClickListener(this);
		
	}
}
