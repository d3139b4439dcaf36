/*
 * Reads and writes user and app settings in one private SharedPreferences file named system_share,
 * with one key per setting. getInstance returns the object held by PrefsHolder, so all callers
 * share the same preferences handle. Writers use commit, which saves to disk before returning.
 * Readers supply a default when a key was never written.
 */
package com.torrovel.common_lib.client.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrovel.common_lib.CRApplication;

public class PrefsStore {

    /**
     * Handle to the system_share file, opened once in the constructor and used by every getter and
     * setter.
     */
    private SharedPreferences prefs;

    public static PrefsStore getInstance() {
        return PrefsHolder.instance;
    }

    /**
     * CRApplication.getAppContext() must already return a context when getInstance is first
     * called, because the holder builds this object at that moment.
     */
    public PrefsStore() {
        System.out.println(CRApplication.getAppContext());
        prefs = CRApplication.getAppContext().getSharedPreferences(
                "system_share", Context.MODE_PRIVATE);
    }


    /**
     * Every setter opens a fresh editor, writes one key and commits. The commit blocks the calling
     * thread until the file is written.
     */
    public void setUserPhone(String telNum) {
        prefs.edit().putString("user_phone", telNum).commit();
    }

    /**
     * Key names do not always match method names: the guide flag lives under isfirstdownload and
     * the push flag under toggleisopen. Renaming a key means previously stored values are no
     * longer read.
     */
    public void setGuideShown(boolean shown) {
        prefs.edit().putBoolean("isfirstdownload", shown).commit();
    }

    public void setUserPassword(String psw) {
        prefs.edit().putString("user_password", psw).commit();
    }

    public void setFirstLogin(boolean isFirst) {
        prefs.edit().putBoolean("isfirstlogin", isFirst).commit();
    }

    /**
     * A missing key reads as false, so the guide counts as not shown on a fresh install.
     */
    public boolean isGuideShown() {
        return prefs.getBoolean("isfirstdownload", false);
    }

    public void setUserId(String userId) {
        prefs.edit().putString("user_id", userId).commit();
    }

    public void setLoginApp(boolean login) {
        prefs.edit().putBoolean("isloginapp", login).commit();
    }

    /**
     * A missing key reads as true, so a new install reports a first login.
     */
    public boolean isFirstLogin() {
        return prefs.getBoolean("isfirstlogin", true);
    }

    public void setUserHead(String head) {
        prefs.edit().putString("user_head", head).commit();
    }

    public void setRememberPw(boolean save) {
        prefs.edit().putBoolean("isrememberpw", save).commit();
    }

    public boolean isLoginApp() {
        return prefs.getBoolean("isloginapp", false);
    }

    public void setUserName(String name) {
        prefs.edit().putString("user_name", name).commit();
    }

    public void setPushEnabled(boolean isOn) {
        prefs.edit().putBoolean("toggleisopen", isOn).commit();
    }

    public boolean isRememberPw() {
        return prefs.getBoolean("isrememberpw", false);
    }

    /**
     * String getters return an empty string rather than null when the key is absent.
     */
    public String getUserPhone() {
        return prefs.getString("user_phone", "");
    }

    public void setUserSex(String sex) {
        prefs.edit().putString("user_sex", sex).commit();
    }

    public String getUserPassword() {
        return prefs.getString("user_password", "");
    }

    public void setUserSchool(String school) {
        prefs.edit().putString("user_school", school).commit();
    }

    public String getUserId() {
        return prefs.getString("user_id", "");
    }

    public void setUserEmail(String email) {
        prefs.edit().putString("user_email", email).commit();
    }

    public String getUserHead() {
        return prefs.getString("user_head", "");
    }

    public void setUserAge(String age) {
        prefs.edit().putString("user_age", age).commit();
    }

    public String getUserName() {
        return prefs.getString("user_name", "");
    }

    public void setVoteSize(String size) {
        prefs.edit().putString("vote_size", size).commit();
    }

    public String getUserSex() {
        return prefs.getString("user_sex", "");
    }

    public void setCommentSize(String size) {
        prefs.edit().putString("comment_size", size).commit();
    }

    public String getUserSchool() {
        return prefs.getString("user_school", "");
    }

    public void setCollectionSize(String size) {
        prefs.edit().putString("collection_size", size).commit();
    }

    public String getUserEmail() {
        return prefs.getString("user_email", "");
    }

    public String getUserAge() {
        return prefs.getString("user_age", "");
    }

    /**
     * A missing key reads as true, so push is on by default.
     */
    public boolean isPushEnabled() {
        return prefs.getBoolean("toggleisopen", true);
    }

    public void setJoinVote(boolean join) {
        prefs.edit().putBoolean("joinVote", join).commit();
    }

    public boolean isJoinVote() {
        return prefs.getBoolean("joinVote", false);
    }

}
