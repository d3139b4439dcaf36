package com.melvavio.zuiwuhan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.model.Voter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torrovel.common_lib.client.common.base.adapter.ListDataAdapter;
import com.torrovel.common_lib.client.common.utils.ImageLoaderHelper;

import java.util.List;
import com.melvavio.zuiwuhan.net.ServerAddress;

public class ImageListAdapter extends ListDataAdapter<Voter> {

	public ImageListAdapter(Context c, List<Voter> lists) {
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

		Voter voter = getItem(position);
		ImageLoaderHelper.displayImage(context, holder.image, ServerAddress.of("http://203.0.113.10:8090") + voter.getAvatar(), R.drawable.placeholder);

		ImageLoaderHelper.initImageLoader(context);
        ImageLoader.getInstance().displayImage(ServerAddress.of("http://203.0.113.10:8090") + voter.getAvatar(), holder.image, ImageLoaderHelper.createDisplayOptions(R.drawable.placeholder), new ImageLoadListener(this));
		holder.name.setText(voter.getAddress());
		holder.description.setText(voter.getUrl());
		holder.comments.setText(voter.getAge() + "评论");
		return convertView;
	}
}
