/*
 * Serializable holder for a news article, with an id, title, subtitle, send time, a list of
 * ContentItem body parts and a list of Comment messages. The list setters keep the references they
 * are given, so later changes made to those lists are seen through this object.
 */
package com.melvavio.zuiwuhan.model;

import java.io.Serializable;
import java.util.List;

/**
 * Class to represent the content and properties of a news article
 */
public class NewsDetail implements Serializable
{

	private int id;
	private String title;
	private List<ContentItem> contents;
	private String subtitle;
	private String sendtime;
	private List<Comment> messages;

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

	public String getSubtitle()
	{
		return subtitle;
	}

	public void setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;
	}

	public void setMessages(List<Comment> messages)
	{
		this.messages = messages;
	}

	public String getSendtime()
	{
		return sendtime;
	}

	public void setSendtime(String sendtime)
	{
		this.sendtime = sendtime;
	}

}
