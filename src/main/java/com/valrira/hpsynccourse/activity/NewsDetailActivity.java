/*
 * Renders the intent's message HTML in a TextView built in code. Every link span is replaced with
 * a NewsLinkSpan made from the link's cid and vid query parameters, and LinkMovementMethod makes
 * those spans respond to taps.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import app.listeners.NewsLinkSpan;

/**
 * 消息详情: the String extra "message"; its links "course?cid=..&vid=.." open the video.
 */
public class NewsDetailActivity extends Activity {

    public TextView tvContent;

    // The tapped link keeps no highlight.
    public static void onLinkClick(NewsDetailActivity activity, View widget) {
        // Static so that NewsLinkSpan can call it. The cast holds because the text set in onCreate
        // is a SpannableString.
        Selection.removeSelection((Spannable) ((TextView) widget).getText());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvContent = new TextView(this);
        SpannableString text = new SpannableString(Html.fromHtml(getIntent().getStringExtra("message")));
        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            // A relative URL such as "course?cid=3&vid=7" still parses and gives "3" and "7". A
            // missing parameter gives null, and an opaque URL such as a mailto link makes
            // getQueryParameter throw.
            Uri uri = Uri.parse(link.getURL());
            // The new span covers the old span's range with no flags, and the old span is removed
            // next, so each link keeps a single clickable span.
            text.setSpan(new NewsLinkSpan(this, uri.getQueryParameter("cid"), uri.getQueryParameter("vid")),
                    text.getSpanStart(link), text.getSpanEnd(link), 0);
            text.removeSpan(link);
        }
        tvContent.setText(text);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        setContentView(tvContent);
    }
}
