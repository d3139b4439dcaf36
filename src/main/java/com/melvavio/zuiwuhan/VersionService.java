/*
 * Service that starts an APK update. onStartCommand reads the download URL from the intent, posts
 * an ongoing download notification and starts an UpdateThread. Download state and the notification
 * objects sit in package-visible fields next to the ApkDownloadTask and DownloadHandler instances
 * it creates. startDownloadThread runs the download task on a new thread each call. installApk
 * asks the system to open the saved file as an Android package and does nothing if the file is
 * missing.
 */
package com.melvavio.zuiwuhan;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.melvavio.zuiwuhan.ui.HomeActivity;

import java.io.File;

public class VersionService extends Service {
	String downloadUrl = "";
	/**
	 * The folder under external storage ends with a separator, so the file name can be appended
	 * directly.
	 */
	final String updateDir = Environment.getExternalStorageDirectory() + File.separator + "Android/data/zwh"
			+ File.separator + "update" + File.separator;
	final String updateFilePath = updateDir + "UpdateRelease.apk";
	NotificationManager notificationManager;
	Notification notification;
	int lastProgress = 0;;
	private Thread downloadThread;
	private Runnable downloadTask = new ApkDownloadTask(this);
	int progress;
	Handler updateHandler = new DownloadHandler(this);

	final void startDownloadThread() {
		downloadThread = new Thread(downloadTask);
		downloadThread.start();
	}

	final void installApk() {
		File file = new File(updateFilePath);
		if (file.exists()) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			// A Service has no activity task of its own, so NEW_TASK is required to start an
			// activity from it.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
			startActivity(i);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		// The system can pass a null intent when it restarts the service; nothing is started then.
		if (intent == null) {
			return super.onStartCommand(intent, flags, startId);
		} else {
			// The extra is read under this exact key; if it is absent, downloadUrl becomes null.
			downloadUrl = intent.getStringExtra("doawnload");
			progress = 0;
			// 新建一个下载apk 的notification
			notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			showDownloadNotification();

			// 开启下载apk更新的线程
			new UpdateThread(this).start();
			return super.onStartCommand(intent, flags, startId);
		}
	}

	private void showDownloadNotification() {
		long when = System.currentTimeMillis();
		// 创建一个Notification
		notification = new Notification(R.drawable.icon, "开始下载", when);
		// An ongoing notification cannot be dismissed by the user while the download runs.
		notification.flags = Notification.FLAG_ONGOING_EVENT;

		RemoteViews views = new RemoteViews(getPackageName(), R.layout.item_download);

		views.setTextViewText(R.id.download_progress, "最武汉.apk 正在下载...");

		notification.contentView = views;
		// 设定当Notification被点击时回去的页面
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, HomeActivity.class),
				PendingIntent.FLAG_UPDATE_CURRENT); // 有更新就更新
		notification.contentIntent = pendingIntent;

		// Id 0 identifies this notification; later updates or cancellation must reuse that id.
		notificationManager.notify(0, notification);
	}
}
