/*
 * Walks through the running vote on the home screen's vote tab. Its title, dates, description and
 * options appear. Logged out, a vote tap shows a prompt and then opens login. After login a vote
 * needs a chosen option, raises that option's count on the server and turns the button into a link
 * to the results screen.
 */
package com.melvavio.zuiwuhan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.ui.DialogLoginActivity;
import com.melvavio.zuiwuhan.ui.HomeActivity;
import com.melvavio.zuiwuhan.ui.LookVoteResultActivity;
import com.melvavio.zuiwuhan.webservice.SoapClient;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CurrentVoteJobTest extends AppTestBase {

	@Test
	public void showsTheRunningVoteAndCountsTheChosenOptionAfterLogin() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(1002).performClick(); // the 投票 tab
		// sv_content may not exist until the tab's page is built, so null is checked first; the
		// last description line shows that the content has loaded.
		waitUntil(() -> home.findViewById(R.id.sv_content) != null
				&& home.findViewById(R.id.sv_content).getVisibility() == View.VISIBLE
				&& visibleTexts(home.findViewById(R.id.sv_content)).contains("投票结果将在活动结束后公布。"));
		String texts = visibleTexts(home.findViewById(R.id.sv_content));
		assertTrue(texts, texts.startsWith("2024年武汉高校最受欢迎社团评选\n2024-05-01 09:00:00\n最受欢迎社团\n"
				+ "投票开始时间: 2024-05-01 00:00:00\n结束时间: 2030-12-31 23:59:59\n最受欢迎社团项目简介\n"
				+ "        每位用户可以投一票，请选择你最喜欢的社团。\n        投票结果将在活动结束后公布。\n"
				+ "武汉大学\n登山协会\n        每月组织户外登山活动\n"));
		assertTrue(texts, texts.contains("投票选项\n武汉大学: 登山协会\n华中科技大学: 机器人社\n武汉理工大学: 话剧社\n登录后投票\n"));
		ListView content = (ListView) home.findViewById(R.id.activity_list);
		assertEquals(View.VISIBLE, content.getChildAt(1).findViewById(R.id.comment_image).getVisibility());
		snapshot(home, "vote_current");

		// logged out: the prompt first, then the login screen
		Button vote = (Button) home.findViewById(R.id.btn_submit_comment);
		vote.performClick();
		// The first tap while logged out only shows the prompt; after it is dismissed, the second
		// tap goes to the login screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_know).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		vote.performClick();
		Intent login = shadowOf(home).getNextStartedActivity();
		assertEquals(DialogLoginActivity.class.getName(), login.getComponent().getClassName());
		login();
		// Handing the login screen's result, result code 1, back to HomeActivity lets the vote tab
		// see the login and relabel its button.
		shadowOf(home).receiveResult(login, 1, null);
		waitUntil(() -> vote.getText().toString().equals("参与投票"));

		vote.performClick();
		waitUntil(() -> "请选择投票对象".equals(ShadowToast.getTextOfLatestToast()));
		ListView picker = (ListView) home.findViewById(R.id.comment_list);
		picker.getChildAt(1).findViewById(R.id.radio).performClick(); // 华中科技大学: 机器人社
		vote.performClick();
		waitUntil(() -> vote.getText().toString().equals("查看投票结果"));
		assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
		// The count is read from the server through SoapClient, so the stored vote is checked, not
		// just the screen; 42 is what the picked second option (index 1) must show.
		JSONObject result = new JSONObject(SoapClient.callSoapMethod("data", "{\"vid\":2}", "VoteResult", "return"));
		assertEquals(42, result.getJSONObject("zwh").getJSONArray("options").getJSONObject(1).getInt("number"));

		vote.performClick();
		// The results screen may open only after posted work runs, so the test waits for a started
		// activity before taking it.
		waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals(LookVoteResultActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(2, opened.getIntExtra("vid", -1));
	}
}
