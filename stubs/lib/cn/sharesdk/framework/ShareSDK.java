// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (the share library is not available here):
// hands out one Platform per name; no network, no client apps.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

    /**
     * This is empty here, whereas ShareSDK's own initSDK sets up the SDK.
     */
    public static void initSDK(Context context) {
    }

    /** The same Platform for a name every time; null for a platform the stand-in does not know. */
    public static synchronized Platform getPlatform(Context context, String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo();
            } else {
                return null;
            }
            platforms.put(name, platform);
        }
        return platform;
    }
}
