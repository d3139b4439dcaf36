// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat (the share library is not available here): the Wechat
// platform; its ShareParams are the plain ones of Platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public static class ShareParams extends Platform.ShareParams {
    }
}
