/*
 * Holds 146 named int constants whose values run without a gap from 2131492864 to 2131493009, each
 * value used by exactly one field, so within this table a value maps back to a single name. The
 * class has no methods and no mutable state: callers only read the fields through the class name.
 * Each field is a compile-time constant, so javac copies its value into every class that reads it,
 * and changing a value here has no effect on those classes until they are recompiled. Fields fall
 * into two alphabetical runs, and within each run the values climb by one per field.
 */
package unnamed;

/**
 * Declared final and given no constructor, so the compiler adds a public no-argument one; an
 * instance would carry no fields of its own, since every member is static.
 */
public final class ColorResources {
    /**
     * Lowest value in the table and the base of the first alphabetical run, which ends at white. A
     * new field must take a value no other field uses, or code comparing these ints could not tell
     * the two names apart.
     */
    public static final int abc_input_method_navigation_guard = 2131492864;

    public static final int abc_search_url_text_normal = 2131492865;

    public static final int abc_search_url_text_pressed = 2131492866;

    public static final int abc_search_url_text_selected = 2131492867;

    /**
     * Names ending in _dark and _light come in adjacent pairs whose values differ by one, with
     * dark first because it sorts first; here 2131492868 and 2131492869.
     */
    public static final int accent_material_dark = 2131492868;

    public static final int accent_material_light = 2131492869;

    public static final int background_floating_material_dark = 2131492870;

    public static final int background_floating_material_light = 2131492871;

    public static final int background_material_dark = 2131492872;

    public static final int background_material_light = 2131492873;

    /**
     * The run stays alphabetical across prefixes, which is why base_color_red and black sit
     * between the background and bright groups.
     */
    public static final int base_color_red = 2131492874;

    public static final int black = 2131492875;

    public static final int bright_foreground_disabled_material_dark = 2131492876;

    public static final int bright_foreground_disabled_material_light = 2131492877;

    public static final int bright_foreground_inverse_material_dark = 2131492878;

    public static final int bright_foreground_inverse_material_light = 2131492879;

    public static final int bright_foreground_material_dark = 2131492880;

    public static final int bright_foreground_material_light = 2131492881;

    public static final int button_material_dark = 2131492882;

    public static final int button_material_light = 2131492883;

    public static final int cardview_dark_background = 2131492884;

    public static final int cardview_light_background = 2131492885;

    public static final int cardview_shadow_end_color = 2131492886;

    public static final int cardview_shadow_start_color = 2131492887;

    public static final int child_drawer_bg = 2131492888;

    /**
     * The com_ prefixed names take 13 consecutive values, 2131492889 through 2131492901, ending
     * just before common_action_bar_splitter.
     */
    public static final int com_facebook_blue = 2131492889;

    public static final int com_facebook_button_background_color = 2131492890;

    public static final int com_facebook_button_background_color_disabled = 2131492891;

    public static final int com_facebook_button_background_color_pressed = 2131492892;

    public static final int com_facebook_button_like_background_color_selected = 2131492893;

    public static final int com_facebook_button_login_silver_background_color = 2131492894;

    public static final int com_facebook_button_login_silver_background_color_pressed = 2131492895;

    public static final int com_facebook_button_send_background_color = 2131492896;

    public static final int com_facebook_button_send_background_color_pressed = 2131492897;

    public static final int com_facebook_likeboxcountview_border_color = 2131492898;

    public static final int com_facebook_likeboxcountview_text_color = 2131492899;

    public static final int com_facebook_likeview_text_color = 2131492900;

    public static final int com_facebook_share_button_text_color = 2131492901;

    public static final int common_action_bar_splitter = 2131492902;

    /**
     * The common_signin_btn fields here each have their own value; they are separate from the two
     * common_signin_btn_text fields in the second run.
     */
    public static final int common_signin_btn_dark_text_default = 2131492903;

    public static final int common_signin_btn_dark_text_disabled = 2131492904;

    public static final int common_signin_btn_dark_text_focused = 2131492905;

    public static final int common_signin_btn_dark_text_pressed = 2131492906;

    public static final int common_signin_btn_default_background = 2131492907;

    public static final int common_signin_btn_light_text_default = 2131492908;

    public static final int common_signin_btn_light_text_disabled = 2131492909;

    public static final int common_signin_btn_light_text_focused = 2131492910;

    public static final int common_signin_btn_light_text_pressed = 2131492911;

    /**
     * Plain color-named fields such as this one are interleaved with the prefixed groups by name
     * order, not kept in a separate block.
     */
    public static final int dark_slate_gray = 2131492912;

    public static final int date_details = 2131492913;

    public static final int default_circle_indicator_fill_color = 2131492914;

    public static final int default_circle_indicator_page_color = 2131492915;

    public static final int default_circle_indicator_stroke_color = 2131492916;

    public static final int default_line_indicator_selected_color = 2131492917;

    public static final int default_line_indicator_unselected_color = 2131492918;

    public static final int default_title_indicator_footer_color = 2131492919;

    public static final int default_title_indicator_selected_color = 2131492920;

    public static final int default_title_indicator_text_color = 2131492921;

    public static final int default_underline_indicator_selected_color = 2131492922;

    public static final int desc_color = 2131492923;

    public static final int dim_foreground_disabled_material_dark = 2131492924;

    public static final int dim_foreground_disabled_material_light = 2131492925;

    public static final int dim_foreground_material_dark = 2131492926;

    public static final int dim_foreground_material_light = 2131492927;

    public static final int divider_drawer_list = 2131492928;

    /**
     * gray_1, gray_2, gray_light_text, gray_text and grey are five distinct fields with values
     * 2131492929 through 2131492933; none is an alias of another.
     */
    public static final int gray_1 = 2131492929;

    public static final int gray_2 = 2131492930;

    public static final int gray_light_text = 2131492931;

    public static final int gray_text = 2131492932;

    public static final int grey = 2131492933;

    public static final int header_blue = 2131492934;

    public static final int highlighted_text_material_dark = 2131492935;

    public static final int highlighted_text_material_light = 2131492936;

    public static final int hint_foreground_material_dark = 2131492937;

    public static final int hint_foreground_material_light = 2131492938;

    public static final int holo_blue = 2131492939;

    public static final int link_text_material_dark = 2131492940;

    public static final int link_text_material_light = 2131492941;

    /**
     * The numeric suffixes 800, 900 and 950 are part of the names; the values are 2131492942,
     * 2131492943 and 2131492944, so one value step apart regardless of the suffix gap.
     */
    public static final int material_blue_grey_800 = 2131492942;

    public static final int material_blue_grey_900 = 2131492943;

    public static final int material_blue_grey_950 = 2131492944;

    public static final int material_deep_teal_200 = 2131492945;

    public static final int material_deep_teal_500 = 2131492946;

    public static final int off_black = 2131492947;

    public static final int off_white = 2131492948;

    public static final int primary_dark_material_dark = 2131492949;

    public static final int primary_dark_material_light = 2131492950;

    public static final int primary_material_dark = 2131492951;

    public static final int primary_material_light = 2131492952;

    public static final int primary_text_default_material_dark = 2131492953;

    public static final int primary_text_default_material_light = 2131492954;

    public static final int primary_text_disabled_material_dark = 2131492955;

    public static final int primary_text_disabled_material_light = 2131492956;

    public static final int ripple_material_dark = 2131492957;

    public static final int ripple_material_light = 2131492958;

    public static final int secondary_text_default_material_dark = 2131492959;

    public static final int secondary_text_default_material_light = 2131492960;

    public static final int secondary_text_disabled_material_dark = 2131492961;

    public static final int secondary_text_disabled_material_light = 2131492962;

    public static final int switch_thumb_disabled_material_dark = 2131492963;

    public static final int switch_thumb_disabled_material_light = 2131492964;

    public static final int switch_thumb_normal_material_dark = 2131492965;

    public static final int switch_thumb_normal_material_light = 2131492966;

    public static final int theme_bg = 2131492967;

    public static final int title_color = 2131492968;

    /**
     * transblack and transparent are different fields with values 2131492969 and 2131492970.
     */
    public static final int transblack = 2131492969;

    public static final int transparent = 2131492970;

    /**
     * The double underscore is part of the name; it still sorts before the wallet_ names.
     */
    public static final int vpi__background_holo_dark = 2131492971;

    public static final int vpi__background_holo_light = 2131492972;

    public static final int vpi__bright_foreground_disabled_holo_dark = 2131492973;

    public static final int vpi__bright_foreground_disabled_holo_light = 2131492974;

    public static final int vpi__bright_foreground_holo_dark = 2131492975;

    public static final int vpi__bright_foreground_holo_light = 2131492976;

    public static final int vpi__bright_foreground_inverse_holo_dark = 2131492977;

    public static final int vpi__bright_foreground_inverse_holo_light = 2131492978;

    /**
     * The wallet_ group is not strictly paired by _dark and _light: some names exist only for one
     * of the two, so a lookup that swaps the suffix will not always find a field.
     */
    public static final int wallet_bright_foreground_disabled_holo_light = 2131492979;

    public static final int wallet_bright_foreground_holo_dark = 2131492980;

    public static final int wallet_bright_foreground_holo_light = 2131492981;

    public static final int wallet_dim_foreground_disabled_holo_dark = 2131492982;

    public static final int wallet_dim_foreground_holo_dark = 2131492983;

    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131492984;

    public static final int wallet_dim_foreground_inverse_holo_dark = 2131492985;

    public static final int wallet_highlighted_text_holo_dark = 2131492986;

    public static final int wallet_highlighted_text_holo_light = 2131492987;

    public static final int wallet_hint_foreground_holo_dark = 2131492988;

    public static final int wallet_hint_foreground_holo_light = 2131492989;

    public static final int wallet_holo_blue_light = 2131492990;

    public static final int wallet_link_text_light = 2131492991;

    /**
     * Last field of the first run: 2131492864 plus 128 gives 2131492992, so that run holds 129
     * fields.
     */
    public static final int white = 2131492992;

    /**
     * A second alphabetical run starts here with 2131492993, one above white, so name order holds
     * only within each run, not across the whole class.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131492993;

    public static final int abc_background_cache_hint_selector_material_light = 2131492994;

    public static final int abc_primary_text_disable_only_material_dark = 2131492995;

    public static final int abc_primary_text_disable_only_material_light = 2131492996;

    public static final int abc_primary_text_material_dark = 2131492997;

    public static final int abc_primary_text_material_light = 2131492998;

    public static final int abc_search_url_text = 2131492999;

    public static final int abc_secondary_text_material_dark = 2131493000;

    public static final int abc_secondary_text_material_light = 2131493001;

    /**
     * This pair is declared in neither name order nor value order: the light field, 2131493003,
     * comes before the dark field, 2131493002. Code that needs ascending values must sort by value
     * rather than rely on declaration position.
     */
    public static final int common_signin_btn_text_light = 2131493003;

    public static final int common_signin_btn_text_dark = 2131493002;

    /**
     * Values resume one step per field from 2131493004, after the swapped pair above.
     */
    public static final int switch_thumb_material_dark = 2131493004;

    public static final int switch_thumb_material_light = 2131493005;

    public static final int vpi__dark_theme = 2131493006;

    public static final int vpi__light_theme = 2131493007;

    public static final int wallet_primary_text_holo_light = 2131493008;

    /**
     * Highest value in the table: 2131493009 minus 2131492864 plus one gives 146, the number of
     * fields, which confirms the range has no gaps or repeats.
     */
    public static final int wallet_secondary_text_holo_dark = 2131493009;
}
