package com.valrira.hpsynccourse.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.icy.libhttp.HttpClient;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.CreditsRuleResponseListener;

/**
 * The rules by which credits are earned, as the backend lists them.
 */
public class CriditsRuleActivity extends BaseActivity {

    public class CreditsRule {
        public int credits;
        public String name;
        public String desc;

        @Override
        public String toString() {
            return name + "  +" + credits + "\n" + desc;
        }
    }

    public ListView lvRules;
    private final List<CreditsRule> ruleList = new ArrayList<>();
    private ArrayAdapter<CreditsRule> adapter;

    public static List<CreditsRule> getRuleList(CriditsRuleActivity activity) {
        return activity.ruleList;
    }

    public static ArrayAdapter<CreditsRule> getAdapter(CriditsRuleActivity activity) {
        return activity.adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cridits_rule;
    }

    @Override
    public void initViews() {
        lvRules = findViewById(R.id.lv_rules);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ruleList);
        lvRules.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        Volley.newRequestQueue(this).add(new JsonObjectRequest(HttpClient.getBaseUrl(this) + "credits/rules", null,
                new CreditsRuleResponseListener(this), null));
    }
}
