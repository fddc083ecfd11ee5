/*
 * Feeds a ListView from a fixed list of comments. It inflates item_video_discuss only when no
 * recycled row is offered, and rewrites the three text fields on every getView call.
 */
package com.valrira.hpsynccourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.icy.libhttp.model.VideoCommentBeanNew;
import com.valrira.hpsynccourse.R;

import java.util.List;

// The comments of a video: name, time and text a row.
public class VideoDetailNormalDiscussAdapter extends BaseAdapter {
    public final Context context;
    /**
     * The reference is final, so the rows change only through edits to this list followed by
     * notifyDataSetChanged.
     */
    public final List<VideoCommentBeanNew.DataBean> comments;

    public VideoDetailNormalDiscussAdapter(Context context, List<VideoCommentBeanNew.DataBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with a comment when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A null view means no recycled row is available. A recycled row is reused, and each of
        // its texts is overwritten below, so nothing from its previous comment remains.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_video_discuss, parent, false);
        }
        // No holder is cached on the row, so the three views are looked up on every call.
        VideoCommentBeanNew.DataBean comment = comments.get(position);
        ((TextView) view.findViewById(R.id.tv_discuss_name)).setText(comment.getNickname());
        ((TextView) view.findViewById(R.id.tv_discuss_time)).setText(comment.getDateline());
        ((TextView) view.findViewById(R.id.tv_discuss_content)).setText(comment.getContent());
        return view;
    }
}
