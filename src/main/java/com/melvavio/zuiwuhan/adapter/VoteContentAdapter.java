/*
 * Shows ContentItem rows as either an image loaded from the server path in the item's content or
 * an indented caption. It keeps no URL list while binding; ImageListClickListener builds imageUrls
 * from all items when a picture is clicked.
 */
package com.melvavio.zuiwuhan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.model.ContentItem;
import com.torrovel.common_lib.client.common.base.adapter.ListDataAdapter;
import com.torrovel.common_lib.client.common.utils.ImageLoaderHelper;

import java.util.List;
import com.melvavio.zuiwuhan.net.ServerAddress;

public class VoteContentAdapter extends ListDataAdapter<ContentItem> {
	/**
	 * Null until the first image click; the listener replaces it on each click.
	 */
	List<String> imageUrls = null;

	public VoteContentAdapter(Context context, List<ContentItem> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageListHolder holder = null;
		// A view is inflated only when none is recycled; otherwise the holder from its tag is
		// reused.
		if (null == convertView) {
			holder = new ImageListHolder(this);
			convertView = inflateView(R.layout.comment_adapter_group, null);
			holder.captionView = (TextView) convertView
					.findViewById(R.id.comment_text_caption);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.comment_image);
			convertView.setTag(holder);
		} else {
			holder = (ImageListHolder) convertView.getTag();
		}
		ContentItem item = getItem(position);
		if (item.isImage()) {
			// Both visibilities are set in each branch because a recycled row may last have shown
			// the other kind of item.
			holder.imageView.setVisibility(View.VISIBLE);
			holder.captionView.setVisibility(View.GONE);
			ImageLoaderHelper.displayImage(context, holder.imageView,
					ServerAddress.of("http://203.0.113.10:8090") + item.getContent().trim(),
					R.drawable.ic_default_rect);
			// The listener keeps the list position, which it later turns into the picture's index
			// among the images.
			holder.imageView.setOnClickListener(new ImageListClickListener(
					this, position));
		} else {
			holder.imageView.setVisibility(View.GONE);
			holder.captionView.setVisibility(View.VISIBLE);
			holder.captionView.setText("        " + item.getContent());
		}
		return convertView;
	}
}
