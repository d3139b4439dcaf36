/*
 * Downloads the update APK on a worker thread and reports to the VersionService's handler: message
 * 1 carries the percent in arg1, message 0 means the stream ended, and message 2 means the URL or
 * I/O failed. It reads downloadUrl, updateDir and updateFilePath from the service and writes
 * progress and lastProgress back to it.
 */
package com.melvavio.zuiwuhan;

import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 关于Apk文件的下载
 */
class ApkDownloadTask implements Runnable {
	final VersionService service;

	ApkDownloadTask(VersionService s) {
		this.service = s;
	}

	@Override
	public void run() {
		try {
			URL url = new URL(service.downloadUrl);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.connect();
			int length = conn.getContentLength();
			InputStream is = conn.getInputStream();

			File file = new File(service.updateDir);
			// The update directory is created if it is missing, so that the output file can be
			// opened inside it.
			if (!file.exists()) {
				file.mkdirs();
			}
			File ApkFile = new File(service.updateFilePath);
			FileOutputStream fos = new FileOutputStream(ApkFile);

			byte[] buffer = new byte[1024];
			int count = 0;
			do {
				int numread = is.read(buffer);
				count += numread;

				// Percent of the reported content length read so far; for example, 1024 of 2048
				// bytes gives 50.
				service.progress = (int) (((float) count / length) * 100);
				// 更新进度
				Message msg = service.updateHandler.obtainMessage();
				msg.what = 1;
				msg.arg1 = service.progress;
				// A progress message is posted only when the percent rises by at least one point
				// over the last one sent, so the handler gets about one update per percent.
				if (service.progress >= service.lastProgress + 1) {
					service.updateHandler.sendMessage(msg);
					service.lastProgress = service.progress;
				}
				// The end-of-stream check comes after the progress post and before the write, so
				// the loop stops without writing for that read.
				if (numread <= 0) {
					// 下载完成通知安装
					service.updateHandler.sendEmptyMessage(0);
					break;
				}
				fos.write(buffer, 0, numread);
			} while (true);
			fos.close();
			is.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			service.updateHandler.sendEmptyMessage(2);
		} catch (IOException e) {
			e.printStackTrace();
			service.updateHandler.sendEmptyMessage(2);
		}
	}

}
