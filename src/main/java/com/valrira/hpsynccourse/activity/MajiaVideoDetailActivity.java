/*
 * Runs a course video detail screen. It requests the course detail from the API, shows it across
 * three pager pages (course intro, video list, and comments with a video index), and plays videos
 * in a PolyvVideoView driven by a MediaController. Nearly all click handling and network replies
 * live in separate listener and callback classes that take this activity and work through its
 * public fields. Fields such as videoList, currentIndex, currentPlId, currentVideoVid, isPurchased
 * and the downloading ones are therefore shared state across all of them. Playback and downloads
 * pass the same gate: no network stops, Wi-Fi proceeds, mobile data proceeds only with
 * CARD_NET_SWITCH on, and otherwise a dialog offers settings. Storage work goes through a
 * permission check before handleStorageAction, and watch time is reported through reportPlayEnd
 * when a video is switched or the screen pauses.
 */
package com.valrira.hpsynccourse.activity;

import app.listeners.AddCartClickListener;
import listeners.AddCartCallback;
import app.listeners.BackClickListener;
import app.listeners.DownloadItemClickListener;
import app.listeners.BoardChangeListener;
import app.listeners.CommentPhotoClickListener;
import app.listeners.CommentSubmitClickListener;
import app.listeners.CommentTextWatcher;
import app.listeners.DetailOrientationListener;
import app.listeners.MajiaVideoRefreshListener;
import app.listeners.DoExerciseClickListener;
import listeners.DownloadAllClickListener;
import listeners.DownloadGoSettingsListener;
import listeners.ItemDownloadGoSettingsListener;
import app.listeners.EvaluateClickListener;
import app.listeners.EvaluateConfirmClickListener;
import listeners.StarClickListener;
import listeners.QuizCloseClickListener;
import listeners.QuizGoClickListener;
import listeners.ExerciseProgressUpdateListener;
import listeners.GestureClickListener;
import listeners.LeftDownListener;
import listeners.LeftUpListener;
import listeners.RightDownListener;
import listeners.RightUpListener;
import listeners.SwipeLeftListener;
import listeners.SwipeRightListener;
import app.listeners.MajiaCountdownTask;
import app.listeners.MajiaVideoDetailActivityPermissionsDispatcher;
import listeners.ScreencastClickListener;
import listeners.LandScreencastClickListener;
import listeners.NetworkRetryRunnable;
import listeners.PermissionAllowClickListener;
import app.listeners.PermissionDenyClickListener;
import listeners.StoragePermissionSettingsListener;
import app.listeners.PhotoDeleteClickListener;
import app.listeners.PlayCancelClickListener;
import app.listeners.PlayClickListener;
import app.listeners.PlayEndCallback;
import listeners.GoSettingsClickListener;
import app.listeners.ReplayClickListener;
import app.listeners.RootLayoutChangeListener;
import listeners.VisibilityChangedListener;
import listeners.ShareDetailClickListener;
import app.listeners.ShareDismissListener;
import listeners.ShareQqListener;
import listeners.ShareQzoneListener;
import listeners.ShareSinaListener;
import listeners.ShareMomentsListener;
import listeners.ShareWechatListener;
import app.listeners.SubmitCommentCallback;
import app.listeners.VideoOrderCallback;
import app.listeners.ToBuyClickListener;
import app.listeners.MajiaCommentCallback;
import app.listeners.MajiaVideoCompletionListener;
import app.listeners.CourseDataCallback;
import listeners.VideoDetailHandler;
import app.listeners.VideoDetailCallback;
import listeners.DownloadProgressListener;
import listeners.VideoInfoListener;
import listeners.VideoLikeCallback;
import app.listeners.VideoLoadedListener;
import app.listeners.PreloadPlayListener;
import app.listeners.VideoPreparedListener;
import listeners.VideoProgressUpdateListener;
import app.listeners.VideoRankClickListener;

import pager.TabPagerAdapter;

import danmu.DanmuFragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import database.DownloadDbManager;

import utils.ViewUtils;
import utils.SharedPreferencesUtil;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.adapter.ListViewVideoBitrateAdapter;
import com.valrira.hpsynccourse.adapter.RecycleVideoIndexAdapter;
import com.valrira.hpsynccourse.adapter.RvMajiaDiscussAdapter;
import com.valrira.hpsynccourse.adapter.VideoDetailListAdapter;
import com.valrira.hpsynccourse.base.BaseActivity;
import com.valrira.hpsynccourse.util.MediaController;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;
import com.valrira.hpsynccourse.view.IconTextView;
import com.valrira.hpsynccourse.view.PolyvScreencastSearchLayout;
import com.valrira.hpsynccourse.view.PolyvScreencastStatusLayout;
import com.valrira.hpsynccourse.view.TabLayout.TabLayout;
import com.valrira.hpsynccourse.view.refreshview.XRefreshView;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.screencast.PolyvScreencastHelper;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.icy.libhttp.model.VideoCommentBeanNew;
import com.icy.libhttp.model.VideoDetailBean;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import db.NetworkTypeUtils;
import device.RomUtil;

import tools.Base64Util;
import tools.BitmapUtil;
import tools.PhotoUriUtil;
import screen.ScreenUtils;

import events.EventMessage;
import events.EventCenter;
import events.EventSubscriber;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import models.BitrateItem;
import models.PolyvDownloadInfo;

import permissions.dispatcher.PermissionRequest;

import prefs.PreferenceHelper;

/**
 * Implements the screencast, index, controller and list-adapter callback interfaces so those
 * components call straight back into it, and subscribes to Boolean events through EventCenter.
 */
public class MajiaVideoDetailActivity extends BaseActivity implements PolyvScreencastStatusLayout.OnLandChangeListener,
        RecycleVideoIndexAdapter.OnIndexClickListener, MediaController.OnBitRateChangeListener,
        MediaController.OnLikeClickListener, MediaController.OnShareListener,
        VideoDetailListAdapter.OnExerciseClickListener, VideoDetailListAdapter.OnDownloadClickListener,
        VideoDetailListAdapter.OnItemClickListener, EventSubscriber<Boolean> {
    public long[] clickTimes = new long[2];
    public int screenWidth;
    public int screenHeight;
    /**
     * Portrait player height in pixels, set once in initPlayer as screenWidth divided by
     * aspectRatio rounded up. exitFullScreen restores the player to screenWidth by this height.
     */
    public int videoHeight;
    public float aspectRatio;
    /**
     * Created empty in initViews and handed to discussAdapter, which draws the comment page from
     * it.
     */
    public List<VideoCommentBeanNew.DataBean> commentList;
    /**
     * Created empty in initViews and shared with videoListAdapter. currentIndex, downloadingIndex
     * and adapter positions all index into it, and downloadVideo searches it by pl_id.
     */
    public List<VideoDetailBean.VideosBean> videoList;
    /**
     * A third of the screen width in pixels, set in initData; for example, 360 on a
     * 1080-pixel-wide screen.
     */
    public int itemWidth;
    /**
     * When true, onBackPressed sets result code 1 before leaving.
     */
    public boolean needRefresh = false;
    public boolean bitRateChanged = false;
    /**
     * Decides what the screen allows: full or preview share content, downloads, exercises,
     * watch-time reports, tapping any list item, and whether the buy bar returns after full
     * screen.
     */
    public boolean isPurchased = false;
    public boolean isInCart;
    /** The course exercise's id, from the detail. */
    public String exerciseId;
    /**
     * Set by onExerciseClick: -1 when the video has no questions, 0 when all are answered, and 1
     * when some remain.
     */
    public int exerciseState = -1;
    public TabPagerAdapter pagerAdapter;
    public List<View> pageViews;
    public String videoId;
    public String courseId;
    public String videoTitle;
    public String videoImg;
    public String previewVideoTitle;
    public String previewVideoImg;
    /**
     * Player id of the selected video, passed to playVideo. switchVideo sets it, and request 38 in
     * onActivityResult plays it again.
     */
    public String currentPlId;
    public OrientationEventListener orientationListener;
    public boolean isFullScreen = false;
    /**
     * Orientation that enterFullScreen requests and copies into currentOrientation.
     */
    public int defaultOrientation;
    public int currentOrientation;
    public CourseIntroHolder courseIntroHolder;
    public VideoListHolder videoListHolder;
    public RvMajiaDiscussAdapter discussAdapter;
    public List<RecycleVideoIndexAdapter.IndexItem> indexItems;
    public RecycleVideoIndexAdapter indexAdapter;
    public RecyclerView rvVideoIndex;
    public int exerciseDoneNum;
    public RecyclerView discussRecyclerView;
    public LinearLayout llDiscussContainer;
    public MediaController mediaController;
    public RelativeLayout rlNextVideo;
    public RelativeLayout rootView;
    /**
     * Index into videoList of the selected video. switchVideo sets it, and onLikeClick and
     * onBackPressed read it.
     */
    public int currentIndex;
    /**
     * downloadingIndex and downloadingPlId name the entry being fetched for download.
     * startDownload sets them, as does each pass of downloadAllVideos, just before
     * PolyvVideoVO.loadVideo.
     */
    public int downloadingIndex;
    public String downloadingPlId;
    /**
     * Stays "-1" until the detail callback, switchVideo or onIndexClick sets it. submitComment and the reports
     * send it as is, and submitComment parses it as an int, so it must stay numeric.
     */
    public String currentVideoVid = "-1";
    public VideoDetailListAdapter videoListAdapter;
    public boolean isAutoBitrate;
    public boolean isVideoCompletedFlag = false;
    public int lastRequestState;
    public int exerciseQuestionNum;
    public int loadCount = 0;
    /**
     * One builder is reused, so every downloadVideo call overwrites the content it held before.
     */
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;
    /**
     * A fixed id, so each download notification replaces the previous one rather than adding
     * another.
     */
    public int notifyId = 291;
    /**
     * Set true by downloadAllVideos and copied from isDownloadList by startDownload, so starting a
     * single item resets it to false.
     */
    public boolean isDownloadAll = false;
    public String downloadDir;
    public DownloadDbManager downloadTaskManager;
    public PendingIntent downloadPendingIntent;
    /**
     * After request 703, onActivityResult posts countdownTask again only when this value is
     * between 1 and 5.
     */
    public int countdown;
    public boolean isInitialized = false;
    public int maxRetry = 3;
    public EditText commentEditText;
    public ImageView ivCommentPhoto;
    public Button btnSubmit;
    public RelativeLayout commentLayout;
    public ImageView ivPhotoPreview;
    public ImageView ivPhotoDelete;
    /**
     * photoBitmap holds the compressed picked image shown in ivPhotoPreview, and photoBase64 holds
     * its Base64 text. handleImageResult sets both.
     */
    public Bitmap photoBitmap;
    public String photoBase64;
    /**
     * Page number for loadComments, starting at 1. switchVideo and onIndexClick reset it to 1, and
     * each request asks for commentPageSize (20) items.
     */
    public int commentPage = 1;
    public int commentPageSize = 20;
    /**
     * Null until initViews looks it up. dispatchTouchEvent checks it before hiding the keyboard.
     */
    public InputMethodManager inputMethodManager = null;
    /**
     * dispatchTouchEvent dismisses the keyboard only while this is true.
     */
    public boolean isCommentFocused = false;
    public boolean isKeyboardShown = false;
    public DanmuFragment danmuHelper;
    public ImageView ivScreencastPlay;
    public ImageView ivScreencastStop;
    public LinearLayout llShare;
    public LinearLayout llReplay;
    public LinearLayout llDoExercise;
    public LinearLayout llVideoContainer;
    public FrameLayout flToBuyContainer;
    public Button btnAddcart;
    public LinearLayout layoutBtn;
    public AlertDialog shareDialog;
    public ConnectivityReceiver connectivityReceiver;
    /**
     * Start of the current viewing span in whole seconds since the epoch. reportPlayEnd's duration
     * is now minus this; for example, a start of 1000 and a now of 1090 give 90.
     */
    public long playStartTime;
    public ImageView ivBack;
    public LinearLayout llContainer;
    public RelativeLayout layoutVideo;
    public LinearLayout layoutProgress, layoutChange;
    public XRefreshView refreshView;
    public TextView tvPrice, tvValue;
    public TextView tvType, tvPlay;
    public TextView tvCjbOldPrice;
    public TextView tvCjbOldPriceLine;
    public TextView tvWaiteTime;
    public TextView tvVideoName;
    public String videoSubjectId;
    public TabLayout tlTab;
    public PolyvVideoView videoview;
    public ViewPager vpContainer;
    public String subjectId;
    public FrameLayout flDiscussContainer;
    public PolyvScreencastSearchLayout screencastSearchLayout, landScreencastSearchLayout;
    public PolyvScreencastHelper screencastHelper;
    public PolyvScreencastStatusLayout screencastStatusLayout;
    public AlertDialog exerciseDialog;
    @SuppressLint("HandlerLeak")
    public Handler handler = new VideoDetailHandler(this);
    /**
     * One countdown step. playVideo, switchVideo, the portrait share dialog and starting an
     * exercise each remove it from handler so it cannot fire over them.
     */
    public Runnable countdownTask = new MajiaCountdownTask(this);
    /**
     * A single listener shared by every PolyvVideoVO.loadVideo call in the download paths and by
     * the request 39 resume.
     */
    public Video.OnVideoLoaded videoLoadedListener = new VideoLoadedListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    /**
     * Only ACTION_DOWN is examined. Each branch that acts returns true, so the touch is consumed
     * and never reaches the views beneath.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (landScreencastSearchLayout.getVisibility() == View.VISIBLE) {
                // location[0] is the panel's left edge in window coordinates. For example, a touch
                // at x=900 falls left of a panel starting at 1200 and hides it.
                int[] location = new int[2];
                landScreencastSearchLayout.getLocationInWindow(location);
                // 点击横屏投屏搜索布局左侧区域时将其隐藏
                if (event.getX() < location[0]) {
                    landScreencastSearchLayout.hide(true);
                    return true;
                }
            }
            // The keyboard is hidden only when ViewUtils.shouldHideInput reports the touch against
            // the discussion container while the comment box is focused and the input service
            // exists.
            if (ViewUtils.shouldHideInput(llDiscussContainer, event) && isCommentFocused
                    && inputMethodManager != null) {
                commentEditText.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * mediaController lays itself out again after every configuration change this activity
     * receives, such as the rotations requested by enterFullScreen and exitFullScreen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mediaController.updateScreenLayout();
    }

    /**
     * Adjusts the playing video's bitrate on connectivity changes: Wi-Fi switches to
     * PolyvBitRate.ziDong and mobile data to liuChang. Nothing changes when the player is null or
     * not playing, and with no connection it shows a toast.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // If the service is missing, the broadcast ends with no action.
            if (null == connectivityManager) {
                return;
            }

            // Lollipop and newer read the active network. Older releases query Wi-Fi and then
            // mobile separately, so Wi-Fi wins when both report connected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (null == networkInfo) {
                    // A null active network does not toast right away; instead a
                    // NetworkRetryRunnable rechecks after 1000 ms on the activity's handler.
                    handler.postDelayed(new NetworkRetryRunnable(this, context), 1000);
                } else if (networkInfo.isConnected()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        if (null != videoview && videoview.isPlaying()) {
                            // bitRateChanged is set whenever this receiver changes the bitrate.
                            bitRateChanged = true;
                            videoview.changeBitRate(PolyvBitRate.ziDong.getNum());// 自动判断
                        }
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        if (null != videoview && videoview.isPlaying()) {
                            bitRateChanged = true;
                            videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                        }
                    }
                } else {
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            } else {

                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (null != wifiInfo && wifiInfo.isConnected()) {
                    if (null != videoview && videoview.isPlaying()) {

                        bitRateChanged = true;
                        videoview.changeBitRate(PolyvBitRate.ziDong.getNum());// 自动判断
                    }
                } else if (null != mobileInfo && mobileInfo.isConnected()) {
                    if (null != videoview && videoview.isPlaying()) {

                        bitRateChanged = true;
                        videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                    }
                } else {
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Builds the three pager pages in a fixed order (course intro, video list, comments), and that
     * order pairs them with the titles in R.array.video_detail_tabs. The holders and views made
     * here are what initListeners wires up, so initListeners needs this method to have run first.
     */
    @Override
    public void initViews() {

        // 设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 注册事件监听
        EventCenter.getInstance().register(this, Boolean.class);
        orientationListener = new DetailOrientationListener(this, mContext);
        // Enabled here and disabled in onDestroy.
        orientationListener.enable();

        initNotificationChannel();
        initPlayer();
        pageViews = new ArrayList<>();
        View courseIntro = LayoutInflater.from(mContext).inflate(R.layout.pager_course_intro, null);
        // The constructor calls ButterKnife.bind, which fills the holder's fields from the
        // inflated page through the generated ViewBinding class.
        courseIntroHolder = new CourseIntroHolder(courseIntro);
        pageViews.add(courseIntro);
        View video = LayoutInflater.from(mContext).inflate(R.layout.pager_video_list, null);
        videoListHolder = new VideoListHolder(video);
        videoList = new ArrayList<>();
        videoListAdapter = new VideoDetailListAdapter(mContext, videoList);
        videoListAdapter.setOnDownloadClickListener(this);
        videoListAdapter.setOnExerciseClickListener(this);
        videoListAdapter.setOnItemClickListener(this);
        videoListHolder.lvVideo.setAdapter(videoListAdapter);
        pageViews.add(video);
        View comment = LayoutInflater.from(mContext).inflate(R.layout.pager_majia_comment, null);
        indexItems = new ArrayList<>();
        indexAdapter = new RecycleVideoIndexAdapter(mContext, indexItems);
        indexAdapter.setOnIndexClickListener(this);
        rvVideoIndex = comment.findViewById(R.id.rv_video_index);
        // Horizontal strip of video indices above the comments. A tap calls onIndexClick.
        rvVideoIndex.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvVideoIndex.setAdapter(indexAdapter);
        commentList = new ArrayList<>();
        flDiscussContainer = comment.findViewById(R.id.fl_discuss_container);
        llDiscussContainer = comment.findViewById(R.id.ll_detail_discuss_container);
        refreshView = comment.findViewById(R.id.xRefreshView);
        // Loading more starts automatically at the end of the list; MajiaVideoRefreshListener, set
        // in initListeners, handles it.
        refreshView.setAutoLoadMore(true);
        refreshView.setPullLoadEnable(true);
        discussRecyclerView = comment.findViewById(R.id.rv_detail_discuss);
        commentEditText = comment.findViewById(R.id.et_input_comment);
        ivCommentPhoto = comment.findViewById(R.id.iv_comment_photo);
        btnSubmit = comment.findViewById(R.id.btn_comment_submit);
        // Starts disabled. handleImageResult enables it once a photo is attached.
        btnSubmit.setEnabled(false);
        commentLayout = comment.findViewById(R.id.rl_comment_main);
        ivPhotoPreview = comment.findViewById(R.id.iv_photo_preview);
        ivPhotoDelete = comment.findViewById(R.id.iv_photo_delete);
        discussAdapter = new RvMajiaDiscussAdapter(mContext, commentList);
        discussRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        discussRecyclerView.setAdapter(discussAdapter);
        pageViews.add(comment);
        pagerAdapter = new TabPagerAdapter(pageViews, getResources().getStringArray(R.array.video_detail_tabs));
        // With three pages, a limit of 2 keeps every page attached, so the holders' views stay in
        // place while the user switches tabs.
        vpContainer.setOffscreenPageLimit(2);
        vpContainer.setAdapter(pagerAdapter);
        tlTab.setIndicatorAutoFitText(true);
        tlTab.setupWithViewPager(vpContainer);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The screencast buttons are looked up inside the controller's layout, not the activity's.
        ivScreencastPlay = mediaController.findViewById(R.id.ivScreencastPlay);
        ivScreencastStop = mediaController.findViewById(R.id.ivScreencastStop);
        screencastSearchLayout = findViewById(R.id.polyv_screencast_search_layout);
        landScreencastSearchLayout = findViewById(R.id.polyv_screencast_land_search_layout);
        screencastStatusLayout = findViewById(R.id.polyv_screencast_status_layout);
        // The status layout is given both search panels, the player and the controller. Each
        // search panel is given the shared helper and the status layout.
        screencastStatusLayout.setOnLandChangeListener(this);
        screencastStatusLayout.setScreencastSearchLayout(screencastSearchLayout);
        screencastStatusLayout.setLandScreencastSearchLayout(landScreencastSearchLayout);
        screencastStatusLayout.setVideoView(videoview);
        screencastStatusLayout.setMediaController(mediaController);
        // A shared helper, released in onDestroy along with both panels' destroy().
        screencastHelper = PolyvScreencastHelper.getInstance(null);
        screencastSearchLayout.setScreencastHelper(screencastHelper);
        landScreencastSearchLayout.setScreencastHelper(screencastHelper);
        screencastSearchLayout.setScreencastStatusLayout(screencastStatusLayout);
        landScreencastSearchLayout.setScreencastStatusLayout(screencastStatusLayout);
    }

    /**
     * Sizes the portrait player to the full screen width at 16:9 and connects the player,
     * controller and danmu helper.
     */
    @SuppressLint("NewApi")
    public final void initPlayer() {
        Point outSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(outSize);
        screenWidth = outSize.x;
        screenHeight = outSize.y;
        // 16:9的模式播放
        aspectRatio = 16.0f / 9.0f;
        // Example: a 1080-pixel-wide screen gives 1080 / 1.777… = 607.5, rounded up to 608.
        videoHeight = (int) Math.ceil(screenWidth / aspectRatio);

        layoutVideo.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, videoHeight));
        videoview.setMediaBufferingIndicator(layoutProgress);

        danmuHelper = new DanmuFragment();
        mediaController.setDanmuFragment(danmuHelper);
        // Danmu display starts off, although playVideo still loads danmu for each video.
        mediaController.setCanShowDanmu(false);// 默认禁用弹幕
        mediaController.setOnShareListener(this);
        mediaController.setOnBitRateChangeListener(this);
        mediaController.setOnLikeClickListener(this);
        videoview.setNeedGestureDetector(true);
        videoview.setMediaController(mediaController);
        videoview.setOpenPreload(true, 2);
        videoview.setAutoContinue(true);
    }

    /**
     * Registers the connectivity receiver, reads the launch extras and starts the first detail
     * request. courseId and videoId stay null when the intent has no extras, and loadCourseData
     * sends them as they are.
     */
    @Override
    public void initData() {
        // 注册一个监听连接状态的BroadcastReceiver
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Because a broadcast permission is given, only senders holding that permission reach the
        // receiver. The null scheduler delivers on the main thread, and the receiver is
        // unregistered in onDestroy.
        registerReceiver(connectivityReceiver, intentFilter,
                "com.valrira.hpsynccourse.permission.MajiaVideoDetailActivity.CONNECTIVITY_CHANGE", null);
        // Stored here and removed in onDestroy, so the value exists only while this screen lives.
        SharedPreferencesUtil.putInt(this, "APP_SHARE_KEY", 3);

        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                courseId = bundle.getString("cid");
                videoId = bundle.getString("vid");
                subjectId = bundle.getString("subject_id");
            }
        }
        // The download paths check downloadDir for null before starting anything.
        downloadDir = PolyvSDKClient.getInstance().getDownloadDir().toString();// 获取视频下载目录
        downloadTaskManager = new DownloadDbManager(this);
        itemWidth = ScreenUtils.getScreenWidth(mContext) / 3;
        loadCourseData();
    }

    /**
     * Wires every view and player event to its listener, and each listener gets this activity and
     * works through its fields. Needs initViews to have built the holders, comment views and
     * screencast views.
     */
    @Override
    public void initListeners() {
        rootView.addOnLayoutChangeListener(new RootLayoutChangeListener(this));

        courseIntroHolder.llEvaluateContainer.setOnClickListener(new EvaluateClickListener(this));

        // The same share handler class serves the intro page, the video list page and llShare.
        courseIntroHolder.itvDetailShare.setOnClickListener(new ShareDetailClickListener(this));

        videoListHolder.tvVideoRank.setOnClickListener(new VideoRankClickListener(this));

        videoListHolder.tvVideoShare.setOnClickListener(new ShareDetailClickListener(this));

        ivBack.setOnClickListener(new BackClickListener(this));

        llShare.setOnClickListener(new ShareDetailClickListener(this));

        llReplay.setOnClickListener(new ReplayClickListener(this));

        llDoExercise.setOnClickListener(new DoExerciseClickListener(this));

        btnAddcart.setOnClickListener(new AddCartClickListener(this));

        flToBuyContainer.setOnClickListener(new ToBuyClickListener(this));

        videoview.setOnPreparedListener(new VideoPreparedListener(this));

        videoview.setOnPreloadPlayListener(new PreloadPlayListener(this));

        videoview.setOnInfoListener(new VideoInfoListener(this));

        videoview.setOnCompletionListener(new MajiaVideoCompletionListener(this));

        videoview.setOnGestureSwipeLeftListener(new SwipeLeftListener(this));

        videoview.setOnGestureSwipeRightListener(new SwipeRightListener(this));

        videoview.setOnGestureLeftUpListener(new LeftUpListener(this));

        videoview.setOnGestureLeftDownListener(new LeftDownListener(this));

        videoview.setOnGestureRightUpListener(new RightUpListener(this));

        videoview.setOnGestureRightDownListener(new RightDownListener(this));

        videoview.setOnGestureClickListener(new GestureClickListener(this));

        // Fully qualified because a different BackClickListener is imported for ivBack. The
        // controller's back button uses the one from the listeners package.
        mediaController.setonbackclickListener(new listeners.BackClickListener(this));

        mediaController.setOnBoardChangeListener(new BoardChangeListener(this));

        tvPlay.setOnClickListener(new PlayClickListener(this));

        videoListHolder.ivDownloadAll.setOnClickListener(new DownloadAllClickListener(this));

        refreshView.setXRefreshViewListener(new MajiaVideoRefreshListener(this));

        commentEditText.addTextChangedListener(new CommentTextWatcher(this));

        ivCommentPhoto.setOnClickListener(new CommentPhotoClickListener(this));

        ivPhotoDelete.setOnClickListener(new PhotoDeleteClickListener(this));

        btnSubmit.setOnClickListener(new CommentSubmitClickListener(this));

        ivScreencastPlay.setOnClickListener(new ScreencastClickListener(this));

        ivScreencastStop.setOnClickListener(new LandScreencastClickListener(this));

        screencastSearchLayout.setOnVisibilityChangedListener(new VisibilityChangedListener(this));
    }

    /**
     * Creates the download_progress channel on Android O and newer, where a notification is shown
     * only through an existing channel. On older releases NotificationCompat ignores the channel
     * id, and IMPORTANCE_LOW posts without sound.
     */
    public final void initNotificationChannel() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("download_progress",
                    "视频下载进度通知", NotificationManager.IMPORTANCE_LOW);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        notificationBuilder = new NotificationCompat.Builder(this, "download_progress");
    }

    /**
     * Starts the course detail request for courseId and videoId; CourseDataCallback takes the
     * reply.
     */
    public final void loadCourseData() {
        // The loading window is hidden again by onEvent or onPause.
        showLoading("正在加载中...");
        mAPIService.getVideoDeatailData(courseId, videoId).enqueue(new CourseDataCallback(this));
    }

    /**
     * Gate for starting playback. -1 from NetworkTypeUtils means no network. Wi-Fi plays at the
     * automatic bitrate. Mobile data plays at liuChang, but only when CARD_NET_SWITCH is on.
     * Otherwise a dialog offers the settings.
     */
    public final void playVideo(String plId) {
        // Cancels a pending countdown step so it cannot fire while the new video is starting.
        handler.removeCallbacks(countdownTask);
        // netState uses ConnectivityManager's type values, with -1 for no network, so it compares
        // directly with TYPE_WIFI.
        int netState = NetworkTypeUtils.getNetworkType(mContext);
        boolean isCardOn = PreferenceHelper.getBoolean(mContext, "CARD_NET_SWITCH");
        if (netState == -1) {
            Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
        } else if (netState == ConnectivityManager.TYPE_WIFI) {
            if (tvVideoName.getVisibility() == View.VISIBLE) {
                tvVideoName.setVisibility(View.GONE);
            }
            if (tvPlay.getVisibility() == View.VISIBLE) {
                tvPlay.setVisibility(View.GONE);
            }
            // Before playback starts, the title, play button and next-video overlay that
            // switchVideo may have shown are cleared.
            rlNextVideo.setVisibility(View.GONE);

            // Danmu for plId is loaded onto the view before setVid starts the new video.
            danmuHelper.loadDanmu(plId, videoview);
            videoview.setVid(plId, PolyvBitRate.ziDong.getNum());
        } else if (isCardOn) {
            if (tvVideoName.getVisibility() == View.VISIBLE) {
                tvVideoName.setVisibility(View.GONE);
            }
            if (tvPlay.getVisibility() == View.VISIBLE) {
                tvPlay.setVisibility(View.GONE);
            }
            rlNextVideo.setVisibility(View.GONE);

            danmuHelper.loadDanmu(plId, videoview);
            videoview.setVid(plId, PolyvBitRate.liuChang.getNum());
            Toast.makeText(mContext, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
        } else {
            MyDailogBuilder mb = new MyDailogBuilder(mContext);
            mb.setTitle("提示");
            mb.setContent("当前无wifi，是否允许用流量播放");
            mb.setNegativeButton("取消",
                    new PlayCancelClickListener(this));
            mb.addButton("前往设置",
                    new GoSettingsClickListener(this));
            mb.create();
            mb.show();
        }
    }

    /**
     * The vid goes to QuizGoClickListener for the go button. The dialog is kept in exerciseDialog.
     */
    public final void showExerciseDialog(final String vid) {
        exerciseDialog = new AlertDialog.Builder(mContext).create();
        Window window = exerciseDialog.getWindow();
        exerciseDialog.show();
        // The content is set after show(), because AlertDialog installs its own layout when first
        // shown and would replace an earlier setContentView.
        window.setContentView(R.layout.dialog_quiz);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Example: a 1080-pixel-wide display gives 907 pixels.
        p.width = (int) (d.getWidth() * 0.84); // 宽度设置为屏幕的0.84
        window.setAttributes(p);
        TextView tvRecommend = window.findViewById(R.id.to_next_class);
        tvRecommend.setText("本节题目已全部做完，复习题目将不会获得积分");
        Button btnTodo = window.findViewById(R.id.confirm); // 做题
        btnTodo.setText("去做题");
        btnTodo.setTextColor(Color.rgb(0, 183, 238));
        Button btnWait = window.findViewById(R.id.cancel);
        btnTodo.setOnClickListener(new QuizGoClickListener(this, vid));
        btnWait.setOnClickListener(new QuizCloseClickListener(this));
    }

    /**
     * Builds the star rating dialog. Each star gets its index as tag and a StarClickListener
     * holding the title view and star row; the confirm view gets an EvaluateConfirmClickListener
     * holding the dialog.
     */
    public final void showEvaluateDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.EvaluateDialog).create();
        Window window = dialog.getWindow();
        dialog.show();
        window.setContentView(R.layout.dialog_evaluate);
        LinearLayout starLayout = window.findViewById(R.id.ll_evaluate_container);
        TextView tvEvaluate = window.findViewById(R.id.title_name);
        TextView tvSubmit = window.findViewById(R.id.tv_evaluate_confirm);
        int childCount = starLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // 以下标作为评分星级的标记
            starLayout.getChildAt(i).setTag(Integer.valueOf(i));
            starLayout.getChildAt(i).setOnClickListener(new StarClickListener(this, tvEvaluate, starLayout));
            tvSubmit.setOnClickListener(new EvaluateConfirmClickListener(this, dialog));
        }
    }

    /**
     * The controller reports a bitrate change through this callback; it sets the same flag the
     * connectivity receiver sets.
     */
    @Override
    public void onBitRateChanged() {
        bitRateChanged = true;
    }

    /**
     * A buyer shares the current video's title and image; anyone else shares the preview video's.
     */
    @Override
    public void onShareClick() {
        if (isPurchased)
            showShareDialog(videoTitle, videoImg);
        else
            showShareDialog(previewVideoTitle, previewVideoImg);
    }

    /**
     * The screencast status layout's landscape and portrait requests map onto enterFullScreen and
     * exitFullScreen.
     */
    @Override
    public void changeToLand() {
        enterFullScreen();
    }

    @Override
    public void changeToPortrait() {
        exitFullScreen();
    }

    /**
     * A getLiked() of 0 means not yet liked, and only then is a like posted. It reads videoList at
     * currentIndex, so it needs the list to be loaded.
     */
    @Override
    public void onLikeClick() {
        if (videoList.get(currentIndex).getLiked() == 0) {
            postLike(videoList.get(currentIndex).getVid());
        } else {
            Toast.makeText(mContext, "您已经为本视频点过赞了，去为您喜欢的其他视频点赞吧", Toast.LENGTH_SHORT).show();
        }
    }

    public void showStoragePermissionDialog() {
        MyDailogBuilder mb = new MyDailogBuilder(mContext);
        mb.setTitle("温馨提示");
        mb.setContent("文件存储权限被拒绝，请前往设置页面手动为硬笔同步课程开启权限。");
        mb.addButton("去开启", new StoragePermissionSettingsListener(this));
        mb.create();
        mb.show();
    }

    /**
     * Opens a system image picker with request code 2, which onActivityResult routes to
     * handleImageResult.
     */
    public final void openImagePicker() {
        String action;
        Intent intent;
        // KitKat and newer use ACTION_OPEN_DOCUMENT and older releases use ACTION_PICK.
        // RomUtil.shouldUseGetContent can replace either with ACTION_GET_CONTENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            action = Intent.ACTION_OPEN_DOCUMENT;
        } else {
            action = Intent.ACTION_PICK;
        }
        intent = new Intent(action);
        if (RomUtil.shouldUseGetContent()) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        }
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        // When no app can handle the intent, nothing is started and no message is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 2);
        }

    }

    /**
     * Decodes and compresses the picked image, then shows the preview and enables submit; an
     * image that can't be read changes nothing. photoBase64 receives the Base64 text of the bitmap,
     * not a file path.
     */
    public final void handleImageResult(Uri imageUri) {
        PhotoUriUtil.prepare(mContext, imageUri);
        // try-with-resources closes the stream on both paths. On IOException the method returns
        // before touching photoBase64 or the views, so any earlier photo stays.
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            photoBitmap = BitmapFactory.decodeStream(in);
            photoBitmap = BitmapUtil.compress(photoBitmap);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        photoBase64 = Base64Util.bitmapToBase64(photoBitmap);

        commentLayout.setVisibility(View.VISIBLE);
        ivPhotoPreview.setImageBitmap(photoBitmap);
        btnSubmit.setEnabled(true);
    }

    /**
     * The share SDK sees every result first. Each check below is its own if, so one result can
     * trigger several branches; for example, request 703 with result 704 may resume the countdown
     * and also reloads with true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 703) {
            if (countdown > 0 && countdown <= 5) {
                handler.post(countdownTask);
            }
            // Result 5028 reloads without the full reload and passes subject_id back under the
            // same code.
            if (resultCode == 5028) {
                loadVideoDetail(false);
                Intent intent = new Intent();
                intent.putExtra("subject_id", subjectId);
                setResult(5028, intent);
            }
        }
        // Result 704 forces a full reload, whatever the request code.
        if (resultCode == 704) {
            loadVideoDetail(true);
        }
        if (requestCode == 38) {
            playVideo(currentPlId);
        }
        // Request 39 resumes the pending single download of downloadingPlId, but only if mobile data has
        // now been allowed.
        if (requestCode == 39 && PreferenceHelper.getBoolean(mContext, "CARD_NET_SWITCH")) {
            PolyvVideoVO.loadVideo(downloadingPlId, videoLoadedListener);
        }
        // Only a non-null RESULT_OK reply with mounted external storage reaches handleImageResult.
        // The unmounted case returns early and skips the super call below.
        if (requestCode == 2) {
            if (null != data) {
                if (resultCode == RESULT_OK) {
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Toast.makeText(mContext, "SD卡不可用", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    handleImageResult(data.getData());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * After the framework handling, the grant results go on to the dispatcher that
     * checkStoragePermission used.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MajiaVideoDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Back presses are consumed in order: the landscape search panel, the portrait search panel,
     * full screen, the open comment layout, and only then is the activity closed. Once no panel or
     * full screen applies, results are set before the comment check: 1 when needRefresh is true,
     * then 5028 with subject_id when the video is unfinished and 1 ms to 60 s remain. Because the
     * later setResult wins, 5028 overrides 1. Example: a duration of 600000 ms at position 560000
     * leaves 40000, so 5028 is set.
     */
    @Override
    public void onBackPressed() {
        if (landScreencastSearchLayout.getVisibility() == View.VISIBLE) {
            landScreencastSearchLayout.hide(true);
        } else if (screencastSearchLayout.getVisibility() == View.VISIBLE) {
            screencastSearchLayout.hide(true);
        } else {
            if (isFullScreen) {
                exitFullScreen();
            } else {
                if (needRefresh) {
                    setResult(1);
                }
                // 看完的视频，不刷新
                if (null != videoList && videoList.size() != 0
                        && Integer.parseInt(videoList.get(currentIndex).getIs_complete()) == 0
                        && videoview.getDuration() - videoview.getCurrentPosition() > 1 && videoview.getDuration()
                        - videoview.getCurrentPosition() <= 60 * 1000) {
                    Intent intent = new Intent();
                    intent.putExtra("subject_id", subjectId);
                    setResult(5028, intent);
                }
                if (commentLayout.getVisibility() == View.VISIBLE) {
                    commentEditText.clearFocus();
                    commentLayout.setVisibility(View.GONE);
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Routes both downloads and image picking through one storage-permission check. The dispatcher
     * is given position, isDownloadList and isPickImage for handleStorageAction.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final void checkStoragePermission(final int position, final boolean isDownloadList, final boolean isPickImage) {
        MajiaVideoDetailActivityPermissionsDispatcher.handleStorageActionWithPermissionCheck(this, position,
                isDownloadList, isPickImage);
    }

    public void handleStorageAction(int position, boolean isDownloadList, boolean isPickImage) {
        // isPickImage picks the action: true opens the image picker, false starts a
        // download.
        if (!isPickImage) {
            startDownload(position, isDownloadList);
        } else {
            openImagePicker();
        }
    }

    /**
     * Both buttons carry request, so the choice can continue or cancel the pending permission
     * request.
     */
    public void showWritePermissionDialog(final PermissionRequest request) {
        MyDailogBuilder mb = new MyDailogBuilder(mContext);
        mb.setTitle("温馨提示");
        mb.setContent("开启文件读写权限，允许访问文件");
        mb.addButton("开启", new PermissionAllowClickListener(this, request));
        mb.setNegativeButton("拒绝", new PermissionDenyClickListener(this, request));

        mb.create();
        mb.show();
    }

    public final void postLike(String vid) {
        mAPIService.postVideoLike(vid).enqueue(new VideoLikeCallback(this));
    }

    /**
     * Requests page commentPage of commentPageSize comments for vid. Callers reset commentPage to
     * 1 first when the video changes.
     */
    public final void loadComments(int vid) {
        mAPIService.getVideoCommentData(vid, 0, commentPage, commentPageSize).enqueue(new MajiaCommentCallback(this));
    }

    /**
     * ids is sent with two empty strings for the remaining fields; VideoOrderCallback takes the
     * reply.
     */
    public final void submitOrder(final String ids) {
        mAPIService.postSubmitOrder(ids, "", "").enqueue(new VideoOrderCallback(this));
    }

    /**
     * Lists the bitrates of v in a dialog 80% of the display wide. Choosing a row passes v and the
     * dialog to DownloadItemClickListener.
     */
    public final void showBitrateDialog(final Video v, List<BitrateItem> items) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        Window window = dialog.getWindow();
        dialog.show();
        window.setContentView(R.layout.pop_listview_bitrate);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        window.setAttributes(p);
        ListView lvBitrate = window.findViewById(R.id.lv_pop);
        lvBitrate.setAdapter(new ListViewVideoBitrateAdapter(mContext, items));

        lvBitrate.setOnItemClickListener(new DownloadItemClickListener(this, v, dialog));
    }

    /**
     * Starts the download of video at the chosen bitrate position and posts a progress
     * notification. videosBean is the last videoList entry whose pl_id equals video.getVid(), and
     * its question_num and vid must be numeric text because both are parsed.
     */
    public final void downloadVideo(final Video video, final int bitrateItemPosition) {
        VideoDetailBean.VideosBean videosBean = null;
        for (VideoDetailBean.VideosBean v : videoList) {
            if (v.getPl_id().equals(video.getVid())) {
                videosBean = v;
            }
        }
        // bitrateItemPosition picks both the recorded file size and the downloader used.
        PolyvDownloadInfo bean = new PolyvDownloadInfo(videosBean.getPl_id(),
                video.getDuration(), video.getFileSize(bitrateItemPosition),
                Integer.parseInt(videosBean.getQuestion_num()),
                bitrateItemPosition, downloadDir, "", videosBean.getDateline());
        bean.setTitle(videosBean.getTitle());
        // A row is inserted only once per pl_id, so restarting a download keeps a single record.
        if (!downloadTaskManager.contains(videosBean.getPl_id())) {
            downloadTaskManager.insert(bean);// 记录数据库
        }
        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(videosBean.getPl_id(),
                bitrateItemPosition);
        downloader.start();

        bindDownloadProgress(downloader, bean, Integer.parseInt(videosBean.getVid()));
        Intent intent = new Intent(mContext, DownloadListActivity.class);
        // Tapping the notification opens DownloadListActivity, and the notification clears itself
        // after the tap.
        downloadPendingIntent = PendingIntent.getActivity(mContext, 0, intent, 0);// 绑定触发事件
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.adapter_download_status);
        remoteViews.setTextViewText(R.id.tv_item_video_textview, videosBean.getTitle());
        // The notification starts at 0% on a 0–100 bar. Because notifyId is fixed, a new download
        // replaces the previous notification.
        remoteViews.setTextViewText(R.id.tv_download_status, "0%");
        remoteViews.setProgressBar(R.id.horizontalProgressbar, 0, 100, false);
        notificationBuilder.setCustomContentView(remoteViews).setSmallIcon(R.mipmap.ic_notification)
                .setTicker("正在下载").setContentIntent(downloadPendingIntent).setAutoCancel(true);
        notificationManager.notify(notifyId, notificationBuilder.build());
        videoListAdapter.notifyDataSetChanged();

    }

    /**
     * Queues downloads for every list entry not yet downloaded, after checking purchase, download
     * path and network in that order. isDownloadAll is set true before any check, so it stays true
     * even when a check stops the method.
     */
    public final void downloadAllVideos() {

        isDownloadAll = true;

        if (isPurchased) {
            if (null != downloadDir) {
                int netState = NetworkTypeUtils.getNetworkType(mContext);
                boolean isCardOn = PreferenceHelper.getBoolean(mContext, "CARD_NET_SWITCH");
                if (netState == -1) {
                    Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                } else if (netState == ConnectivityManager.TYPE_WIFI) {
                    // 使用PolyvVideoVO.loadVideo获取包含码率大小的视频信息
                    int count = 0;
                    // downloadingPlId and downloadingIndex are rewritten on every pass, so after the loop
                    // they point at the last entry.
                    for (int i = 0; i < videoList.size(); i++) {
                        downloadingPlId = videoList.get(i).getPl_id();
                        downloadingIndex = i;
                        // Entries already downloaded are only counted, and each of the rest gets a
                        // PolyvVideoVO.loadVideo. Example: 5 videos with 2 downloaded give 3 loads
                        // and the queued toast, while an empty list gives 0 == 0 and the all-done
                        // toast.
                        if (downloadTaskManager.isDownloaded(downloadingPlId)) {
                            count++;
                        } else {
                            PolyvVideoVO.loadVideo(downloadingPlId, videoLoadedListener);
                        }
                    }
                    if (count == videoList.size()) {
                        Toast.makeText(mContext, "已全部下载完成", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "下载任务已经增加到队列", Toast.LENGTH_SHORT).show();
                    }
                } else if (isCardOn) {
                    // 使用PolyvVideoVO.loadVideo获取包含码率大小的视频信息
                    int count = 0;
                    // The same loop as the Wi-Fi branch, ending with a mobile-data toast instead
                    // of the queued one.
                    for (int i = 0; i < videoList.size(); i++) {
                        downloadingPlId = videoList.get(i).getPl_id();
                        downloadingIndex = i;
                        if (downloadTaskManager.isDownloaded(downloadingPlId)) {
                            count++;
                        } else {
                            PolyvVideoVO.loadVideo(downloadingPlId, videoLoadedListener);
                        }
                    }
                    if (count == videoList.size()) {
                        Toast.makeText(mContext, "已全部下载完成", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "您正在使用流量下载", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    MyDailogBuilder mb = new MyDailogBuilder(mContext);
                    mb.setTitle("提示");
                    mb.setContent("当前无wifi，是否允许用流量下载");
                    mb.addCancelButton();
                    mb.addButton("前往设置",
                            new DownloadGoSettingsListener(this));
                    mb.create();
                    mb.show();
                }
            } else {
                Toast.makeText(mContext, "未检测到可用的下载路径，请到设置中心设置正确的下载路径", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "您尚未购买此课程，暂不能进行下载", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The single-item download path, which also hands whole-list requests to downloadAllVideos.
     * Like that method, it checks purchase, download path and network in that order.
     */
    public final void startDownload(final int position, final boolean isDownloadList) {
        isDownloadAll = isDownloadList;
        if (isPurchased) {
            if (isDownloadList) {
                downloadAllVideos();
            } else {
                if (null != downloadDir) {
                    int netState = NetworkTypeUtils.getNetworkType(mContext);
                    boolean isCardOn = PreferenceHelper.getBoolean(mContext, "CARD_NET_SWITCH");
                    // The target is recorded before the network check, so it is already set when
                    // request 39 later resumes the download.
                    downloadingPlId = videoList.get(position).getPl_id();
                    downloadingIndex = position;
                    if (netState == -1) {
                        Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                    } else if (netState == ConnectivityManager.TYPE_WIFI) {
                        // 使用PolyvVideoVO.loadVideo获取包含码率大小的视频信息
                        PolyvVideoVO.loadVideo(downloadingPlId, videoLoadedListener);
                    } else if (isCardOn) {
                        PolyvVideoVO.loadVideo(downloadingPlId, videoLoadedListener);
                        Toast.makeText(mContext, "您正在使用流量下载", Toast.LENGTH_SHORT).show();
                    } else {
                        MyDailogBuilder mb = new MyDailogBuilder(mContext);
                        mb.setTitle("提示");
                        mb.setContent("当前无wifi，是否允许用流量下载");
                        mb.addCancelButton();
                        mb.addButton("前往设置",
                                new ItemDownloadGoSettingsListener(this));
                        mb.create();
                        mb.show();
                    }
                } else {
                    Toast.makeText(mContext, "未检测到可用的下载路径，请到设置中心设置正确的下载路径", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(mContext, "您尚未购买此课程，暂不能进行下载", Toast.LENGTH_SHORT).show();
        }
    }

    public final void bindDownloadProgress(final PolyvDownloader downloader, final PolyvDownloadInfo
            downloadInfo, final int vid) {

        // Each downloader gets its own listener, built with the download's info and its numeric
        // vid.
        downloader.setPolyvDownloadProressListener(new DownloadProgressListener(this, downloadInfo, vid));

    }

    /**
     * Fills the intro page from the detail. Status 1 also shows the user's own rating and
     * progress, and getStar() must parse as a float.
     */
    public final void bindCourseIntro(VideoDetailBean videoDetailBean, int status) {
        courseIntroHolder.tvTitle.setText(videoDetailBean.getTitle());
        courseIntroHolder.tvCourseIntro.setText(videoDetailBean.getDesc());
        courseIntroHolder.tvLearnedNum.setText(videoDetailBean.getBuyer_num() + "");
        courseIntroHolder.tvTeacherName.setText(videoDetailBean.getAuthor());
        courseIntroHolder.tvVideoNum.setText(videoDetailBean.getTotal_video_num() + "集");
        courseIntroHolder.tvExerciseNum.setText(videoDetailBean.getQuestion_num() + "题");
        courseIntroHolder.tvEvaluateNum.setText(videoDetailBean.getStar());
        // The rating rounds up to whole stars, with the last one half when there is a fraction.
        // For example, "3.5" gives star 4 with isNotZero, so stars 0–2 are full, 3 is half and the
        // rest empty, while "4.0" gives 4 full. The star row must have at least that many
        // children.
        float evaluate = Float.parseFloat(videoDetailBean.getStar());
        int star = (int) (evaluate);
        boolean isNotZero = false;
        if (evaluate != star) {
            star += 1;
            isNotZero = true;
        }
        for (int i = 0; i < star; i++) {
            if (i == star - 1 && isNotZero) {
                ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i))
                        .setImageResource(R.mipmap.ic_star_half);
            } else {
                ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i))
                        .setImageResource(R.mipmap.ic_star_full);
            }
        }
        for (int i = star; i < courseIntroHolder.llEvaluateResultContainer.getChildCount(); i++) {
            ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i))
                    .setImageResource(R.mipmap.ic_star_empty);
        }

        if (status == 1) {
            // A user_star of 0 means no rating yet, so the rating prompt is shown. Otherwise the
            // first user_star stars are set full and the value is shown as "N.0".
            if (videoDetailBean.getUser_star() == 0) {
                courseIntroHolder.llEvaluateAllContainer.setVisibility(View.VISIBLE);
            } else {
                courseIntroHolder.tvUserEvaluateNum.setText(videoDetailBean.getUser_star() + ".0");
                for (int i = 0; i < videoDetailBean.getUser_star(); i++) {
                    ((ImageView) courseIntroHolder.llUserEvaluateResultContainer.getChildAt(i))
                            .setImageResource(R.mipmap.ic_star_full);
                }
                courseIntroHolder.llUserEvaluateResultAllContainer.setVisibility(View.VISIBLE);
            }
            courseIntroHolder.llVideoProgressContainer.setVisibility(View.VISIBLE);
            courseIntroHolder.llExerciseProgressContainer.setVisibility(View.VISIBLE);

            int completeVideo = videoDetailBean.getComplete_video();
            // Percent of videos watched; a value between 0 and 1 is raised to 1 so the bar moves.
            // For example, 1 of 200 gives 0.5, which animates to 1. The total is parsed from text,
            // so it must be numeric.
            float result = (float) completeVideo / Integer.parseInt(videoDetailBean
                    .getTotal_video_num()) * 100;
            ValueAnimator animator = new ValueAnimator();
            animator.setFloatValues(0, result < 1 && result > 0 ? 1 : result);
            animator.setDuration(300);
            animator.addUpdateListener(new VideoProgressUpdateListener(this));
            animator.start();
            courseIntroHolder.tvVideoLearned.setText(String.valueOf(completeVideo));
            courseIntroHolder.tvVideoTotal.setText(videoDetailBean.getTotal_video_num());
            int completeQuestion = videoDetailBean.getComplete_question();
            // The same calculation for answered questions, animated through
            // ExerciseProgressUpdateListener.
            result = (float) completeQuestion / Integer.parseInt(videoDetailBean
                    .getQuestion_num()) * 100;
            animator = new ValueAnimator();
            animator.setFloatValues(0, result < 1 && result > 0 ? 1 : result);
            animator.setDuration(300);
            animator.addUpdateListener(new ExerciseProgressUpdateListener(this));
            animator.start();
            courseIntroHolder.tvExerciseComplete.setText(String.valueOf(completeQuestion));
            courseIntroHolder.tvExerciseTotal.setText(videoDetailBean.getQuestion_num());

        }
    }

    /**
     * The same request as loadCourseData, but VideoDetailCallback handles it and receives
     * isNeedReload.
     */
    public final void loadVideoDetail(final boolean isNeedReload) {
        showLoading("正在加载中...");
        mAPIService.getVideoDeatailData(courseId, videoId).enqueue(new VideoDetailCallback(this, isNeedReload));
    }

    // 记录播放记录
    @Override
    public void onPause() {
        // Hides loading and pauses the player and danmu. For buyers it also reports the span since
        // playStartTime, sending getCurrentPosition(), which is in milliseconds, as seconds.
        MobclickAgent.onPageEnd("视频详情页面");// 页面结束
        hideLoading();
        super.onPause();
        if (null != videoview) {
            videoview.pause();
            danmuHelper.pause();
            if (isPurchased)
                reportPlayEnd(currentVideoVid, playStartTime, videoview.getCurrentPosition() / 1000,
                        (int) (System.currentTimeMillis() / 1000 - playStartTime));
        }
    }

    @Override
    public void onResume() {
        // Resumes only a player left in the paused state and restarts playStartTime, so the next
        // report counts from here rather than from before the pause.
        if (videoview.isPauseState()) {
            videoview.start();
            danmuHelper.resume();
            playStartTime = System.currentTimeMillis() / 1000;
        }
        MobclickAgent.onPageStart("视频详情页面"); // 统计页面
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Undoes initViews and initData: the receiver, event subscription, stored share key,
        // orientation listener, pending handler work, player and screencast objects.
        super.onDestroy();
        unregisterReceiver(connectivityReceiver);
        EventCenter.getInstance().unregister(this);
        SharedPreferencesUtil.remove(this, "APP_SHARE_KEY");
        orientationListener.disable();
        handler.removeCallbacksAndMessages(null);
        if (null != videoview) {
            videoview.release(true);
        }
        screencastSearchLayout.destroy();
        landScreencastSearchLayout.destroy();
        screencastHelper.release();

    }

    /**
     * Switches the selection to position. The old video is reported before currentVideoVid is
     * overwritten, so the order of the first steps matters. With isController true it only shows
     * the waiting overlay and tvPlay; with false it starts playVideo at once.
     */
    public final void switchVideo(int position, boolean isController) {
        // 上传观看日志
        handler.removeCallbacks(countdownTask);
        reportPlayEnd(currentVideoVid, playStartTime, videoview.getCurrentPosition() / 1000,
                (int) (System.currentTimeMillis() / 1000 - playStartTime));
        videoview.stopPlayback();
        currentPlId = videoList.get(position).getPl_id();
        videoTitle = videoList.get(position).getTitle();
        tvVideoName.setText("即将播放 : " + videoTitle);
        videoImg = videoList.get(position).getImg();
        currentIndex = position;
        currentVideoVid = videoList.get(currentIndex).getVid();
        // Passes the purchase state, whether this video is liked (getLiked() == 1) and its like
        // count to the controller.
        mediaController.updateLikeState(isPurchased, videoList.get(currentIndex).getLiked() == 1, videoList.get(currentIndex).getLike());
        commentPage = 1;
        if (isController) {
            if (tvWaiteTime.getVisibility() == View.VISIBLE)
                tvWaiteTime.setVisibility(View.GONE);
            if (llVideoContainer.getVisibility() == View.VISIBLE)// 屏蔽待播放窗口
                llVideoContainer.setVisibility(View.GONE);
            if (tvVideoName.getVisibility() == View.GONE)// 显示顶部课程名称
                tvVideoName.setVisibility(View.VISIBLE);
            if (tvPlay.getVisibility() == View.GONE) {// 显示播放
                tvPlay.setVisibility(View.VISIBLE);
            }
            if (rlNextVideo.getVisibility() == View.GONE) {// 显示下一个视频
                rlNextVideo.setVisibility(View.VISIBLE);
            }
        } else {
            playVideo(currentPlId);
        }
    }

    /**
     * Sends the watched position and span only for buyers. The position and start time go as
     * strings and totalTime as an int.
     */
    public final void reportPlayEnd(final String watchVid, final long startPlayTime, final int position,
                                    final int totalTime) {
        if (isPurchased) {
            mAPIService.postPlayEnd(watchVid, position + "", startPlayTime + "", totalTime)
                    .enqueue(new PlayEndCallback(this));
        }
    }

    /**
     * Shows loading, then sends the comment for currentVideoVid with the fixed argument "1";
     * SubmitCommentCallback takes the reply.
     */
    public final void submitComment(String img, String commentContent) {
        showLoading("正在提交");
        mAPIService.submitVideoComment(Integer.parseInt(currentVideoVid), img, commentContent, "1")
                .enqueue(new SubmitCommentCallback(this));
    }

    /** The list footer's button: the course's exercise. */
    public void btnDoHomework() {
        // exerciseId must be numeric text, since it is parsed here.
        ExerciseJumper.startExercise(mContext, Integer.parseInt(exerciseId), "视频");
    }

    public final void addToCart(String subIds) {
        mAPIService.postAddShopCar(subIds, 0).enqueue(new AddCartCallback(this));
    }

    /**
     * Flips isFullScreen instead of setting it, so enterFullScreen and exitFullScreen have to
     * alternate or the flag inverts. The player fills the parent, and the buy bar is hidden.
     */
    public void enterFullScreen() { // 进入全屏模式
        currentOrientation = defaultOrientation;
        isFullScreen = !isFullScreen;
        setRequestedOrientation(defaultOrientation);
        layoutBtn.setVisibility(View.GONE);
        if (isPurchased) {
            mediaController.setLandTitle(videoTitle);
        } else {
            mediaController.setLandTitle("您尚未购买该课程，只能观看预览视频");
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutVideo.setLayoutParams(layoutParams);
    }

    /**
     * Forces portrait and restores the initPlayer size. The buy bar comes back only for a course
     * not yet bought.
     */
    public void exitFullScreen() { // 退出全屏模式
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isFullScreen = !isFullScreen;
        mediaController.setPortraitTitle("");

        if (!isPurchased) {
            layoutBtn.setVisibility(View.VISIBLE);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, videoHeight);
        layoutVideo.setLayoutParams(layoutParams);
    }

    /**
     * In portrait it opens a full-width dialog at the bottom and stops the countdown. In full
     * screen it opens a full-height panel on the right without dimming and leaves the countdown
     * running. All five share targets get the same title and image.
     */
    public final void showShareDialog(String title, String img) {

        Window window;
        if (!isFullScreen) {
            handler.removeCallbacks(countdownTask);
            shareDialog = new AlertDialog.Builder(mContext, R.style.ShareDialog).create();
            window = shareDialog.getWindow();
            shareDialog.show();
            window.setContentView(R.layout.dialog_share);
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
            p.width = d.getWidth(); // 水平铺满
            window.setAttributes(p);
            window.setGravity(Gravity.BOTTOM);
        } else {
            shareDialog = new AlertDialog.Builder(mContext, R.style.ShareDialogLand).create();
            window = shareDialog.getWindow();
            shareDialog.show();
            window.setContentView(R.layout.dialog_share_land);
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = ScreenUtils.getScreenHeight(mContext);
            params.dimAmount = 0.0f;
            window.setAttributes(params);
            window.setGravity(Gravity.RIGHT);
        }

        // ShareDismissListener runs when either variant closes.
        shareDialog.setOnDismissListener(new ShareDismissListener(this));
        LinearLayout qqLayout = window.findViewById(R.id.ll_share_qq);
        LinearLayout qzoneLayout = window.findViewById(R.id.ll_share_qzone);
        LinearLayout wxLayout = window.findViewById(R.id.ll_share_wechat);
        LinearLayout wxCircleLayout = window.findViewById(R.id.ll_share_moments);
        LinearLayout sinaLayout = window.findViewById(R.id.ll_share_sina);

        qqLayout.setOnClickListener(new ShareQqListener(this, title, img));
        qzoneLayout.setOnClickListener(new ShareQzoneListener(this, title, img));
        wxLayout.setOnClickListener(new ShareWechatListener(this, title, img));
        wxCircleLayout.setOnClickListener(new ShareMomentsListener(this, title, img));
        sinaLayout.setOnClickListener(new ShareSinaListener(this, title, img));
    }

    @Override
    public void onItemClick(int position) {
        // Buyers can open any video and others only those whose getIsfree() is "1". The switch
        // waits for tvPlay rather than starting playback.
        if (isPurchased || videoList.get(position).getIsfree().equals("1")) {
            switchVideo(position, true);
        }
    }

    @Override
    public void onIndexClick(RecycleVideoIndexAdapter.ViewHolder holder) {
        // setLoadComplete(false) turns loading more back on for the new video, and the comment
        // list restarts at page 1.
        refreshView.setLoadComplete(false);
        commentPage = 1;
        // The adapter position indexes videoList, so the index items must follow videoList order.
        // currentVideoVid changes here even though playback does not, and reportPlayEnd and
        // submitComment then use the new value.
        currentVideoVid = videoList.get(holder.getAdapterPosition()).getVid();
        loadComments(Integer.parseInt(currentVideoVid));
    }

    @Override
    public void onExerciseClick(int position) {
        // A null question_num counts as 0. Example: 2 of 5 answered gives state 1 and opens the
        // exercise, 5 of 5 gives 0 and the dialog, and 0 questions gives -1 and a toast.
        VideoDetailBean.VideosBean videosBean = videoList.get(position);
        int questionNum = (videosBean.getQuestion_num() == null) ? 0 : Integer.parseInt(videosBean.getQuestion_num());
        if (videosBean.getComplete_question() < questionNum) {
            exerciseState = 1;
        } else {
            exerciseState = questionNum == 0 ? -1 : 0;
        }
        if (isPurchased) {
            switch (exerciseState) {
                case -1:
                    Toast.makeText(mContext, "本课程暂未提供习题", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    showExerciseDialog(videosBean.getVid());
                    break;
                case 1:
                    handler.removeCallbacks(countdownTask);
                    ExerciseJumper.startExercise(mContext, Integer.parseInt(videosBean.getVid()), "视频");
                    break;
                default:
                    break;
            }
        } else {
            Toast.makeText(mContext, "您尚未购买此课程，暂不能做题，快去购买吧", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDownloadClick(int position, boolean isDownloadList) {
        // Downloads always go through the storage check with isPickImage false.
        checkStoragePermission(position, isDownloadList, false);
    }

    /**
     * Every Boolean event hides the loading window, whatever its value.
     */
    @Override
    public void onEvent(EventMessage<Boolean> event) {
        hideLoading();
    }

    /**
     * View fields of the course-intro page, filled by its generated ViewBinding through
     * ButterKnife.bind and read by bindCourseIntro and initListeners. They must stay non-private
     * so that binding can write them.
     */
    public class CourseIntroHolder {
        public IconTextView itvDetailShare;
        public IconTextView itvToRank;
        public LinearLayout llEvaluateAllContainer;
        public LinearLayout llEvaluateContainer;
        public LinearLayout llEvaluateResultContainer;
        public LinearLayout llExerciseProgressContainer;
        public LinearLayout llStudentRankContainer;
        public LinearLayout llUserEvaluateResultAllContainer;
        public LinearLayout llUserEvaluateResultContainer;
        public LinearLayout llVideoProgressContainer;
        public ProgressBar pbExerciseComplete;
        public ProgressBar pbVideoLearn;
        public TextView tvCourseIntro;
        public TextView tvEvaluateNum;
        public TextView tvExerciseComplete;
        public TextView tvExerciseNum;
        public TextView tvExerciseTotal;
        public TextView tvLearnedNum;
        public TextView tvTeacherName;
        public TextView tvTitle;
        public TextView tvUserEvaluateNum;
        public TextView tvVideoLearned;
        public TextView tvVideoNum;
        public TextView tvVideoTotal;

        public CourseIntroHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * View fields of the video-list page, filled the same way through ButterKnife.bind.
     */
    public class VideoListHolder {
        public ImageView ivDownloadAll;
        public ListView lvVideo;
        public TextView tvEp;
        public TextView tvUpdateStatus;
        public IconTextView tvVideoRank;
        public IconTextView tvVideoShare;

        public VideoListHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
