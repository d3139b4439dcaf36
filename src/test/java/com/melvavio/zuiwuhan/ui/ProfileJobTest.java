/*
 * Exercises the profile screen end to end under Robolectric, using the login, waiting,
 * text-reading and snapshot helpers and the `server` that AppTestBase supplies. One test opens
 * another user's profile from a comment list and checks that it is read-only. One edits the
 * logged-in user's own fields and reads them back through a direct SOAP Login call. One sets the
 * avatar from the camera and from the gallery, and checks that each cropped picture is uploaded
 * and shown. For the media parts, `write` puts a JPEG where a request points, `crop` answers the
 * crop request, and `MediaProvider` answers the media call.
 */
package com.melvavio.zuiwuhan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.webservice.SoapClient;
import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.torrovel.common_lib.client.common.utils.Md5;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ProfileJobTest extends AppTestBase {

	@Test
	public void commentAuthorsProfileIsReadOnly() throws Exception {
		// The comment list is opened with extra "aid" = 312 and loads its rows after setup, so
		// nothing is read from it before the wait below.
		LookAllNewsCommentActivity comments = Robolectric.buildActivity(LookAllNewsCommentActivity.class,
				new Intent().putExtra("aid", 312)).setup().get();
		ListView list = comments.findViewById(R.id.comment_list);
		// More than one child is needed because the author's row may be either of the first two.
		waitUntil(() -> list.getChildCount() > 1);
		// Row order is not fixed, so the row whose texts start with the author name 汉汉 is picked.
		View row = visibleTexts(list.getChildAt(0)).startsWith("汉汉") ? list.getChildAt(0) : list.getChildAt(1);
		row.findViewById(R.id.avatar).performClick();
		// The profile is built from the exact intent that the avatar click started, so it gets
		// whatever extras the comment screen put in.
		PersonalActivity profile = Robolectric.buildActivity(PersonalActivity.class,
				shadowOf(comments).getNextStartedActivity()).setup().get();
		snapshot(profile, "profile-other");
		// Every visible text in screen order, each followed by a newline, including the disabled
		// fields' values.
		assertEquals("返回\n个人信息\n汉汉\n昵称\n汉汉\n性别\n女\n年龄\n20\n学校\n华中科技大学\n邮箱\nhanhan@example.com\n",
				visibleTexts(profile.findViewById(android.R.id.content)));
		// Read-only is shown by the disabled name field.
		assertFalse(profile.findViewById(R.id.username_edit).isEnabled());
	}

	@Test
	public void ownProfileEditIsSavedOnTheServer() throws Exception {
		login();
		PersonalActivity profile = Robolectric.setupActivity(PersonalActivity.class);
		((EditText) profile.findViewById(R.id.username_edit)).setText("武小汉");
		profile.findViewById(R.id.gender_layout).performClick();
		// Idling lets the gender dialog appear, so its wheel and its sure button exist before the
		// drag.
		shadowOf(Looper.getMainLooper()).idle();
		// Moving the wheel by one row changes the chosen gender, and 女 is the value the server
		// must hold at the end.
		dragUp(profile.genderWheel);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ensure_button_sure).performClick();
		profile.findViewById(R.id.age_layout).performClick();
		// The age picker is confirmed with the date it opens on, and age 20 is expected from that
		// date.
		ShadowDialog.getLatestDialog().findViewById(com.torrovel.common_lib.R.id.btn_datetime_sure).performClick();
		profile.findViewById(R.id.school_layout).performClick();
		((EditText) profile.contentView.findViewById(R.id.search_school_edit)).setText("师范");
		ListView schools = profile.contentView.findViewById(R.id.list_school);
		// The filtered list fills only when the main looper runs, and its first hit must be 华中师范大学
		// by the final assertion.
		shadowOf(Looper.getMainLooper()).idle();
		schools.performItemClick(schools.getChildAt(0), 0, 0);
		EditText email = profile.findViewById(R.id.email_edit);
		// An email without a domain must block the save and only raise a toast, so the activity
		// stays open.
		email.setText("wrong@");
		profile.findViewById(R.id.head_ctrl_text).performClick();
		assertEquals("请填写正确的邮箱地址", ShadowToast.getTextOfLatestToast());

		email.setText("xiao.han@163.com");
		snapshot(profile, "profile-own");
		profile.findViewById(R.id.head_ctrl_text).performClick();
		// Saving finishes the screen only after the server answers, hence the wait.
		waitUntil(profile::isFinishing);
		assertEquals("信息保存成功", ShadowToast.getTextOfLatestToast());
		// The server is queried directly with the phone and the MD5 of the password, so the check
		// does not depend on what the app cached locally; the first entry of the "zwh" array is
		// the user.
		JSONObject user = new JSONObject(SoapClient.callSoapMethod("data", "{\"phone\":\"13800000001\",\"password\":\""
				+ Md5.encode("zwh123456") + "\"}", "Login", "return")).getJSONArray("zwh").getJSONObject(0);
		// The five fields are joined with spaces so that one comparison checks all of them.
		assertEquals("武小汉 女 20 华中师范大学 xiao.han@163.com", user.getString("username") + " " + user.getString("sex")
				+ " " + user.getString("age") + " " + user.getString("school") + " " + user.getString("email"));
	}

	@Test
	public void avatarFromCameraAndGalleryIsCroppedUploadedAndShown() throws Exception {
		// External storage is marked mounted, and MediaProvider is registered under
		// MediaStore.AUTHORITY, so the camera branch has storage and its media call gets an
		// answer.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		login();
		PersonalActivity profile = Robolectric.setupActivity(PersonalActivity.class);
		ShadowActivity shadow = shadowOf(profile);
		profile.findViewById(R.id.avatar_view).performClick();
		profile.contentView.findViewById(R.id.cammer_button).performClick();
		Intent camera = shadow.getNextStartedActivity();
		// The picture is written exactly where the camera request's EXTRA_OUTPUT points, as an
		// opaque colour 0x2060c0.
		write(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath(), 0xff2060c0);
		// No result data is sent back, so the activity has to read the picture from the output
		// file it asked for.
		shadow.receiveResult(camera, Activity.RESULT_OK, null);
		crop(shadow);
		// The first upload must land at u1-1.jpg and show the camera colour.
		assertEquals(0x2060c0, shownAvatar(profile, "/head/upload/u1-1.jpg"));

		profile.findViewById(R.id.avatar_view).performClick();
		profile.contentView.findViewById(R.id.photo_button).performClick();
		Intent gallery = shadow.getNextStartedActivity();
		// The gallery branch must use an ACTION_PICK request.
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		File picked = new File(profile.getFilesDir(), "picked.jpg");
		write(picked.getPath(), 0xffc03020);
		// The picked file is handed back as a file URI in the result data.
		shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		crop(shadow);
		// The second upload goes to u1-2.jpg and shows the gallery colour 0xc03020.
		assertEquals(0xc03020, shownAvatar(profile, "/head/upload/u1-2.jpg"));
		snapshot(profile, "profile-avatar");
	}

	/** The avatar's centre colour (RGB rounded to steps of 16, for JPEG) once the picture uploaded to path shows. */
	private int shownAvatar(PersonalActivity profile, String path) {
		// All three must hold together: the success toast, a bitmap drawable, and a width of 80,
		// the cropped size, rather than an earlier drawable.
		waitUntil(() -> "头像设置成功".equals(ShadowToast.getTextOfLatestToast())
				&& profile.avatarView.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) profile.avatarView.getDrawable()).getBitmap().getWidth() == 80);
		// Clearing the toast stops the next call's wait from matching this upload's toast.
		ShadowToast.reset();
		// The stored head address is the server base plus the upload path.
		assertEquals(server.baseUrl() + path, AppSettings.getUserHead());
		// Alpha is dropped, 8 is added per channel, and each channel is cut to a multiple of 16;
		// for example 0x2163bf becomes 0x296bc7 and then 0x2060c0. Any channel from 0x18 to 0x27
		// ends as 0x20.
		return ((((BitmapDrawable) profile.avatarView.getDrawable()).getBitmap().getPixel(40, 40) & 0xffffff) + 0x080808)
				& 0xf0f0f0;
	}

	/** The crop app: answers with the picture the request points at, scaled to the size asked. */
	private static void crop(ShadowActivity shadow) throws Exception {
		// The crop request is the next activity started after the camera or gallery result was
		// delivered.
		Intent crop = shadow.getNextStartedActivity();
		try (InputStream in = new FileInputStream(crop.getData().getPath())) {
			// The file named by the request's data URI is decoded and scaled to its outputX by
			// outputY extras, which default to 0 when absent.
			Bitmap cropped = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(in), crop.getIntExtra("outputX", 0),
					crop.getIntExtra("outputY", 0), true);
			// The cropped bitmap goes back in the "data" extra of an OK result.
			shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		}
	}

	/**
	 * Writes a 320 by 240 picture of one colour as a JPEG at quality 90. JPEG can shift the colour
	 * slightly, which is why shownAvatar rounds.
	 */
	private static void write(String path, int colour) throws Exception {
		Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
		picture.eraseColor(colour);
		try (FileOutputStream out = new FileOutputStream(path)) {
			picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/** Drags the wheel up by a bit more than one row, slowly. */
	private static void dragUp(View wheel) {
		long t = SystemClock.uptimeMillis();
		// A row is taken as a fifth of the wheel's height. With a height of 200, for example, the
		// move goes 40 px up and the release comes 50 px up.
		int x = wheel.getWidth() / 2, y = wheel.getHeight() / 2, row = wheel.getHeight() / 5;
		// All three events share the down time t, and the later ones are spaced 500 ms apart,
		// which makes the drag slow.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y - row, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - row * 5 / 4, 0));
		// One second of looper time lets the wheel finish scrolling before the dialog is
		// confirmed.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
	}

	/** The system's media provider: its scan of the camera's output file answers with the file's own address. */
	public static class MediaProvider extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// The answer is a file URI for the path given in arg, stored under EXTRA_STREAM,
			// whatever the method name is.
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		/**
		 * Returning true marks the provider as created. The other operations answer null or 0
		 * because the tests only use call.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri u) { return null; }
		@Override public Uri insert(Uri u, ContentValues v) { return null; }
		@Override public int delete(Uri u, String s, String[] a) { return 0; }
		@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}
}
