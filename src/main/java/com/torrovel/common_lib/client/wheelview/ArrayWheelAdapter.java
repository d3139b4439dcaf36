/*
 * Read-only view of a string array for WheelView; getItem throws outside 0..length-1.
 */
package com.torrovel.common_lib.client.wheelview;

/**
 * 字符串数组做滚轮的数据
 */
public class ArrayWheelAdapter {

	private final String[] items;

	public ArrayWheelAdapter(String[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public String getItem(int index) {
		return items[index];
	}
}
