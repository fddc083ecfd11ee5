/*
 * Drives the course video screen: a Polyv player with controller, danmu and screencast layers on
 * top, and below it a three-page pager with the course intro, the episode list and the comments.
 * initViews builds the player, pager pages and screencast views, initListeners attaches listener
 * objects that each receive this activity, and initData reads cid, vid and subject_id from the
 * intent before sending the detail request through VideoDetailCallback. Playback, download, quiz
 * and comment actions share public fields, chiefly videoList, currentIndex, currentVid,
 * currentPlId and isPurchased. The network type picks the bit rate, and on mobile data the
 * CARD_NET_SWITCH preference decides between going ahead and showing a prompt. Watched time is
 * sent through reportPlayEnd when a video is left or the screen pauses, measured in seconds from
 * lastPlayStart.
 */
package com.valrira.hpsynccourse.activity;

import listeners.ActivityBackClickListener;
import listeners.AddCartCallback;
import listeners.AddCartClickListener;
import listeners.BackClickListener;
import listeners.BoardChangeListener;
import listeners.BuyContainerClickListener;
import listeners.CancelClickListener;
import listeners.CommentSubmitCallback;
import listeners.DanmuClickListener;
import listeners.DialogDismissListener;
import listeners.DismissClickListener;
import listeners.DoExerciseClickListener;
import listeners.DownloadAllClickListener;
import listeners.DownloadGoSettingsListener;
import listeners.DownloadProgressListener;
import listeners.EvaluateClickListener;
import listeners.ExerciseProgressUpdateListener;
import listeners.PermissionDenyClickListener;
import listeners.PermissionAllowClickListener;
import listeners.GestureClickListener;
import listeners.GoSettingsClickListener;
import listeners.HotCommentCallback;
import listeners.ItemDownloadGoSettingsListener;
import listeners.LeftDownListener;
import listeners.LeftUpListener;
import listeners.NetworkRetryRunnable;
import listeners.NormalCommentCallback;
import listeners.OrientationListener;
import listeners.PageChangeListener;
import listeners.PermissionHelper;
import listeners.PlayClickListener;
import listeners.PlayEndCallback;
import listeners.PreloadPlayListener;
import listeners.PreparedListener;
import listeners.QuizCloseClickListener;
import listeners.QuizGoClickListener;
import listeners.RefreshListener;
import listeners.ReloadDetailCallback;
import listeners.ReplayClickListener;
import listeners.RightDownListener;
import listeners.RightUpListener;
import listeners.ScreencastClickListener;
import listeners.LandScreencastClickListener;
import listeners.CommentInputClickListener;
import listeners.CommentInputTextWatcher;
import listeners.CommentSendClickListener;
import listeners.ShareDetailClickListener;
import listeners.ShareLayoutClickListener;
import listeners.ShareSinaListener;
import listeners.ShareMomentsListener;
import listeners.ShareQqListener;
import listeners.ShareWechatListener;
import listeners.ShareQzoneListener;
import listeners.StoragePermissionSettingsListener;
import listeners.SwipeLeftListener;
import listeners.SwipeRightListener;
import listeners.StarClickListener;
import app.listeners.VideoCompletionListener;
import app.listeners.VideoCountdownTask;
import listeners.VideoDetailCallback;
import listeners.VideoDetailHandler;
import app.listeners.VideoDownloadItemClickListener;
import listeners.VideoInfoListener;
import app.listeners.VideoLayoutChangeListener;
import listeners.VideoLikeCallback;
import listeners.VideoLoadedCallback;
import app.listeners.VideoOrderCallback;
import listeners.VideoProgressUpdateListener;
import listeners.VideoRankClickListener;
import listeners.VideoShareClickListener;
import listeners.VisibilityChangedListener;

import pager.TabPagerAdapter;

import danmu.DanmuFragment;

import models.BitrateItem;
import models.PolyvDownloadInfo;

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
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import utils.DensityUtils;
import utils.SharedPreferencesUtil;
import utils.ViewUtils;

import prefs.PreferenceHelper;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.adapter.ListViewVideoBitrateAdapter;
import com.valrira.hpsynccourse.adapter.RecycleVideoIndexAdapter;
import com.valrira.hpsynccourse.adapter.VideoDetailHotDiscussAdapter;
import com.valrira.hpsynccourse.adapter.VideoDetailListAdapter;
import com.valrira.hpsynccourse.adapter.VideoDetailNormalDiscussAdapter;
import com.valrira.hpsynccourse.base.BaseActivity;
import com.valrira.hpsynccourse.util.MediaController;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;
import com.valrira.hpsynccourse.view.IconTextView;
import com.valrira.hpsynccourse.view.MarqueeTextView;
import com.valrira.hpsynccourse.view.MyListView;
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

import db.EmojiKeyboardHelper;
import db.NetworkTypeUtils;
import db.SpacingItemDecoration;

import screen.ScreenUtils;

import events.EventCenter;
import events.EventMessage;
import events.EventSubscriber;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * 视频播放界面
 */
public class VideoDetailActivity extends BaseActivity implements PolyvScreencastStatusLayout.OnLandChangeListener,
        RecycleVideoIndexAdapter.OnIndexClickListener, MediaController.OnBitRateChangeListener,
        MediaController.OnLikeClickListener, MediaController.OnShareListener,
        VideoDetailListAdapter.OnExerciseClickListener, VideoDetailListAdapter.OnDownloadClickListener,
        VideoDetailListAdapter.OnItemClickListener, EventSubscriber<Boolean> {
    /**
     * Preference key for the user's consent to mobile data. playVideo, downloadVideo, downloadAll
     * and onActivityResult read it. With it off, a mobile connection leads to a prompt instead of
     * playback or download.
     */
    private static final String SP_CARD_NET_SWITCH = "CARD_NET_SWITCH";
    /**
     * Codes matched in onActivityResult. REQUEST_GO_QUIZ, START_FROM_LOCAL_CODE and
     * START_FROM_CARD_CODE are compared with the request code, and LIKE_VIDEO only with the result
     * code. QUIZ_DONE is both an expected result code and this activity's own result to its
     * caller.
     */
    private static final int REQUEST_GO_QUIZ = 703;
    private static final int QUIZ_DONE = 5028;
    private static final int LIKE_VIDEO = 704;
    private static final int START_FROM_LOCAL_CODE = 38;
    private static final int START_FROM_CARD_CODE = 39;

    public long[] tapTimes = new long[2];//连点计时
    public int maxRetry = 3;

    //接收网络变化的广播
    public class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * On each connectivity broadcast, changes the bit rate of a video that is currently
         * playing: ziDong on Wi-Fi, liuChang on mobile data, and only a toast when nothing is
         * connected. A paused or stopped video keeps its rate.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // From Lollipop on, only the active network is checked. Older versions query Wi-Fi
                // and mobile separately, and Wi-Fi wins when both report connected.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //获取NetWord对象（网络连接状态）
                    NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetInfo != null) {
                        //判断网络连接状态（0：流量网络 1：WiFi网络）
                        if (activeNetInfo.isConnected()) {
                            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) { //判断网络连接方式
                                //切换到WiFi网络
                                if (videoview != null && videoview.isPlaying()) {
                                    // bitRateChanged is raised before the switch, the same flag
                                    // onBitRateChanged raises when the user picks a rate from the
                                    // controller.
                                    bitRateChanged = true;
                                    videoview.changeBitRate(PolyvBitRate.ziDong.getNum());
                                }
                            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                                //切换到流量网络
                                if (videoview != null && videoview.isPlaying()) {
                                    bitRateChanged = true;
                                    videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                                }
                            }
                        } else {
                            Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                        }
                    } else {//延迟一秒后重新判断网络状态
                        // No active network yet, so NetworkRetryRunnable runs one second later on
                        // mHandler. If the activity is destroyed first,
                        // removeCallbacksAndMessages(null) in onDestroy drops it.
                        mHandler.postDelayed(new NetworkRetryRunnable(this, context), 1000L);
                    }
                } else {
                    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    //当前网络连接方式为WiFi并且已连接
                    if (wifiInfo != null && wifiInfo.isConnected()) {
                        if (videoview != null && videoview.isPlaying()) {
                            bitRateChanged = true;
                            videoview.changeBitRate(PolyvBitRate.ziDong.getNum());
                        }
                        //当前网络连接方式为流量并且已连接
                    } else if (mobileInfo != null && mobileInfo.isConnected()) {
                        if (videoview != null && videoview.isPlaying()) {
                            bitRateChanged = true;
                            videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                        }
                    } else {
                        //当前网络连接方式不是WIFI也不是流量
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * 全局UI元素
     */
    // 根布局和播放器相关
    public RelativeLayout rootView;
    public LinearLayout llContainer;
    public LinearLayout llVideoContainer;
    public FrameLayout flToBuyContainer;
    public Button btnAddcart;
    public LinearLayout layoutChange;
    public PolyvVideoView videoview;
    /**
     * Receives the share, bit-rate and like callbacks this activity implements. In initViews the
     * two screencast buttons are also looked up inside its view tree.
     */
    public MediaController mediaController;
    public RelativeLayout layoutVideo;
    public IconTextView itvDanmu;
    public ImageView ivBack;
    public LinearLayout llShare;
    public LinearLayout llReplay;
    public LinearLayout llDoExercise;
    public RelativeLayout rlNextVideo;
    public LinearLayout layoutBtn;
    public LinearLayout layoutProgress;

    // 投屏相关
    public ImageView ivScreencastPlay;                                 //投屏按钮
    public ImageView ivScreencastStop;                                 //停止投屏按钮
    public PolyvScreencastSearchLayout screencastSearchLayout;
    public PolyvScreencastSearchLayout landScreencastSearchLayout;
    public PolyvScreencastStatusLayout screencastStatusLayout;
    public PolyvScreencastHelper screencastHelper;

    // ViewPager和Tab
    public TabLayout tlTab;
    public ViewPager vpContainer;
    public TabPagerAdapter pageAdapter;
    /**
     * Pager pages in a fixed order: course intro, episode list, comments. The tab titles from
     * R.array.video_detail_tabs follow the same positions.
     */
    public List<View> pageViews;
    public CourseIntroHolder courseIntroHolder;
    public VideoListHolder videoListHolder;

    // 评论列表
    public ListView lvNormalDiscuss;           //普通评论listview
    public FrameLayout flDiscussContainer;
    public List<VideoCommentBeanNew.DataBean> normalComments; //普通评论列表
    public RelativeLayout rlHotDiscussRoot;    //热评列表布局

    // 视频列表
    public List<VideoDetailBean.VideosBean> videoList;         //视频列表
    public VideoDetailListAdapter videoListAdapter;            // 剧集列表
    //头部
    public TextView tvVideoName;               //视频名称
    public TextView tvPlay;                    //播放按钮
    public TextView tvType;                    //课程类型
    public TextView tvValue;                   //课程价值
    public TextView tvPrice;                   //课程价格
    public TextView tvCjbOldPrice;             //旧课程价格
    public TextView tvCjbOldPriceLine;         //课程价格处横线
    public TextView tvWaiteTime;               //等待加载时间


    // 课程
    public LinearLayoutManager indexLayoutManager;     //课程目录水平滚动管理对象
    public RecyclerView rvVideoIndex;                  //目录recyclerview
    /**
     * Read at the same position as videoList in switchVideo and onIndexClick, so both lists must
     * hold the same videos in the same order.
     */
    public List<RecycleVideoIndexAdapter.IndexItem> indexItems;            //课程（目录）适配器数据集合
    public RecycleVideoIndexAdapter indexAdapter;      //课程（目录）适配器
    public TextView tvIndexTitle;                      //（目录上的）所属课程标题
    public MarqueeTextView tvIndexName;                //当前视频名称
    public TextView tvHotDiscussTitle;                 //热点讨论的头部“热点讨论”
    public List<VideoCommentBeanNew.DataBean> hotComments; //热评列表
    public MyListView lvHotDiscuss;                    //热评listview
    public VideoDetailHotDiscussAdapter hotDiscussAdapter; //热评适配器
    public XRefreshView refreshView;                   //刷新和上拉加载更多控件
    public VideoDetailNormalDiscussAdapter normalDiscussAdapter; //普通评论适配器


    // 评论输入框
    public LinearLayout llCommentInput;                //底部输入容器
    public EditText etComment;                         //输入框
    public LinearLayout llInputPanel, llEmojiPanel;    //表情容器，包括vp和指示器
    public ViewPager vpEmoji;                          //表情
    public TextView tvSend;                            //发送

    // 弹幕
    public boolean isKeyboardShown = false;            //软件盘是否显示 false为不显示
    public boolean isCommentFocused = false;           //评论是否已获取焦点 false为未获取焦点
    public InputMethodManager inputMethodManager = null;   //输入法管理类
    public DanmuFragment danmuFragment;                //弹幕

    // 列表展示状态
    public boolean isFullScreen = false;               //是否全屏 false为竖屏
    public boolean isPurchased = false;                //是否购买该课程
    /**
     * Set by onExerciseClick: -1 when the video has no questions, 0 when all are done, 1 when some
     * remain.
     */
    public int quizState = -1;                          //答题状态

    // 登录与答题
    public String cid;                                 //课程id
    public String vid;                                 //视频id
    public NotificationCompat.Builder notificationBuilder; //通知组件
    public OrientationEventListener orientationListener;//方向监听
    /**
     * Holds "-1" until a video is chosen. switchVideo and onIndexClick overwrite it, and
     * reportPlayEnd and submitComment send it.
     */
    public String currentVid = "-1";                   //当前视频vid

    //播放相关
    public int loadingIndex = 0;
    /**
     * Set in initVideoPlayer and reused by restorePortrait to give the player its portrait size
     * back.
     */
    public int videoHeight, screenWidth;               //视频尺寸
    public int screenHeight;
    public boolean isAutoPlayEnabled = false;
    public boolean bitRateChanged = false;             //切换码率
    public boolean isDownloadAll = false;              //是否是全部下载(用于判断是点击了下载全部还是单个item)
    public int loadRetryCount = 0;                     //加载重试
    public int notifyId = 291;                         //通知id
    public int downloadingIndex;                       //正在下载的视频的下标
    /**
     * Position in videoList and indexItems of the selected video. switchVideo deselects the index
     * item at the old value before overwriting it.
     */
    public int currentIndex;                           //当前播放课程的下标
    public float videoRatio;                           //视频比例

    // 路径与数据
    public NetworkChangeReceiver networkReceiver;      //网络广播
    public String downloadingPlId;                     //正在下载的课程id
    public String downloadDir;                         //下载路径
    public PendingIntent pendingIntent;                //意图
    public NotificationManager notificationManager;    //通知管理类
    public DownloadDbManager downloadDbManager;        //下载数据库管理

    //其他
    public String subjectId;                           //科目id
    public int commentTotal;
    /**
     * Counted in seconds, not milliseconds. onResume sets it to currentTimeMillis / 1000, and
     * switchVideo and onPause subtract it from a value in the same unit, so 1000120 minus 1000000
     * reports 120 seconds watched.
     */
    public long lastPlayStart;                         // 用于统计播放时长
    public int savedOrientation;
    public int requestedOrientation;
    public int keyboardThreshold;
    public AlertDialog shareDialog;
    public boolean isLoginRequired = false;
    /**
     * Reset to 1 whenever switchVideo or onIndexClick changes the selected video, so the next
     * loadComments asks for the first page of normal comments.
     */
    public int commentPage = 1;                        //评论页码
    public int commentPageSize = 20;                   //评论页size
    public String currentPlId;                         //当前播放课程id
    public String currentTitle;                        //当前播放课程标题
    public String currentImg;                          //当前播放课程图片
    public String previewTitle;                        //预览视频标题
    public String previewImg;                          //预览视频图片
    public AlertDialog quizDialog;                     //做题对话框
    public boolean isPlaybackReady = false;
    /**
     * When true, onBackPressed sets result 1 before finishing.
     */
    public boolean shouldSetResult = false;            //返回时是否设置结果
    /**
     * onActivityResult posts countdownTask again only while this is between 1 and 5.
     */
    public int countdown;                              //倒计时
    public int coursePrice;
    public int courseCredits;
    public String courseId;

    /**
     * Carries countdownTask and NetworkRetryRunnable. onDestroy removes everything queued on it.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new VideoDetailHandler(this);
    /**
     * Removed from mHandler before playVideo, switchVideo, a portrait share dialog and a trip to
     * the exercise screen. onActivityResult posts it again after a REQUEST_GO_QUIZ return.
     */
    public Runnable countdownTask = new VideoCountdownTask(this);
    /**
     * Receives the source loaded by PolyvVideoVO.loadVideo for single and full downloads alike.
     * downloadingPlId and downloadingIndex describe only the request issued last.
     */
    public Video.OnVideoLoaded videoLoadedCallback = new VideoLoadedCallback(this);


    /**
     * 重置ui状态
     */
    public void restorePortrait() {
        // isFullScreen is flipped rather than set to false, so each call must pair with exactly
        // one earlier enterFullScreen. The buy bar returns only for users who have not purchased.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isFullScreen = !isFullScreen;
        mediaController.setPortraitTitle("");
        if (!isPurchased) {
            layoutBtn.setVisibility(View.VISIBLE);
        }
        // Uses screenWidth and videoHeight from initVideoPlayer, so that method must have run. It
        // undoes the fill-parent size set by enterFullScreen.
        layoutVideo.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, videoHeight));

    }

    /**
     * 下载全部
     * 只负责流量和wifi切换处理
     */
    public final void downloadAll() {
        // The flag stays true after this call whichever branch returns. Nothing is downloaded
        // unless the course is purchased, and the path and network checks come before any request.
        isDownloadAll = true;
        if (isPurchased) {
            if (downloadDir == null) {
                Toast.makeText(mContext, "未检测到可用的下载路径，请到设置中心设置正确的下载路径", Toast.LENGTH_SHORT).show();
                return;
            }
            int type = NetworkTypeUtils.getNetworkType(mContext);
            boolean canUseGPRS = PreferenceHelper.getBoolean(mContext, SP_CARD_NET_SWITCH);
            // -1 from NetworkTypeUtils means no connection. ConnectivityManager.TYPE_WIFI takes
            // the first branch, and every other type is handled as mobile data.
            if (type == -1) {
                Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                return;
            }
            switch (type) {
                case ConnectivityManager.TYPE_WIFI:
                    int downAllCount = 0;
                    // Videos whose download is already complete are counted and skipped.
                    // downloadingPlId and downloadingIndex are overwritten on every pass, so after the
                    // loop they hold the last item examined.
                    for (int i = 0; i < videoList.size(); i++) {
                        downloadingPlId = videoList.get(i).getPl_id();
                        downloadingIndex = i;
                        if (downloadDbManager.isDownloaded(downloadingPlId)) {
                            downAllCount++;
                            continue;
                        }
                        PolyvVideoVO.loadVideo(downloadingPlId, videoLoadedCallback);
                    }
                    // When every video is already stored, for example 12 of 12, no request was
                    // made and only the completion toast shows. With even one request made, the
                    // queued toast shows.
                    if (downAllCount == videoList.size()) {
                        Toast.makeText(mContext, "已全部下载完成", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    Toast.makeText(mContext, "下载任务已经增加到队列", Toast.LENGTH_SHORT).show();

                    break;
                default: //流量
                    // The mobile branch repeats the Wi-Fi loop only when CARD_NET_SWITCH is on.
                    // Otherwise a dialog offers the settings page through
                    // DownloadGoSettingsListener and nothing is queued.
                    if (canUseGPRS) {
                        int downAllCount2 = 0;
                        for (int i = 0; i < videoList.size(); i++) {
                            downloadingPlId = videoList.get(i).getPl_id();
                            downloadingIndex = i;
                            if (downloadDbManager.isDownloaded(downloadingPlId)) {
                                downAllCount2++;
                                continue;
                            }
                            PolyvVideoVO.loadVideo(downloadingPlId, videoLoadedCallback);
                        }
                        if (downAllCount2 == videoList.size()) {
                            Toast.makeText(mContext, "已全部下载完成", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        Toast.makeText(mContext, "您正在使用流量下载", Toast.LENGTH_SHORT).show();
                    } else {
                        MyDailogBuilder dailogBuilder = new MyDailogBuilder(mContext);
                        dailogBuilder.setTitle("提示");
                        dailogBuilder.setContent("当前无wifi，是否允许用流量下载");
                        dailogBuilder.addCancelButton();
                        dailogBuilder.addButton("前往设置", new DownloadGoSettingsListener(this));
                        dailogBuilder.create();
                        dailogBuilder.show();
                    }
                    break;
            }
        } else {
            Toast.makeText(mContext, "您尚未购买此课程，暂不能进行下载", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 加载视频详情
     */
    public final void loadVideoDetail() {
        // The indicator shown here is hidden by calls to hideLoading in onEvent and onPause. cid
        // and vid come from initData, so initData must read the intent before this request.
        showLoading("正在加载中...");
        //获取视频详情
        mAPIService.getVideoDeatailData(cid, vid).enqueue(new VideoDetailCallback(this));
    }

    /**
     * 初始化下载通知
     */
    public final void initNotification() {
        // On Android O and later the download_progress channel must exist before a notification on
        // it can show. On older versions NotificationCompat ignores the channel id. startDownload
        // posts through the builder made here.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("download_progress", "视频下载进度通知", NotificationManager.IMPORTANCE_LOW);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        notificationBuilder = new NotificationCompat.Builder(this, "download_progress");
    }

    /**
     * 初始化视频播放参数
     */
    @SuppressLint("NewApi")
    public final void initVideoPlayer() {
        //获取分辨率
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        videoRatio = (float) 16 / 9;
        // The player height is a fixed 16:9 share of the screen width, rounded up. A width of 1080
        // gives 1080 / 1.7778 = 607.5, so videoHeight is 608.
        videoHeight = (int) Math.ceil(screenWidth / videoRatio);

        layoutVideo.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, videoHeight));
        videoview.setMediaBufferingIndicator(layoutProgress);
        // danmuFragment is created here and used by playVideo, onPause and onResume, so this
        // method must run before any of them. Danmu display starts switched off.
        danmuFragment = new DanmuFragment();
        mediaController.setDanmuFragment(danmuFragment);
        mediaController.setCanShowDanmu(false);
        mediaController.setOnShareListener(this);
        mediaController.setOnBitRateChangeListener(this);
        mediaController.setOnLikeClickListener(this);
        videoview.setNeedGestureDetector(true);
        videoview.setMediaController(mediaController);
        videoview.setOpenPreload(true, 2);
        videoview.setAutoContinue(true);
    }


    /**
     * 权限拒绝提示
     */
    public void showStoragePermissionDialog() {
        MyDailogBuilder dailogBuilder = new MyDailogBuilder(mContext);
        dailogBuilder.setTitle("温馨提示");
        dailogBuilder.setContent("文件存储权限被拒绝，请前往设置页面手动为硬笔同步课程开启权限。");
        dailogBuilder.addButton("去开启", new StoragePermissionSettingsListener(this));
        dailogBuilder.create();
        dailogBuilder.show();
    }

    /**
     * 存储权限说明提示
     */
    public void showStorageRationale(PermissionRequest request) {
        // The pending PermissionRequest goes to both button listeners, so one can proceed with the
        // request and the other can cancel it.
        MyDailogBuilder dailogBuilder = new MyDailogBuilder(mContext);
        dailogBuilder.setTitle("温馨提示");
        dailogBuilder.setContent("开启文件存储权限，允许视频下载到本地");
        dailogBuilder.addButton("开启", new PermissionAllowClickListener(this, request));
        dailogBuilder.addButton("拒绝", new PermissionDenyClickListener(this, request));
        dailogBuilder.create();
        dailogBuilder.show();
    }

    public final void showEvaluateDialog() {
        final AlertDialog mDialog = new AlertDialog.Builder(mContext, R.style.EvaluateDialog).create();
        final Window window = mDialog.getWindow();
        // show() comes before setContentView because an AlertDialog builds its own content when
        // first shown, which would replace a layout set earlier. The same order is used in the
        // quiz, share and bit-rate dialogs.
        mDialog.show();
        window.setContentView(R.layout.dialog_evaluate);

        final LinearLayout evaluateContainer = window.findViewById(R.id.ll_evaluate_container);

        final TextView tv = window.findViewById(R.id.title_name);
        TextView tvConfirm = window.findViewById(R.id.tv_evaluate_confirm);

        int childCount = evaluateContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child stores its index as its tag so that the shared StarClickListener can tell
            // which one was tapped.
            evaluateContainer.getChildAt(i).setTag(i);
            // All children share one listener type, which also gets the title view and the
            // container, so it can update the whole row of stars.
            evaluateContainer.getChildAt(i).setOnClickListener(new StarClickListener(this, tv, evaluateContainer));
            // Set inside the loop, so the confirm button gets its DismissClickListener only when
            // the container has at least one child.
            tvConfirm.setOnClickListener(new DismissClickListener(this, mDialog));
        }
    }

    @Override
    public void onBitRateChanged() {
        // Called by mediaController when the user changes the rate. It only raises the flag that
        // the network receiver also raises.
        bitRateChanged = true;
    }


    /**
     * 竖屏列表项做题按钮点击事件回调
     */
    @Override
    public void onExerciseClick(int position) {
        // question_num arrives as a string and may be null, which counts as zero questions. For
        // example, "10" with 4 completed gives quizState 1, "10" with 10 completed gives 0, and
        // null gives -1.
        VideoDetailBean.VideosBean current_bean = videoList.get(position);
        int questionNumOfVideo;
        if (current_bean.getQuestion_num() == null) {
            questionNumOfVideo = 0;
        } else {
            questionNumOfVideo = Integer.parseInt(current_bean.getQuestion_num()); //当前课程的总题数
        }
        if (current_bean.getComplete_question() < questionNumOfVideo) { //未做完
            // 去做题
            quizState = 1;
        } else {
            if (questionNumOfVideo == 0) { //无题库
                quizState = -1;
            } else {
                quizState = 0; //已做完
            }
        }
        // quizState has already been updated even when the course is not purchased. Only the
        // action below depends on purchase.
        if (isPurchased) {
            switch (quizState) {
                case -1:
                    Toast.makeText(mContext, "本课程暂未提供习题", Toast.LENGTH_SHORT).show();
                    return;
                case 0:
                    showQuizDialog(current_bean.getVid());
                    return;
                case 1://去做题
                    // The autoplay countdown is cancelled before leaving for the exercise screen.
                    // onActivityResult posts it again after a REQUEST_GO_QUIZ return when 1 to 5
                    // seconds were left.
                    mHandler.removeCallbacks(countdownTask);
                    ExerciseJumper.startExercise(mContext, Integer.parseInt(current_bean.getVid()), "视频");
                    return;

            }
        } else {
            Toast.makeText(mContext, "您尚未购买此课程，暂不能做题，快去购买吧", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 课程列表项下载按钮点击事件回调
     *
     * @param position   下载项的位置
     * @param isDownloadAll 是否为下载全部
     */
    @Override
    public void onDownloadClick(final int position, final boolean isDownloadAll) {
        // Does not download directly: PermissionHelper checks storage permission first, and
        // onDownloadItemClick is the method that calls downloadVideo.
        requestStoragePermission(position, isDownloadAll);
    }

    /**
     * 请求存储权限后下载
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final void requestStoragePermission(int position, boolean isDownloadAll) {
        PermissionHelper.downloadWithPermissionCheck(this, position, isDownloadAll);
    }

    /**
     * 获取存储权限后执行下载
     *
     * @param position   下载项的位置
     * @param isDownloadAll 是否为下载全部
     */
    public void onDownloadItemClick(final int position, final boolean isDownloadAll) {
        // downloadVideo repeats the purchase, path and network checks itself, so this entry needs
        // none of its own.
        downloadVideo(position, isDownloadAll);

    }

    @Override
    public void onEvent(EventMessage<Boolean> message) {
        // Any Boolean event from EventCenter, true or false, only hides the loading indicator.
        // initViews registers for these events and onDestroy unregisters.
        hideLoading();
    }

    /**
     * 课程列表项点击事件回调
     *
     * @param position 课程列表项的位置
     */
    @Override
    public void onItemClick(int position) {
        // Free videos carry isfree "1". Other videos of an unpurchased course are ignored without
        // feedback. shouldPause is true, so the overlay with the play button shows instead of
        // playback starting.
        if (isPurchased || videoList.get(position).getIsfree().equals("1")) {
            switchVideo(position, true);
        }
    }

    /**
     * 切换课程
     *
     * @param index 视频列表位置
     */
    public final void switchVideo(int index, boolean shouldPause) {
        // Cancels a pending countdown so it cannot fire for the video being left.
        mHandler.removeCallbacks(countdownTask);
        // The outgoing video is reported before the player stops (which resets its position) and
        // before currentVid and lastPlayStart are replaced below. Reordering these would send the
        // new video's id with the old video's times.
        //停止上次播放统计
        reportPlayEnd(currentVid, lastPlayStart,
                videoview.getCurrentPosition() / 1000,
                (int) ((System.currentTimeMillis() / 1000L) - lastPlayStart));
        videoview.stopPlayback();
        VideoDetailBean.VideosBean currentBean = videoList.get(index);
        currentPlId = currentBean.getPl_id();
        currentTitle = currentBean.getTitle();
        tvVideoName.setText("即将播放 : " + currentTitle);
        currentImg = currentBean.getImg();
        // The old index item is deselected before currentIndex is overwritten a few lines down.
        // Doing it afterwards would clear the new selection instead.
        indexItems.get(currentIndex).setSelected(false);
        indexItems.get(index).setSelected(true);
        indexAdapter.notifyDataSetChanged();
        currentIndex = index;
        currentVid = currentBean.getVid();
        // The like control follows the chosen item, and getLiked() == 1 marks it as already liked.
        mediaController.updateLikeState(isPurchased,
                currentBean.getLiked() == 1, currentBean.getLike());

        commentPage = 1;

        // With shouldPause, the overlay shows the upcoming title and the play button, and playback
        // waits for the user. Without it, playVideo starts at once with the pl_id, not the vid.
        if (shouldPause) {
            if (tvWaiteTime.getVisibility() == View.VISIBLE) {
                tvWaiteTime.setVisibility(View.GONE);
            }
            if (llVideoContainer.getVisibility() == View.VISIBLE) {
                llVideoContainer.setVisibility(View.GONE);
            }
            if (tvVideoName.getVisibility() == View.GONE) {
                tvVideoName.setVisibility(View.VISIBLE);
            }
            if (tvPlay.getVisibility() == View.GONE) {
                tvPlay.setVisibility(View.VISIBLE);
            }
            if (rlNextVideo.getVisibility() == View.GONE) {
                rlNextVideo.setVisibility(View.VISIBLE);
            }

        } else {
            playVideo(currentPlId);
        }
    }


    /**
     * 下载单个视频或全部视频
     *
     * @param isDownloadAll 是否是全部下载
     */
    public final void downloadVideo(final int position, final boolean isDownloadAll) {
        // The flag is stored first, so it reflects this call even when a check below returns
        // early.
        this.isDownloadAll = isDownloadAll;
        if (isPurchased) {
            if (isDownloadAll) {
                downloadAll();
                return;
            }
            if (downloadDir == null) {
                Toast.makeText(mContext, "未检测到可用的下载路径，请到设置中心设置正确的下载路径", Toast.LENGTH_SHORT).show();
                return;
            }
            int networkType = NetworkTypeUtils.getNetworkType(mContext);
            boolean canUseGPRS = PreferenceHelper.getBoolean(mContext, SP_CARD_NET_SWITCH);
            // Set before the network check, so they name this item even when there is no
            // connection or the mobile prompt appears. After a START_FROM_CARD_CODE return with
            // the switch on, onActivityResult reloads this same downloadingPlId.
            downloadingPlId = videoList.get(position).getPl_id();
            downloadingIndex = position;
            if (networkType == -1) {
                Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                return;
            }
            switch (networkType) {
                case ConnectivityManager.TYPE_WIFI:
                    PolyvVideoVO.loadVideo(downloadingPlId, videoLoadedCallback);//获取视频源
                    break;
                default: //流量
                    if (canUseGPRS) {
                        PolyvVideoVO.loadVideo(downloadingPlId, videoLoadedCallback);//获取视频源
                        Toast.makeText(mContext, "您正在使用流量下载", Toast.LENGTH_SHORT).show();

                    } else {
                        MyDailogBuilder dailogBuilder = new MyDailogBuilder(mContext);
                        dailogBuilder.setTitle("提示");
                        dailogBuilder.setContent("当前无wifi，是否允许用流量下载");
                        dailogBuilder.addCancelButton();
                        dailogBuilder.addButton("前往设置", new ItemDownloadGoSettingsListener(this));
                        dailogBuilder.create();
                        dailogBuilder.show();
                    }
                    break;
            }
        } else {
            Toast.makeText(mContext, "您尚未购买此课程，暂不能进行下载", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is examined. Returning true consumes the press so no view below
        // receives it, which makes that tap only dismiss an overlay.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (landScreencastSearchLayout.getVisibility() == View.VISIBLE) {
                int[] location = new int[2];
                landScreencastSearchLayout.getLocationInWindow(location);
                // A press left of the landscape search panel's left edge closes the panel. Presses
                // on the panel itself pass on.
                if (ev.getX() < location[0]) {
                    landScreencastSearchLayout.hide(true);
                    return true;
                }
            }

            if (ViewUtils.shouldHideInput(llCommentInput, ev)) {
                // When the keyboard is shown but inputMethodManager is null, nothing is hidden and
                // the event falls through to normal dispatch.
                if (isKeyboardShown) {
                    if (inputMethodManager != null) {//隐藏键盘
                        etComment.clearFocus();
                        inputMethodManager.hideSoftInputFromWindow(etComment.getWindowToken(), 0); //强制隐藏键盘
                        return true;
                    }
                } else {
                    if (llInputPanel.getVisibility() == View.VISIBLE) {
                        etComment.clearFocus();
                        llInputPanel.setVisibility(View.GONE);
                        return true;
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UMShareAPI sees every result first, so share results are handled whatever else matches
        // below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The checks below are separate ifs, so one result can trigger several. For example, a
        // REQUEST_GO_QUIZ request returning LIKE_VIDEO skips the QUIZ_DONE branch but reloads with
        // refresh true.
        if (requestCode == REQUEST_GO_QUIZ) {
            if (countdown > 0 && countdown <= 5) {
                mHandler.post(countdownTask);
            }
            if (resultCode == QUIZ_DONE) {
                // Reloads details without refresh and hands QUIZ_DONE with subject_id back to this
                // activity's caller.
                reloadVideoDetail(false);
                Intent intent = new Intent();
                intent.putExtra("subject_id", subjectId);
                setResult(QUIZ_DONE, intent);
            }
        }
        if (resultCode == LIKE_VIDEO) {
            reloadVideoDetail(true);
        }
        if (requestCode == START_FROM_LOCAL_CODE) {
            // Any return from START_FROM_LOCAL_CODE replays currentPlId, whatever its result code.
            playVideo(currentPlId);
        }
        // Resumes a pending download only if the user turned on CARD_NET_SWITCH while away.
        // downloadingPlId still holds the item chosen before the prompt.
        if (requestCode == START_FROM_CARD_CODE && PreferenceHelper.getBoolean(mContext, SP_CARD_NET_SWITCH)) {
            PolyvVideoVO.loadVideo(downloadingPlId, videoLoadedCallback);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes the first open layer in this order: landscape screencast search, portrait
        // screencast search, full screen, then the input panel. Only when none is open does the
        // activity finish.
        if (landScreencastSearchLayout.getVisibility() == View.VISIBLE) {
            landScreencastSearchLayout.hide(true);
        } else if (screencastSearchLayout.getVisibility() == View.VISIBLE) {
            screencastSearchLayout.hide(true);
        } else if (isFullScreen) {
            restorePortrait();
        } else {
            // setResult(1) can be replaced by the QUIZ_DONE result just below, because the last
            // setResult before finishing is the one delivered.
            if (shouldSetResult) {
                setResult(1);
            }
            // A video that is not yet complete and has between 1 ms and 60 s left counts as
            // finished. For example, with a duration of 300000 and a position of 250000, 50000 ms
            // remain, so QUIZ_DONE is returned.
            //未看完且剩余不足一分钟时按看完处理
            if (videoList != null && videoList.size() != 0 && Integer.parseInt(videoList.get(currentIndex).getIs_complete()) == 0
                    && videoview.getDuration() - videoview.getCurrentPosition() > 1
                    && videoview.getDuration() - videoview.getCurrentPosition() <= 60000) {
                Intent intent = new Intent();
                intent.putExtra("subject_id", subjectId);
                setResult(QUIZ_DONE, intent);
            }
            // The result is already set here even when back only closes the input panel and the
            // activity stays open.
            if (llInputPanel.getVisibility() == View.VISIBLE) {
                etComment.clearFocus();
                llInputPanel.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // This runs only for configuration changes the activity handles itself, in which case it
        // is not recreated. The controller therefore updates its own layout here.
        mediaController.updateScreenLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the receiver and the APP_SHARE_KEY value from initData, and the event
        // registration and orientation listener from initViews. Apart from videoview, nothing here
        // is null-checked, so those setup methods must have run.
        unregisterReceiver(networkReceiver);
        EventCenter.getInstance().unregister(this);
        SharedPreferencesUtil.remove(this, "APP_SHARE_KEY");
        orientationListener.disable();
        // A null token removes every pending callback and message, including countdownTask and any
        // network retry.
        mHandler.removeCallbacksAndMessages(null);
        if (videoview != null) {
            videoview.release(true);
        }
        screencastSearchLayout.destroy();
        landScreencastSearchLayout.destroy();
        screencastHelper.release();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("视频详情页面");
        hideLoading();
        super.onPause();
        if (videoview != null) {
            // Player and danmu pause together and resume together in onResume.
            videoview.pause();
            danmuFragment.pause();
            if (isPurchased) {
                // Reports the seconds watched since lastPlayStart. onResume resets that start time
                // only when it restarts a paused player.
                reportPlayEnd(currentVid, lastPlayStart, videoview.getCurrentPosition() / 1000,
                        (int) (System.currentTimeMillis() / 1000L - lastPlayStart));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to PermissionHelper, which also issued the request in
        // requestStoragePermission.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        // Only a player the SDK reports as paused restarts here, and lastPlayStart is reset only
        // in that case.
        if (videoview.isPauseState()) {
            videoview.start();
            danmuFragment.resume();
            lastPlayStart = System.currentTimeMillis() / 1000L;
        }
        MobclickAgent.onPageStart("视频详情页面");
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initViews() {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Boolean events arrive in onEvent until onDestroy unregisters.
        EventCenter.getInstance().register(this, Boolean.class);
        //初始化方向监听
        orientationListener = new OrientationListener(this, mContext);
        orientationListener.enable();
        //初始化下载通知栏提示
        initNotification();
        //初始化播放器
        initVideoPlayer();
        //初始化布局container
        pageViews = new ArrayList<>();

        //1.为viewpager添加视频介绍
        View introPageView = LayoutInflater.from(mContext).inflate(R.layout.pager_course_intro, null);//视频介绍
        // The holder's constructor binds its fields from this page with ButterKnife, which throws
        // at once if the layout lacks any required id.
        courseIntroHolder = new CourseIntroHolder(introPageView);
        // Pages are added as intro, episode list, comments, which fixes their pager positions and
        // the order of the tab titles.
        pageViews.add(introPageView);
        //2.为viewpager添加剧集列表
        View videoListPageView = LayoutInflater.from(mContext).inflate(R.layout.pager_video_list, null);//剧集列表
        videoListHolder = new VideoListHolder(videoListPageView);
        videoList = new ArrayList<>();
        // The adapter is built on this same, still empty videoList instance. Download, exercise
        // and item clicks on its rows come back to this activity.
        videoListAdapter = new VideoDetailListAdapter(mContext, videoList);
        videoListAdapter.setOnDownloadClickListener(this);
        videoListAdapter.setOnExerciseClickListener(this);
        videoListAdapter.setOnItemClickListener(this);
        videoListHolder.lvVideo.setAdapter(videoListAdapter);
        pageViews.add(videoListPageView);
        //3.为viewpager添加评论列表
        View commentPageView = LayoutInflater.from(mContext).inflate(R.layout.pager_video_comment, null);//评论列表
        // The comment header holds the horizontal episode index and the hot comment list, and
        // scrolls as the first row of the normal comment list.
        View header = LayoutInflater.from(this).inflate(R.layout.header_video_comment, null);//评论列表头部

        //初始化剧集（目录）（头部）
        indexItems = new ArrayList<>();
        indexAdapter = new RecycleVideoIndexAdapter(mContext, indexItems);
        indexAdapter.setOnIndexClickListener(this);

        rvVideoIndex = header.findViewById(R.id.rv_video_index);
        indexLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL
                , false);
        rvVideoIndex.setLayoutManager(indexLayoutManager);
        // Items are spaced 8 dp apart, converted to pixels for this screen's density.
        rvVideoIndex.addItemDecoration(new SpacingItemDecoration(mContext, LinearLayoutManager.HORIZONTAL, DensityUtils.dp2px(mContext, 8.0F), -1));
        rvVideoIndex.setAdapter(indexAdapter);
        tvIndexTitle = header.findViewById(R.id.tv_video_index);
        tvIndexName = header.findViewById(R.id.tv_index_name);

        //初始化评论列表（头部）（热门）
        tvHotDiscussTitle = header.findViewById(R.id.tv_hot_discuss);
        hotComments = new ArrayList<>();
        normalComments = new ArrayList<>();
        lvHotDiscuss = header.findViewById(R.id.lv_hot_discuss);
        hotDiscussAdapter = new VideoDetailHotDiscussAdapter(mContext, hotComments);
        lvHotDiscuss.setAdapter(hotDiscussAdapter);
        rlHotDiscussRoot = header.findViewById(R.id.rl_hot_discuss_root);

        //初始化评论列表

        refreshView = commentPageView.findViewById(R.id.xRefreshView);
        // 开启上划加载更多
        refreshView.setAutoLoadMore(true);
        refreshView.setPullLoadEnable(true);

        lvNormalDiscuss = commentPageView.findViewById(R.id.lv_normal_discuss);
        // addHeaderView comes before setAdapter, which older Android versions require for a
        // ListView header.
        lvNormalDiscuss.addHeaderView(header);
        normalDiscussAdapter = new VideoDetailNormalDiscussAdapter(mContext, normalComments);
        lvNormalDiscuss.setAdapter(normalDiscussAdapter);
        flDiscussContainer = commentPageView.findViewById(R.id.fl_discuss_container);

        //初始化底部弹幕输入框
        llCommentInput = commentPageView.findViewById(R.id.ll_comment_input);
        itvDanmu = commentPageView.findViewById(R.id.itv_danmu);
        etComment = commentPageView.findViewById(R.id.et_comment);
        llInputPanel = commentPageView.findViewById(R.id.ll_input_panel);
        vpEmoji = commentPageView.findViewById(R.id.vp_emoji);
        llEmojiPanel = commentPageView.findViewById(R.id.ll_emoji_panel);
        tvSend = commentPageView.findViewById(R.id.tv_send);
        pageViews.add(commentPageView);
        //初始化tab container
        pageAdapter = new TabPagerAdapter(pageViews
                , getResources().getStringArray(R.array.video_detail_tabs));
        // A limit of 2 keeps both other pages alive from any page, so none of the three page views
        // is destroyed while swiping.
        vpContainer.setOffscreenPageLimit(2);
        vpContainer.setAdapter(pageAdapter);
        tlTab.setIndicatorAutoFitText(true);
        tlTab.setupWithViewPager(vpContainer);

        //初始化输入法相关
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        new EmojiKeyboardHelper(etComment, mContext, vpEmoji, llEmojiPanel);

        //初始化投屏相关
        ivScreencastPlay = mediaController.findViewById(R.id.ivScreencastPlay);
        ivScreencastStop = mediaController.findViewById(R.id.ivScreencastStop);
        screencastSearchLayout = findViewById(R.id.polyv_screencast_search_layout);
        landScreencastSearchLayout = findViewById(R.id.polyv_screencast_land_search_layout);
        screencastStatusLayout = findViewById(R.id.polyv_screencast_status_layout);
        screencastStatusLayout.setOnLandChangeListener(this);
        /*****以下代码皆为投屏而写的*******************************************************************************/
        screencastStatusLayout.setScreencastSearchLayout(screencastSearchLayout);
        screencastStatusLayout.setLandScreencastSearchLayout(landScreencastSearchLayout);
        screencastStatusLayout.setVideoView(videoview);
        screencastStatusLayout.setMediaController(mediaController);

        screencastHelper = PolyvScreencastHelper.getInstance(null);

        screencastSearchLayout.setScreencastHelper(screencastHelper);
        landScreencastSearchLayout.setScreencastHelper(screencastHelper);

        screencastSearchLayout.setScreencastStatusLayout(screencastStatusLayout);
        landScreencastSearchLayout.setScreencastStatusLayout(screencastStatusLayout);
        /*******************************************************************************************/
    }

    @Override
    public void initListeners() {
        // Each listener object receives this activity instance. Several targets, such as itvDanmu,
        // vpEmoji, refreshView, etComment and the screencast views, are created in initViews, so
        // that method must run first.
        rootView.addOnLayoutChangeListener(new VideoLayoutChangeListener(this));
        courseIntroHolder.llEvaluateContainer.setOnClickListener(new EvaluateClickListener(this));//去评价
        courseIntroHolder.itvDetailShare.setOnClickListener(new ShareDetailClickListener(this));//分享
        videoListHolder.tvVideoRank.setOnClickListener(new VideoRankClickListener(this));//排行
        videoListHolder.tvVideoShare.setOnClickListener(new VideoShareClickListener(this));//分享
        ivBack.setOnClickListener(new ActivityBackClickListener(this));//退出

        llShare.setOnClickListener(new ShareLayoutClickListener(this));  //分享
        llReplay.setOnClickListener(new ReplayClickListener(this));      //重新播放
        llDoExercise.setOnClickListener(new DoExerciseClickListener(this)); //做题
        btnAddcart.setOnClickListener(new AddCartClickListener(this));  //添加购物车监听

        flToBuyContainer.setOnClickListener(new BuyContainerClickListener(this));
        videoview.setOnPreparedListener(new PreparedListener(this));
        videoview.setOnPreloadPlayListener(new PreloadPlayListener(this));
        videoview.setOnInfoListener(new VideoInfoListener(this));
        videoview.setOnCompletionListener(new VideoCompletionListener(this));
        videoview.setOnGestureSwipeLeftListener(new SwipeLeftListener(this)); //左滑
        videoview.setOnGestureSwipeRightListener(new SwipeRightListener(this)); //右滑
        videoview.setOnGestureLeftUpListener(new LeftUpListener(this));
        videoview.setOnGestureLeftDownListener(new LeftDownListener(this));
        videoview.setOnGestureRightUpListener(new RightUpListener(this));
        videoview.setOnGestureRightDownListener(new RightDownListener(this));
        videoview.setOnGestureClickListener(new GestureClickListener(this));
        mediaController.setonbackclickListener(new BackClickListener(this)); //退出
        mediaController.setOnBoardChangeListener(new BoardChangeListener(this));
        //播放按钮点击事件监听
        tvPlay.setOnClickListener(new PlayClickListener(this));
        videoListHolder.ivDownloadAll.setOnClickListener(new DownloadAllClickListener(this));
        //弹幕点击事件监听
        itvDanmu.setOnClickListener(new DanmuClickListener(this));
        //表情页滑动监听事件
        vpEmoji.addOnPageChangeListener(new PageChangeListener(this));
        //评论刷新与加载更多监听
        refreshView.setXRefreshViewListener(new RefreshListener(this));
        etComment.addTextChangedListener(new CommentInputTextWatcher(this)); //弹幕框联动
        etComment.setOnClickListener(new CommentInputClickListener(this));  //弹幕框点击
        tvSend.setOnClickListener(new CommentSendClickListener(this));      //发布弹幕

        /*****以下代码皆为投屏而写的*******************************************************************************/
        ivScreencastPlay.setOnClickListener(new ScreencastClickListener(this)); //投屏
        ivScreencastStop.setOnClickListener(new LandScreencastClickListener(this));
        screencastSearchLayout.setOnVisibilityChangedListener(new VisibilityChangedListener(this));
        /*******************************************************************************************/
    }

    @Override
    public void initData() {
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver is registered with a broadcast permission, so only senders holding that
        // permission can deliver to it. A null handler runs onReceive on the main thread.
        registerReceiver(networkReceiver, intentFilter, "com.valrira.hpsynccourse.permission." + "MajiaVideoDetailActivity" + ".CONNECTIVITY_CHANGE", null);
        //初始化分享
        SharedPreferencesUtil.putInt(this, "APP_SHARE_KEY", 3);
        //获取上个页面传来的参数
        Intent it = getIntent();
        // Without extras, cid, vid and subject_id stay null, and the detail request below is still
        // sent with them.
        if (it != null) {
            Bundle bundle = it.getExtras();
            if (bundle != null) {
                cid = bundle.getString("cid");
                vid = bundle.getString("vid");
                subjectId = bundle.getString("subject_id");
            }

        }
        //获取下载路径
        downloadDir = PolyvSDKClient.getInstance().getDownloadDir().toString();
        downloadDbManager = new DownloadDbManager(this);

        // The keyboard threshold is one third of the screen height. For example, 1920 gives 640.
        keyboardThreshold = ScreenUtils.getScreenHeight(mContext) / 3;

        //加载视频详情
        loadVideoDetail();
    }

    public void enterFullScreen() {
        // Applies savedOrientation, which this method does not compute. isFullScreen is flipped,
        // pairing with the flip in restorePortrait.
        requestedOrientation = savedOrientation;
        isFullScreen = !isFullScreen;
        setRequestedOrientation(requestedOrientation);
        // The buy bar is hidden for everyone in full screen. restorePortrait shows it again only
        // when not purchased.
        layoutBtn.setVisibility(View.GONE);
        if (isPurchased) {
            mediaController.setLandTitle(currentTitle);
        } else {
            mediaController.setLandTitle("您尚未购买该课程，只能观看预览视频");
        }
        layoutVideo.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT));
    }

    @Override
    public void changeToLand() {
        // Called by screencastStatusLayout, registered as its land change listener in initViews.
        // The portrait counterpart below calls restorePortrait without checking isFullScreen.
        enterFullScreen();
    }

    @Override
    public void changeToPortrait() {
        restorePortrait();
    }

    @Override
    public void onShareClick() {
        // Purchased users share the current video. Others share the preview title and image.
        if (isPurchased) {
            showShareDialog(currentTitle, currentImg);
        } else {
            showShareDialog(previewTitle, previewImg);
        }
    }

    @Override
    public void onLikeClick() {
        VideoDetailBean.VideosBean currentBean = videoList.get(currentIndex);
        // Only a video with liked 0 sends a request, handled in VideoLikeCallback. currentIndex
        // must point into videoList.
        if (currentBean.getLiked() == 0) {
            likeVideo(videoList.get(currentIndex).getVid());
        } else {
            Toast.makeText(mContext, "您已经为本视频点过赞了，去为您喜欢的其他视频点赞吧", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 加载评论列表
     *
     * @param vid 视频id
     */
    public final void loadComments(int vid) {
        // Two independent requests. The hot list always asks for page 1 of 20 with flag 1, and the
        // normal list asks for commentPage of commentPageSize with flag 0. Their callbacks may
        // arrive in either order.
        mAPIService.getVideoCommentData(vid, 1, 1, 20).enqueue(new HotCommentCallback(this));
        mAPIService.getVideoCommentData(vid, 0, commentPage, commentPageSize).enqueue(new NormalCommentCallback(this));
    }

    /**
     * 播放视频
     */
    public final void playVideo(String vid) {
        mHandler.removeCallbacks(countdownTask);
        int type = NetworkTypeUtils.getNetworkType(mContext);
        boolean canUseGPRS = PreferenceHelper.getBoolean(mContext, SP_CARD_NET_SWITCH);

        // No connection (-1) only shows a toast. On Wi-Fi the video loads at the ziDong rate. Any
        // other type needs CARD_NET_SWITCH and loads at liuChang, and otherwise a dialog asks
        // first.
        if (type != -1) {
            switch (type) {
                case ConnectivityManager.TYPE_WIFI:
                    if (tvVideoName.getVisibility() == View.VISIBLE) {
                        tvVideoName.setVisibility(View.GONE);
                    }
                    if (tvPlay.getVisibility() == View.VISIBLE) {
                        tvPlay.setVisibility(View.GONE);
                    }
                    rlNextVideo.setVisibility(View.GONE);
                    //加载视频弹幕
                    danmuFragment.loadDanmu(vid, videoview);
                    // Danmu for the same id are requested just before the player is given the
                    // video.
                    videoview.setVid(vid, PolyvBitRate.ziDong.getNum());
                    break;

                default: //移动网络
                    if (canUseGPRS) {
                        if (tvVideoName.getVisibility() == View.VISIBLE) {
                            tvVideoName.setVisibility(View.GONE);
                        }
                        if (tvPlay.getVisibility() == View.VISIBLE) {
                            tvPlay.setVisibility(View.GONE);
                        }
                        rlNextVideo.setVisibility(View.GONE);
                        //加载视频弹幕
                        danmuFragment.loadDanmu(vid, videoview);
                        videoview.setVid(vid, PolyvBitRate.liuChang.getNum());
                        Toast.makeText(mContext, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                    } else {
                        MyDailogBuilder dailogBuilder = new MyDailogBuilder(mContext);
                        dailogBuilder.setTitle("提示");
                        dailogBuilder.setContent("当前无wifi，是否允许用流量播放");
                        // Unlike the download prompts, this dialog's cancel button has its own
                        // CancelClickListener.
                        dailogBuilder.addButton("取消", new CancelClickListener(this));
                        dailogBuilder.addButton("前往设置", new GoSettingsClickListener(this));
                        dailogBuilder.create();
                        dailogBuilder.show();
                    }
                    break;
            }

        } else {
            Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 点赞操作
     *
     * @param vid 视频id
     */
    public final void likeVideo(String vid) {
        //点赞
        mAPIService.postVideoLike(vid).enqueue(new VideoLikeCallback(this));
    }

    /**
     * 做题dialog
     *
     * @param vid 视频id
     */
    public final void showQuizDialog(String vid) {
        quizDialog = new AlertDialog.Builder(mContext).create();
        final Window window = quizDialog.getWindow();
        quizDialog.show();
        window.setContentView(R.layout.dialog_quiz);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes 84% of the display width, so 1080 px gives 907 px.
        lp.width = (int) (display.getWidth() * 0.84);
        window.setAttributes(lp);
        TextView quizInfo = window.findViewById(R.id.to_next_class);
        quizInfo.setText("本节题目已全部做完，复习题目将不会获得积分");
        Button btnConfirm = window.findViewById(R.id.confirm);
        btnConfirm.setText("去做题");
        btnConfirm.setTextColor(Color.rgb(0, 183, 238));
        Button btnCancel = window.findViewById(R.id.cancel);
        // The vid passed in goes to QuizGoClickListener. The close button gets only this activity.
        btnConfirm.setOnClickListener(new QuizGoClickListener(this, vid));
        btnCancel.setOnClickListener(new QuizCloseClickListener(this));
    }

    /**
     * 增加到购物车请求
     *
     * @param courseId 课程id
     */
    public final void addToCart(String courseId) {
        mAPIService.postAddShopCar(courseId, 0).enqueue(new AddCartCallback(this));
    }

    /**
     * 去支付请求
     *
     * @param course_id 课程id
     */
    public final void submitOrder(String course_id) {
        mAPIService.postSubmitOrder(course_id, "", "").enqueue(new VideoOrderCallback(this));
    }

    /**
     * 竖屏下评论提交操作
     *
     * @param content 评论内容
     */
    public final void submitComment(String content) {
        // currentVid must be numeric. It is the vid last set by switchVideo or onIndexClick.
        mAPIService.submitVideoComment(Integer.parseInt(currentVid), content).enqueue(new CommentSubmitCallback(this));
    }

    /**
     * 重新加载视频详情
     */
    public final void reloadVideoDetail(boolean refresh) {
        showLoading("正在加载中...");
        // Same request as loadVideoDetail, but ReloadDetailCallback also gets the refresh flag.
        // onActivityResult passes false after a quiz and true after a like.
        mAPIService.getVideoDeatailData(cid, vid).enqueue(new ReloadDetailCallback(this, refresh));
    }

    /**
     * 上报播放统计（仅已购买时）
     */
    public final void reportPlayEnd(String vid, long startTime, int position, int duration) {
        if (isPurchased) {
            // Skipped for unpurchased courses. position and startTime are sent as decimal strings,
            // so position 125 becomes "125", while duration stays an int.
            mAPIService.postPlayEnd(vid, "" + position, "" + startTime, duration).enqueue(new PlayEndCallback(this));
        }
    }

    /**
     * 显示课程信息
     *
     * @param isBuy 为1时显示用户评价与学习进度
     */
    public final void showCourseInfo(VideoDetailBean bean, int isBuy) {
        courseIntroHolder.tvTitle.setText(bean.getTitle());
        courseIntroHolder.tvCourseIntro.setText(bean.getDesc());
        courseIntroHolder.tvLearnedNum.setText("" + bean.getBuyer_num());
        courseIntroHolder.tvTeacherName.setText(bean.getAuthor());
        courseIntroHolder.tvVideoNum.setText(bean.getTotal_video_num() + "集");
        courseIntroHolder.tvExerciseNum.setText(bean.getQuestion_num() + "题");
        courseIntroHolder.tvEvaluateNum.setText(bean.getStar());
        // Any fractional part is shown as one half star. "4.5" gives starCount 4, raised to 5 with
        // a half flag, so children 0 to 3 are full, child 4 is half and the rest are empty. "4.0"
        // fills 4 and empties the rest.
        float star = Float.parseFloat(bean.getStar());
        int starCount = (int) star;
        boolean hasHalfStar;
        if (star != starCount) {
            starCount++;
            hasHalfStar = true;
        } else {
            hasHalfStar = false;
        }
        //实心星与半星
        for (int i = 0; i < starCount; i++) {
            if (i == starCount - 1 && hasHalfStar) {
                ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i)).setImageResource(R.mipmap.ic_star_half);
            } else {
                ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i)).setImageResource(R.mipmap.ic_star_full);
            }
        }
        //空心星
        for (; starCount < courseIntroHolder.llEvaluateResultContainer.getChildCount(); starCount++) {
            ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(starCount)).setImageResource(R.mipmap.ic_star_empty);
        }
        // User rating and progress appear only when isBuy is 1. A user_star of 0 shows the rating
        // entry instead of a result.
        if (isBuy == 1) {
            if (bean.getUser_star() == 0) {
                courseIntroHolder.llEvaluateAllContainer.setVisibility(View.VISIBLE);
            } else {
                courseIntroHolder.tvUserEvaluateNum.setText(bean.getUser_star() + ".0");
                // Only the first user_star children are set to full. Later children keep whatever
                // image they already have.
                for (int i = 0; i < bean.getUser_star(); i++) {
                    ((ImageView) courseIntroHolder.llUserEvaluateResultContainer.getChildAt(i)).setImageResource(R.mipmap.ic_star_full);
                }
                courseIntroHolder.llUserEvaluateResultAllContainer.setVisibility(View.VISIBLE);
            }
            courseIntroHolder.llVideoProgressContainer.setVisibility(View.VISIBLE);
            courseIntroHolder.llExerciseProgressContainer.setVisibility(View.VISIBLE);
            int completeVideo = bean.getComplete_video();
            // For example, 1 of 150 videos gives 0.67, which the rule below raises to 1, and 75 of
            // 150 gives 50.
            float videoPercent = (float) completeVideo / Integer.parseInt(bean.getTotal_video_num()) * 100.0F;
            //进度大于0且不足1%时按1%显示
            ValueAnimator videoAnimator = ValueAnimator.ofFloat(0.0F, videoPercent < 1.0F && videoPercent > 0.0F ? 1.0F : videoPercent).setDuration(300L);
            // Both bars animate from 0 to their percent over 300 ms, and the update listeners
            // receive each animated value.
            videoAnimator.addUpdateListener(new VideoProgressUpdateListener(this));
            videoAnimator.start();
            courseIntroHolder.tvVideoLearned.setText(String.valueOf(completeVideo));
            courseIntroHolder.tvVideoTotal.setText(bean.getTotal_video_num());
            int completeQuestion = bean.getComplete_question();
            // Computed the same way as the video percent, from complete_question over
            // question_num.
            float exercisePercent = 100.0F * ((float) completeQuestion / Integer.parseInt(bean.getQuestion_num()));
            ValueAnimator exerciseAnimator = ValueAnimator.ofFloat(0.0F, exercisePercent < 1.0F && exercisePercent > 0.0F ? 1.0F : exercisePercent).setDuration(300L);
            exerciseAnimator.addUpdateListener(new ExerciseProgressUpdateListener(this));
            exerciseAnimator.start();
            courseIntroHolder.tvExerciseComplete.setText(String.valueOf(completeQuestion));
            courseIntroHolder.tvExerciseTotal.setText(bean.getQuestion_num());
        }
    }

    /**
     * 分享dialog，竖屏时从底部弹出，全屏时从右侧弹出
     */
    public final void showShareDialog(String title, String img) {
        Window window;
        if (!isFullScreen) {
            // In portrait the countdown is cancelled and the dialog fills the width at the bottom.
            // In full screen it opens at the right with no dimming behind it.
            mHandler.removeCallbacks(countdownTask);
            shareDialog = new AlertDialog.Builder(mContext, R.style.ShareDialog).create();
            window = shareDialog.getWindow();
            shareDialog.show();
            window.setContentView(R.layout.dialog_share);
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = display.getWidth();
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        } else {
            shareDialog = new AlertDialog.Builder(mContext, R.style.ShareDialogLand).create();
            window = shareDialog.getWindow();
            shareDialog.show();
            window.setContentView(R.layout.dialog_share_land);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = ScreenUtils.getScreenWidth(mContext);
            lp.dimAmount = 0.0F;
            window.setAttributes(lp);
            window.setGravity(Gravity.RIGHT);
        }
        // The dismiss listener is attached in both modes.
        shareDialog.setOnDismissListener(new DialogDismissListener(this));
        LinearLayout qqLayout = window.findViewById(R.id.ll_share_qq);
        LinearLayout qzoneLayout = window.findViewById(R.id.ll_share_qzone);
        LinearLayout wxLayout = window.findViewById(R.id.ll_share_wechat);
        LinearLayout wxCircleLayout = window.findViewById(R.id.ll_share_moments);
        LinearLayout sinaLayout = window.findViewById(R.id.ll_share_sina);
        // All five share targets receive the same title and image passed in.
        qqLayout.setOnClickListener(new ShareQqListener(this, title, img));
        qzoneLayout.setOnClickListener(new ShareQzoneListener(this, title, img));
        wxLayout.setOnClickListener(new ShareWechatListener(this, title, img));
        wxCircleLayout.setOnClickListener(new ShareMomentsListener(this, title, img));
        sinaLayout.setOnClickListener(new ShareSinaListener(this, title, img));
    }

    /**
     * 下载清晰度选择dialog
     */
    public final void showBitrateDialog(Video video, List<BitrateItem> list) {
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        Window window = dialog.getWindow();
        dialog.show();
        window.setContentView(R.layout.pop_listview_bitrate);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 80% of the display width, so 1080 px gives 864 px.
        lp.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(lp);
        ListView lvBitrate = window.findViewById(R.id.lv_pop);
        lvBitrate.setAdapter(new ListViewVideoBitrateAdapter(mContext, list));
        // The row chosen is handed to VideoDownloadItemClickListener together with the video and
        // this dialog.
        lvBitrate.setOnItemClickListener(new VideoDownloadItemClickListener(this, video, dialog));
    }

    /**
     * 开始下载并显示下载通知
     */
    public final void startDownload(Video video, int bitRate) {
        VideoDetailBean.VideosBean bean = null;
        // Matches the list item whose pl_id equals the loaded video's vid. The loop does not stop
        // at a match, so the last match wins.
        for (VideoDetailBean.VideosBean item : videoList) {
            if (item.getPl_id().equals(video.getVid())) {
                bean = item;
            }
        }
        PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(bean.getPl_id(), video.getDuration(), video.getFileSize(bitRate),
                Integer.parseInt(bean.getQuestion_num()), bitRate, downloadDir, "", bean.getDateline());
        downloadInfo.setTitle(bean.getTitle());
        // A record is inserted only when none exists for this pl_id, so starting the same download
        // again adds no second row.
        if (!downloadDbManager.contains(bean.getPl_id())) {
            downloadDbManager.insert(downloadInfo);
        }
        // The downloader is keyed by pl_id and bit rate, and the progress listener is attached
        // right after start().
        PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(bean.getPl_id(), bitRate);
        polyvDownloader.start();
        setDownloadListener(polyvDownloader, downloadInfo, Integer.parseInt(bean.getVid()));
        Intent intent = new Intent(mContext, DownloadListActivity.class);
        pendingIntent = PendingIntent.getActivity(mContext, 0, intent, 0);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.adapter_download_status);
        remoteViews.setTextViewText(R.id.tv_item_video_textview, bean.getTitle());
        remoteViews.setTextViewText(R.id.tv_download_status, "0%");
        remoteViews.setProgressBar(R.id.horizontalProgressbar, 0, 100, false);
        notificationBuilder.setCustomContentView(remoteViews).setSmallIcon(R.mipmap.ic_notification).setTicker("正在下载")
                .setContentIntent(pendingIntent).setAutoCancel(true);
        // notifyId is the same for every download, so each new download's notification replaces
        // the one shown before.
        notificationManager.notify(notifyId, notificationBuilder.build());
        // Redraws the episode list after the new download has been registered.
        videoListAdapter.notifyDataSetChanged();
    }

    public final void setDownloadListener(PolyvDownloader downloader, PolyvDownloadInfo downloadInfo, int vid) {
        // The progress listener receives the stored record and the vid as a number.
        downloader.setPolyvDownloadProressListener(new DownloadProgressListener(this, downloadInfo, vid));
    }

    @Override
    public void onIndexClick(RecycleVideoIndexAdapter.ViewHolder viewHolder) {
        // Load-more is re-enabled because the comment list starts over for the newly chosen video.
        refreshView.setLoadComplete(false);
        // Centres the tapped item. With a left of 900, a screen width of 1080 and an item width of
        // 200, it scrolls 900 - 540 + 100 = 460 px, moving the item's centre from 1000 to 540.
        rvVideoIndex.smoothScrollBy(viewHolder.itemView.getLeft() - ScreenUtils.getScreenWidth(mContext) / 2 + viewHolder.itemView.getWidth() / 2, 0);//移到中间
        // indexItems and videoList are read at the same adapter position, so they must stay
        // parallel.
        tvIndexTitle.setText(indexItems.get(viewHolder.getAdapterPosition()).getTitle());
        tvIndexName.setText(videoList.get(viewHolder.getAdapterPosition()).getTitle());
        commentPage = 1;
        // Only currentVid changes, not currentIndex or currentPlId. Later reports and comment
        // submits use this vid while the player keeps its video.
        currentVid = videoList.get(viewHolder.getAdapterPosition()).getVid();
        loadComments(Integer.parseInt(currentVid));
    }

    /**
     * Views of the episode list page. ButterKnife.bind fills the fields by assigning them directly
     * from the binding class, so they must not become private.
     */
    public class VideoListHolder {
        public ImageView ivDownloadAll;//下载全部
        public ListView lvVideo;//视频列表
        public TextView tvEp;//剧集
        public TextView tvUpdateStatus;//更新状态
        public IconTextView tvVideoRank;//排行
        public IconTextView tvVideoShare;//分享

        public VideoListHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the course intro page, filled by ButterKnife.bind the same way. showCourseInfo
     * writes into them, and the star rows expect ImageView children.
     */
    public class CourseIntroHolder {
        public IconTextView itvDetailShare;//分享按钮
        public IconTextView itvToRank;//去排名
        public LinearLayout llEvaluateAllContainer;//未评价时显示
        public LinearLayout llEvaluateContainer;//评价入口
        public LinearLayout llEvaluateResultContainer;//课程评分星级
        public LinearLayout llExerciseProgressContainer;//习题显示区域
        public LinearLayout llStudentRankContainer;
        public LinearLayout llUserEvaluateResultAllContainer;//用户评分区域
        public LinearLayout llUserEvaluateResultContainer;//用户评分星级
        public LinearLayout llVideoProgressContainer;//视频进度显示区域
        public ProgressBar pbExerciseComplete;//习题完成进度条
        public ProgressBar pbVideoLearn;//视频学习进度条
        public TextView tvCourseIntro;//课程简介
        public TextView tvEvaluateNum;//课程评分
        public TextView tvExerciseComplete;//已完成习题数
        public TextView tvExerciseNum;//习题个数
        public TextView tvExerciseTotal;//习题总数
        public TextView tvLearnedNum;//学习人数
        public TextView tvTeacherName;//教师
        public TextView tvTitle;//标题
        public TextView tvUserEvaluateNum;//用户评分
        public TextView tvVideoLearned;//已学视频数
        public TextView tvVideoNum;//视频个数
        public TextView tvVideoTotal;//视频总数

        public CourseIntroHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
