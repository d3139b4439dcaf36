package com.melvavio.zuiwuhan.model;

import java.io.Serializable;
import java.util.List;

/**
 * Class to the represent content and properties of a vote
 */
public class VoteDetail implements Serializable
{

	/**
	 * The id is write-only here, since no getter exists.
	 */
	private int id;
	private String title;
	/**
	 * Has a setter but no getter, so it is only readable through serialization.
	 */
	private List<ContentItem> contents;
	private String startDate;
	private String endDate;
	private List<VoteMessage> messages;

	public String getTitle()
	{
		return title;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setContents(List<ContentItem> contents)
	{
		this.contents = contents;
	}

	public String getStartDate()
	{
		return startDate;
	}

	public void setStartDate(String startDate)
	{
		this.startDate = startDate;
	}

	public void setMessages(List<VoteMessage> messages)
	{
		this.messages = messages;
	}

	public String getEndDate()
	{
		return endDate;
	}

	public void setEndDate(String endDate)
	{
		this.endDate = endDate;
	}

}
