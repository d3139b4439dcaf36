/*
 * Opens the about screen, saves a snapshot, and checks how its text begins and that it contains
 * the feedback line. Tapping the header back view must then finish the screen.
 */
package com.melvavio.zuiwuhan.ui;

import static org.junit.Assert.assertTrue;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutJobTest extends AppTestBase {

	@Test
	public void showsTheAboutText() throws Exception {
		AboutAuActivity about = Robolectric.setupActivity(AboutAuActivity.class);
		snapshot(about, "about");
		String text = visibleTexts(about.findViewById(R.id.auTextView));
		assertTrue(text, text.startsWith("最武汉是一款面向武汉大学生的资讯应用"));
		assertTrue(text, text.contains("欢迎通过“意见反馈”与我们联系"));
		about.findViewById(R.id.headerBackView).performClick();
		assertTrue(about.isFinishing());
	}
}
