/*
 * On long press, shows the warning dialog over the collection list, fills its tip text, wires the
 * back button to the activity's own click handling and the delete button to a
 * CollectionDeleteClickListener bound to the pressed position.
 */
package com.melvavio.zuiwuhan.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;

/**
 * 长按显示弹出框
 *
 */
class CollectionItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final CollectionNewsActivity activity;

    CollectionItemLongClickListener(CollectionNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        activity.setDialogView(R.layout.dialog_warn);
        activity.showDialog();

        // The view lookups go through activity.contentView after the dialog layout has been set
        // and shown.
        TextView warnText = (TextView) activity.contentView
                .findViewById(R.id.dialog_tip_text);
        warnText.setText(activity.getString(R.string.collection_dialog_tip));

        View backButton = activity.contentView.findViewById(R.id.dialog_back_button);
        backButton.setOnClickListener(activity);

        View deleteButton = activity.contentView.findViewById(R.id.dialog_delete_button);
        deleteButton.setOnClickListener(new CollectionDeleteClickListener(this, position));

        // Returning true consumes the long press, so the normal item click does not also fire.
        return true;
    }
}
