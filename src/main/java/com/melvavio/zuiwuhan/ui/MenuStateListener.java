package com.melvavio.zuiwuhan.ui;

public interface MenuStateListener {
	public void setSlidingEnabled(boolean enable);
}
