/*
 * Turns ApkDownloadTask's messages into changes on the VersionService's notification, on the
 * thread this handler was created on. Message 1 updates or finishes the progress notification, 0
 * removes it and starts installation, and 2 removes it and stops the service.
 */
package com.melvavio.zuiwuhan;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.melvavio.zuiwuhan.ui.HomeActivity;

class DownloadHandler extends Handler {
	final VersionService service;

	DownloadHandler(VersionService s) {
		this.service = s;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			int rate = msg.arg1;
			// Below 100 only the custom view's text and bar change. At 100 the notification
			// becomes a plain one that opens HomeActivity with completed=yes and clears itself
			// when tapped.
			if (rate < 100) {
				RemoteViews contentView = service.notification.contentView;
				contentView.setTextViewText(R.id.rate, rate + "%");
				contentView.setProgressBar(R.id.progress, 100, rate, false);
			} else {
				System.out.println("下载完毕!!!!!!!!!!!");
				// 下载完毕后变更通知形式
				service.notification.flags = Notification.FLAG_AUTO_CANCEL;
				service.notification.contentView = null;
				Intent intent = new Intent(service, HomeActivity.class);
				intent.putExtra("completed", "yes");

				PendingIntent pIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				service.notification.setLatestEventInfo(service, "下载完成", "文件已下载完毕", pIntent);
				service.stopSelf();
			}
			// Both progress branches repost notification id 0 with the changed state.
			service.notificationManager.notify(0, service.notification);
			break;
		case 0:
			service.notificationManager.cancel(0);
			service.installApk();
			break;
		case 2:
			// 下载失败：移除通知并停止服务
			service.notificationManager.cancel(0);
			service.stopSelf();
			break;
		}
	}

}
