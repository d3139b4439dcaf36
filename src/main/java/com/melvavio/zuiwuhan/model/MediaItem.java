package com.melvavio.zuiwuhan.model;

import java.io.Serializable;

/**
 * Serializable, so it can be passed in extras; all three fields are nullable strings.
 */
public class MediaItem implements Serializable{

	private String title;
	private String url;
	private String imagePath;

	public MediaItem() {
		super();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

}
