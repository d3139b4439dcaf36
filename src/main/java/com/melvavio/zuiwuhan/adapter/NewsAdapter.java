/*
 * Fills each NewsItem row by choosing a layout from the item's dataformat, then setting thumbnail,
 * title, subtitle and comment count through a fresh NewsItemHolder or NewsTopHolder. The thumbnail
 * URL joins the server base with the item's thumbpath and falls back to ic_default. readRecordDao,
 * built from the same context, supplies the read state that picks the title color, so a change to
 * the read records shows on the next bind.
 */
package com.melvavio.zuiwuhan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.cache.NewsCacheDao;
import com.melvavio.zuiwuhan.model.NewsItem;
import com.torrovel.common_lib.client.common.base.adapter.ListDataAdapter;
import com.torrovel.common_lib.client.common.utils.ImageLoaderHelper;

import java.util.List;
import com.melvavio.zuiwuhan.net.ServerAddress;

/**
 * Lists NewsItem items in one of two row layouts and grays the titles of items already read.
 */
public class NewsAdapter extends ListDataAdapter<NewsItem> {
	/**
	 * The number of row kinds reported to the list; it must stay above the largest type value
	 * returned, which is 1 here.
	 */
	private final int TYPE_COUNT = 2;
	private final int TYPE_NEWS = 0;
	private final int TYPE_IMAGE = 1;
	private LayoutInflater inflater;
	/**
	 * getItemViewType returns TYPE_IMAGE only for the position equal to this value; it starts at
	 * -1, which matches no position.
	 */
	private int highlightPosition = -1;
	public NewsCacheDao readRecordDao;
	/**
	 * A scratch value set at the start of each getView call from the item's dataformat; it is not
	 * the value getItemViewType returns.
	 */
	private int viewType;

	public NewsAdapter(Context context, List<NewsItem> items) {
		super(context, items);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		readRecordDao = new NewsCacheDao(context);
	}

	public int getHighlightPosition() {
		return highlightPosition;
	}

	@Override
	public int getViewTypeCount() {
		return TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		return position == getHighlightPosition() ? TYPE_IMAGE : TYPE_NEWS;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The layout follows the item's dataformat: 0 picks the plain news row, any other value picks
		// the top row.
		if (getItem(position).getDataformat()==0) {
			viewType = TYPE_NEWS;
		} else {
			viewType = TYPE_IMAGE;
		}
		// convertView is not reused; a new row is inflated every time
		View vi = null;
		NewsItemHolder holder = null;
		NewsTopHolder holder2 = null;
		// Both branches bind the same four fields; only the layout, the view ids and the holder
		// class differ.
		if (viewType == TYPE_NEWS) {
			if (vi == null) {
				holder = new NewsItemHolder(this);
				vi = inflateView(R.layout.news_adapter_group, null);
				holder.image = (ImageView) vi.findViewById(R.id.news_pic);
				holder.titleView = (TextView) vi.findViewById(R.id.news_title);
				holder.dateView = (TextView) vi.findViewById(R.id.news_date);
				holder.commentView = (TextView) vi
						.findViewById(R.id.news_comment);
				vi.setTag(holder);
			} else {
				holder = (NewsItemHolder) vi.getTag();
			}
			NewsItem item = getItem(position);
			ImageLoaderHelper.displayImage(context, holder.image,
					ServerAddress.of("http://203.0.113.10:8090") + item.getThumbpath(), R.drawable.ic_default);
			// Read items are shown in gray; the lookup uses the id as text together with the
			// news type.
			if (readRecordDao.isRead(item.getId() + "", item.getType()))
				holder.titleView.setTextColor(context.getResources().getColor(
						R.color.gray_color));
			else
				holder.titleView.setTextColor(context.getResources().getColor(
						R.color.black));
			holder.titleView.setText(item.getTitle());
			holder.dateView.setText(item.getSubtitle());
			// For example, a count of 12 shows 12评论.
			holder.commentView.setText(item.getCount() + "评论");
		} else {
			if (vi == null) {
				holder2 = new NewsTopHolder(this);
				vi = inflateView(R.layout.news_top_adapter_group, null);
				holder2.image = (ImageView) vi.findViewById(R.id.news_top_pic);
				holder2.titleView = (TextView) vi
						.findViewById(R.id.news_top_title);
				holder2.dateView = (TextView) vi
						.findViewById(R.id.news_top_date);
				holder2.commentView = (TextView) vi
						.findViewById(R.id.news_top_comment);
				vi.setTag(holder2);
			} else {
				holder2 = (NewsTopHolder) vi.getTag();
			}
			NewsItem item = getItem(position);
			ImageLoaderHelper.displayImage(context, holder2.image,
					ServerAddress.of("http://203.0.113.10:8090") + item.getThumbpath(), R.drawable.ic_default);
			// Same read-state rule as the news row: gray when read, black otherwise.
			if (readRecordDao.isRead(item.getId() + "", item.getType()))
				holder2.titleView.setTextColor(context.getResources().getColor(
						R.color.gray_color));
			else
				holder2.titleView.setTextColor(context.getResources().getColor(
						R.color.black));
			holder2.titleView.setText(item.getTitle());
			holder2.dateView.setText(item.getSubtitle());
			holder2.commentView.setText(item.getCount() + "评论");
		}
		return vi;

	}

}
