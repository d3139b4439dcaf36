/*
 * Opens the delete-choice dialog when a comment row is tapped and sets its prompt text. The cancel
 * button goes to the activity itself, and OK goes to a CommentDeleteClickListener that holds the
 * tapped position.
 */
package com.melvavio.zuiwuhan.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;

class CommentItemClickListener implements OnItemClickListener {
	final CommentHistryActivity activity;

	CommentItemClickListener(CommentHistryActivity historyActivity) {
		activity = historyActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
		activity.setDialogView(R.layout.dialog_delete_choice);
		activity.showDialog();
		TextView textView = (TextView) activity.contentView.findViewById(R.id.dialog_choice_text2);
		textView.setText(activity.getString(R.string.zwh_comment_history));
		activity.contentView.findViewById(R.id.dialog_choice_button_cancel).setOnClickListener(
				activity);
		// The position is captured on each click, so the OK button of each dialog deletes the row
		// that opened it.
		activity.contentView.findViewById(R.id.dialog_choice_button_ok).setOnClickListener(
				new CommentDeleteClickListener(this, position));
	}

}
