/*
 * Generic adapter over one mutable list that subclasses render through getView; applyItems clears,
 * appends or prepends a batch, then always notifies observers so the attached list view refreshes.
 */
package unnamed;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected List<T> items = new ArrayList<T>();

	public void setItems(List<T> items) {
		applyItems(items, true, false);
	}

	public void applyItems(List<T> items, Boolean clear, Boolean toStart) {
		if (clear) {
			this.items.clear();
		}
		if (items != null) {
			if (toStart) {
				this.items.addAll(0, items);
			} else {
				this.items.addAll(items);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public T getItem(int index) {
		// Positions outside the list return null instead of throwing, so callers must handle a
		// null item.
		return index < 0 || index >= getCount() ? null : this.items.get(index);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEmpty() {
		return getCount() == 0;
	}
}
