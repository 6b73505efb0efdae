package com.dalrotix.viewx;

public final class R$anim {
    public static int abc_fade_in = 2130771968;
    public static int abc_fade_out = 2130771969;
    public static int abc_grow_fade_in_from_bottom = 2130771970;
    public static int abc_popup_enter = 2130771971;
    public static int abc_popup_exit = 2130771972;
    public static int abc_shrink_fade_out_from_bottom = 2130771973;
    public static int abc_slide_in_bottom = 2130771974;
    public static int abc_slide_in_top = 2130771975;
    public static int abc_slide_out_bottom = 2130771976;
    public static int abc_slide_out_top = 2130771977;
    public static int abc_tooltip_enter = 2130771978;
    public static int abc_tooltip_exit = 2130771979;
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771980;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771981;
    public static int btn_checkbox_to_checked_icon_null_animation = 2130771982;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771983;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771984;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771985;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771986;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771987;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771988;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771989;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130771990;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771991;
    public static int decelerate_factor_interpolator = 2130772005;
    public static int decelerate_low_factor_interpolator = 2130772006;
    public static int design_bottom_sheet_slide_in = 2130772007;
    public static int design_bottom_sheet_slide_out = 2130772008;
    public static int design_snackbar_in = 2130772009;
    public static int design_snackbar_out = 2130772010;
    public static int fragment_fast_out_extra_slow_in = 2130772030;
    public static int grow_from_bottom = 2130772031;
    public static int grow_from_bottomleft_to_topright = 2130772032;
    public static int grow_from_bottomright_to_topleft = 2130772033;
    public static int grow_from_top = 2130772034;
    public static int grow_from_topleft_to_bottomright = 2130772035;
    public static int grow_from_topright_to_bottomleft = 2130772036;
    public static int linear_indeterminate_line1_head_interpolator = 2130772039;
    public static int linear_indeterminate_line1_tail_interpolator = 2130772040;
    public static int linear_indeterminate_line2_head_interpolator = 2130772041;
    public static int linear_indeterminate_line2_tail_interpolator = 2130772042;
    public static int m3_bottom_sheet_slide_in = 2130772043;
    public static int m3_bottom_sheet_slide_out = 2130772044;
    public static int m3_motion_fade_enter = 2130772045;
    public static int m3_motion_fade_exit = 2130772046;
    public static int m3_side_sheet_enter_from_left = 2130772047;
    public static int m3_side_sheet_enter_from_right = 2130772048;
    public static int m3_side_sheet_exit_to_left = 2130772049;
    public static int m3_side_sheet_exit_to_right = 2130772050;
    public static int mtrl_bottom_sheet_slide_in = 2130772051;
    public static int mtrl_bottom_sheet_slide_out = 2130772052;
    public static int mtrl_card_lowers_interpolator = 2130772053;
    public static int scale_in_center = 2130772070;
    public static int scale_out_center = 2130772071;
    public static int shrink_from_bottom = 2130772074;
    public static int shrink_from_bottomleft_to_topright = 2130772075;
    public static int shrink_from_bottomright_to_topleft = 2130772076;
    public static int shrink_from_top = 2130772077;
    public static int shrink_from_topleft_to_bottomright = 2130772078;
    public static int shrink_from_topright_to_bottomleft = 2130772079;

    public R$anim() {
    }
}
