/*
 * Checks that ToggleButton tells its listener the new state on each click, and that setToggleOn
 * changes the state without a callback.
 */
package com.torrovel.common_lib.client.selview.togglebutton;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToggleButtonTest {

	@Test
	public void clickTellsTheListenerTheNewState() {
		// A null attribute set builds the view from code, without XML.
		ToggleButton toggle = new ToggleButton(RuntimeEnvironment.getApplication(), null);
		final List<Boolean> states = new ArrayList<Boolean>();
		toggle.setOnToggleChanged(new OnToggleChanged() {
			public void onToggle(boolean on) {
				states.add(on);
			}
		});
		toggle.performClick();
		toggle.performClick();
		toggle.setToggleOn();
		toggle.performClick();
		// The first click turns it on and the second off; setToggleOn reports nothing, and the
		// click after it turns it off again.
		assertEquals(Arrays.asList(true, false, false), states);
	}
}
