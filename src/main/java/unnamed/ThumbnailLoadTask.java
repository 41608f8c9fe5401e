/*
 * Loads a gallery tile's thumbnail and duration label off the UI thread. For videos,
 * doInBackground first looks in ImageLoader's memory cache, then builds a MINI_KIND frame with
 * ThumbnailUtils and caches it; for photos it returns null. onPostExecute then runs on the UI
 * thread. Photos go to ImageLoader at the fixed thumbnail size with the duration hidden. Videos
 * get the bitmap and their formatted duration. Tasks are equal when their file paths match.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.videoedito.utils.ImageOption;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.videoedito.utils.MediaType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.io.File;

public class ThumbnailLoadTask extends AsyncTask<Void, Void, Bitmap>
{
	TextView durationView; // shows the duration, or is hidden for photos
	ImageView imageView;
	String filePath;
	MediaType type;
	MediaMetadataRetriever retriever = new MediaMetadataRetriever();

	/**
	 * Static, so all instances share one size; each constructor overwrites it from the thumbnail
	 * dimension resource before ImageLoader reads it.
	 */
	private static int thumbHeight = 80;
	private static int thumbWidth = 80;
	public ThumbnailLoadTask(ImageView imageView, TextView durationView,
			String filePath, MediaType type)
	{
		thumbHeight = thumbWidth = (int) imageView.getContext().getResources().getDimension(
				R.dimen.thumnail_width_height);
		this.filePath = filePath;
		this.durationView = durationView;
		this.imageView = imageView;
		this.type = type;
	}

	@Override
	protected Bitmap doInBackground(Void... params)
	{
		Log.d(getClass().getSimpleName(), String.valueOf(Thread
				.getAllStackTraces().keySet().size()));
		Bitmap thumbBitmap = null;
		if (type == MediaType.PHOTO)
		{
			return thumbBitmap;
		}
		try
		{
			// The file URI plus "_" is the cache key; the put below uses the same key, so a later
			// task for the same file skips decoding.
			thumbBitmap = ImageLoader.getInstance().getMemoryCache()
					.get(Uri.fromFile(new File(filePath)).toString() + "_");
		} catch (Exception e)
		{
			Log.e(ThumbnailLoadTask.class.getSimpleName(), String.valueOf(e));
		}

		if (thumbBitmap == null)
		{
			try
			{
				thumbBitmap = ThumbnailUtils.createVideoThumbnail(filePath,
						MediaStore.Video.Thumbnails.MINI_KIND);
				if (thumbBitmap != null)
				{
					ImageLoader
							.getInstance()
							.getMemoryCache()
							.put(Uri.fromFile(new File(filePath)).toString()
									+ "_", thumbBitmap);
				}
			} catch (Exception e)
			{
				Log
						.e(
								getClass().getSimpleName(),
								"Exception when rotating thumbnail for gallery",
								e);
			} catch (OutOfMemoryError e)
			{
				// An out-of-memory error while decoding is swallowed, so null is returned and the
				// view gets no bitmap.
				Log.e(ThumbnailLoadTask.class.getSimpleName(), String.valueOf(e));
			}
		}

		return thumbBitmap;
	}

	@Override
	public boolean equals(Object object)
	{
		boolean result = false;
		if (object == null || object instanceof ThumbnailLoadTask == false)
		{
			result = false;
		} else
		{
			ThumbnailLoadTask loadTask = (ThumbnailLoadTask) object;
			// If either task's path is null, the result stays false.
			if (filePath != null && loadTask.filePath != null) result = filePath
					.equals(loadTask.filePath);
		}
		return result;
	}

	@Override
	public int hashCode()
	{
		return (filePath != null ? filePath.hashCode() : super.hashCode());
	}

	@Override
	protected void onPostExecute(Bitmap result)
	{
		super.onPostExecute(result);
		if (type == MediaType.PHOTO)
		{
			durationView.setVisibility(View.GONE);
			ImageLoader
					.getInstance()
					.displayImage(Uri.fromFile(new File(filePath)).toString(),
							new ImageViewAware(imageView)
							{
								// Reporting the shared thumbnail size instead of the view's
								// measured size makes ImageLoader size photos to that fixed value.
								@Override
								public int getHeight()
								{
									return thumbHeight;
								}

								@Override
								public int getWidth()
								{
									return thumbWidth;
								}
							}, ImageOption.GALLERY_OPTIONS.getOptions());
		} else
		{
			// The duration is read here on the UI thread, with this task's own retriever.
			durationView.setText(MediaUtils.formatDuration(filePath, retriever));
			durationView.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(result);
		}
	}
}
