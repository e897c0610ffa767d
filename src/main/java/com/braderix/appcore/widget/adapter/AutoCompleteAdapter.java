/*
 * Backs an auto-complete list of strings: getView shows each entry of displayedItems with a delete
 * button, and ArrayFilter narrows a snapshot of all entries, originalItems, by the typed text. The
 * first filtering copies displayedItems into originalItems; from then on the snapshot is the
 * source and each publishResults replaces displayedItems. A deletion removes the entry from both
 * lists, touching originalItems under lock. inflater, lock, filterMode and the listeners are
 * public fields callers assign, and inflater and lock must be set before rows are drawn or
 * filtering runs.
 */
package com.braderix.appcore.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderix.appcore.R;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends BaseAdapter implements Filterable {

	public static boolean prefixMatched;
	public List displayedItems;
	public ArrayList originalItems;
	public Object lock;
	public ArrayFilter filter;
	public boolean separatorEnabled = false;

	// Bitmask: 1 = contains, 2 = starts with, 4 = any word starts with
	public int filterMode;

	/**
	 * Zero or less means no cap; a positive value ends the scan once that many matches are
	 * collected.
	 */
	public int maxResults;

	/**
	 * Read only when separatorEnabled is true.
	 */
	public char separator;

	public LayoutInflater inflater;

	public OnSimpleItemDeletedListener itemDeletedListener;

	public OnFilterResultsListener filterResultsListener;

	public static class ViewHolder {
		public TextView textView;
		public ImageView deleteButton;

		private ViewHolder() {}
	}

	public int getCount() {
		return displayedItems.size();
	}

	public Object getItem(int position) {
		return displayedItems.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.layout_auto_complete, null);
			holder.textView = convertView.findViewById(R.id.tv_simple_item);
			holder.deleteButton = convertView.findViewById(R.id.iv_simple_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.textView.setText((CharSequence) displayedItems.get(position));
		// A new listener on each bind captures this row's position, so a recycled row deletes the
		// item it now shows.
		holder.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes by index here but by value from originalItems; with duplicate strings,
				// ArrayList.remove(Object) drops the first equal entry in the snapshot.
				String removed = (String) displayedItems.remove(position);
				if (itemDeletedListener != null)
					itemDeletedListener.onItemDeleted(removed);
				if (filterResultsListener != null)
					filterResultsListener.onCountChanged(displayedItems.size());
				synchronized (lock) {
					if (originalItems != null)
						originalItems.remove(removed);
				}
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			// Created once, so the filter keeps whatever filterResultsListener held on the first
			// call; later changes to that field are not seen by it.
			filter = new ArrayFilter(filterResultsListener);
		}
		return filter;
	}

	public class ArrayFilter extends Filter {

		public OnFilterResultsListener listener;

		public ArrayFilter(OnFilterResultsListener listener) {
			this.listener = listener;
		}

		@Override
		public FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();

			// Snapshot of the full list, taken only on the first filtering.
			if (originalItems == null) {
				synchronized (lock) {
					originalItems = new ArrayList<>(displayedItems);
				}
			}

			// Empty or null text restores a copy of every entry.
			if (prefix == null || prefix.length() == 0) {
				synchronized (lock) {
					ArrayList list = new ArrayList<>(originalItems);
					results.values = list;
					results.count = list.size();
				}
			} else {
				String prefixString;
				if (separatorEnabled) {
					// With a separator enabled, only the text after the last separator is
					// matched, e.g. "a,new" matches against "new".
					int last = prefix.toString().lastIndexOf(String.valueOf(separator));
					if (last != -1) {
						prefixString = prefix.toString().substring(last + 1);
					} else {
						prefixString = prefix.toString();
					}
				} else {
					prefixString = prefix.toString();
				}
				String prefixLowerCase = prefixString.toLowerCase();

				ArrayList values;
				synchronized (lock) {
					values = new ArrayList<>(originalItems);
				}
				int count = values.size();
				ArrayList newValues = new ArrayList<>(count);

				for (int i = 0; i < count; i++) {
					String item = (String) values.get(i);
					String lowerCaseItem = item.toLowerCase();
					boolean prefixMatched = false;
					// Bit 1 overrides the others and does a contains match; otherwise bits 2 and 4
					// combine, and prefixMatched stops an item that starts with the text from
					// being added again by the word check, e.g. mode 6, text "jo", item "John
					// Smith" is added once.
					if ((filterMode & 1) != 0) {
						if (lowerCaseItem.contains(prefixLowerCase)) {
							newValues.add(item);
						}
					} else {
						if ((filterMode & 2) != 0) {
							if (lowerCaseItem.startsWith(prefixLowerCase)) {
								newValues.add(item);
								prefixMatched = true;
							}
						}
						if (!prefixMatched && (filterMode & 4) != 0) {
							// Words are split on commas, periods and whitespace, e.g. "new york,
							// usa" gives new, york and usa, so "us" matches through the third
							// word.
							final String[] words = lowerCaseItem.split("[,.\\s]+");
							for (String word : words) {
								if (word.startsWith(prefixLowerCase)) {
									newValues.add(item);
									break;
								}
							}
						}
						if (prefixMatched) {
							prefixMatched = false;
						}
					}
					// With maxResults 3, the loop stops right after the third match is added.
					if (maxResults > 0 && newValues.size() > maxResults - 1) {
						break;
					}
				}
				results.values = newValues;
				results.count = newValues.size();
			}
			return results;
		}

		@Override
		public void publishResults(CharSequence constraint, FilterResults results) {
			//noinspection unchecked
			displayedItems = (List<String>) results.values;

			// Zero results invalidate the data set and skip the count callback, so the listener
			// only hears non-zero counts from here.
			if (results.count > 0) {
				if (listener != null)
					listener.onCountChanged(results.count);
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}

	public interface OnSimpleItemDeletedListener {
		void onItemDeleted(String deleted);
	}

	public interface OnFilterResultsListener {
		void onCountChanged(int count);
	}
}
