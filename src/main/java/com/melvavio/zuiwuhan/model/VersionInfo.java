/*
 * Serializable holder of three strings, code, url and description, each null until its setter
 * runs; the explicit constructor only calls Object's.
 */
package com.melvavio.zuiwuhan.model;

import java.io.Serializable;

public class VersionInfo implements Serializable{

	private String code;
	private String url;
	private String description;

	public VersionInfo() {
		super();
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
