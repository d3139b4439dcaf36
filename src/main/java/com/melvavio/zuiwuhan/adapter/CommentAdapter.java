/*
 * Binds Comment rows (avatar, user, school, relative time, text, praise and tread counts) and
 * wires like, support and avatar clicks to listeners that share this adapter's state. The click
 * listeners set likeRequesting or supportRequesting and a starting count. The request tasks get
 * the JSON body and the clicked view. CommentHandler, created on the thread that builds the
 * adapter, clears the flag and bumps the count when the reply arrives.
 */
package com.melvavio.zuiwuhan.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.model.Comment;
import com.torrovel.common_lib.client.common.base.adapter.ListDataAdapter;
import com.torrovel.common_lib.client.common.utils.ImageLoaderHelper;
import com.torrovel.common_lib.client.common.utils.TimeFormatter;
import com.torrovel.common_lib.client.selview.RoundImageView;

import java.util.List;
import com.melvavio.zuiwuhan.net.ServerAddress;

public class CommentAdapter extends ListDataAdapter<Comment> {
	/**
	 * Holds the holder of the row bound last; getView overwrites it on every call.
	 */
	CommentViewHolder holder = null;
	/**
	 * getView also overwrites these counts with the last bound item's values; the click listeners
	 * reset them from their own item before posting.
	 */
	int likeCount = 0;
	int supportCount = 0;
	/**
	 * While a flag is true, further clicks of that kind are ignored until CommentHandler clears
	 * it.
	 */
	boolean likeRequesting = false;
	boolean supportRequesting = false;
    Handler handler = new CommentHandler(this);

	public CommentAdapter(Context c, List<Comment> lists) {
		super(c, lists);
	}

	protected void postLike(String json, TextView textview) {
		new LikeRequestTask(this, json, textview).start();
	}

	protected void postSupport(String json, TextView textview) {
		new SupportRequestTask(this, json, textview).start();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new CommentViewHolder(this);
			convertView = inflateView(R.layout.list_item_comment, null);

			holder.avatar = (RoundImageView) convertView.findViewById(R.id.avatar);
			holder.username = (TextView) convertView.findViewById(R.id.username);
			holder.school = (TextView) convertView.findViewById(R.id.school);
			holder.timeText = (TextView) convertView.findViewById(R.id.time_text);
			holder.contentText = (TextView) convertView.findViewById(R.id.msg_content);
			holder.likeText = (TextView) convertView.findViewById(R.id.like_text);
			holder.supportText = (TextView) convertView.findViewById(R.id.support_text);

			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		Comment item = getItem(position);
		// The avatar URL is the server base joined with the relative head picture path;
		// personal_head shows until the image loads.
		ImageLoaderHelper.displayImage(context, holder.avatar, ServerAddress.of("http://203.0.113.10:8090") + item.getHeadpic(), R.drawable.personal_head);
		holder.username.setText(item.getUsername());
		holder.school.setText(item.getSchool());
		holder.timeText.setText(TimeFormatter.getTimeAgo(item.getSendtime()));
		holder.contentText.setText(item.getContent());
		holder.likeText.setText(item.getPraise() + "");
		holder.supportText.setText(item.getTread() + "");
		likeCount = item.getPraise();
		supportCount = item.getTread();
		holder.likeText.setOnClickListener(new LikeClickListener(this, item));
		holder.supportText.setOnClickListener(new SupportClickListener(this, item));
		holder.avatar.setOnClickListener(new UserClickListener(this, item));
		return convertView;
	}
}
