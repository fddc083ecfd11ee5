/*
 * Stacks an item above a menu and shows or hides the menu, keeping opened in step with its
 * visibility. show and collapse animate through the layout transition, while hideNow drops the
 * transition for one collapse so the menu vanishes at once. Once inflated, the layout needs at
 * least two children, or onFinishInflate fails on the missing menu.
 */
package com.valrira.hpsynccourse.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

// Its first child is the item (always shown), its second the menu that opens below it.
public class CustomExpandableLayout extends LinearLayout {
    private boolean opened;

    public CustomExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Opening and closing the menu is animated by the layout transition.
        setLayoutTransition(new LayoutTransition());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The menu starts closed, which matches opened starting false.
        getMenuLayoutView().setVisibility(GONE);
    }

    public View getItemLayoutView() {
        return getChildAt(0);
    }

    public View getMenuLayoutView() {
        return getChildAt(1);
    }

    public boolean isOpened() {
        return opened;
    }

    public void show() {
        getMenuLayoutView().setVisibility(VISIBLE);
        opened = true;
    }

    // Closes the menu if it is open.
    public void hide() {
        if (opened) {
            collapse();
        }
    }

    public void collapse() {
        getMenuLayoutView().setVisibility(GONE);
        opened = false;
    }

    public void hideNow() {
        LayoutTransition transition = getLayoutTransition();
        // With no transition the visibility change is immediate; the saved transition is put back
        // afterwards so later calls animate again.
        setLayoutTransition(null);
        collapse();
        setLayoutTransition(transition);
    }
}
