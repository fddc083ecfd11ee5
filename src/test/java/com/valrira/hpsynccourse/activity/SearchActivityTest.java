/*
 * Searches courses on SearchActivity: a keyword and the search button fill lvResult from the
 * backend, a tap on a result opens MajiaVideoDetailActivity with the course id as cid, and an
 * empty keyword leaves the list empty.
 */
package com.valrira.hpsynccourse.activity;

import android.content.Intent;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.Screens;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends Screens {

    @Test
    public void searchListsMatchingCoursesAndATapOpensTheVideoScreen() {
        var a = launch(SearchActivity.class, new Intent());
        a.etSearch.setText("行书");
        a.findViewById(R.id.tv_search).performClick();
        await(() -> a.lvResult.getCount() == 1);
        assertEquals("硬笔行书进阶", a.lvResult.getItemAtPosition(0).toString());
        a.lvResult.performItemClick(null, 0, 0);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(MajiaVideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("cid"));
        // An empty keyword gives zero rows, not every course.
        a.etSearch.setText("");
        a.findViewById(R.id.tv_search).performClick();
        await(() -> a.lvResult.getCount() == 0);
    }
}
