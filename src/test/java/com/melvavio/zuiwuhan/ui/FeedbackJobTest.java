/*
 * Logs in and opens the feedback screen. Text made only of spaces is refused with a toast, and
 * nothing reaches the server. Real text is sent: the screen finishes, the server's feedback list
 * holds exactly that text, and the progress dialog has been dismissed.
 */
package com.melvavio.zuiwuhan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class FeedbackJobTest extends AppTestBase {

	@Test
	public void feedbackIsStoredAndEmptyTextRefused() throws Exception {
		login();
		FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
		EditText input = feedback.findViewById(R.id.contentInput);
		// Three spaces are treated like empty text, so the check must look past whitespace.
		input.setText("   ");
		feedback.findViewById(R.id.headerMoreView).performClick();
		assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
		assertTrue(server.feedback().isEmpty());

		input.setText("希望增加夜间模式");
		snapshot(feedback, "feedback");
		feedback.findViewById(R.id.headerMoreView).performClick();
		waitUntil(feedback::isFinishing);
		assertEquals("您的意见已提交,我们会及时处理", ShadowToast.getTextOfLatestToast());
		assertEquals(Collections.singletonList("希望增加夜间模式"), server.feedback());
		assertFalse(feedback.progressDialog.isShowing());
	}
}
