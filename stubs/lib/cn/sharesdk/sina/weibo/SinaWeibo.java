// Stand-in for ShareSDK's cn.sharesdk.sina.weibo.SinaWeibo (the share library is not available here): the SinaWeibo
// platform; its ShareParams are the plain ones of Platform.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public static class ShareParams extends Platform.ShareParams {
    }
}
