/*
 * Loads the credit-earning rules from the server's credits/rules endpoint with Volley and lists
 * them through a plain ArrayAdapter over ruleList. The response goes to
 * CreditsRuleResponseListener, which can reach ruleList and the adapter through the static
 * getters. Each row's text is the rule's toString.
 */
package com.valrira.hpsynccourse.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.icy.libhttp.HttpClient;

import java.util.ArrayList;
import java.util.List;

import app.listeners.CreditsRuleResponseListener;

/** How credits are earned. */
public class CriditsRuleActivity extends ListActivity {

    public class CreditsRule {
        public int credits;
        public String name;
        public String desc;

        @Override
        public String toString() {
            // Example: name "Sign in", credits 5 and desc "Daily" give "Sign in  +5", then "Daily"
            // on a second line.
            return name + "  +" + credits + "\n" + desc;
        }
    }

    private final List<CreditsRule> ruleList = new ArrayList<>();
    private ArrayAdapter<CreditsRule> adapter;

    public static List<CreditsRule> getRuleList(CriditsRuleActivity activity) {
        return activity.ruleList;
    }

    public static ArrayAdapter<CreditsRule> getAdapter(CriditsRuleActivity activity) {
        return activity.adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter wraps ruleList itself, so adding to that list and then calling
        // notifyDataSetChanged updates the rows.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ruleList);
        setListAdapter(adapter);
        // There is no error listener, so a failed request only leaves the list empty; the rules
        // are fetched again on every onCreate.
        Volley.newRequestQueue(this).add(new JsonObjectRequest(HttpClient.getBaseUrl(this) + "credits/rules", null,
                new CreditsRuleResponseListener(this), null));
    }
}
