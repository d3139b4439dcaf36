package com.melvavio.zuiwuhan.model;

import java.io.Serializable;

/**
 * Serializable bean for one message, holding mid, uid, headpic, username, usersex, userage,
 * school, email, sendtime, content, praise and tread; NewsDetail keeps a list of these as its
 * messages. Each field has a plain getter and setter with no checks, so any value, null included,
 * is stored exactly as given. userage is kept as a String rather than a number, while mid, uid,
 * praise and tread are ints that default to 0 until set. toString prints every field under the
 * label MessageAIDModel instead of the class name, so log output for this type carries that label.
 */
public class Comment implements Serializable {
	private int mid;
	private int uid;
	private String headpic;
	private String username;
	private String usersex;
	private String userage;
	private String school;
	private String email;
	private String sendtime;
	private String content;
	private int praise;
	private int tread;

	public Comment() {
		super();
	}

	public int getMid() {
		return mid;
	}

	public void setHeadpic(String headpic) {
		this.headpic = headpic;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getHeadpic() {
		return headpic;
	}

	public String getUsername() {
		return username;
	}

	public void setUsersex(String usersex) {
		this.usersex = usersex;
	}

	public void setPraise(int praise) {
		this.praise = praise;
	}

	public String getUsersex() {
		return usersex;
	}

	public void setUserage(String userage) {
		this.userage = userage;
	}

	public void setTread(int tread) {
		this.tread = tread;
	}

	public String getUserage() {
		return userage;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getSchool() {
		return school;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	public void setSendtime(String sendtime) {
		this.sendtime = sendtime;
	}

	public String getSendtime() {
		return sendtime;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public int getPraise() {
		return praise;
	}

	public int getTread() {
		return tread;
	}

	@Override
	public String toString() {
		return "MessageAIDModel [mid=" + mid + ", uid=" + uid + ", headpic="
				+ headpic + ", username=" + username + ", usersex=" + usersex
				+ ", userage=" + userage + ", school=" + school + ", email="
				+ email + ", sendtime=" + sendtime + ", content=" + content
				+ ", praise=" + praise + ", tread=" + tread + "]";
	}

}
