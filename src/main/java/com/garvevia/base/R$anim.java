package com.garvevia.base;

public final class R$anim {

        public static int slide_in_left = 0x7f010070;

        public static int slide_in_right = 0x7f010071;

        public static int slide_in_top = 0x7f010072;

        public static int slide_out_left = 0x7f010073;

        public static int slide_out_right = 0x7f010074;

        public static int slide_out_top = 0x7f010075;
    }
