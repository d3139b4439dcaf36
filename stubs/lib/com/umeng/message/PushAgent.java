// Stand-in for Umeng push's com.umeng.message.PushAgent (the push library is not available here): one agent
// that keeps whether push is on (isEnabled); nothing is registered or received.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private boolean enabled;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    /** The real agent counts the app's start for its statistics; the stand-in has none. */
    public void onAppStart() {
    }

    public boolean isEnabled() {
        return enabled;
    }
}
