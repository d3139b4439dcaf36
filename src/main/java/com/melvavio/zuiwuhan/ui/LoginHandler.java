/*
 * Parses the login reply on the UI thread, where an empty "zwh" array means wrong credentials.
 * Otherwise each record's profile fields and its uidSet, vidSet and cidSet ids are copied into the
 * activity's lists. The profile and the list sizes are then written to AppSettings, and the
 * remember checkbox decides whether the phone and password are kept.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Handler;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.melvavio.zuiwuhan.net.ServerAddress;

class LoginHandler extends Handler {
	final DialogLoginActivity activity;

	LoginHandler(DialogLoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 17:// 登录返回
			String uid = "";
			String headpic = "";
			String username = "";
			String sex = "";
			String phone = "";
			String school = "";
			String email = "";
			String age = "";
			String password = "";
			String response = (String) msg.obj;
			activity.loadingDialog.dismiss();
			if (response != null) {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(response);
					JSONArray jsonArray = jsonObject.getJSONArray("zwh");
					if (jsonArray.length() == 0) {
						activity.showToast("用户名或者密码错误,请重新登录");
					} else {
						// Only the comment and vote lists are cleared here; collectionIds is not,
						// so its stored size also counts any ids it already held.
						activity.commentIds.clear();
						activity.voteIds.clear();
						// With several records, the profile strings end up holding the last
						// record's values, while the id lists collect the ids from every record.
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject object2 = jsonArray.getJSONObject(i);
							uid = object2.getString("uid");
							headpic = object2.getString("headpic");
							username = object2.getString("username");
							sex = object2.getString("sex");
							phone = object2.getString("phone");
							school = object2.getString("school");
							email = object2.getString("email");
							age = object2.getString("age");
							password = object2.getString("password");
							JSONArray uidSet = object2
									.getJSONArray("uidSet");
							if (uidSet != null && uidSet.length() > 0) {
								for (int j = 0; j < uidSet.length(); j++) {
									// Each element is cast to Integer, so a value of another type
									// throws ClassCastException, which the JSONException catch
									// does not handle.
									activity.commentIds.add((Integer) uidSet
											.get(j));
								}
							}
							JSONArray vidSet = object2
									.getJSONArray("vidSet");
							if (vidSet != null && vidSet.length() > 0) {
								for (int j = 0; j < vidSet.length(); j++) {
									activity.voteIds.add((Integer) vidSet
											.get(j));
								}
							}
							JSONArray cidSet = object2
									.getJSONArray("cidSet");
							if (cidSet != null && cidSet.length() > 0) {
								for (int j = 0; j < cidSet.length(); j++) {
									activity.collectionIds.add((Integer) cidSet
											.get(j));
								}
							}
						}
						AppSettings.setUserId(uid);
						// The stored head URL is the server address followed by the picture path
						// from the reply.
						AppSettings.setUserHead(
								ServerAddress.of("http://203.0.113.10:8090") + headpic);
						AppSettings.setUserName(username);
						AppSettings.setUserSex(sex);
						AppSettings
								.setUserSchool(school);
						AppSettings
								.setUserEmail(email);
						AppSettings.setUserAge(age);
						AppSettings.setVoteSize(activity.voteIds.size()
								+ "");
						AppSettings
								.setCommentSize(activity.commentIds.size()
										+ "");
						AppSettings
								.setCollectionSize(activity.collectionIds.size()
										+ "");
						// When the box is unchecked, the stored phone and password are cleared
						// rather than kept from an earlier login.
						if (activity.rememberCheck.isChecked()) {
							AppSettings.setRememberPw(true);
							AppSettings.setUserPhone(phone);
							AppSettings.setUserPassword(password);
						} else {
							AppSettings.setRememberPw(false);
							AppSettings.setUserPhone("");
							AppSettings.setUserPassword("");
						}
						AppSettings.setLoginApp(true);
						activity.showToast("登录成功");
						activity.setResult(1);
						activity.finish();
					}
				} catch (JSONException e) {
					// A malformed reply or a missing key is reported as a server error, the same
					// as a null reply.
					e.printStackTrace();
					activity.showToast("服务器异常");
				}

			} else {
				activity.showToast("服务器异常");
			}
			break;
		}
	}

}
