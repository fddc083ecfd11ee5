/*
 * Backs a ViewPager with a fixed list of prebuilt views and a matching array of titles, paired by
 * index. instantiateItem attaches the page view and returns that same view as the page key, so
 * isViewFromObject compares by identity and destroyItem casts the key back to a View to detach it.
 * Pages are never rebuilt, only attached and detached.
 */
package pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.hpsynccourse.view.TabLayout.TabLayout;

import java.util.List;

// Pages made of ready views, each with its tab title.
public class TabPagerAdapter extends PagerAdapter {
    /**
     * getCount reads pages alone, so a titles array shorter than pages makes getPageTitle throw
     * for the extra positions.
     */
    public final List<View> pages;
    public final String[] titles;

    public TabPagerAdapter(List<View> pages, String[] titles) {
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    // Renames the tab at index, in the adapter and in the tab row that shows it.
    public void setTabTitle(Context context, TabLayout tabLayout, int index, String title) {
        // The tab row's child at index must be a TextView, or the cast throws after titles has
        // already changed.
        titles[index] = title;
        ((TextView) tabLayout.getChildAt(index)).setText(title);
    }
}
