package com.melvavio.zuiwuhan.fragment;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * Posts the article id list as message 68, only when the reply is non-null.
 */
class ArticleRequestThread extends Thread {
	
	final NewsListFragment fragment;
	private final String cid;

	ArticleRequestThread(NewsListFragment fragment, String cid) {
		this.fragment = fragment;
		this.cid = cid;
	}

	@Override
	public void run() {
		String news = SoapClient.callSoapMethod("data", cid, "ArticleCID", "return");
		// A null reply sends no message, so the list keeps what was shown before.
		if (news != null) {
			Message msg = fragment.handler.obtainMessage();
			msg.what = 68;
			msg.obj = news;
			fragment.handler.sendMessage(msg);
		}
	}
}
