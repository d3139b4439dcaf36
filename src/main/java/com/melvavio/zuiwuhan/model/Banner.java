/*
 * Serializable holder for one banner's fields, filled through setters. id, cid, filepath and title
 * can be read back, while content, thumbpath and sendtime only have setters. Unset strings stay
 * null and unset ints stay 0.
 */
package com.melvavio.zuiwuhan.model;

import java.io.Serializable;

/**
 * Class to save a banner
 */
public class Banner implements Serializable
{
	private int id;
	private String content;
	private String filepath;
	private String thumbpath;
	private String title;

	// sendtime
	private String sendtime;
	/**
	 * cid defaults to 0 when never set.
	 */
	private int cid;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public int getCid()
	{
		return cid;
	}

	public void setFilepath(String filepath)
	{
		this.filepath = filepath;
	}

	public void setCid(int cid)
	{
		this.cid = cid;
	}

	public String getFilepath()
	{
		return filepath;
	}

	public void setThumbpath(String thumbpath)
	{
		this.thumbpath = thumbpath;
	}

	public String getTitle()
	{
		return title;
	}

	public void setSendtime(String sendtime)
	{
		this.sendtime = sendtime;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

}
