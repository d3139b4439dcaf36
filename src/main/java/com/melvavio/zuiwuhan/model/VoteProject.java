package com.melvavio.zuiwuhan.model;

/**
 * Class to represent a vote project
 */
public class VoteProject
{
	/**
	 * Every field is a plain holder with no validation; the int fields default to 0 when never
	 * set.
	 */
	private int id; 
	private String title;
	/**
	 * total and count are separate counters, each with its own getter and setter.
	 */
	private int total;
	private String cover;
	private int count;
	private String description;
	private String sendTime;
	private String link;
	private String summary;
	 

	/**
	 * An empty constructor lets callers fill the object through setters after parsing.
	 */
	public VoteProject()
	{

	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getTitle()
	{
		return title;
	}

	public void setCover(String cover)
	{
		this.cover = cover;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public String getCover()
	{
		return cover;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setTotal(int total)
	{
		this.total = total;
	}

	public String getDescription()
	{
		return description;
	}

	public void setSendTime(String sendtime)
	{
		this.sendTime = sendtime;
	}

	public String getSendTime()
	{
		return sendTime;
	}

	public void setLink(String link)
	{
		this.link = link;
	}

	public int getCount()
	{
		return count;
	}

	public void setSummary(String summary)
	{
		this.summary = summary;
	}

	public String getLink()
	{
		return link;
	}

	public String getSummary()
	{
		return summary;
	}

	public int getTotal()
	{
		return total;
	}
}
