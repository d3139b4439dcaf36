/*
 * Binds ContentItem rows to a layout that shows either an image or an indented caption, and
 * records image URLs in the order their rows are first bound. Each image row gets an index into
 * imageUrls through positionMap, and ImageGridClickListener reads both to open ViewPagerActivity
 * at that picture. Row views are reused through an ImageGridHolder kept as the view's tag.
 */
package com.melvavio.zuiwuhan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.model.ContentItem;
import com.torrovel.common_lib.client.common.base.adapter.ListDataAdapter;
import com.torrovel.common_lib.client.common.utils.ImageLoaderHelper;
import com.torrovel.common_lib.client.selview.ImageViewSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.melvavio.zuiwuhan.net.ServerAddress;

public class ArticleAdapter extends ListDataAdapter<ContentItem> {
	List<String> imageUrls = null;
	// list position -> index into imageUrls
	Map<Integer, Integer> positionMap = null;
	/**
	 * Starts at -1 so the first image bound gets index 0; for example, image rows at positions 1
	 * and 3 bound in that order get indexes 0 and 1.
	 */
	private int imageCount = -1;

	public ArticleAdapter(Context context, List<ContentItem> items) {
		super(context, items);
		positionMap = new HashMap<Integer, Integer>();
		imageUrls = new ArrayList<String>();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageGridHolder holder = null;
		// A view is inflated only when none is recycled; otherwise the holder stored in its tag is
		// reused.
		if (null == convertView) {
			holder = new ImageGridHolder(this);
			convertView = inflateView(R.layout.grid_adapter_group, null);
			holder.captionView = (TextView) convertView
					.findViewById(R.id.text_caption);
			holder.imageView = (ImageViewSize) convertView
					.findViewById(R.id.view_grid_image);
			convertView.setTag(holder);
		} else {
			holder = (ImageGridHolder) convertView.getTag();
		}
		ContentItem item = getItem(position);
		if (item.isImage()) {
			// Only the first bind of an image row adds its URL and index; showing it again reuses them.
			if (!positionMap.containsKey(position)) {
				imageCount++;
				positionMap.put(position, imageCount);
				imageUrls.add(ServerAddress.of("http://203.0.113.10:8090") + item.getContent().trim());
			}
			// Both visibilities are set because a recycled view may last have shown a caption.
			holder.imageView.setVisibility(View.VISIBLE);
			holder.captionView.setVisibility(View.GONE);
			ImageLoaderHelper.displayImage(context, holder.imageView,
					ServerAddress.of("http://203.0.113.10:8090") + item.getContent(), R.drawable.ic_default);
			// A new listener is set on each bind, so a recycled view opens the gallery for its
			// current position.
			holder.imageView.setOnClickListener(new ImageGridClickListener(
					this, position));
		} else {
			holder.imageView.setVisibility(View.GONE);
			holder.captionView.setVisibility(View.VISIBLE);
			// The eight leading spaces indent the caption's first line.
			holder.captionView.setText("        " + item.getContent());
		}
		return convertView;
	}

}
