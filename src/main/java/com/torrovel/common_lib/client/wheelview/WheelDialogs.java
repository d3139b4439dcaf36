/*
 * Builds a title-less Dialog from dialog_nubber_layout, puts the given wheel into its container
 * and wires the sure button.
 */
package com.torrovel.common_lib.client.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.torrovel.common_lib.R;

/**
 * 滚轮选择窗口
 */
public class WheelDialogs {

	/**
	 * 标题、滚轮和"确定"按钮组成的窗口
	 * 
	 * @param wheel 放进窗口的滚轮
	 * @param showTitle 是否显示标题
	 * @param title 标题
	 * @param dismissOnSure 点"确定"后是否关闭窗口 (false 时由 onSure 关闭)
	 * @param onSure "确定"按钮的监听器
	 */
	public static Dialog createDialog(WheelView wheel, Context context, boolean showTitle, String title,
			final boolean dismissOnSure, final View.OnClickListener onSure) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_nubber_layout, null);
		TextView titleView = (TextView) view.findViewById(R.id.wheelview_title_tv);
		// Hiding the title also hides the top divider.
		if (showTitle) {
			titleView.setText(title);
		} else {
			titleView.setVisibility(View.GONE);
			view.findViewById(R.id.wheelview_layout_divider_top).setVisibility(View.GONE);
		}
		((ViewGroup) view.findViewById(R.id.wheelview_timepicker)).addView(wheel);
		// onSure runs first and is called without a null check; the dialog is dismissed afterwards
		// only when dismissOnSure is true.
		view.findViewById(R.id.dialog_ensure_button_sure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSure.onClick(v);
				if (dismissOnSure) {
					dialog.dismiss();
				}
			}
		});
		dialog.setContentView(view);
		return dialog;
	}
}
