/*
 * A TextView with no added behaviour, offering only the constructor that layout inflation uses,
 * with a context and XML attributes.
 */
package com.melvavio.zuiwuhan.selview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 关于我们的正文
 */
public class XRTextView extends TextView {

    public XRTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
