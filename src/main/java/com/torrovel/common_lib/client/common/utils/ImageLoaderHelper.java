package com.torrovel.common_lib.client.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.a.a.b.a.e;
import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.a.a.b.h;
import com.a.a.b.j;
import com.torrovel.common_lib.R;

public class ImageLoaderHelper {
	public static d_2 createDisplayOptions(int defaultId) {
		return new f_2().a(defaultId).b(R.drawable.downfile)
				.c(R.drawable.downfiled).b(true).c(true).a(e.NONE)
				.a(Bitmap.Config.RGB_565).a(true)
				.a(new com.a.a.b.c.b(100))
				.a();
	}

	public static void initImageLoader(Context context) {
		h config = new j(context).a(3).a()
				.a(new com.a.a.a.a.b.c())
				.b(50 * 1024 * 1024).a(com.a.a.b.a.h.LIFO).b().c();
		g_2.a().a(config);
	}

	public static void displayImage(Context c, ImageView imgView, String url,
                                    int defaultId) {
		imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		initImageLoader(c);
		if (!TextUtils.isEmpty(url))
			g_2.a().a(url, imgView, createDisplayOptions(defaultId));
		else
			imgView.setBackgroundResource(defaultId);
	}
}
