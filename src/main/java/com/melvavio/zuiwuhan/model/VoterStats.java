package com.melvavio.zuiwuhan.model;

/**
 * Holds both total and votes for one person, but computes no ratio between them.
 */
public class VoterStats 
{
	/**
	 * The name can be set and read; age can only be set.
	 */
	private String name;
	private int total;
	private int votes;
	private int rank; 
	private String avatar;
	private String school;
	private String address;
	private int age;
	public String getName()
	{
		return name;
	}
	public void setVotes(int votes)
	{
		this.votes = votes;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public String getAvatar()
	{
		return avatar;
	}
	public void setRank(int rank)
	{
		this.rank = rank;
	}
		
	public void setAvatar(String avatar)
	{
		this.avatar = avatar;
	}
	public int getVotes()
	{
		return votes;
	}
	public void setAge(int age)
	{
		this.age = age;
	}
	public void setSchool(String school)
	{
		this.school = school;
	}
	public int getRank()
	{
		return rank;
	}
	public void setTotal(int total)
	{
		this.total = total;
	}
	public void setAddress(String address)
	{
		this.address = address;
	}
	public String getSchool()
	{
		return school;
	}
	public String getAddress()
	{
		return address;
	}
	public int getTotal()
	{
		return total;
	}

}
