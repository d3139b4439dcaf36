/*
 * Plain holder for one news entry, filled by setters after the empty constructor, which leaves
 * every int at 0 and every string null. Each of the nine fields has both a getter and a setter.
 */
package com.melvavio.zuiwuhan.model;

/**
 * Class to represent a news item
 */
public class NewsItem
{
	private int id; 
	private String thumbpath;
	/**
	 * dataformat and count are separate values, each with its own getter and setter.
	 */
	private int dataformat;
	private String cover;
	private int count;
	private String title;
	private String subtitle;
	private String sendTime;
	private String type;
	 

	public NewsItem()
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

	public void setThumbpath(String thumbpath)
	{
		this.thumbpath = thumbpath;
	}

	public String getThumbpath()
	{
		return thumbpath;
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

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setDataformat(int dataformat)
	{
		this.dataformat = dataformat;
	}

	public String getTitle()
	{
		return title;
	}

	/**
	 * Despite its parameter's name, this writes only subtitle; sendTime changes only through
	 * setSendTime, the accessor that NewsItemSendTimeDescComparator reads.
	 */
	public void setSubtitle(String sendtime)
	{
		this.subtitle = sendtime;
	}

	public String getSubtitle()
	{
		return subtitle;
	}

	public void setSendTime(String sendTime)
	{
		this.sendTime = sendTime;
	}

	public int getCount()
	{
		return count;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getSendTime()
	{
		return sendTime;
	}

	public String getType()
	{
		return type;
	}

	public int getDataformat()
	{
		return dataformat;
	}
}
