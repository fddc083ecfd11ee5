/*
 * Fills the video detail screen from the first course detail response by writing straight into the
 * activity's public fields and views. It appends the episodes with one numbered index item each,
 * then decides the purchase state and the starting episode and copies that episode's ids and
 * texts. It then sets the price bar, episode count, course info, like state and the about-to-play
 * panel before loading that episode's comments. Success or failure is posted as a Boolean event
 * through EventCenter.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.VideoDetailBean;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.valrira.hpsynccourse.adapter.RecycleVideoIndexAdapter;

import db.StringUtils;
import events.EventCenter;
import retrofit2.Call;

/**
 * 首次加载课程详情：剧集与目录、购买状态、当前视频、价格栏、课程介绍、点赞状态、“即将播放”和评论。
 */
public class VideoDetailCallback extends HttpCallback<BaseResponse<VideoDetailBean>> {

    public final VideoDetailActivity activity;

    public VideoDetailCallback(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Call<BaseResponse<VideoDetailBean>> call, BaseResponse<VideoDetailBean> response) {
        VideoDetailBean bean = response.getData();
        // Both lists are appended to, not cleared, and index items are built over the whole list,
        // so they line up with videoList only when both start empty.
        activity.videoList.addAll(bean.getVideos());
        // Index titles are one-based: three videos give 第1节, 第2节, 第3节.
        for (int i = 0; i < activity.videoList.size(); i++) {
            activity.indexItems.add(new RecycleVideoIndexAdapter.IndexItem("第" + (i + 1) + "节"));
        }
        activity.isPurchased = bean.getIs_buy() == 1;
        activity.isAutoPlayEnabled = activity.isPurchased;
        activity.courseId = activity.cid;
        activity.videoListAdapter.setIsBuy(activity.isPurchased);
        // A bought course opens at the video of the intent, else at the last studied one; a preview
        // opens at the first video.
        activity.currentIndex = 0;
        if (activity.isPurchased) {
            activity.currentIndex = bean.getLast_study();
            // The loop has no break, so if several videos share the requested vid the last match
            // wins; with no match, last_study stays the index.
            for (int i = 0; i < activity.videoList.size(); i++) {
                if (activity.videoList.get(i).getVid().equals(activity.vid)) {
                    activity.currentIndex = i;
                }
            }
        }
        // currentIndex must lie within videoList; an empty list or an out-of-range last_study
        // makes get throw IndexOutOfBoundsException.
        VideoDetailBean.VideosBean current = activity.videoList.get(activity.currentIndex);
        activity.currentVid = current.getVid();
        activity.currentPlId = current.getPl_id();
        activity.currentTitle = current.getTitle();
        activity.currentImg = current.getImg();
        activity.previewTitle = bean.getTitle();
        activity.previewImg = activity.videoList.get(0).getImg();
        // An unbought course plays the trial video's player id when one is given, while
        // currentVid, title and image still describe episode 0.
        if (!activity.isPurchased && bean.getTry_video() != null) {
            activity.currentPlId = bean.getTry_video().getPl_id();
        }
        activity.indexItems.get(activity.currentIndex).setSelected(true);
        activity.indexAdapter.notifyDataSetChanged();
        activity.videoListAdapter.setSelectionId(activity.currentIndex);
        activity.tvIndexTitle.setText(activity.indexItems.get(activity.currentIndex).getTitle());
        activity.tvIndexName.setText(current.getTitle());

        if (activity.isPurchased) {
            activity.layoutBtn.setVisibility(View.GONE);
        } else {
            activity.layoutBtn.setVisibility(View.VISIBLE);
            // Any nonzero in_cart switches the button to the cart text; zero keeps its existing
            // text.
            if (bean.getIn_cart() != 0) {
                activity.btnAddcart.setText("前往购物车");
            }
            activity.tvPrice.setText(bean.getMprice());
            activity.tvCjbOldPrice.setText(bean.getY_mprice());
            // The strike-through line spans the old price's text.
            activity.tvCjbOldPriceLine.setWidth(StringUtils.getTextWidth(activity.tvCjbOldPrice) + 2);
        }
        int videoNum = Integer.parseInt(bean.getVideo_num());
        activity.videoListHolder.tvEp.setText(videoNum + "集");
        // Both counts are numeric strings: 8 of 12 shows 更新中, and 12 of 12 shows 已全部更新.
        activity.videoListHolder.tvUpdateStatus.setText(videoNum < Integer.parseInt(bean.getTotal_video_num()) ? "（更新中）" : "（已全部更新）");
        activity.showCourseInfo(bean, bean.getIs_buy());
        activity.mediaController.updateLikeState(activity.isPurchased, current.getLiked() == 1, current.getLike());

        activity.tvVideoName.setText("即将播放 : " + (activity.isPurchased ? activity.currentTitle : "预览视频"));
        activity.tvVideoName.setVisibility(View.VISIBLE);
        activity.tvPlay.setVisibility(View.VISIBLE);
        activity.llVideoContainer.setVisibility(View.GONE);
        activity.tvWaiteTime.setVisibility(View.GONE);
        activity.rlNextVideo.setVisibility(View.VISIBLE);

        // currentVid must parse as an int; otherwise NumberFormatException ends onSuccess before
        // the TRUE event is posted.
        activity.loadComments(Integer.parseInt(activity.currentVid));
        // The activity keeps its loading indicator up until a Boolean event arrives.
        EventCenter.getInstance().post(Boolean.TRUE);
    }

    @Override
    public void onError(int code, String msg) {
        EventCenter.getInstance().post(Boolean.FALSE);
        Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
