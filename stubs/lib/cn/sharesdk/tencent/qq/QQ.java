// Stand-in for ShareSDK's cn.sharesdk.tencent.qq.QQ (the share library is not available here): the QQ
// platform; its ShareParams are the plain ones of Platform.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    public static class ShareParams extends Platform.ShareParams {
    }
}
