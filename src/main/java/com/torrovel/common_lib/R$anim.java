package com.torrovel.common_lib;

/**
 * Animation resource IDs. The high byte 0x7f marks app resources and the next byte 0x04 marks this
 * type.
 */
public final class R$anim {
    public static final int base_slide_remain = 0x7f040001;
    public static final int base_slide_right_in = 0x7f040002;
    public static final int base_slide_right_out = 0x7f040003;
    public static final int slide_in = 0x7f04000e;
    public static final int slide_out = 0x7f04000f;
}
