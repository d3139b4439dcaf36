/*
 * Binds one row per CommentRecord in the current user's comment history. Avatar, nickname and
 * school come from AppSettings, so every row shows the same user. The time, comment text and
 * source title come from the record at that position. Rows are reused through a holder kept in the
 * view's tag.
 */
package com.melvavio.zuiwuhan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.model.CommentRecord;
import com.torrovel.common_lib.client.common.base.adapter.ListDataAdapter;
import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.torrovel.common_lib.client.common.utils.ImageLoaderHelper;
import com.torrovel.common_lib.client.selview.RoundImageView;

import java.util.List;

public class CommentHistoryAdapter extends ListDataAdapter<CommentRecord> {
    /**
     * Shared across calls and overwritten at the start of every getView, so it only ever refers to
     * the row being bound right now.
     */
    private CommentHistoryHolder holder = null;

    public CommentHistoryAdapter(Context c, List<CommentRecord> lists) {
        super(c, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and looked up only when no recycled view is given; the holder stored
        // as its tag lets later binds skip findViewById.
        if (convertView == null) {
            holder = new CommentHistoryHolder(this);
            convertView = inflateView(R.layout.list_item_news, null);

            holder.avatar = (RoundImageView) convertView.findViewById(R.id.news_avatar);
            holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holder.subtitle = (TextView) convertView.findViewById(R.id.news_subtitle);
            holder.title = (TextView) convertView.findViewById(R.id.news_title);
            holder.summary = (TextView) convertView.findViewById(R.id.summary);
            holder.originalText = (TextView) convertView.findViewById(R.id.original_text);

            convertView.setTag(holder);
        } else {
            holder = (CommentHistoryHolder) convertView.getTag();
        }

        CommentRecord item = getItem(position);
        ImageLoaderHelper.displayImage(context, holder.avatar, AppSettings.getUserHead(), R.drawable.personal_head);
        holder.nickname.setText(AppSettings.getUserName());
        holder.subtitle.setText(AppSettings.getUserSchool());
        holder.title.setText(item.getSendtime());
        holder.summary.setText(item.getContent());

        // Flag 0 takes atitle; any other value, such as 1, takes btitle.
        if (item.getFlag() == 0) {
            holder.originalText.setText("原文: " + item.getAtitle());
        } else {
            holder.originalText.setText("原文: " + item.getBtitle());
        }

        // Listeners are replaced on every bind because a recycled row may still carry ones made
        // for an earlier item.
        holder.originalText.setOnClickListener(new NewsClickListener(this, item));
        holder.avatar.setOnClickListener(new PersonalClickListener(this));
        return convertView;
    }

}
