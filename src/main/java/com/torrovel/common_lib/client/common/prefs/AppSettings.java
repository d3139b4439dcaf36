/*
 * Keeps the user's profile and app flags in two places. Every setter writes a public static field
 * and then persists the same value through the PrefsStore singleton. Every getter ignores those
 * fields and reads the persisted value back. The static fields therefore hold only what was set
 * since the process started, and they begin as null or false. The getters return stored values, or
 * PrefsStore's defaults, across restarts. The first call to any method creates the PrefsStore, so
 * the application context must already be available by then.
 */
package com.torrovel.common_lib.client.common.prefs;

public class AppSettings {
    /**
     * These mirror the last values passed to the setters in this process. The is/get methods read
     * from storage instead, so these fields can differ from what the getters return after a
     * restart.
     */
    public static boolean guideShown;
    public static String userPhone;
    public static String userPassword;
    public static boolean firstLogin;
    public static boolean rememberPw;
    public static String userId;
    public static boolean loginApp;
    public static String userHead;
    public static String userName;
    public static boolean pushEnabled;

    public static String userSex;
    public static String userSchool;
    public static String userEmail;
    public static String userAge;

    /**
     * These counts are kept as strings. Their setters persist them, but this class has no matching
     * getters, so only these fields or PrefsStore expose them.
     */
    public static String voteSize;
    public static String commentSize;
    public static String collectionSize;
    public static boolean joinVote;

    /**
     * Each setter follows the same order: update the static mirror, then write synchronously
     * through PrefsStore. The getter therefore sees the new value as soon as the setter returns.
     */
    public static void setUserPhone(String s) {
        userPhone = s;
        PrefsStore.getInstance().setUserPhone(s);
    }

    public static void setGuideShown(boolean s) {
        guideShown = s;
        PrefsStore.getInstance().setGuideShown(s);
    }

    /**
     * Reads the stored flag, which is false until setGuideShown(true) has been called in some run.
     */
    public static boolean isGuideShown() {
        return PrefsStore.getInstance().isGuideShown();
    }

    public static void setUserPassword(String s) {
        userPassword = s;
        PrefsStore.getInstance().setUserPassword(s);
    }

    public static void setFirstLogin(boolean s) {
        firstLogin = s;
        PrefsStore.getInstance().setFirstLogin(s);
    }

    /**
     * Defaults to true when nothing is stored, unlike the other flags read here.
     */
    public static boolean isFirstLogin() {
        return PrefsStore.getInstance().isFirstLogin();
    }

    public static void setUserId(String s) {
        userId = s;
        PrefsStore.getInstance().setUserId(s);
    }

    public static void setLoginApp(boolean s) {
        loginApp = s;
        PrefsStore.getInstance().setLoginApp(s);
    }

    public static boolean isLoginApp() {
        return PrefsStore.getInstance().isLoginApp();
    }

    public static void setUserHead(String s) {
        userHead = s;
        PrefsStore.getInstance().setUserHead(s);
    }

    public static void setRememberPw(boolean s) {
        rememberPw = s;
        PrefsStore.getInstance().setRememberPw(s);
    }

    public static boolean isRememberPw() {
        return PrefsStore.getInstance().isRememberPw();
    }

    /**
     * Returns an empty string, not null, when no phone number was ever stored.
     */
    public static String getUserPhone() {
        return PrefsStore.getInstance().getUserPhone();
    }

    public static void setUserName(String s) {
        userName = s;
        PrefsStore.getInstance().setUserName(s);
    }

    public static void setPushEnabled(boolean s) {
        pushEnabled = s;
        PrefsStore.getInstance().setPushEnabled(s);
    }

    public static String getUserPassword() {
        return PrefsStore.getInstance().getUserPassword();
    }

    public static void setUserSex(String s) {
        userSex = s;
        PrefsStore.getInstance().setUserSex(s);
    }

    public static void setJoinVote(boolean s) {
        joinVote = s;
        PrefsStore.getInstance().setJoinVote(s);
    }

    public static String getUserId() {
        return PrefsStore.getInstance().getUserId();
    }

    public static void setUserSchool(String s) {
        userSchool = s;
        PrefsStore.getInstance().setUserSchool(s);
    }

    public static String getUserHead() {
        return PrefsStore.getInstance().getUserHead();
    }

    public static void setUserEmail(String s) {
        userEmail = s;
        PrefsStore.getInstance().setUserEmail(s);
    }

    public static String getUserName() {
        return PrefsStore.getInstance().getUserName();
    }

    public static void setUserAge(String s) {
        userAge = s;
        PrefsStore.getInstance().setUserAge(s);
    }

    public static String getUserSex() {
        return PrefsStore.getInstance().getUserSex();
    }

    public static void setVoteSize(String s) {
        voteSize = s;
        PrefsStore.getInstance().setVoteSize(s);
    }

    public static String getUserSchool() {
        return PrefsStore.getInstance().getUserSchool();
    }

    public static void setCommentSize(String s) {
        commentSize = s;
        PrefsStore.getInstance().setCommentSize(s);
    }

    public static String getUserEmail() {
        return PrefsStore.getInstance().getUserEmail();
    }

    public static void setCollectionSize(String s) {
        collectionSize = s;
        PrefsStore.getInstance().setCollectionSize(s);
    }

    public static String getUserAge() {
        return PrefsStore.getInstance().getUserAge();
    }

    /**
     * Defaults to true, so notifications count as enabled until setPushEnabled(false) is called.
     */
    public static boolean isPushEnabled() {
        return PrefsStore.getInstance().isPushEnabled();
    }

    public static boolean isJoinVote() {
        return PrefsStore.getInstance().isJoinVote();
    }

}
