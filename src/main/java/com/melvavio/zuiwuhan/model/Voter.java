package com.melvavio.zuiwuhan.model;

/**
 * Not Serializable, unlike UserProfile, so it cannot go into Intent extras as a Serializable.
 */
public class Voter 
{
	private int  id; 
	private String name;
	/**
	 * rank and votes are stored separately; nothing here derives one from the other.
	 */
	private int rank;
	private int votes;
	private String avatar;
	private String school;
	private String url;
	/**
	 * An int age defaults to 0 when never set, which looks the same as an explicit age of 0.
	 */
	private int age;
	private String address;
	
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
	public void setRank(int rank)
	{
		this.rank = rank;
	}  
	public void setAvatar(String avatar)
	{
		this.avatar = avatar;
	}
	
	public String getName()
	{
		return name;
	}
	public void setVotes(int votes)
	{
		this.votes = votes;
	}
	public void setSchool(String school)
	{
		this.school = school;
	}
	public int getVotes()
	{
		return votes;
	}
	public void setAge(int age)
	{
		this.age = age;
	}
	public void setAddress(String address)
	{
		this.address = address;
	}
	public String getAvatar()
	{
		return avatar;
	}
	public void setUrl(String url)
	{
		this.url = url;
	}
	public String getAddress()
	{
		return address;
	}
	public String getUrl()
	{
		return url;
	}
	public int getAge()
	{
		return age;
	}
	 
}
