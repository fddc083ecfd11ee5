/*
 * Builds one equal-width TextView tab per page of a ViewPager's adapter and keeps tabs and pager
 * in step both ways: a tap on a tab sets the pager's page, and the pager's page-change callback
 * recolours the tabs through selectTab. The indicator is not a child view. dispatchDraw paints it
 * after the tabs, reading the pager's current item each time, so selectTab and
 * setIndicatorAutoFitText both end with invalidate to move or resize it. setupWithViewPager must
 * come after the pager has its adapter, and must run again if the page count changes.
 */
package com.valrira.hpsynccourse.view.TabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;

// A row of tab titles for a ViewPager, with an indicator line under the selected one.
public class TabLayout extends LinearLayout {
    public ViewPager viewPager;
    public boolean indicatorAutoFitText;
    public final Paint indicatorPaint = new Paint();

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // The indicator uses the same accent colour resource that selectTab gives the selected
        // title.
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    // true: the indicator is as wide as the title's text, not the whole tab.
    public void setIndicatorAutoFitText(boolean autoFit) {
        indicatorAutoFitText = autoFit;
        invalidate();
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        // Drops the tabs of any earlier setup, so a second call rebuilds the row rather than
        // appending to it.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new TabClickListener(pager, i));
            // Width 0 with weight 1 splits the row evenly, so with four pages each tab takes a
            // quarter of the width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The listener fires only on later changes, so the page already showing is marked here.
        selectTab(pager.getCurrentItem());
    }

    public void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.colorAccent : R.color.fontDefult));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is drawn before setup, or when the pager's item has no tab, as when the adapter
        // gained pages after setup.
        if (viewPager == null || viewPager.getCurrentItem() >= getChildCount()) {
            return;
        }
        TextView tab = (TextView) getChildAt(viewPager.getCurrentItem());
        // Centres a text-wide line in the tab: a 200 px tab with 120 px of text gives an inset of
        // 40, so the line runs from 40 to 160 px into the tab. Without auto-fit the inset is 0 and
        // the line spans the whole tab.
        float inset = indicatorAutoFitText ? (tab.getWidth() - tab.getPaint().measureText(tab.getText().toString())) / 2 : 0;
        // A 4 px band along the bottom edge of the whole layout, drawn after super so it lies over
        // the titles.
        canvas.drawRect(tab.getLeft() + inset, getHeight() - 4, tab.getRight() - inset, getHeight(), indicatorPaint);
    }

    public static class TabClickListener implements View.OnClickListener {
        public final ViewPager pager;
        public final int position;

        public TabClickListener(ViewPager pager, int position) {
            this.pager = pager;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Changing the item makes the pager call onPageSelected, which recolours the tabs.
            pager.setCurrentItem(position);
        }
    }
}
