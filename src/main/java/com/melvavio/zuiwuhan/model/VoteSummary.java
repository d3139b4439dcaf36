package com.melvavio.zuiwuhan.model;

/**
 * Pairs one person's votes with an overall total; no percentage is stored.
 */
public class VoteSummary
{

	private String name;
	/**
	 * total defaults to 0, so anything dividing votes by it must check for zero first.
	 */
	private int total;
	private int votes;
	private String avatar; 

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
 
	public void setTotal(int total)
	{
		this.total = total;
	}

	public void setAvatar(String avatar)
	{
		this.avatar = avatar;
	}

	public int getVotes()
	{
		return votes;
	}
 
	public int getTotal()
	{
		return total;
	}
 
}
