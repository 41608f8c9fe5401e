/*
 * Renders FolderItem rows that show each folder's name and item count. Inflated rows are reused
 * through a ViewHolder kept in the view tag. The custom typeface is created from assets whenever a
 * new row is inflated and is shared through a field for all rows.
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

public class FolderListAdapter extends BaseListAdapter<FolderItem> {
	private Context mContext;

	public FolderListAdapter(Context context) {
		mContext = context;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.single_folder, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.nameText);
			holder.countText = (TextView) convertView
					.findViewById(R.id.countText);
			holder.icon = (ImageView) convertView.findViewById(R.id.iconImage);
			// Runs only on inflation, so recycled rows reuse whatever typeface the field last
			// received.
			typeface = Typeface.createFromAsset(mContext.getAssets(), "Nexa Light.otf");
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// getItem returns null for an out-of-range position, so this line depends on the list view
		// asking only for valid positions.
		FolderItem item = getItem(position);
		holder.nameText.setText(item.getName());
		holder.nameText.setTypeface(typeface);
		holder.countText.setText(String.valueOf(item.getItemCount()));
		holder.countText.setTypeface(typeface);

		convertView.setTag(holder);

		return convertView;
	}
	private Typeface typeface;

	class ViewHolder {
		private TextView nameText;
		private TextView countText;
		private ImageView icon;

		private ViewHolder() {
		}
	}
}
