/*
 * Tests the app update flow. On launch, Home asks about a newer version with its change notes, and
 * accepting starts VersionService. The service then shows a download notification at 0%, downloads
 * the package, removes the notification and stops itself, and asks to install the file, whose
 * bytes must equal the stub package. The second test gives the service an address that cannot be
 * reached, and it must still stop and leave no notification.
 */
package com.melvavio.zuiwuhan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.melvavio.zuiwuhan.AppTestBase;
import com.melvavio.zuiwuhan.VersionService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class UpdateJobTest extends AppTestBase {

	@Test
	public void newerVersionAsksThenDownloadsWithNotificationAndRequestsInstall() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Home checks for a version on its own, so the wait is for its alert dialog to appear.
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(visibleTexts(dialog.getWindow().getDecorView())
				.startsWith("检测到新版本\n本次更新内容为:1. 新增我的投票\n2. 修复已知问题\n"));
		// Accepting must start the service, and the idle lets that start go through.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Intent start = shadowOf(home).getNextStartedService();
		assertEquals(VersionService.class.getName(), start.getComponent().getClassName());
		// onStartCommand is called as the system calls it, without idling, so the notification is read before the download ends
		VersionService service = Robolectric.buildService(VersionService.class, start).create().get();
		service.onStartCommand(start, 0, 1);
		NotificationManager notifications = home.getSystemService(NotificationManager.class);
		// The download notification uses id 0.
		Notification shown = shadowOf(notifications).getNotification(0);
		assertEquals("开始下载", shown.tickerText);
		// The remote views are applied into a throwaway frame so their texts can be read: the file
		// name with a downloading line, then 0%.
		assertEquals("最武汉.apk 正在下载...\n0%\n", visibleTexts(shown.contentView.apply(home, new FrameLayout(home))));

		// The install request is only started once the download ends, so it serves as the end
		// signal.
		waitUntil(() -> shadowOf(service).peekNextStartedActivity() != null);
		// The notification's title was changed to the done text, yet the manager no longer holds
		// it.
		assertEquals("下载完成", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertNull(shadowOf(notifications).getNotification(0));
		assertTrue(shadowOf(service).isStoppedBySelf());
		Intent install = shadowOf(service).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file must have the same bytes as the stub package the server hands out.
		assertEquals(new String(Files.readAllBytes(new File("stubs/files/apk/zuiwuhan-2.apk").toPath())),
				new String(Files.readAllBytes(new File(install.getData().getPath()).toPath())));
	}

	@Test
	public void failedDownloadEndsTheServiceAndItsNotification() {
		// The address goes under the extra key "doawnload"; port 9 on the local host is expected
		// to refuse the connection.
		Intent start = new Intent(RuntimeEnvironment.getApplication(), VersionService.class)
				.putExtra("doawnload", "http://127.0.0.1:9/apk/zuiwuhan-2.apk"); // no network
		VersionService service = Robolectric.buildService(VersionService.class, start).create().get();
		service.onStartCommand(start, 0, 1);
		waitUntil(() -> shadowOf(service).isStoppedBySelf());
		// After the failure, no notification is left behind.
		assertNull(shadowOf(service.getSystemService(NotificationManager.class)).getNotification(0));
	}
}
