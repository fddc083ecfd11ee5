/*
 * Searches the credits-store goods by keyword and shows each match with a collect icon. A tap on
 * Search clears the list, requests goods for the trimmed text and adds the result to the adapter,
 * which is backed by goodsList. Each row's icon shows whether its goods is collected. Tapping it
 * posts a collect request, and its CollectCallback gets the icon and the row position. The static
 * helpers give that callback the list, a pop animation and a slot to store the icon.
 */
package com.valrira.hpsynccourse.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.icy.libhttp.callback.DataCallback;
import com.icy.libhttp.model.GoodsBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.CollectCallback;

/** Searches the credits store; a row's icon collects its goods. */
public class CriditsStoreSearchActivity extends BaseActivity {

    public EditText etSearch;
    public TextView tvSearch;
    public ListView lvGoods;
    private final List<GoodsBean> goodsList = new ArrayList<>();
    private ArrayAdapter<GoodsBean> adapter;
    private ImageView collectIcon;

    public static void setCollectIcon(CriditsStoreSearchActivity activity, ImageView icon) {
        activity.collectIcon = icon;
    }

    public static Animation getCollectAnimation(CriditsStoreSearchActivity activity) {
        // Scales from 1.6 times down to normal size around the view's centre (0.5 of its own width
        // and height) over 300 ms; a new animation is built on each call.
        Animation pop = new ScaleAnimation(1.6f, 1f, 1.6f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pop.setDuration(300);
        return pop;
    }

    public static List<GoodsBean> getGoodsList(CriditsStoreSearchActivity activity) {
        return activity.goodsList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cridits_store_search;
    }

    @Override
    public void initViews() {
        etSearch = findViewById(R.id.et_search);
        tvSearch = findViewById(R.id.tv_search);
        lvGoods = findViewById(R.id.lv_goods);
        adapter = new ArrayAdapter<GoodsBean>(this, R.layout.item_credits_goods, R.id.tv_goods_name, goodsList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ImageView icon = row.findViewById(R.id.iv_collect);
                // A getCollected() of 1 shows the big icon and any other value the normal one;
                // this is set on every bind because a recycled row keeps its previous image.
                icon.setImageResource(goodsList.get(position).getCollected() == 1 ? R.drawable.ic_collect_big : R.drawable.ic_collect_normal);
                // The listener captures this position and is replaced on each bind, so a recycled
                // row collects the goods it currently shows.
                icon.setOnClickListener(v -> mAPIService.postCollectGoods(goodsList.get(position).getId())
                        .enqueue(new CollectCallback(CriditsStoreSearchActivity.this, icon, position)));
                return row;
            }
        };
        lvGoods.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        tvSearch.setOnClickListener(v -> {
            // Cleared before the request, so old results vanish at once and a search returning
            // nothing leaves the list empty.
            adapter.clear();
            // Only the keyword comes from input: category, sort type and page go as 0, and both
            // prices as empty strings.
            mAPIService.getCreditsGoods(etSearch.getText().toString().trim(), 0, 0, 0, "", "").enqueue(new DataCallback<List<GoodsBean>>(this, adapter::addAll));
        });
    }

    @Override
    public void initData() {
    }
}
