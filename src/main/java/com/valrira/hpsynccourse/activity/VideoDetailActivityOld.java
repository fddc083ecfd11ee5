/*
 * Plays and describes one video of a course. initData fetches the course's videos by the "cid" and
 * "vid" extras. DetailCallback picks the current video, sets the player title, pushes the
 * description into a local web page and then loads comments, which CommentListCallback puts into
 * the shared comments list. Download, question, mask and screen-mode events go to listener classes
 * that receive this activity; the static helpers give them its views, purchase state, current
 * video id and the comment reload. Most actions need video, which stays null until the detail
 * response arrives.
 */
package com.valrira.hpsynccourse.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.VideoCommentBeanNew;
import com.icy.libhttp.model.VideoDetailBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.adapter.VideoDetailNormalDiscussAdapter;
import com.valrira.hpsynccourse.base.BaseActivity;
import com.valrira.hpsynccourse.util.MediaController;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.listeners.BitrateLoadedListener;
import app.listeners.HideViewClickListener;
import app.listeners.SetSingleLineRunnable;
import app.listeners.VideoControllerListener;
import app.listeners.VideoQuestionClickListener;
import database.DownloadDbManager;
import retrofit2.Call;

/**
 * 旧版视频播放界面：视频简介、提问与评论、下载（extras "cid", "vid"）
 */
public class VideoDetailActivityOld extends BaseActivity {

    public MediaController mediaController;
    public WebView webView;                            //视频简介
    public View maskView;                              //评论遮罩
    public View llCommentInput;                        //底部输入容器
    public EditText etComment;
    public View tvSend;
    /**
     * commentAdapter holds this same list object, so the callbacks change it in place rather than
     * assigning a new one.
     */
    public List<VideoCommentBeanNew.DataBean> comments = new ArrayList<>();
    public VideoDetailNormalDiscussAdapter commentAdapter;
    public boolean isPurchased;
    public VideoDetailBean.VideosBean video;           //当前视频
    /**
     * The numeric form of video's vid, set by DetailCallback and used for the comment request.
     */
    public int currentVid;
    public DownloadDbManager downloadDbManager;
    public String downloadDir;

    /** 简介页的脚本接口（android）：内容写入后收成一行 */
    public class JavascriptBridge {
        /**
         * Lets SetSingleLineRunnable, which receives the bridge, reach the activity.
         */
        public final VideoDetailActivityOld outer = VideoDetailActivityOld.this;

        @JavascriptInterface
        public void contentComplete() {
            // JavascriptInterface methods run off the main thread, so the work is posted to the
            // WebView's thread.
            webView.post(new SetSingleLineRunnable(this));
        }
    }

    public class DetailCallback extends HttpCallback<BaseResponse<VideoDetailBean>> {
        @Override
        public void onSuccess(Call<BaseResponse<VideoDetailBean>> call, BaseResponse<VideoDetailBean> response) {
            VideoDetailBean bean = response.getData();
            // Any is_buy value other than 1 counts as not purchased.
            isPurchased = bean.getIs_buy() == 1;
            // Defaults to the first video, so getVideos() must hold at least one. The loop
            // replaces it with the video whose vid equals the "vid" extra, and if several match,
            // the last one wins. Example: vids 11, 12 and 13 with extra 12 give video 12, while
            // extra 99 keeps 11.
            video = bean.getVideos().get(0);
            for (VideoDetailBean.VideosBean item : bean.getVideos()) {
                if (item.getVid().equals(getIntent().getStringExtra("vid"))) {
                    video = item;
                }
            }
            // vid must be a decimal integer string, or parseInt throws NumberFormatException.
            currentVid = Integer.parseInt(video.getVid());
            mediaController.setPortraitTitle(video.getTitle());
            // JSONObject.quote yields a quoted, escaped string literal, so quotes or line breaks
            // in the description can't end the script call. The page must define setContent by the
            // time the response arrives.
            webView.evaluateJavascript("setContent(" + JSONObject.quote(video.getDesc()) + ")", null);
            loadComments(VideoDetailActivityOld.this, currentVid);
        }

        @Override
        public void onError(int code, String msg) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public class CommentListCallback extends HttpCallback<BaseResponse<VideoCommentBeanNew>> {
        @Override
        public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> response) {
            // Cleared before adding, so each load replaces the old comments; a null list from the
            // server leaves the list empty.
            comments.clear();
            if (response.getData().getData() != null) {
                comments.addAll(response.getData().getData());
            }
            commentAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(int code, String msg) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail_old;
    }

    @Override
    public void initViews() {
        mediaController = findViewById(R.id.mediacontroller);
        webView = findViewById(R.id.webview_video_desc);
        maskView = findViewById(R.id.view_comment_mask);
        llCommentInput = findViewById(R.id.ll_comment_input);
        etComment = findViewById(R.id.et_comment);
        tvSend = findViewById(R.id.tv_send);
        commentAdapter = new VideoDetailNormalDiscussAdapter(this, comments);
        ((ListView) findViewById(R.id.lv_normal_discuss)).setAdapter(commentAdapter);
        webView.getSettings().setJavaScriptEnabled(true);
        // Registered before loadUrl so that the page, once loaded, finds the "android" object.
        webView.addJavascriptInterface(new JavascriptBridge(), "android");
        webView.loadUrl("file:///android_asset/videodesc.html");
    }

    @Override
    public void initListeners() {
        mediaController.setScreenListener(new VideoControllerListener(this));
        findViewById(R.id.tv_question).setOnClickListener(new VideoQuestionClickListener(this));
        // Uses video, which only DetailCallback sets, so the download works only after the detail
        // response.
        findViewById(R.id.tv_download).setOnClickListener(v -> PolyvVideoVO.loadVideo(video.getPl_id(), new BitrateLoadedListener(this)));
        maskView.setOnClickListener(new HideViewClickListener(this));
    }

    @Override
    public void initData() {
        downloadDir = PolyvSDKClient.getInstance().getDownloadDir().toString();
        downloadDbManager = new DownloadDbManager(this);
        Bundle bundle = getIntent().getExtras();
        // getExtras() must be non-null and hold "cid" and "vid"; DetailCallback reads the "vid"
        // extra again to pick the video.
        mAPIService.getVideoDeatailData(bundle.getString("cid"), bundle.getString("vid")).enqueue(new DetailCallback());
    }

    /** 全屏 */
    public void enterFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Like exitFullScreen, this needs video set by DetailCallback; each orientation sets the
        // title through its own controller method.
        mediaController.setLandTitle(video.getTitle());
    }

    /** 退出全屏 */
    public void exitFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mediaController.setPortraitTitle(video.getTitle());
    }

    public static View getSendButton(VideoDetailActivityOld a) {
        return a.tvSend;
    }

    public static View getInputLayout(VideoDetailActivityOld a) {
        return a.llCommentInput;
    }

    public static View getCommentMask(VideoDetailActivityOld a) {
        return a.maskView;
    }

    public static EditText getCommentEdit(VideoDetailActivityOld a) {
        return a.etComment;
    }

    /**
     * Flags 0: hides the keyboard of the window whose token is given, with no extra conditions.
     */
    public static void hideSoftInput(VideoDetailActivityOld a, IBinder token) {
        ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, 0);
    }

    public static void loadComments(VideoDetailActivityOld a, int vid) {
        // Creates a new CommentListCallback on every call, bound to a through a.new; vid comes
        // from the caller and the other three arguments are fixed.
        a.mAPIService.getVideoCommentData(vid, 0, 1, 20).enqueue(a.new CommentListCallback());
    }

    public static int getCurrentVideoId(VideoDetailActivityOld a) {
        return a.currentVid;
    }

    public static boolean isPurchased(VideoDetailActivityOld a) {
        return a.isPurchased;
    }

    public static WebView getWebView(VideoDetailActivityOld a) {
        return a.webView;
    }
}
