package com.melvavio.zuiwuhan;

/**
 * Each constant is a resource ID of the form 0xPPTTEEEE: package byte, type byte, entry index.
 * Anim IDs use type byte 0x04. For example, alpha_in is 2130968576 = 0x7f040000, which is entry 0
 * of package 0x7f.
 */
public final class R$anim {
    /**
     * These are static final int constants, so callers copy the value in at compile time. A
     * changed value only takes effect in classes that are recompiled with it.
     */
    public static final int alpha_in = 2130968576;
    public static final int base_slide_remain = 2130968577;
    public static final int base_slide_right_in = 2130968578;
    public static final int base_slide_right_out = 2130968579;
    public static final int in_leftright = 2130968580;
    public static final int in_rightleft = 2130968581;
    public static final int left_in = 2130968582;
    public static final int left_out = 2130968583;
    public static final int out_leftright = 2130968584;
    public static final int out_rightleft = 2130968585;
    public static final int photo_dialog_in_anim = 2130968586;
    public static final int photo_dialog_out_anim = 2130968587;
    public static final int right_in = 2130968588;
    public static final int right_out = 2130968589;
    public static final int slide_in = 2130968590;
    public static final int slide_out = 2130968591;
}
