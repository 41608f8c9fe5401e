/*
 * Lists video files given as path strings. Each row shows a shortened name, the file size, the
 * duration, and a menu button that reports its row position and view to a MenuClickListener.
 * getView reuses row views but looks up the child views on every bind and loads both typefaces
 * from assets each time. It also reads the duration synchronously through a new
 * MediaMetadataRetriever for each row. The row widgets and values are held in fields, so they
 * describe only the row bound most recently.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter {

	public interface MenuClickListener {
        void onMenuClick(int position, View anchor);
    }

	Context context;
	/**
	 * The caller's list is stored by reference, so later changes to it show up here once the
	 * adapter is notified.
	 */
	ArrayList<String> paths;
	private MenuClickListener listener;
	private LayoutInflater inflater;
	private int sizeKb;
	private float durationMs;
  	private MediaMetadataRetriever retriever;
	private String durationText;
	ImageView thumbnail;
	TextView titleView;
	ImageView badgeIcon;
TextView sizeView;
	TextView durationView;
	ImageView menuButton;
	private String title;
	private Typeface regularTypeface;
	private Typeface boldTypeface;

	public VideoListAdapter(Context context, ArrayList<String> storePaths, MenuClickListener listener) {
		this.context = context;
		this.paths = storePaths;
		inflater = LayoutInflater.from(this.context);
	this.listener = listener;
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns the position itself rather than the path at that position.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {

		if (view == null){
			view =  LayoutInflater.from(context).inflate(R.layout.single_video,viewGroup,false);
		}
		 badgeIcon = (ImageView) view.findViewById(R.id.formatBadge);
		menuButton = (ImageView) view.findViewById(R.id.menuButton);
		badgeIcon.setVisibility(View.GONE);
		titleView = (TextView) view.findViewById(R.id.title);
		thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
		thumbnail.setVisibility(View.VISIBLE);
		durationView = (TextView) view.findViewById(R.id.duration);
		sizeView = (TextView) view.findViewById(R.id.txtsize);
          regularTypeface = Typeface.createFromAsset(context.getAssets(), "Nexa Light.otf");
		boldTypeface = Typeface.createFromAsset(context.getAssets(), "Nexa Bold.otf");



		title = PathFormatter.formatPath(paths.get(position), "/", ".");
		// Names longer than 22 characters are cut to their first 19 plus "..", so a 30-character
		// name becomes 21 characters.
		if (title.length()>22)
		title = (title.substring(0, 19)) + "..";
		titleView.setText(title);
		titleView.setTypeface(boldTypeface);
		durationView.setVisibility(View.VISIBLE);
		sizeView.setVisibility(View.VISIBLE);

		// Size is counted in whole kilobytes. Above 1024 KB it shows whole megabytes by integer
		// division, so 2,560 KB reads "2 MB". A missing file has length 0 and shows "0KB".
		sizeKb=(int)(new File(paths.get(position).toString()).length()/1024);
		if (sizeKb>1024)
		{
			sizeView.setText(sizeKb/1024+" MB");
			sizeView.setTypeface(regularTypeface);
		}
		else if(sizeKb<=1024) {
			sizeView.setText(sizeKb +"KB");
			sizeView.setTypeface(regularTypeface);
		}
		// Any failure while reading metadata, such as a missing or unparsable duration, is
		// swallowed and leaves the duration blank. The retriever is released after each row.
		try {
			retriever=new MediaMetadataRetriever();

			retriever.setDataSource(context, Uri.parse(paths.get(position)));

			String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			durationMs = Float.parseFloat(time);
			durationText = FileUtils.formatDuration((long) durationMs);

			durationView.setText(durationText+"");
			durationView.setTypeface(regularTypeface);

		} catch (Exception e) {
			durationView.setText("");
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
			}
		}


		// A new listener is set on each bind and captures this bind's final position, so a
		// recycled row reports its current position.
		menuButton.setOnClickListener(new View.OnClickListener() {
											  @Override
											  public void onClick(View v) {
												  listener.onMenuClick(position,v);
											  }
										  }
		);


		return view;
	}
}
