/*
 * Holds one choice in a vote, filled by VoteHandler from an element of the "options" array, where
 * content, filepath, thumbpath, number, oid, organization and title each come from the JSON key of
 * the same name. OptionSelector passes the chosen instance to the fragment as its selectedOption.
 */
package com.melvavio.zuiwuhan.model;

public class VoteOption
{

	private String content;
	private String filepath;
	private String thumbpath;
	private int number;
	private int oid;
	private String organization;
	private String title;
	private String voteTitle;

	public VoteOption()
	{
		super();
	}

	public String getContent()
	{
		return content;
	}

	public void setNumber(int number)
	{
		this.number = number;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public String getFilepath()
	{
		return filepath;
	}

	public void setOid(int oid)
	{
		this.oid = oid;
	}

	public void setFilepath(String filepath)
	{
		this.filepath = filepath;
	}

	public int getNumber()
	{
		return number;
	}

	public void setThumbpath(String thumbpath)
	{
		this.thumbpath = thumbpath;
	}

	public int getOid()
	{
		return oid;
	}

	public void setOrganization(String organization)
	{
		this.organization = organization;
	}

	public String getOrganization()
	{
		return organization;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getTitle()
	{
		return title;
	}

	@Override
	public String toString()
	{
		// The output is labelled VoteContentModle, and voteTitle is printed as vtitle.
		return "VoteContentModle [content=" + content + ", filepath=" + filepath + ", thumbpath="
				+ thumbpath + ", number=" + number + ", oid=" + oid + ", organization="
				+ organization + ", title=" + title + ", vtitle=" + voteTitle + "]";
	}
}
