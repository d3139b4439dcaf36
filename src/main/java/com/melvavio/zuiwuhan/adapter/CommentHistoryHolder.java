/*
 * Caches the views of one comment-history row (avatar, nickname, subtitle, title, summary,
 * original text) so that a recycled row skips findViewById.
 */
package com.melvavio.zuiwuhan.adapter;

import android.widget.TextView;

import com.torrovel.common_lib.client.selview.RoundImageView;

public class CommentHistoryHolder {
    final CommentHistoryAdapter adapter;

    public CommentHistoryHolder(CommentHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    RoundImageView avatar;
    TextView nickname;
    TextView subtitle;
    TextView title;
    TextView summary;
    TextView originalText;
}
