package com.melvavio.zuiwuhan.model;

/**
 * One vote in the user's vote history.
 */
public class VoteRecord
{

	/**
	 * Text ordered by VoteRecordSendtimeDescComparator newest first; a null here makes that sort
	 * throw.
	 */
	private String sendtime;
	/**
	 * status defaults to 0 when never set.
	 */
	private int status;
	/**
	 * vid is the only id kept.
	 */
	private int vid;
	private String title; 

	public String getSendtime()
	{
		return sendtime;
	}

	public void setVid(int vid)
	{
		this.vid = vid;
	}

	public void setSendtime(String sendtime)
	{
		this.sendtime = sendtime;
	}

	public String getTitle()
	{
		return title;
	}
 
	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public int getVid()
	{
		return vid;
	}
 
	public int getStatus()
	{
		return status;
	}
 
}
