package com.melvavio.zuiwuhan.model;

/**
 * One comment of the user on an article (flag 0) or a banner.
 */
public class CommentRecord 
{
	/**
	 * The content can be set and read; mid can only be set.
	 */
	private String content;
	/**
	 * Only 0 is tested: CommentHistoryAdapter shows atitle for 0 and btitle for every other value.
	 */
	private int flag;
	/**
	 * aid and bid are both kept whatever flag says; nothing here clears the unused one.
	 */
	private int aid;
	private int bid; 
	private String sendtime;
	private String atitle;
	private String btitle;
	private int mid;
	public String getContent()
	{
		return content;
	}
	public void setAid(int aid)
	{
		this.aid = aid;
	}
	public void setContent(String content)
	{
		this.content = content;
	}
	public String getSendtime()
	{
		return sendtime;
	}
	public void setBid(int bid)
	{
		this.bid = bid;
	}
		
	public void setSendtime(String sendtime)
	{
		this.sendtime = sendtime;
	}
	public int getAid()
	{
		return aid;
	}
	public void setMid(int mid)
	{
		this.mid = mid;
	}
	public void setAtitle(String atitle)
	{
		this.atitle = atitle;
	}
	public int getBid()
	{
		return bid;
	}
	public void setFlag(int flag)
	{
		this.flag = flag;
	}
	public void setBtitle(String btitle)
	{
		this.btitle = btitle;
	}
	public String getAtitle()
	{
		return atitle;
	}
	public String getBtitle()
	{
		return btitle;
	}
	public int getFlag()
	{
		return flag;
	}

}
