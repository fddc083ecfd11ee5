/*
 * Handles the course-detail reply by writing straight into MajiaVideoDetailActivity's public
 * fields and views. onSuccess appends the videos and their index labels and decides the purchase
 * state and starting index. It then fills the intro, the episode count and the exercise footer,
 * and sets up either the bought episode or the preview with price and cart state. Last, it loads
 * the first comment page for the chosen vid. onError only hides the loading view and shows a
 * toast. Later activity code relies on currentIndex, currentPlId, currentVideoVid and videoTitle
 * as set here.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.adapter.RecycleVideoIndexAdapter;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.VideoDetailBean;
import com.umeng.analytics.MobclickAgent;

import db.StringUtils;
import retrofit2.Call;

/**
 * Fills MajiaVideoDetailActivity from the course-detail response: video list, purchase state,
 * episode counts, exercise footer, and either the full player or the preview and purchase bar.
 */
public class CourseDataCallback extends HttpCallback<BaseResponse<VideoDetailBean>> {

    public final MajiaVideoDetailActivity activity;

    public CourseDataCallback(MajiaVideoDetailActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onSuccess(Call<BaseResponse<VideoDetailBean>> call, BaseResponse<VideoDetailBean> response) {
        // Videos are appended to whatever the activity's list already holds; the list is not
        // cleared first.
        VideoDetailBean bean = response.getData();

        //判断用户是否购买视频，购买为1，没有购买为0


        activity.videoList.addAll(bean.getVideos());
        // A label is added for every entry in the whole list, not just the new ones, and
        // indexItems is not cleared. For example, three earlier videos plus two new ones append
        // labels 第1节 to 第5节 after whatever indexItems already held.
        for (int i = 0; i < activity.videoList.size(); i++) {
            activity.indexItems.add(new RecycleVideoIndexAdapter.IndexItem("第" + (i + 1) + "节"));
        }
        activity.indexAdapter.notifyDataSetChanged();
        // previewVideoTitle and previewVideoImg hold the course-level title and picture, kept
        // apart from the per-episode videoTitle and videoImg set later.
        activity.previewVideoTitle = bean.getTitle();
        activity.previewVideoImg = bean.getPic_url();
        // An is_buy of 1 means bought; any other value is treated as not bought.
        int buyState = bean.getIs_buy();
        // The raw buyState is also passed to bindCourseIntro below, so the intro sees the server
        // value rather than isPurchased.
        if (buyState == 1) {
            // Buyers are moved to page 1 of the view pager; non-buyers stay on whatever page was
            // current.
            activity.vpContainer.setCurrentItem(1);
            activity.isPurchased = true;
            // With a target vid, the position becomes the index of the matching video. If several
            // match, the last one wins; if none match, the position is left unchanged. Null
            // datelines are set to "" only in this pass.
            if (!TextUtils.isEmpty(activity.videoId)) {
                //如果视频id与列表里的相同，就赋值为列表的i值
                int len = activity.videoList == null ? 0 : activity.videoList.size();
                for (int i = 0; i < len; i++) {
                    VideoDetailBean.VideosBean videosBean = activity.videoList.get(i);
                    if (videosBean.getDateline() == null)
                        videosBean.setDateline("");
                    if (activity.videoId.equals(videosBean.getVid())) {
                        activity.currentIndex = i;
                    }
                }
            } else {
                // Without a target vid, playback resumes at the last studied position reported by
                // the server.
                activity.currentIndex = bean.getLast_study();
            }
        } else {
            activity.isPurchased = false;
            // Non-buyers always start at the first entry.
            activity.currentIndex = 0;
        }

        //设置介绍
        activity.bindCourseIntro(bean, buyState);

        //得到最新视频以及总视频集数
        int newVideo = bean.getVideo_num() == null ? 0 : Integer.parseInt(bean.getVideo_num());
        // Both counts arrive as decimal strings, so a non-numeric value throws
        // NumberFormatException here.
        int allVideoCount = bean.getTotal_video_num() == null ? 0 : Integer.parseInt(bean.getTotal_video_num());
        // A null count reads as 0. vVideo becomes the smaller count and newVideo the larger. For
        // example, video_num 8 and total 12 show 8集 with 更新中, while equal counts show 已全部更新.
        int vVideo = allVideoCount > newVideo ? newVideo : allVideoCount;
        newVideo = allVideoCount > newVideo ? allVideoCount : newVideo;

        //显示总集数
        activity.videoListHolder.tvEp.setText(vVideo + "集");
        //如果更新数跟总数相同，说明已经更新完毕
        String epStatue = vVideo < newVideo ? "（更新中）" : "（已全部更新）";
        activity.videoListHolder.tvUpdateStatus.setText(epStatue);

        // The name and play views are made visible if they were gone, ready for the 即将播放 text set
        // below.
        if(activity.tvVideoName.getVisibility() == View.GONE){
            activity.tvVideoName.setVisibility(View.VISIBLE);
        }

        if(activity.tvPlay.getVisibility() == View.GONE){
            activity.tvPlay.setVisibility(View.VISIBLE);
        }

        // Hides the video container and wait-time text and shows the next-video panel, so both
        // branches below start from the same panel state.
        activity.llVideoContainer.setVisibility(View.GONE);

        activity.tvWaiteTime.setVisibility(View.GONE);
        activity.rlNextVideo.setVisibility(View.VISIBLE);


        //如果有练习题就显示
        if (bean.getExercise() != null) {
            View bottomView = View.inflate(activity.mContext, R.layout.dohomework_demo, null);
            bottomView.findViewById(R.id.layout_dohomework).setOnClickListener(v -> {
                activity.btnDoHomework();
            });
            //获取题目id
            activity.exerciseId = bean.getExercise().getId();
            // The footer and the question counts are set only when the wrong-answer collection
            // exists; otherwise only the exercise id is stored. A null q_num or doX counts as 0.
            if (activity.exerciseId != null) {
                //查看题目总数量
                if (bean.getExercise().getQ_num() != null) {
                    // q_num and doX must be decimal strings; a non-numeric value throws
                    // NumberFormatException.
                    activity.exerciseQuestionNum = Integer.parseInt(bean.getExercise().getQ_num());
                } else {
                    activity.exerciseQuestionNum = 0;
                }
                //查看正确题数量
                if (bean.getExercise().getDoX() != null) {
                    activity.exerciseDoneNum = Integer.parseInt(bean.getExercise().getDoX());
                } else {
                    activity.exerciseDoneNum = 0;
                }
                activity.videoListHolder.lvVideo.addFooterView(bottomView);
            }
        }
        // The list adapter receives the purchase state before either branch below selects or
        // refreshes its rows.
        activity.videoListAdapter.setIsBuy(activity.isPurchased);

        //视频排列完毕之后。设置播放正片还是试听片
        if (activity.isPurchased) {
            //播放视频
            activity.llDoExercise.setVisibility(View.VISIBLE);
            // Buyers see the exercise row and lose the purchase bar; the preview branch does the
            // reverse.
            activity.layoutBtn.setVisibility(View.GONE);

            // The bought case plays the entry at currentIndex (set above), so
            // that index must be within the video list.
            VideoDetailBean.VideosBean videosBean = activity.videoList.get(activity.currentIndex);

            // The player title and the 即将播放 label both come from the chosen episode.
            activity.videoTitle = videosBean.getTitle();
            activity.tvVideoName.setText("即将播放 : " + activity.videoTitle);
            // currentPlId and currentVideoVid name the episode to play, and that vid is also the
            // key for the comment load below.
            activity.currentPlId = videosBean.getPl_id();
            activity.currentVideoVid = videosBean.getVid();
            activity.videoImg = videosBean.getImg();
            // The list highlight uses the same currentIndex, so it matches the episode being
            // played.
            activity.videoListAdapter.setSelectionId(activity.currentIndex);
            // The episode counts as liked only when liked equals 1, and its like count text is
            // passed on unchanged.
            activity.mediaController.updateLikeState(
                    activity.isPurchased,
                    videosBean.getLiked() == 1,
                    videosBean.getLike()
            );
        } else {
            //播放第一集预览
            activity.llDoExercise.setVisibility(View.GONE);
            activity.videoListAdapter.notifyDataSetChanged(); //重新刷新列表
            // Records an analytics event every time this non-buyer branch runs.
            MobclickAgent.onEvent(activity.mContext, "videodetail_nobuy");
            activity.layoutBtn.setVisibility(View.VISIBLE);
            // An in_cart of 0 means not in the cart; any other value relabels the add button to go
            // to the cart.
            if (bean.getIn_cart() == 0) {
                activity.isInCart = false;
            } else {
                activity.isInCart = true;
                activity.btnAddcart.setText("前往购物车");
            }

            // Both price texts are shown exactly as the server sent them, with no formatting.
            activity.tvPrice.setText(bean.getMprice());
            activity.tvCjbOldPrice.setText(bean.getY_mprice());
            // The strike-through line spans the old price's text width plus 2 pixels.
            activity.tvCjbOldPriceLine.setWidth(StringUtils.getTextWidth(activity.tvCjbOldPrice) + 2);
            // The preview pl id comes from try_video when present; otherwise the earlier pl id
            // stays.
            if (bean.getTry_video() != null) {
                activity.currentPlId = bean.getTry_video().getPl_id();
            }
            // For non-buyers, videoTitle holds the course title rather than an episode title.
            activity.videoTitle = bean.getTitle();
            activity.tvVideoName.setText("即将播放 : " + "预览视频");
            // The preview takes the first video's image and vid, so this branch needs at least one
            // video.
            activity.videoImg = activity.videoList.get(0).getImg();
            // The preview always shows as not liked, with a count of "0".
            activity.mediaController.updateLikeState(
                    activity.isPurchased,
                    false,
                    "0"
            );
            // The preview's vid comes from the first video, while its pl id may come from
            // try_video, so the two can refer to different entries.
            activity.currentVideoVid = activity.videoList.get(0).getVid();

        }
        // Both branches reach here, and the chosen vid must be a decimal integer string.
        activity.commentPage = 1;
        // commentPage is reset to 1 before the load, so later load-more requests count up from the
        // first page.
        activity.loadComments(Integer.parseInt(activity.currentVideoVid));


        // The loading indicator is dismissed last, after every view has been populated.
        activity.hideLoading();
    }

    @Override
    public void onError(int i, String s) {
        // On error the server message is shown, and none of the activity's course state is
        // changed.
        activity.hideLoading();
        Toast.makeText(activity.mContext, s, Toast.LENGTH_SHORT).show();
    }

}
