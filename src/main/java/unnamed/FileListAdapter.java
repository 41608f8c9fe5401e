/*
 * Turns a sorted list of MediaFile entries into rows that show title, size, file date and time,
 * plus a thumbnail and duration filled in by background ThumbnailLoadTask jobs. getView reuses row
 * views through a FileViewHolder kept in the view tag. It reads each row's size and modification
 * time straight from the file on disk. While loadDurations is true it starts one task per row and
 * records it in loadingTasks; cancelAll stops and forgets every recorded task.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class FileListAdapter extends BaseListAdapter<MediaFile> {

	public static class FileViewHolder {

		public MediaFile item;
		public TextView durationText;
		public TextView titleText;
		public TextView dateText;
		public TextView sizeText;
		public TextView timeText;

		public ImageView thumbnail;
		public int position;

	}

	private static final String TAG = FileListAdapter.class.getSimpleName();
	private Set<ThumbnailLoadTask> loadingTasks;
	private boolean loadDurations = true;
	private Context mContext;
	private Typeface typeface;

	public FileListAdapter(Context context) {
		loadingTasks = new HashSet<ThumbnailLoadTask>();
		mContext = context;
	}

	public static String formatFileSize(long size) {
		// A zero or negative size returns a bare "0" with no unit, which also keeps log10 below
		// from getting a non-positive argument.
		if (size <= 0) {
			return "0";
		}
		final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
		// digitGroups is the base-1024 magnitude. For 1,572,864 bytes the log ratio is about 2.06,
		// which truncates to 2, so 1,572,864 / 1024^2 = 1.5 and the result is "1.5 MB".
		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));

		return new DecimalFormat("#,##0.#").format(size
				/ Math.pow(1024, digitGroups))
				+ " " + units[digitGroups];
	}

	@Override
	public void setItems(List<MediaFile> items) {
		if (items != null) {
			// Sorts the caller's list in place by MediaFile's natural order, before the base class
			// copies the elements in.
			Collections.sort(items);
		}
		super.setItems(items);
	}

	public void setLoadDurations(boolean loadDurations) {
		this.loadDurations = loadDurations;
	}

	public void cancelAll() {
		// Removing through the iterator lets each task be cancelled with interruption and dropped
		// in the same pass without a ConcurrentModificationException.
		Iterator<ThumbnailLoadTask> iter = loadingTasks.iterator();
		while (iter.hasNext()) {
			iter.next().cancel(true);
			iter.remove();
		}
	}

	@SuppressLint({ "NewApi", "DefaultLocale" })
	public String formatDuration(long durationMillis) {

		// Each unit is taken modulo the next larger one, so 3,725,000 ms gives 01:02:05. Whole
		// days are dropped, so 90,000,000 ms (25 h) shows 01:00:00.
		int hours = (int) TimeUnit.MILLISECONDS.toHours(durationMillis) % 24;
		int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(durationMillis) % 60;
		int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(durationMillis) % 60;

		return String.format("%02d:%02d:%02d", hours, minutes, seconds);
	}

	@SuppressLint({ "SimpleDateFormat", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FileViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			holder = new FileViewHolder();
			holder.position = position;

			convertView = inflater.inflate(R.layout.single_file, null);
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.fileThumbnail);
			holder.durationText = (TextView) convertView
					.findViewById(R.id.fileDuration);
			holder.titleText = (TextView) convertView.findViewById(R.id.fileTitle);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.txtFileDate);
			holder.sizeText = (TextView) convertView.findViewById(R.id.fileSize);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.txttime);
			
			// The typeface is loaded only when a new row is inflated and is kept in a field that
			// every row shares.
			typeface = Typeface.createFromAsset(mContext.getAssets(), "Nexa Light.otf");

		} else {
			// A recycled row carries the holder that was stored in its tag on an earlier bind.
			holder = (FileViewHolder) convertView.getTag();
		}
		// Resets the thumbnail to a placeholder so a recycled row doesn't keep the previous file's
		// image while its new task runs.
		holder.thumbnail.setImageResource(R.drawable.app_encript);
		holder.item = getItem(position);
		convertView.setTag(holder);
		holder.titleText.setText(holder.item.getTitle());
		holder.titleText.setTypeface(typeface);

		
		File file = new File(holder.item.getPath());

		long sizeBytes = file.length();
		holder.sizeText.setText(formatFileSize(sizeBytes));
		holder.sizeText.setTypeface(typeface);


		//------------file mod date
		 long modified = holder.item.getDateModified();
		// This text is overwritten a few lines below by the modification time, so only that later
		// value is shown.
		holder.timeText.setText(formatDuration(modified));
		Date mDate = new Date(file.lastModified());
        // Both date and time come from the file's lastModified, formatted with the full month name
        // and a 12-hour clock.
        String fileDate = new SimpleDateFormat("MMMM dd, yyyy").format(mDate);
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aaa");
        String sDate = sdf.format(mDate);
        holder.timeText.setText(sDate);
        holder.dateText.setText(fileDate);
		
		if (loadDurations) {
			ThumbnailLoadTask task = new ThumbnailLoadTask(holder.thumbnail,
					holder.durationText, holder.item.getPath(), holder.item
							.getType());
			if (loadingTasks == null) {
				loadingTasks = new HashSet<ThumbnailLoadTask>();
			}
			// The task is recorded only after execute returns. If execute throws, the exception is
			// ignored and the row keeps its placeholder.
			if (!loadingTasks.contains(task)) {
				try {
					task.execute();
					loadingTasks.add(task);
				} catch (Exception e) {
				}
			}
		} else {
			// With durations off, every pending task is cancelled on each bind and the duration
			// text is hidden, though INVISIBLE keeps its space in the layout.
			try {
				cancelAll();
			} catch (Exception e) {

			}
			holder.durationText.setVisibility(View.INVISIBLE);
		}
		holder.durationText.setTypeface(typeface);

		return convertView;
	}

	


}
