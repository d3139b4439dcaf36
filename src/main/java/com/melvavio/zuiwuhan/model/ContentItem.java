/*
 * Holds one piece of body text plus a flag telling whether it is an image, which VoteHandler sets
 * when the text contains .jpg, .jpeg or .png.
 */
package com.melvavio.zuiwuhan.model;

public class ContentItem {

	public ContentItem() {
		super();
	}

	private String content;
	private boolean image;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImage(boolean image) {
		this.image = image;
	}

	public boolean isImage() {
		return image;
	}

	@Override
	public String toString() {
		return "ContentModle [content=" + content + ", img=" + image + "]";
	}
}
