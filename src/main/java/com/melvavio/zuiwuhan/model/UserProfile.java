package com.melvavio.zuiwuhan.model;

import java.io.Serializable;

/**
 * Class to save user profile
 */
public class UserProfile implements Serializable
{
	private int id;
	private String name;
	private String avatar;
	private String school;
	private String url;

	// address
	private String address;
	/**
	 * rank defaults to 0 when never set.
	 */
	private int rank;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getRank()
	{
		return rank;
	}

	public void setAvatar(String avatar)
	{
		this.avatar = avatar;
	}

	public void setRank(int rank)
	{
		this.rank = rank;
	}

	public String getAvatar()
	{
		return avatar;
	}

	public void setSchool(String school)
	{
		this.school = school;
	}

	public String getUrl()
	{
		return url;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

}
