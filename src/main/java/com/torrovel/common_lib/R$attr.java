package com.torrovel.common_lib;

/**
 * Attribute IDs. Their values must match the entries in the R$styleable arrays for lookups to
 * resolve.
 */
public final class R$attr {
	/**
	 * The ToggleButton attributes 0x7f010011 to 0x7f010016 occupy positions 0 to 5 of
	 * R$styleable.ToggleButton.
	 */
	public static final int animate = 0x7f010016;
	public static final int behindOffset = 0x7f010003;
	public static final int behindScrollScale = 0x7f010005;
	public static final int behindWidth = 0x7f010004;
	public static final int borderWidth = 0x7f010011;
	public static final int border_inside_color = 0x7f01000f;
	public static final int border_outside_color = 0x7f010010;
	public static final int border_thickness = 0x7f01000e;
	public static final int fadeDegree = 0x7f01000b;
	public static final int fadeEnabled = 0x7f01000a;
	/**
	 * The SlidingMenu attributes run from 0x7f010000 (mode) to 0x7f01000d (selectorDrawable), in
	 * that array's order.
	 */
	public static final int mode = 0x7f010000;
	public static final int offBorderColor = 0x7f010012;
	public static final int offColor = 0x7f010013;
	public static final int onColor = 0x7f010014;
	public static final int selectorDrawable = 0x7f01000d;
	public static final int selectorEnabled = 0x7f01000c;
	public static final int shadowDrawable = 0x7f010008;
	public static final int shadowWidth = 0x7f010009;
	public static final int spotColor = 0x7f010015;
	public static final int touchModeAbove = 0x7f010006;
	public static final int touchModeBehind = 0x7f010007;
	public static final int viewAbove = 0x7f010001;
	public static final int viewBehind = 0x7f010002;

}
