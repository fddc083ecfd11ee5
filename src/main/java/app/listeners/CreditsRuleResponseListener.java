/*
 * Turns a credits-rule JSON response into CreditsRule objects. When code is 0, each element of
 * data becomes one rule appended to the activity's list, and the adapter is refreshed once after
 * the loop.
 */
package app.listeners;

import com.android.volley.Response;
import com.valrira.hpsynccourse.activity.CriditsRuleActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditsRuleResponseListener implements Response.Listener<JSONObject> {

    public final CriditsRuleActivity activity;

    public CreditsRuleResponseListener(CriditsRuleActivity a) {
        activity = a;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            int code = response.getInt("code");
            // Any other code leaves both the list and the adapter untouched.
            if (code == 0) {
                //获取信用规则列表JSONArray
                JSONArray jsonArray = response.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    // CreditsRule is an inner class, so each instance has to be created through
                    // the enclosing activity.
                    CriditsRuleActivity.CreditsRule rule = activity.new CreditsRule();
                    rule.credits = jsonObject.getInt("credits");
                    rule.name = jsonObject.getString("name");
                    rule.desc = jsonObject.getString("desc");

                    // Rules are appended without clearing first, so a second response adds to the
                    // rules already in the list.
                    CriditsRuleActivity.getRuleList(activity).add(rule);
                }
                CriditsRuleActivity.getAdapter(activity).notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // A missing key or wrong type stops the loop partway. Rules added before the error
            // stay in the list, but the adapter is not notified.
            e.printStackTrace();
        }
    }
}
