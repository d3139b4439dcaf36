package com.melvavio.zuiwuhan.fragment;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * Posts the banner reply as message 17, which may carry null; the handler skips a null reply.
 */
class BannerRequestThread extends Thread {
	
	final NewsListFragment fragment;
	private final String cid;

	BannerRequestThread(NewsListFragment fragment, String cid) {
		this.fragment = fragment;
		this.cid = cid;
	}

	@Override
	public void run() {
		// Despite the field name, cid holds the JSON string built by loadBanners.
		String news = SoapClient.callSoapMethod("data", cid, "BannerCID", "return");
		Message msg = fragment.handler.obtainMessage();
		msg.what = 17;
		msg.obj = news;
		fragment.handler.sendMessage(msg);
	}
}
