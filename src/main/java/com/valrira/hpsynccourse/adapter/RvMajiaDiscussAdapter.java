/*
 * Binds each comment to a row of item_video_discuss with nickname, dateline and content, and loads
 * the attached image through Glide only when purchased is set and the image address is non-empty.
 * The comment list and the purchased flag are state shared by every row. setData swaps the list
 * and redraws. setPurchased changes only the flag, so a caller follows it with refresh to redraw
 * the rows already on screen.
 */
package com.valrira.hpsynccourse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.icy.libhttp.model.VideoCommentBeanNew;
import com.valrira.hpsynccourse.R;

import java.util.List;

// The comments with their photos; the photos are shown only to those who bought the course.
public class RvMajiaDiscussAdapter extends RecyclerView.Adapter<RvMajiaDiscussAdapter.ViewHolder> {
    public final Context context;
    public List<VideoCommentBeanNew.DataBean> comments;
    /**
     * Defaults to false, so images stay hidden until setPurchased(true) is called.
     */
    public boolean purchased;

    public RvMajiaDiscussAdapter(Context context, List<VideoCommentBeanNew.DataBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    public void setData(List<VideoCommentBeanNew.DataBean> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // comments is used as given by the constructor or setData, so a null list throws here.
        return comments.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_discuss, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows are recycled, so every field is set again on each bind.
        VideoCommentBeanNew.DataBean comment = comments.get(position);
        holder.name.setText(comment.getNickname());
        holder.time.setText(comment.getDateline());
        holder.content.setText(comment.getContent());
        if (purchased && !TextUtils.isEmpty(comment.getImg())) {
            holder.img.setVisibility(View.VISIBLE);
            Glide.with(context).load(comment.getImg()).into(holder.img);
        } else {
            // The image must be hidden on this path too: a recycled row that last showed a
            // purchased comment with an image would otherwise keep its old picture.
            holder.img.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name, time, content;
        public final ImageView img;

        /**
         * The views are looked up once per inflated row and reused on every later bind of that
         * holder.
         */
        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_discuss_name);
            time = view.findViewById(R.id.tv_discuss_time);
            content = view.findViewById(R.id.tv_discuss_content);
            img = view.findViewById(R.id.iv_discuss_img);
        }
    }
}
