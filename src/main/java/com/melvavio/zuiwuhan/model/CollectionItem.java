package com.melvavio.zuiwuhan.model;

/**
 * Not Serializable, unlike Banner, so it cannot go into Intent extras as a Serializable.
 */
public class CollectionItem 
{
	/**
	 * aid defaults to 0 when never set, indistinguishable from a real 0.
	 */
	private int  aid; 
	/**
	 * Text ordered by CollectionItemSendtimeDescComparator; a null sendtime makes that sort throw.
	 */
	private String sendtime;
	/**
	 * bid and flag are stored separately; nothing here derives one from the other.
	 */
	private int bid;
	private int flag;
	private String thumbpath;
	/**
	 * filepath can be set but has no getter; thumbpath has both.
	 */
	private String filepath;
	private String subtitle;
	/**
	 * An int messagenum defaults to 0 when never set, which looks the same as an explicit messagenum of 0.
	 */
	private int messagenum;
	private String title;
	
	public int getAid()
	{
		return aid;
	}
	public void setAid(int aid)
	{
		this.aid = aid;
	} 
	public void setSendtime(String sendtime)
	{
		this.sendtime = sendtime;
	} 
	public int getBid()
	{
		return bid;
	}
	public void setBid(int bid)
	{
		this.bid = bid;
	}  
	public void setThumbpath(String thumbpath)
	{
		this.thumbpath = thumbpath;
	}
	
	public String getSendtime()
	{
		return sendtime;
	}
	public void setFlag(int flag)
	{
		this.flag = flag;
	}
	public void setFilepath(String filepath)
	{
		this.filepath = filepath;
	}
	public int getFlag()
	{
		return flag;
	}
	public void setMessagenum(int messagenum)
	{
		this.messagenum = messagenum;
	}
	public void setTitle(String title)
	{
		this.title = title;
	}
	public String getThumbpath()
	{
		return thumbpath;
	}
	public void setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;
	}
	public String getTitle()
	{
		return title;
	}
	public String getSubtitle()
	{
		return subtitle;
	}
	public int getMessagenum()
	{
		return messagenum;
	}
	 
}
