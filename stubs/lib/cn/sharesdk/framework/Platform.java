// Stand-in for ShareSDK's cn.sharesdk.framework.Platform and its ShareParams (the share library is not
// available here): share() keeps the params it was given (getLastShareParams) and reports success to the
// listener's onComplete with the params as the result.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {

    /** The action onComplete/onError/onCancel report for a share. */
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;
    private ShareParams lastShareParams;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** With true the real SDK logs in on the web instead of the platform's client; the stand-in logs in nowhere. */
    public void SSOSetting(boolean disable) {
    }

    /**
     * Unlike ShareSDK, which shares in the background, this stub reports success at once on the
     * caller's thread; onError and onCancel are never called.
     */
    public void share(ShareParams params) {
        lastShareParams = params;
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, params.toMap());
        }
    }

    /** The params of the last share() on this platform, null before any. */
    public ShareParams getLastShareParams() {
        return lastShareParams;
    }

    public static class ShareParams {

        private final HashMap<String, Object> params = new HashMap<String, Object>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public String getTitle() {
            return (String) params.get("title");
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public String getText() {
            return (String) params.get("text");
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public String getImageUrl() {
            return (String) params.get("imageUrl");
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public String getUrl() {
            return (String) params.get("url");
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public String getTitleUrl() {
            return (String) params.get("titleUrl");
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }

        public String getSiteUrl() {
            return (String) params.get("siteUrl");
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public int getShareType() {
            Integer type = (Integer) params.get("shareType");
            return type == null ? 0 : type;
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<String, Object>(params);
        }
    }
}
