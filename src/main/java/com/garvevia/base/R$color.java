package com.garvevia.base;

public final class R$color {

        public static int area_border_bg = 0x7f06002e;

        public static int black = 0x7f06003a;

        public static int black_text = 0x7f06003b;

        public static int black_text_7 = 0x7f06003c;

        public static int black_text_8 = 0x7f06003d;

        public static int blue = 0x7f06003e;

        public static int color_accent = 0x7f060061;

        public static int color_primary = 0x7f060063;

        public static int color_primary_dark = 0x7f060064;

        public static int on_primary = 0x7f06034c;

        public static int orange = 0x7f06034d;

        public static int orangecolor = 0x7f06034e;

        public static int tabNormal = 0x7f0603d3;

        public static int tabSelected = 0x7f0603d4;

        public static int textValueDisabled = 0x7f0603d7;

        public static int textValueNormal = 0x7f0603d8;

        public static int text_333 = 0x7f0603d9;

        public static int title_text = 0x7f0603da;

        public static int transparent = 0x7f0603dd;

        public static int white = 0x7f060428;

        public static int white_10 = 0x7f060429;

        public static int white_20 = 0x7f06042a;

        public static int white_30 = 0x7f06042b;

        public static int white_40 = 0x7f06042c;

        public static int white_50 = 0x7f06042e;

        public static int white_6 = 0x7f06042f;

        public static int white_60 = 0x7f060430;

        public static int white_70 = 0x7f060431;

        public static int white_80 = 0x7f060432;

        public static int white_90 = 0x7f060433;

        public static int window_bg = 0x7f060434;

        public static int wm_category_bg_normal = 0x7f060435;

        public static int wm_category_bg_selected = 0x7f060436;

        public static int wm_category_text_normal = 0x7f060437;

        public static int wm_category_text_selected = 0x7f060438;

        public static int yellow = 0x7f060439;
    }
