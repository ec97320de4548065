/* Stand-in for UltimateAndroid's ListViewAnimations ArrayAdapter (com.marshalchen.common.uimodule.listviewanimations),
 * not served by any registry: a BaseAdapter over a list of items; subclasses supply getView. */
package com.marshalchen.common.uimodule.listviewanimations;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ArrayAdapter<T> extends BaseAdapter {

	private final List<T> items;

	public ArrayAdapter() {
		this(new ArrayList<T>());
	}

	/** Works on the given list itself (not a copy). */
	public ArrayAdapter(List<T> items) {
		this.items = items != null ? items : new ArrayList<T>();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public T get(int position) {
		return items.get(position);
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void add(T item) {
		items.add(item);
		notifyDataSetChanged();
	}

	public void addAll(Collection<? extends T> collection) {
		items.addAll(collection);
		notifyDataSetChanged();
	}
}
