/*
 * Handles the delete button of the long-press dialog by building a JSON body with the user id and
 * the item's article or banner id, then handing it to the collection activity's
 * requestCollectionDelete.
 */
package com.melvavio.zuiwuhan.ui;

import android.view.View;

import org.json.JSONObject;

import com.melvavio.zuiwuhan.model.CollectionItem;
import com.torrovel.common_lib.client.common.prefs.AppSettings;

/**
 * 删除
 *
 */
class CollectionDeleteClickListener implements View.OnClickListener {

    final CollectionItemLongClickListener listener;
    /**
     * Adapter position captured when the dialog was opened; the item itself is read only when the
     * button is clicked.
     */
    private final int position;

    CollectionDeleteClickListener(CollectionItemLongClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        listener.activity.dismissDialog();

        CollectionItem item = listener.activity.adapter.getItem(position);

        // If building the JSON throws, the error is only logged and no delete request is sent.
        try {
            JSONObject dataObject = new JSONObject();
            dataObject.put("uid", AppSettings.getUserId());
            // Flag 0 sends aid and flag 1 sends bid; any other flag sends only uid.
            if (item.getFlag() == 0) {
                dataObject.put("aid", item.getAid());
            } else if (item.getFlag() == 1){
                dataObject.put("bid", item.getBid());
            }

            String params = dataObject.toString();
            listener.activity.requestCollectionDelete(params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
