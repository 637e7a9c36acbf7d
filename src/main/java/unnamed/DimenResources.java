/*
 * Holds 131 named int constants whose values cover 2131230720 through 2131230850 without a gap or
 * repeat. They are declared in two blocks: the first 108 fields take 2131230743 through
 * 2131230850, and the last 23 take the lowest values, 2131230720 through 2131230742. Like the
 * color table these are compile-time constants, copied into each class that reads them, so edited
 * values reach those classes only on recompilation. No value here equals one in ColorResources,
 * whose lowest value, 2131492864, is above this table's highest.
 */
package unnamed;

/**
 * Final with no constructor, so only the compiler's public no-argument one exists, and it gives
 * instances no state.
 */
public final class DimenResources {
    /**
     * First declared but not lowest: 2131230743 equals 2131230720 plus 23, the number of fields
     * declared at the end of the class.
     */
    public static final int abc_action_bar_default_height_material = 2131230743;

    public static final int abc_action_bar_default_padding_material = 2131230744;

    public static final int abc_action_bar_progress_bar_size = 2131230745;

    public static final int abc_text_size_subtitle_material_toolbar = 2131230746;

    public static final int abc_text_size_title_material_toolbar = 2131230747;

    /**
     * Values keep climbing by one, but name order restarts here, so within the first block
     * alphabetical order holds only in short runs.
     */
    public static final int abc_config_prefDialogWidth = 2131230748;

    public static final int abc_search_view_text_min_width = 2131230749;

    public static final int dialog_fixed_height_major = 2131230750;

    public static final int dialog_fixed_height_minor = 2131230751;

    public static final int dialog_fixed_width_major = 2131230752;

    public static final int dialog_fixed_width_minor = 2131230753;

    /**
     * Another short run with its own name order; its values continue from 2131230754.
     */
    public static final int abc_action_bar_content_inset_material = 2131230754;

    public static final int abc_action_bar_navigation_padding_start_material = 2131230755;

    public static final int abc_action_bar_overflow_padding_end_material = 2131230756;

    public static final int abc_switch_padding = 2131230757;

    /**
     * The four fields from here through text_medium take 2131230758 to 2131230761 and do not
     * follow the abc_ names alphabetically.
     */
    public static final int activity_horizontal_margin = 2131230758;

    public static final int activity_vertical_margin = 2131230759;

    public static final int text_large = 2131230760;

    public static final int text_medium = 2131230761;

    /**
     * From here to the end of the first block, names are alphabetical: 89 fields with values
     * 2131230762 through 2131230850.
     */
    public static final int abc_action_bar_icon_vertical_padding_material = 2131230762;

    public static final int abc_action_bar_overflow_padding_start_material = 2131230763;

    public static final int abc_action_bar_stacked_max_height = 2131230764;

    public static final int abc_action_bar_stacked_tab_max_width = 2131230765;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230766;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131230767;

    public static final int abc_action_button_min_height_material = 2131230768;

    public static final int abc_action_button_min_width_material = 2131230769;

    public static final int abc_action_button_min_width_overflow_material = 2131230770;

    public static final int abc_button_inset_horizontal_material = 2131230771;

    public static final int abc_button_inset_vertical_material = 2131230772;

    public static final int abc_button_padding_horizontal_material = 2131230773;

    public static final int abc_button_padding_vertical_material = 2131230774;

    public static final int abc_control_corner_material = 2131230775;

    public static final int abc_control_inset_material = 2131230776;

    public static final int abc_control_padding_material = 2131230777;

    public static final int abc_dialog_list_padding_vertical_material = 2131230778;

    public static final int abc_dialog_min_width_major = 2131230779;

    public static final int abc_dialog_min_width_minor = 2131230780;

    public static final int abc_dialog_padding_material = 2131230781;

    public static final int abc_dialog_padding_top_material = 2131230782;

    /**
     * These two abc_disabled_alpha fields and the disabled_alpha fields further down are four
     * distinct names with four distinct values.
     */
    public static final int abc_disabled_alpha_material_dark = 2131230783;

    public static final int abc_disabled_alpha_material_light = 2131230784;

    public static final int abc_dropdownitem_icon_width = 2131230785;

    public static final int abc_dropdownitem_text_padding_left = 2131230786;

    public static final int abc_dropdownitem_text_padding_right = 2131230787;

    public static final int abc_edit_text_inset_bottom_material = 2131230788;

    public static final int abc_edit_text_inset_horizontal_material = 2131230789;

    public static final int abc_edit_text_inset_top_material = 2131230790;

    public static final int abc_floating_window_z = 2131230791;

    public static final int abc_list_item_padding_horizontal_material = 2131230792;

    public static final int abc_panel_menu_list_width = 2131230793;

    public static final int abc_search_view_preferred_width = 2131230794;

    /**
     * The numbered text size names take values in name order, so body_1 is 2131230795 and body_2
     * is 2131230796; the digits in a name carry no numeric relation to its value.
     */
    public static final int abc_text_size_body_1_material = 2131230795;

    public static final int abc_text_size_body_2_material = 2131230796;

    public static final int abc_text_size_button_material = 2131230797;

    public static final int abc_text_size_caption_material = 2131230798;

    public static final int abc_text_size_display_1_material = 2131230799;

    public static final int abc_text_size_display_2_material = 2131230800;

    public static final int abc_text_size_display_3_material = 2131230801;

    public static final int abc_text_size_display_4_material = 2131230802;

    public static final int abc_text_size_headline_material = 2131230803;

    public static final int abc_text_size_large_material = 2131230804;

    public static final int abc_text_size_medium_material = 2131230805;

    public static final int abc_text_size_menu_material = 2131230806;

    public static final int abc_text_size_small_material = 2131230807;

    public static final int abc_text_size_subhead_material = 2131230808;

    public static final int abc_text_size_title_material = 2131230809;

    public static final int cardview_compat_inset_shadow = 2131230810;

    public static final int cardview_default_elevation = 2131230811;

    public static final int cardview_default_radius = 2131230812;

    public static final int com_facebook_likeboxcountview_border_radius = 2131230813;

    public static final int com_facebook_likeboxcountview_border_width = 2131230814;

    public static final int com_facebook_likeboxcountview_caret_height = 2131230815;

    public static final int com_facebook_likeboxcountview_caret_width = 2131230816;

    public static final int com_facebook_likeboxcountview_text_padding = 2131230817;

    public static final int com_facebook_likeboxcountview_text_size = 2131230818;

    public static final int com_facebook_likeview_edge_padding = 2131230819;

    public static final int com_facebook_likeview_internal_padding = 2131230820;

    public static final int com_facebook_likeview_text_size = 2131230821;

    /**
     * The three preset size fields take 2131230822, 2131230823 and 2131230824 in the name order
     * large, normal, small, so comparing their values says nothing about the sizes the names
     * suggest.
     */
    public static final int com_facebook_profilepictureview_preset_size_large = 2131230822;

    public static final int com_facebook_profilepictureview_preset_size_normal = 2131230823;

    public static final int com_facebook_profilepictureview_preset_size_small = 2131230824;

    public static final int com_facebook_share_button_compound_drawable_padding = 2131230825;

    public static final int com_facebook_share_button_padding_bottom = 2131230826;

    public static final int com_facebook_share_button_padding_left = 2131230827;

    public static final int com_facebook_share_button_padding_right = 2131230828;

    public static final int com_facebook_share_button_padding_top = 2131230829;

    public static final int com_facebook_share_button_text_size = 2131230830;

    public static final int com_facebook_tooltip_horizontal_padding = 2131230831;

    /**
     * The default_ indicator group spans 2131230832 through 2131230844, thirteen consecutive
     * values.
     */
    public static final int default_circle_indicator_radius = 2131230832;

    public static final int default_circle_indicator_stroke_width = 2131230833;

    public static final int default_line_indicator_gap_width = 2131230834;

    public static final int default_line_indicator_line_width = 2131230835;

    public static final int default_line_indicator_stroke_width = 2131230836;

    public static final int default_title_indicator_clip_padding = 2131230837;

    public static final int default_title_indicator_footer_indicator_height = 2131230838;

    public static final int default_title_indicator_footer_indicator_underline_padding = 2131230839;

    public static final int default_title_indicator_footer_line_height = 2131230840;

    public static final int default_title_indicator_footer_padding = 2131230841;

    public static final int default_title_indicator_text_size = 2131230842;

    public static final int default_title_indicator_title_padding = 2131230843;

    public static final int default_title_indicator_top_padding = 2131230844;

    public static final int disabled_alpha_material_dark = 2131230845;

    public static final int disabled_alpha_material_light = 2131230846;

    /**
     * The last three fields of the first block end at 2131230850, the highest value in this table.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230847;

    public static final int notification_large_icon_height = 2131230848;

    public static final int notification_large_icon_width = 2131230849;

    public static final int notification_subtext_size = 2131230850;

    /**
     * The second block starts at 2131230720, the lowest value in the table, and its 23 names are
     * alphabetical from here through title_text_size_list.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131230720;

    public static final int action_bar_height = 2131230721;

    public static final int bkg_circle_radius = 2131230722;

    public static final int cat_size = 2131230723;

    public static final int cat_thumb = 2131230724;

    public static final int category_text_size = 2131230725;

    public static final int client_text_size = 2131230726;

    public static final int custom_drawer_width = 2131230727;

    public static final int date_text_size_list = 2131230728;

    public static final int desc_text_size_list = 2131230729;

    public static final int font_size_large = 2131230730;

    public static final int font_size_medium = 2131230731;

    public static final int font_size_small = 2131230732;

    public static final int grid_icon_size = 2131230733;

    public static final int grid_spacing = 2131230734;

    /**
     * The width and height fields here are separate from the other width and height fields above,
     * each with its own value.
     */
    public static final int navigation_drawer_width = 2131230735;

    public static final int news_list_item_height = 2131230736;

    public static final int news_list_item_width = 2131230737;

    public static final int pager_featured = 2131230738;

    public static final int pager_normal = 2131230739;

    public static final int satellite_distance = 2131230740;

    public static final int title_text_size = 2131230741;

    /**
     * 2131230742 is one below the 2131230743 of the first declared field, closing the range so
     * that every value from 2131230720 to 2131230850 is used exactly once.
     */
    public static final int title_text_size_list = 2131230742;
}
