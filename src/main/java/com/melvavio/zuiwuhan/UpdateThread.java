/*
 * A thread that only calls the service's startDownloadThread when run.
 */
package com.melvavio.zuiwuhan;

class UpdateThread extends Thread {
	final VersionService service;

	UpdateThread(VersionService s) {
		this.service = s;
	}

	@Override
	public void run() {
		service.startDownloadThread();
	}

}
