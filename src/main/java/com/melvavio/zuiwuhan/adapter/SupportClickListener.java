/*
 * Sends a support request for one Comment when its tread count is clicked, with a body holding the
 * comment's mid.
 */
package com.melvavio.zuiwuhan.adapter;

import android.view.View;
import android.widget.TextView;

import com.melvavio.zuiwuhan.model.Comment;

import org.json.JSONException;
import org.json.JSONObject;

class SupportClickListener implements View.OnClickListener{
    final CommentAdapter adapter;
    private final Comment item;

    SupportClickListener(CommentAdapter adapter, Comment item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Only one support request runs at a time: the flag is set here and cleared by
        // CommentHandler on message 136, so clicks in between are ignored.
        if (!adapter.supportRequesting) {
            adapter.supportRequesting = true;
            try {
                JSONObject object = new JSONObject();
                object.put("mid", item.getMid());
                String json = object.toString();
                // count and view of the clicked row, not of the last bound one
                adapter.supportCount = item.getTread();
                adapter.postSupport(json, (TextView) v);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
