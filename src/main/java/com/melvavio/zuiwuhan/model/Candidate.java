package com.melvavio.zuiwuhan.model;

/**
 * The votes field can be set but not read, so any tally must come from elsewhere.
 */
public class Candidate
{
	private String name;
	private int votes; 
	private int id; 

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

	public String getName()
	{
		return name;
	}

	public void setVotes(int votes)
	{
		this.votes = votes;
	}
}
