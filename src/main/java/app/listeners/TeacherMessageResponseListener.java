/*
 * Fills the teacher message screen from a JSON string reply. On code "0" it parses the message
 * list, shows the first entry in the header views, and reloads the list view with all entries.
 */
package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.valrira.hpsynccourse.activity.TeacherMessageActivity;

import org.json.JSONException;
import org.json.JSONObject;

import db.JsonUtil;
import image.AvatarTransform;

public class TeacherMessageResponseListener implements Response.Listener<String> {
	public final TeacherMessageActivity activity;

	public TeacherMessageResponseListener(TeacherMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Log.i("--------->", response);
		try {
			JSONObject jsonObject = new JSONObject(response);
			// optString returns the code as text, so a numeric 0 and the string "0" both pass. Any
			// other or missing code leaves the screen unchanged.
			if ("0".equals(jsonObject.optString("code"))) {
				// The header views are filled from the first entry of the parsed list, when it has one.
				activity.messageList = JsonUtil.parseList(response, 0);
				// An empty list skips the header but still reaches the reload below, which then
				// receives the empty list.
				if (!activity.messageList.isEmpty()) {
					//显示未读数量
					TeacherMessageActivity.getUnreadCountView(activity).setText(activity.messageList.get(0).get("r_count"));
					//老师或者用户头像,名字
					if (activity.messageList.get(0).get("type").equals("1")) {
						//学生回复老师
						DrawableTypeRequest<String> request = Glide.with(activity).load(activity.messageList.get(0).get("student_avatar"));
						// The avatar URL is loaded with Glide, reshaped by AvatarTransform, into
						// the header avatar view.
						request.transform(new AvatarTransform());
						request.into(TeacherMessageActivity.getAvatarView(activity));
						// With type "1" the teacher's name sits between a prefix and a suffix, as
						// words from the user to the teacher; type "2" empties the prefix instead.
						// Any other type leaves the avatar and these labels unchanged, though
						// content and time are still set.
						TeacherMessageActivity.getPrefixView(activity).setText("你对");
						TeacherMessageActivity.getTeacherNameView(activity).setText(activity.messageList.get(0).get("teacher_name"));
						TeacherMessageActivity.getSuffixView(activity).setText("老师说:");
					} else if (activity.messageList.get(0).get("type").equals("2")) {
						//老师回复学生
						DrawableTypeRequest<String> request = Glide.with(activity).load(activity.messageList.get(0).get("teacer_avatar"));
						request.transform(new AvatarTransform());
						request.into(TeacherMessageActivity.getAvatarView(activity));
						TeacherMessageActivity.getPrefixView(activity).setText("");
						TeacherMessageActivity.getTeacherNameView(activity).setText(activity.messageList.get(0).get("teacher_name"));
						TeacherMessageActivity.getSuffixView(activity).setText("老师对你说:");
					}
					//老师,学生发送的最后一条的内容
					TeacherMessageActivity.getLastContentView(activity).setText(activity.messageList.get(0).get("content"));
					//最后一条发送的时间
					TeacherMessageActivity.getTimeView(activity).setText(activity.messageList.get(0).get("create_time"));
				}
				//显示老师列表
				TeacherMessageActivity.getMessageListView(activity).reloadlistView(activity.messageList, true);
			}
		} catch (JSONException e) {
			// A body that does not parse as a JSON object ends up here; only the stack trace is
			// printed and no view is changed.
			e.printStackTrace();
		}
	}
}
