/*
 * Binds a list of course videos to rows that each hold a header (number and title, free tag,
 * download status, question icon) and an expandable menu with a WebView description, watch rate,
 * question count and credits. getView fills a recycled ViewHolder, loads a local HTML page into
 * its WebView and attaches click handlers that receive this adapter, the row position and, for
 * some, the holder, JavascriptBridge and bean. The row at selection_id is opened and the last*
 * fields remember the row opened before, so that row can be closed and its description reset.
 * setSelectionId stores the index and rebinds every row, which is what drives that switch.
 */
package com.valrira.hpsynccourse.adapter;

import handlers.DescButtonClickListener;
import handlers.DownloadFrameClickListener;
import handlers.QuestionIconClickListener;
import handlers.SetContentRunnable;
import handlers.SetExpandRunnable;
import handlers.SetSingleLineRunnable;
import handlers.VideoDetailWebViewClient;
import handlers.VideoItemClickListener;

import models.PolyvDownloadInfo;

import database.DownloadDbManager;

import util.RandomStringGenerator;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.view.CustomExpandableLayout;
import com.valrira.hpsynccourse.view.IconTextView;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.icy.libhttp.model.VideoDetailBean;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailListAdapter extends BaseAdapter {
    /**
     * May be null, in which case getCount reports an empty list.
     */
    public List<VideoDetailBean.VideosBean> videolist;
    public List<Integer> openItemPosList;
    public Context mContext;
    /**
     * -1 matches no position, since positions start at 0, so no row is selected until
     * setSelectionId is called.
     */
    public int selection_id = -1;
    /**
     * When true the free tag is hidden on every row; setIsBuy does not rebind, so it shows on the
     * next bind.
     */
    public boolean isbuy = false;

    /**
     * One instance is shared by every row whose download is running; it spins until clearAnimation
     * is called on that icon.
     */
    public RotateAnimation rotateAnimation;
    public DownloadDbManager dbManager;

    /**
     * These four fields describe the row most recently opened in getView and are always assigned
     * together, so lastJavaScriptInterface and lastbean are set whenever lastLayoutHolder is.
     */
    public int lastPosition = -1;
    public ViewHolder lastLayoutHolder;
    public VideoDetailListAdapter.JavascriptBridge lastJavaScriptInterface;
    public VideoDetailBean.VideosBean lastbean;

    /**
     * Null until the matching setter below is called.
     */
    public VideoDetailListAdapter.OnItemClickListener onItemClickListener;
    public VideoDetailListAdapter.OnDownloadClickListener onDownloadClickListener;
    public VideoDetailListAdapter.OnExerciseClickListener onExerciseClickListener;


    public VideoDetailListAdapter(Context mContext, List<VideoDetailBean.VideosBean> videolist) {
        this.mContext = mContext;
        this.videolist = videolist;
        openItemPosList = new ArrayList<>();
        dbManager = new DownloadDbManager(mContext);

        // Pivots of 0.5 relative to the view itself make the icon turn about its own center, from
        // 0 to 359 degrees in 500 ms per turn.
        rotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public int getCount() {
        return videolist == null ? 0 : videolist.size();
    }

    @Override
    public Object getItem(int i) {
        return videolist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable if the list contents change.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A null view means no row to recycle; otherwise the holder stored in the tag is reused
        // and every field below is overwritten.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_vedio_play_desc_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (VideoDetailListAdapter.ViewHolder) view.getTag();
        }


        final VideoDetailBean.VideosBean bean = videolist.get(position);

        String ua = WebSettings.getDefaultUserAgent(mContext);
        holder.webView.getSettings().setSavePassword(false);
        // The device default user agent gets the output of RandomStringGenerator.generate(500)
        // appended to it.
        holder.webView.getSettings().setUserAgentString(ua + RandomStringGenerator.generate(500));

        holder.webView.getSettings().setJavaScriptEnabled(true);
        holder.webView.setBackgroundColor(Color.TRANSPARENT);
        holder.webView.setVerticalScrollBarEnabled(false);

        // A new bridge is made on every bind and registered under the name android; it is
        // registered before loadUrl because objects added this way appear in the page only after
        // the next page load.
        final VideoDetailListAdapter.JavascriptBridge javaScriptInterface = new VideoDetailListAdapter.JavascriptBridge(mContext, holder);
        holder.webView.addJavascriptInterface(javaScriptInterface, "android");
        // 使用缩放来适配webview
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                holder.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            holder.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        holder.webView.loadUrl("file:///android_asset/videodesc.html");
        holder.webView.setWebViewClient(new VideoDetailWebViewClient(this, javaScriptInterface, bean, holder));


        //免费视频标签
        if (bean.getIsfree().equals("1") && !isbuy) {
            holder.freeTag.setVisibility(View.VISIBLE);
        } else {
            holder.freeTag.setVisibility(View.GONE);
        }
        //课程是已看过默认显示为灰色
        if (Integer.parseInt(bean.getIs_complete()) == 1) {
            holder.titleView.setTextColor(Color.parseColor("#b2b2b2"));
        } else {
            holder.titleView.setTextColor(ContextCompat.getColor(mContext, R.color.fontDefult));
        }

        // Pads numbers below ten: position 0 shows "01  title", position 8 shows "09" and position
        // 9 shows "10".
        if (position < 9) {
            holder.titleView.setText("0" + (position + 1) + "  " + bean.getTitle());
        } else {
            holder.titleView.setText((position + 1) + "  " + bean.getTitle());
        }

        //判断视频的下载状态，更新UI显示
        if (dbManager.isDownloaded(bean.getPl_id())) {//已下载状态
            holder.loadingIcon.clearAnimation();
            holder.loadingIcon.setVisibility(View.GONE);
            holder.statusIcon.setImageResource(R.drawable.btn_download_finish);
        } else if (dbManager.contains(bean.getPl_id())) {//下载中或暂停状态
            PolyvDownloadInfo downloadInfo = dbManager.getDownloadInfo(bean.getPl_id());
            // The downloader is looked up by the stored vid and bitrate.
            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(downloadInfo.getVid(), downloadInfo.getBitrate());
            if (downloader.isDownloading()) {//下载中
                holder.loadingIcon.setVisibility(View.VISIBLE);
                holder.loadingIcon.startAnimation(rotateAnimation);
                holder.statusIcon.setImageResource(R.drawable.download_doing);
            } else {//暂停
                holder.loadingIcon.clearAnimation();
                holder.loadingIcon.setVisibility(View.GONE);
                holder.statusIcon.setImageResource(R.drawable.btn_download_help);
            }
        } else {//未下载状态
            holder.loadingIcon.clearAnimation();
            holder.loadingIcon.setVisibility(View.GONE);
            holder.statusIcon.setImageResource(R.drawable.btn_download_help);
        }

        holder.rateView.setText(bean.getRate_rate() + " %");

        //更新题目图标
        if (!bean.getQuestion_num().equals("0")) {
            if (bean.getComplete_question() == Integer.parseInt(bean.getQuestion_num())) {
                holder.questionIcon.setImageResource(R.drawable.vedio_excellence_dintstandard);
            } else {
                holder.questionIcon.setImageResource(R.drawable.vedio_not_dintstandard);
            }
        } else {
            holder.questionIcon.setImageResource(R.drawable.vedio_not_dintstandard);
        }


        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(bean.getComplete_question() + " / " + bean.getQuestion_num());//完成题目数

        // Colors only the completed count: for 12 complete out of 20 the text is "12 / 20" and the
        // span covers characters 0 to 2, "12".
        stringBuilder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAccent)), 0,
                String.valueOf(bean.getComplete_question()).length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.questionCountView.setText(stringBuilder);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(bean.getUser_credits() + " / " + bean.getTotal_cridits()); // 当前学分

        // Same coloring for the earned credits, e.g. "4 / 10" colors just "4".
        builder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAccent)), 0,
                String.valueOf(bean.getUser_credits()).length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.creditsView.setText(builder);

        // Listeners are rebuilt on every bind so a recycled view reports its current position and
        // bean.
        holder.questionIcon.setOnClickListener(new QuestionIconClickListener(this, position));

        holder.frameLayout.setOnClickListener(new DownloadFrameClickListener(this, position));

        holder.itemLayout.setOnClickListener(new VideoItemClickListener(this, position, holder, javaScriptInterface, bean));

        holder.descButton.setOnClickListener(new DescButtonClickListener(this, holder, javaScriptInterface, bean));


        // The selected row takes the accent color, overriding the watched grey set above.
        if (selection_id == position) {
            holder.titleView.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            // Only a closed row starts the switch, so rebinding an already open selected row
            // leaves the last* fields unchanged.
            if (!holder.expandableLayout.isOpened()) {
                holder.expandableLayout.show();
                if (lastLayoutHolder != null) {
                    // State 1 means the previous description is fully expanded: it is set back to
                    // one line, refilled with newlines removed, marked as state 2, its button text
                    // reset and then hidden.
                    if (lastLayoutHolder.expandState == 1) {//内容是展开状态
                        lastJavaScriptInterface.setSingleLine();
                        String newdesc = lastbean.getDesc().replace("\n", "");
                        lastLayoutHolder.expandState = 2;
                        lastJavaScriptInterface.setContent(newdesc);
                        lastLayoutHolder.descButton.setText(R.string.course_desc);
                        lastLayoutHolder.expandableLayout.hide();
                    } else if (lastLayoutHolder.expandState == 2) {
                        lastLayoutHolder.expandableLayout.hide();
                    } else {
                        // A previous row in any other state, such as the initial 0, is collapsed
                        // instead of hidden.
                        lastLayoutHolder.expandableLayout.collapse();
                    }
                }

                lastJavaScriptInterface = javaScriptInterface;
                lastbean = bean;
                lastLayoutHolder = holder;
                lastPosition = position;
            }
        } else {
            // Every unselected row is hidden on each bind, which also closes recycled views that
            // were open.
            holder.expandableLayout.hideNow();
        }
        return view;
    }

    private void handleMenuLayout() {

    }

    public void setOnExerciseClickListener(VideoDetailListAdapter.OnExerciseClickListener onExerciseClickListener) {
        this.onExerciseClickListener = onExerciseClickListener;
    }

    public void setOnDownloadClickListener(VideoDetailListAdapter.OnDownloadClickListener onDownloadClickListener) {
        this.onDownloadClickListener = onDownloadClickListener;
    }

    public void setOnItemClickListener(VideoDetailListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setIsBuy(boolean b) {
        isbuy = b;
    }

    public void setSelectionId(int id) {
        selection_id = id;
        // The full rebind is what makes getView open the new row and close the previous one.
        notifyDataSetChanged();
    }

    /**
     * The header views come from the expandable layout's item view and the description views from
     * its menu view.
     */
    public class ViewHolder {
        public CustomExpandableLayout expandableLayout;
        public ImageView statusIcon;
        public ImageView questionIcon;
        public TextView freeTag;
        public TextView titleView;
        public FrameLayout frameLayout;
        public View itemLayout;

        public View menuLayout;
        public WebView webView;
        public LinearLayout menuContainer;
        public TextView rateView;
        public TextView questionCountView;
        public TextView creditsView;
        public IconTextView descButton;

        /**
         * 1 marks an expanded description and 2 a single-line one, as handled in getView; it
         * starts at 0.
         */
        public int expandState;
        public ImageView loadingIcon;

        public ViewHolder(View view) {

            expandableLayout = view.findViewById(R.id.expandlayout_vedio_play);
            itemLayout = expandableLayout.getItemLayoutView();

            statusIcon = itemLayout.findViewById(R.id.img_item_vedio_play_desc_list_status);
            loadingIcon = itemLayout.findViewById(R.id.img_item_vedio_play_desc_list_loading);
            questionIcon = itemLayout.findViewById(R.id.img_item_vedio_play_desc_list_excellence);
            freeTag = itemLayout.findViewById(R.id.txt_item_vedio_play_desc_list_isfree);
            titleView = itemLayout.findViewById(R.id.txt_item_vedio_play_desc_list_content);
            frameLayout = itemLayout.findViewById(R.id.frameLayout_item_vedio_play_desc_list);

            menuLayout = expandableLayout.getMenuLayoutView();

            webView = menuLayout.findViewById(R.id.webview_item_vedio_play_desc_desc);
            menuContainer = menuLayout.findViewById(R.id.layout_item_vedio_play_desc_bottom);
            rateView = menuLayout.findViewById(R.id.txt_item_vedio_play_desc_rate);
            questionCountView = menuLayout.findViewById(R.id.txt_item_vedio_play_desc_question);
            creditsView = menuLayout.findViewById(R.id.txt_item_vedio_play_desc_credit);
            descButton = menuLayout.findViewById(R.id.txt_item_vedio_play_desc_desc);

        }
    }

    /**
     * Methods marked with JavascriptInterface are called from the page on a WebView background
     * thread, so the ones that change the view post a Runnable to the WebView instead of touching
     * it directly.
     */
    public class JavascriptBridge {
        public Context context;
        public ViewHolder holder;

        public JavascriptBridge(Context context, ViewHolder holder) {
            this.context = context;
            this.holder = holder;
        }

        @JavascriptInterface
        public void setContent(final String text) {
            holder.webView.post(new SetContentRunnable(this, text));
        }

        @JavascriptInterface
        public void contentComplete() {
        }

        @JavascriptInterface
        public void setSingleLine() {
            holder.webView.post(new SetSingleLineRunnable(this));
        }

        @JavascriptInterface
        public void setExpand() {
            holder.webView.post(new SetExpandRunnable(this));
        }

        @JavascriptInterface
        public void confirmClick(String tag) {
        }

    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnDownloadClickListener {
        /**
         * isDownloadAll separates a request for every video from one for the video at position.
         */
        void onDownloadClick(int position, boolean isDownloadAll);
    }

    public interface OnExerciseClickListener {
        public void onExerciseClick(int position);
    }


}
