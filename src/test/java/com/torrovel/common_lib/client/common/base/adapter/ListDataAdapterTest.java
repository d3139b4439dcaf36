/*
 * Checks that ListDataAdapter's clearItems and addItems change the count and each notify
 * registered observers once. It also checks that clearing does not empty the list the adapter was
 * built from.
 */
package com.torrovel.common_lib.client.common.base.adapter;

import static org.junit.Assert.assertEquals;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListDataAdapterTest {

	@Test
	public void clearAndAddItemsChangeTheListAndNotify() {
		List<String> source = new ArrayList<String>(Arrays.asList("a", "b"));
		// getView returns null because the test never draws rows.
		ListDataAdapter<String> adapter = new ListDataAdapter<String>(RuntimeEnvironment.getApplication(), source) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return null;
			}
		};
		// A one-element array lets the anonymous observer count calls.
		final int[] changes = { 0 };
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				changes[0]++;
			}
		});
		adapter.clearItems();
		assertEquals(0, adapter.getCount());
		adapter.addItems(source); // the caller's list is left as it was
		// A count of 2 also shows that clearItems left `source` intact, since the same list is
		// added back here.
		assertEquals(2, adapter.getCount());
		assertEquals("b", adapter.getItem(1));
		// One change for the clear and one for the add.
		assertEquals(2, changes[0]);
	}
}
