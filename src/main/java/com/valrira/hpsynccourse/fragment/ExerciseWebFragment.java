/*
 * Renders one question as HTML in a WebView built in code, with its 1-based number in front.
 */
package com.valrira.hpsynccourse.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.icy.libhttp.model.QuestionBean;

/** One question (argument "exercise") and its number (argument "position" + 1). */
public class ExerciseWebFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing "exercise" argument leaves question null, and the getContent call below then
        // throws.
        QuestionBean question = (QuestionBean) getArguments().getSerializable("exercise");
        WebView webView = new WebView(getActivity());
        // Position 0 shows as "1. " before the content; with a null base URL, relative links in
        // the content have no page to resolve against.
        webView.loadDataWithBaseURL(null, (getArguments().getInt("position") + 1) + ". " + question.getContent(), "text/html", "utf-8", null);
        return webView;
    }
}
