/*
 * Binds CollectionItem rows to an image, title, subtitle and comment count, reusing recycled rows
 * through ImageViewHolder. The thumbnail URL is the server base plus the item's thumbpath. It is
 * requested twice: once through ImageLoaderHelper, and once directly through the shared
 * ImageLoader with an ImageLoadListener that sets the bitmap when loading completes.
 */
package com.melvavio.zuiwuhan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.model.CollectionItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torrovel.common_lib.client.common.base.adapter.ListDataAdapter;
import com.torrovel.common_lib.client.common.utils.ImageLoaderHelper;

import java.util.List;
import com.melvavio.zuiwuhan.net.ServerAddress;

public class ImageListAdapter extends ListDataAdapter<CollectionItem> {

	public ImageListAdapter(Context c, List<CollectionItem> lists) {
		super(c, lists);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder = null;
		if (convertView == null) {
			holder = new ImageViewHolder(this);
			convertView = inflateView(R.layout.list_item_image, null);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.description = (TextView) convertView.findViewById(R.id.description);
			holder.comments = (TextView) convertView.findViewById(R.id.comments);

			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}

		CollectionItem item = getItem(position);
		ImageLoaderHelper.displayImage(context, holder.image, ServerAddress.of("http://203.0.113.10:8090") + item.getThumbpath(), R.drawable.placeholder);

		// The shared ImageLoader is initialized with the context before getInstance is used.
		ImageLoaderHelper.initImageLoader(context);
        ImageLoader.getInstance().displayImage(ServerAddress.of("http://203.0.113.10:8090") + item.getThumbpath(), holder.image, ImageLoaderHelper.createDisplayOptions(R.drawable.placeholder), new ImageLoadListener(this));
		holder.name.setText(item.getTitle());
		holder.description.setText(item.getSubtitle());
		// For example, a messagenum of 5 shows 5评论.
		holder.comments.setText(item.getMessagenum() + "评论");
		return convertView;
	}
}
