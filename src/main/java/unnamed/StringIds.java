/*
 * Maps string resource names to the integer IDs passed to getString and similar lookups. The ints
 * are lookup keys, and the text itself is read from resources at run time. Values do not follow
 * declaration order: they fall into two runs, 2131165184 to 2131165245 and 2131165246 to
 * 2131165298. Neighbouring names can therefore have distant values, and nothing should rely on
 * their order. Like the other ID classes, these static final literals are inlined into callers at
 * compile time, so a changed value needs those callers rebuilt.
 */
package unnamed;

/**
 * Resource ID object to use in place of R.string IDs
 *
 */
public final class StringIds {
	/**
	 * Most abc_ entries count up from 2131165184 in declaration order, ending with
	 * abc_shareactionprovider_share_with_application at 2131165196.
	 */
	public static final int abc_action_bar_home_description = 2131165184;
	/**
	 * This entry, abc_action_bar_home_subtitle_description_format, abc_search_hint and
	 * abc_toolbar_collapse_description take 2131165246 to 2131165249 at the start of the second
	 * run. Their first-run neighbours are declared around them.
	 */
	public static final int abc_action_bar_home_description_format = 2131165246;
	public static final int abc_action_bar_home_subtitle_description_format = 2131165247;
	public static final int abc_action_bar_up_description = 2131165185;
	public static final int abc_action_menu_overflow_description = 2131165186;
	public static final int abc_action_mode_done = 2131165187;
	public static final int abc_activity_chooser_view_see_all = 2131165188;
	public static final int abc_activitychooserview_choose_application = 2131165189;
	public static final int abc_search_hint = 2131165248;
	public static final int abc_searchview_description_clear = 2131165190;
	public static final int abc_searchview_description_query = 2131165191;
	public static final int abc_searchview_description_search = 2131165192;
	public static final int abc_searchview_description_submit = 2131165193;
	public static final int abc_searchview_description_voice = 2131165194;
	public static final int abc_shareactionprovider_share_with = 2131165195;
	public static final int abc_shareactionprovider_share_with_application = 2131165196;
	public static final int abc_toolbar_collapse_description = 2131165249;
	/**
	 * The remaining strings start here at 2131165250 and rise by one in declaration order through
	 * brabelor.
	 */
	public static final int about_chlient = 2131165250;
	public static final int about_smart_photography = 2131165251;
	public static final int about_us = 2131165252;
	public static final int about_brabelor = 2131165253;
	public static final int accept = 2131165254;
	public static final int action_settings = 2131165255;
	/**
	 * admob_banner_id, admob_interstitials_id, app_id and app_id_token_reg are the IDs of string
	 * resources. The identifiers themselves come from getString at run time.
	 */
	public static final int admob_banner_id = 2131165256;
	public static final int admob_interstitials_id = 2131165257;
	public static final int app_id = 2131165258;
	public static final int app_id_token_reg = 2131165259;
	public static final int app_name = 2131165260;
	public static final int bitly_link = 2131165261;
	/**
	 * com_facebook_ entries run without gaps from 2131165197 to 2131165212, directly after the
	 * first-run abc_ entries.
	 */
	public static final int com_facebook_image_download_unknown_error = 2131165197;
	public static final int com_facebook_internet_permission_error_message = 2131165198;
	public static final int com_facebook_internet_permission_error_title = 2131165199;
	public static final int com_facebook_like_button_liked = 2131165200;
	public static final int com_facebook_like_button_not_liked = 2131165201;
	public static final int com_facebook_loading = 2131165202;
	public static final int com_facebook_loginview_cancel_action = 2131165203;
	public static final int com_facebook_loginview_log_in_button = 2131165204;
	public static final int com_facebook_loginview_log_in_button_long = 2131165205;
	public static final int com_facebook_loginview_log_out_action = 2131165206;
	public static final int com_facebook_loginview_log_out_button = 2131165207;
	public static final int com_facebook_loginview_logged_in_as = 2131165208;
	public static final int com_facebook_loginview_logged_in_using_facebook = 2131165209;
	public static final int com_facebook_send_button_text = 2131165210;
	public static final int com_facebook_share_button_text = 2131165211;
	public static final int com_facebook_tooltip_default = 2131165212;
	/**
	 * common_ entries continue the first run from 2131165213 to 2131165243.
	 * commono_google_play_services_api_unavailable_text is declared last of them and takes
	 * 2131165243.
	 */
	public static final int common_android_wear_notification_needs_update_text = 2131165213;
	public static final int common_android_wear_update_text = 2131165214;
	public static final int common_android_wear_update_title = 2131165215;
	public static final int common_google_play_services_enable_button = 2131165216;
	public static final int common_google_play_services_enable_text = 2131165217;
	public static final int common_google_play_services_enable_title = 2131165218;
	public static final int common_google_play_services_error_notification_requested_by_msg = 2131165219;
	public static final int common_google_play_services_install_button = 2131165220;
	public static final int common_google_play_services_install_text_phone = 2131165221;
	public static final int common_google_play_services_install_text_tablet = 2131165222;
	public static final int common_google_play_services_install_title = 2131165223;
	public static final int common_google_play_services_invalid_account_text = 2131165224;
	public static final int common_google_play_services_invalid_account_title = 2131165225;
	public static final int common_google_play_services_needs_enabling_title = 2131165226;
	public static final int common_google_play_services_network_error_text = 2131165227;
	public static final int common_google_play_services_network_error_title = 2131165228;
	public static final int common_google_play_services_notification_needs_installation_title = 2131165229;
	public static final int common_google_play_services_notification_needs_update_title = 2131165230;
	public static final int common_google_play_services_notification_ticker = 2131165231;
	public static final int common_google_play_services_sign_in_failed_text = 2131165232;
	public static final int common_google_play_services_sign_in_failed_title = 2131165233;
	public static final int common_google_play_services_unknown_issue = 2131165234;
	public static final int common_google_play_services_unsupported_text = 2131165235;
	public static final int common_google_play_services_unsupported_title = 2131165236;
	public static final int common_google_play_services_update_button = 2131165237;
	public static final int common_google_play_services_update_text = 2131165238;
	public static final int common_google_play_services_update_title = 2131165239;
	public static final int common_open_on_phone = 2131165240;
	public static final int common_signin_button_text = 2131165241;
	public static final int common_signin_button_text_long = 2131165242;
	public static final int commono_google_play_services_api_unavailable_text = 2131165243;
	public static final int create_calendar_message = 2131165262;
	public static final int create_calendar_title = 2131165263;
	public static final int decline = 2131165264;
	public static final int email = 2131165265;
	public static final int facebook = 2131165266;
	public static final int facebook_id = 2131165267;
	public static final int favourites = 2131165268;
	/**
	 * ga_trackingId and google_analytics_id are separate string IDs, 2131165269 and 2131165270, so
	 * code must name the one it needs.
	 */
	public static final int ga_trackingId = 2131165269;
	public static final int google_analytics_id = 2131165270;
	public static final int hello_blank_fragment = 2131165271;
	public static final int hello_world = 2131165272;
	public static final int manage_notifications = 2131165273;
	/**
	 * messenger_send_button_text and wallet_buy_button_place_holder take 2131165244 and
	 * 2131165245, the end of the first run, even though they are declared among second-run names.
	 */
	public static final int messenger_send_button_text = 2131165244;
	public static final int more = 2131165274;
	public static final int next_gen = 2131165275;
	public static final int notification_hub = 2131165276;
	public static final int settings = 2131165277;
	public static final int status_bar_notification_info_overflow = 2131165278;
	public static final int store_picture_message = 2131165279;
	public static final int store_picture_title = 2131165280;
	public static final int str_winds_domain_url = 2131165281;
	/**
	 * These time_ago_ strings are single string resources, separate from the PluralIds entries
	 * with similar names such as time_ago_days. Each ID must go to the matching kind of lookup.
	 */
	public static final int time_ago_day = 2131165282;
	public static final int time_ago_hour = 2131165283;
	public static final int time_ago_hour_2 = 2131165284;
	public static final int time_ago_minute = 2131165285;
	public static final int time_ago_minute_2 = 2131165286;
	public static final int time_ago_month = 2131165287;
	public static final int time_ago_month_2 = 2131165288;
	/**
	 * time_ago_prefix and time_ago_suffix sit among the unit strings. The seconds entries exist
	 * only here, since PluralIds has none.
	 */
	public static final int time_ago_prefix = 2131165289;
	public static final int time_ago_seconds = 2131165290;
	public static final int time_ago_seconds_2 = 2131165291;
	public static final int time_ago_suffix = 2131165292;
	public static final int time_ago_year = 2131165293;
	public static final int time_ago_year_2 = 2131165294;
	public static final int title_activity_base = 2131165295;
	public static final int twitter = 2131165296;
	public static final int wallet_buy_button_place_holder = 2131165245;
	public static final int whatsapp = 2131165297;
	/**
	 * brabelor holds the highest value, 2131165298. A new string needs the ID the built resources
	 * assign, not just the next number.
	 */
	public static final int brabelor = 2131165298;
}
