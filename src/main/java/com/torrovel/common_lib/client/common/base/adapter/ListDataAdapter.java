/*
 * Backs list rows with an ArrayList owned by the adapter; subclasses supply getView and can use
 * inflateView and showToast.
 */
package com.torrovel.common_lib.client.common.base.adapter;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

/**
 * A list adapter over its own copy of the given items; clearItems and addItems change that copy and
 * refresh the list.
 */
public abstract class ListDataAdapter<T> extends BaseAdapter {

	public Context context;
	private final List<T> items;

	public ListDataAdapter(Context context, List<T> items) {
		this.context = context;
		// Because of the copy, later changes to the caller's list don't reach the adapter; a null
		// list throws NullPointerException.
		this.items = new ArrayList<T>(items);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it doesn't follow an item once clearItems or addItems
		// shifts the list.
		return position;
	}

	/**
	 * Returns the live list; edits through it skip notifyDataSetChanged, so the list view isn't
	 * told.
	 */
	public List<T> getItems() {
		return items;
	}

	public void clearItems() {
		items.clear();
		notifyDataSetChanged();
	}

	public void addItems(List<T> newItems) {
		items.addAll(newItems);
		notifyDataSetChanged();
	}

	public View inflateView(int layout, ViewGroup parent) {
		// With attachToRoot false, parent only supplies layout parameters; the list attaches the
		// returned view itself.
		return LayoutInflater.from(context).inflate(layout, parent, false);
	}

	public void showToast(String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
