/*
 * Maps layout names to the integer layout resource IDs used for inflation. Values rise by one per
 * line in declaration order, from 2130968576 to 2130968654. A value only works if the app's built
 * resource table holds that layout under the same ID, so an entry cannot simply take the next free
 * number. As static final int literals, the values are inlined into every class that reads them
 * when it is compiled. A changed value therefore takes effect only after those classes are
 * recompiled.
 */
package unnamed;

/**
 * Resource ID object to use in place of R.layout IDs
 *
 */
public final class LayoutIds {
	/**
	 * The abc_ entries take the first 25 values, 2130968576 through 2130968600.
	 */
	public static final int abc_action_bar_title_item = 2130968576;
	public static final int abc_action_bar_up_container = 2130968577;
	public static final int abc_action_bar_view_list_nav_layout = 2130968578;
	public static final int abc_action_menu_item_layout = 2130968579;
	public static final int abc_action_menu_layout = 2130968580;
	public static final int abc_action_mode_bar = 2130968581;
	public static final int abc_action_mode_close_item_material = 2130968582;
	public static final int abc_activity_chooser_view = 2130968583;
	public static final int abc_activity_chooser_view_list_item = 2130968584;
	public static final int abc_alert_dialog_material = 2130968585;
	public static final int abc_dialog_title_material = 2130968586;
	public static final int abc_expanded_menu_layout = 2130968587;
	public static final int abc_list_menu_item_checkbox = 2130968588;
	public static final int abc_list_menu_item_icon = 2130968589;
	public static final int abc_list_menu_item_layout = 2130968590;
	public static final int abc_list_menu_item_radio = 2130968591;
	public static final int abc_popup_menu_item_layout = 2130968592;
	public static final int abc_screen_content_include = 2130968593;
	public static final int abc_screen_simple = 2130968594;
	public static final int abc_screen_simple_overlay_action_mode = 2130968595;
	public static final int abc_screen_toolbar = 2130968596;
	public static final int abc_search_dropdown_item_icons_2line = 2130968597;
	public static final int abc_search_view = 2130968598;
	public static final int abc_select_dialog_material = 2130968599;
	public static final int abc_simple_dropdown_hint = 2130968600;
	public static final int actionbar_layout = 2130968601;
	public static final int activity_base = 2130968602;
	/**
	 * activity_feedback, activity_main and rate_us_dialog are the layouts the rate-us screens pass
	 * to setContentView.
	 */
	public static final int activity_feedback = 2130968603;
	/**
	 * If this value does not match the built layout, setContentView inflates a different layout or
	 * throws Resources.NotFoundException. The ViewIds lookups that follow may then return null.
	 */
	public static final int activity_main = 2130968604;
	public static final int activity_notification_hub = 2130968605;
	public static final int activity_photo_viewer = 2130968606;
	public static final int activity_sharing = 2130968607;
	public static final int activity_splash = 2130968608;
	public static final int com_facebook_activity_layout = 2130968609;
	public static final int com_facebook_login_fragment = 2130968610;
	public static final int com_facebook_tooltip_bubble = 2130968611;
	/**
	 * Same name as IntegerIds.custom_notification but a different value: each resource type has
	 * its own ID, so importing the wrong class gives the wrong resource.
	 */
	public static final int custom_notification = 2130968612;
	public static final int dialog_manage_notifications = 2130968613;
	public static final int drawer_list_child_item = 2130968614;
	public static final int drawer_list_item = 2130968615;
	public static final int fragment_about_us = 2130968616;
	public static final int fragment_blank = 2130968617;
	public static final int fragment_details = 2130968618;
	public static final int fragment_favourites = 2130968619;
	public static final int fragment_navigation_drawer = 2130968620;
	public static final int fragment_notification_tag = 2130968621;
	public static final int fragment_photo_gallery = 2130968622;
	public static final int fragment_settings = 2130968623;
	public static final int grid_item_photo = 2130968624;
	public static final int home_fragment = 2130968625;
	public static final int load_more_footer = 2130968626;
	/**
	 * The messenger_button_send_ layouts take six consecutive values, 2130968627 to 2130968632, in
	 * large, round, small order for blue and then for white.
	 */
	public static final int messenger_button_send_blue_large = 2130968627;
	public static final int messenger_button_send_blue_round = 2130968628;
	public static final int messenger_button_send_blue_small = 2130968629;
	public static final int messenger_button_send_white_large = 2130968630;
	public static final int messenger_button_send_white_round = 2130968631;
	public static final int messenger_button_send_white_small = 2130968632;
	public static final int news_details_pager_item = 2130968633;
	public static final int news_list_item = 2130968634;
	public static final int news_top_pager_item = 2130968635;
	public static final int notification_hub_list_item = 2130968636;
	public static final int notification_media_action = 2130968637;
	public static final int notification_media_cancel_action = 2130968638;
	public static final int notification_tags_grid_item = 2130968639;
	/**
	 * The notification_template_ entries run from 2130968640 to 2130968645 and are split only by
	 * name, not by any gap in value.
	 */
	public static final int notification_template_big_media = 2130968640;
	public static final int notification_template_big_media_narrow = 2130968641;
	public static final int notification_template_lines = 2130968642;
	public static final int notification_template_media = 2130968643;
	public static final int notification_template_part_chronometer = 2130968644;
	public static final int notification_template_part_time = 2130968645;
	public static final int pager_top_news = 2130968646;
	public static final int photo_viewer_item = 2130968647;
	public static final int pushnotification_loginform = 2130968648;
	/**
	 * RateDialog inflates this layout and then looks up its views by ViewIds constants.
	 * findViewById returns null for an ID missing from the layout, and initViews calls
	 * setOnClickListener on the three smiley layouts straight away.
	 */
	public static final int rate_us_dialog = 2130968649;
	public static final int select_dialog_item_material = 2130968650;
	public static final int select_dialog_multichoice_material = 2130968651;
	public static final int select_dialog_singlechoice_material = 2130968652;
	public static final int support_simple_spinner_dropdown_item = 2130968653;
	/**
	 * time_spinner_item is the last and highest value in the class.
	 */
	public static final int time_spinner_item = 2130968654;
}
