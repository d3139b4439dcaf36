package com.melvavio.zuiwuhan.model;

/**
 * The dataformat field can be set but not read.
 */
public class ArticleId
{
	/**
	 * Kept as text; ArticleIdSendtimeDescComparator orders by it newest first and throws on null.
	 */
	private String sendtime;
	private int dataformat; 
	private int id; 

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setSendtime(String sendtime)
	{
		this.sendtime = sendtime;
	}

	public String getSendtime()
	{
		return sendtime;
	}

	public void setDataformat(int dataformat)
	{
		this.dataformat = dataformat;
	}
}
