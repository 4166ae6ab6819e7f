/*
 * Holds int identifiers for dimension values as public static final fields, one per name, with no
 * methods or instance state. Most fields have a constant initializer, so javac copies their values
 * into any class that reads them. The rest are blank finals assigned in the static block at the
 * end, so reading one is an ordinary static read that first initializes Dimen. Taking both kinds
 * together in declaration order, the values rise strictly and all share the upper half 0x7f06.
 */
package app.resources;

/**
 * Nothing here changes after class initialization; callers only read the static fields.
 */
public final class Dimen {

	/**
	 * 0x7f060294 is the smallest value in the class. A field inserted between two neighbours keeps
	 * the ascending order only if its value falls strictly between theirs, and it must not reuse a
	 * value already taken.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f060294;

	public static final int abc_action_bar_content_inset_with_nav = 0x7f060295;

	public static final int abc_action_bar_default_height_material = 0x7f060296;

	public static final int abc_action_bar_default_padding_end_material = 0x7f060297;

	public static final int abc_action_bar_default_padding_start_material = 0x7f060298;

	public static final int abc_action_bar_elevation_material = 0x7f060299;

	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f06029a;

	public static final int abc_action_bar_overflow_padding_end_material = 0x7f06029b;

	public static final int abc_action_bar_overflow_padding_start_material = 0x7f06029c;

	/**
	 * With no initializer this is not a constant expression, so it cannot be a switch case label
	 * or an annotation value. Readers see 0x7f06029d only once the static block has run, and that
	 * value fills the slot between 0x7f06029c above and 0x7f06029f below.
	 */
	public static final int abc_action_bar_stacked_max_height;

	/**
	 * Assigned 0x7f06029e in the static block, which closes the run from 0x7f06029c to 0x7f06029f
	 * with no value skipped.
	 */
	public static final int abc_action_bar_stacked_tab_max_width;

	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f06029f;

	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0602a0;

	public static final int abc_action_button_min_height_material = 0x7f0602a1;

	public static final int abc_action_button_min_width_material = 0x7f0602a2;

	public static final int abc_action_button_min_width_overflow_material = 0x7f0602a3;

	public static final int abc_alert_dialog_button_bar_height = 0x7f0602a4;

	public static final int abc_alert_dialog_button_dimen = 0x7f0602a5;

	public static final int abc_button_inset_horizontal_material = 0x7f0602a6;

	public static final int abc_button_inset_vertical_material = 0x7f0602a7;

	public static final int abc_button_padding_horizontal_material = 0x7f0602a8;

	public static final int abc_button_padding_vertical_material = 0x7f0602a9;

	/**
	 * Gets 0x7f0602aa in the static block, one past abc_button_padding_vertical_material at
	 * 0x7f0602a9.
	 */
	public static final int abc_cascading_menus_min_smallest_width;

	/**
	 * Gets 0x7f0602ab, so the run continues unbroken into abc_control_corner_material at
	 * 0x7f0602ac.
	 */
	public static final int abc_config_prefDialogWidth;

	public static final int abc_control_corner_material = 0x7f0602ac;

	public static final int abc_control_inset_material = 0x7f0602ad;

	public static final int abc_control_padding_material = 0x7f0602ae;

	public static final int abc_dialog_corner_radius_material = 0x7f0602af;

	public static final int abc_dialog_fixed_height_major = 0x7f0602b0;

	public static final int abc_dialog_fixed_height_minor = 0x7f0602b1;

	public static final int abc_dialog_fixed_width_major = 0x7f0602b2;

	public static final int abc_dialog_fixed_width_minor = 0x7f0602b3;

	public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0602b4;

	public static final int abc_dialog_list_padding_top_no_title = 0x7f0602b5;

	public static final int abc_dialog_min_width_major = 0x7f0602b6;

	public static final int abc_dialog_min_width_minor = 0x7f0602b7;

	public static final int abc_dialog_padding_material = 0x7f0602b8;

	public static final int abc_dialog_padding_top_material = 0x7f0602b9;

	public static final int abc_dialog_title_divider_material = 0x7f0602ba;

	public static final int abc_disabled_alpha_material_dark = 0x7f0602bb;

	public static final int abc_disabled_alpha_material_light = 0x7f0602bc;

	/**
	 * This field and the next are blank finals that take 0x7f0602bd and 0x7f0602be, between
	 * 0x7f0602bc above and 0x7f0602bf below.
	 */
	public static final int abc_dropdownitem_icon_width;

	public static final int abc_dropdownitem_text_padding_left;

	public static final int abc_dropdownitem_text_padding_right = 0x7f0602bf;

	public static final int abc_edit_text_inset_bottom_material = 0x7f0602c0;

	public static final int abc_edit_text_inset_horizontal_material = 0x7f0602c1;

	public static final int abc_edit_text_inset_top_material = 0x7f0602c2;

	public static final int abc_floating_window_z = 0x7f0602c3;

	public static final int abc_list_item_height_large_material = 0x7f0602c4;

	public static final int abc_list_item_height_material = 0x7f0602c5;

	public static final int abc_list_item_height_small_material = 0x7f0602c6;

	public static final int abc_list_item_padding_horizontal_material = 0x7f0602c7;

	public static final int abc_panel_menu_list_width = 0x7f0602c8;

	public static final int abc_progress_bar_height_material = 0x7f0602c9;

	/**
	 * Both search view sizes are set in the static block, to 0x7f0602ca and 0x7f0602cb. A switch
	 * over these values cannot name them as case labels, though it can use initialized neighbours
	 * such as abc_seekbar_track_background_height_material.
	 */
	public static final int abc_search_view_preferred_height;

	public static final int abc_search_view_preferred_width;

	public static final int abc_seekbar_track_background_height_material = 0x7f0602cc;

	public static final int abc_seekbar_track_progress_height_material = 0x7f0602cd;

	public static final int abc_select_dialog_padding_start_material = 0x7f0602ce;

	public static final int abc_switch_padding = 0x7f0602cf;

	/**
	 * The text size entries run from 0x7f0602d0 to 0x7f0602e1 without a break, eighteen fields for
	 * eighteen values.
	 */
	public static final int abc_text_size_body_1_material = 0x7f0602d0;

	public static final int abc_text_size_body_2_material = 0x7f0602d1;

	public static final int abc_text_size_button_material = 0x7f0602d2;

	public static final int abc_text_size_caption_material = 0x7f0602d3;

	public static final int abc_text_size_display_1_material = 0x7f0602d4;

	public static final int abc_text_size_display_2_material = 0x7f0602d5;

	public static final int abc_text_size_display_3_material = 0x7f0602d6;

	public static final int abc_text_size_display_4_material = 0x7f0602d7;

	public static final int abc_text_size_headline_material = 0x7f0602d8;

	public static final int abc_text_size_large_material = 0x7f0602d9;

	public static final int abc_text_size_medium_material = 0x7f0602da;

	public static final int abc_text_size_menu_header_material = 0x7f0602db;

	public static final int abc_text_size_menu_material = 0x7f0602dc;

	public static final int abc_text_size_small_material = 0x7f0602dd;

	public static final int abc_text_size_subhead_material = 0x7f0602de;

	public static final int abc_text_size_subtitle_material_toolbar = 0x7f0602df;

	public static final int abc_text_size_title_material = 0x7f0602e0;

	public static final int abc_text_size_title_material_toolbar = 0x7f0602e1;

	/**
	 * The values jump here from 0x7f0602e1 to 0x7f0602ed, and no field in this class holds any of
	 * the eleven values in between. The class keeps each value unique and ascending, but not
	 * contiguous.
	 */
	public static final int compat_button_inset_horizontal_material = 0x7f0602ed;

	public static final int compat_button_inset_vertical_material = 0x7f0602ee;

	public static final int compat_button_padding_horizontal_material = 0x7f0602ef;

	public static final int compat_button_padding_vertical_material = 0x7f0602f0;

	public static final int compat_control_corner_material = 0x7f0602f1;

	public static final int compat_notification_large_icon_max_height = 0x7f0602f2;

	public static final int compat_notification_large_icon_max_width = 0x7f0602f3;

	/**
	 * Another jump, from 0x7f0602f3 to 0x7f060323, with the alpha entries following in small runs.
	 */
	public static final int disabled_alpha_material_dark = 0x7f060323;

	public static final int disabled_alpha_material_light = 0x7f060324;

	public static final int highlight_alpha_material_colored = 0x7f06033b;

	public static final int highlight_alpha_material_dark = 0x7f06033c;

	public static final int highlight_alpha_material_light = 0x7f06033d;

	public static final int hint_alpha_material_dark = 0x7f06033e;

	public static final int hint_alpha_material_light = 0x7f06033f;

	public static final int hint_pressed_alpha_material_dark = 0x7f060340;

	public static final int hint_pressed_alpha_material_light = 0x7f060341;

	/**
	 * The notification entries run unbroken from 0x7f0603ef to 0x7f0603fd, fifteen values.
	 */
	public static final int notification_action_icon_size = 0x7f0603ef;

	public static final int notification_action_text_size = 0x7f0603f0;

	public static final int notification_big_circle_margin = 0x7f0603f1;

	public static final int notification_content_margin_start = 0x7f0603f2;

	public static final int notification_large_icon_height = 0x7f0603f3;

	public static final int notification_large_icon_width = 0x7f0603f4;

	public static final int notification_main_column_padding_top = 0x7f0603f5;

	public static final int notification_media_narrow_margin = 0x7f0603f6;

	public static final int notification_right_icon_size = 0x7f0603f7;

	public static final int notification_right_side_padding_top = 0x7f0603f8;

	public static final int notification_small_icon_background_padding = 0x7f0603f9;

	public static final int notification_small_icon_size_as_large = 0x7f0603fa;

	public static final int notification_subtext_size = 0x7f0603fb;

	public static final int notification_top_pad = 0x7f0603fc;

	public static final int notification_top_pad_large_text = 0x7f0603fd;

	/**
	 * Four of the eight tooltip fields are blank finals, yet together they still cover 0x7f060406
	 * through 0x7f06040d, each value used once.
	 */
	public static final int tooltip_corner_radius = 0x7f060406;

	public static final int tooltip_horizontal_padding = 0x7f060407;

	public static final int tooltip_margin = 0x7f060408;

	public static final int tooltip_precise_anchor_extra_offset;

	public static final int tooltip_precise_anchor_threshold;

	public static final int tooltip_vertical_padding = 0x7f06040b;

	public static final int tooltip_y_offset_non_touch;

	public static final int tooltip_y_offset_touch;

	static {
		// Gives each of the twelve blank finals its single assignment, as Java requires of a
		// static final without an initializer. The block runs once, while Dimen initializes, and
		// that happens before another class can read any of these fields.
		abc_action_bar_stacked_max_height = 0x7f06029d;
		abc_action_bar_stacked_tab_max_width = 0x7f06029e;
		abc_cascading_menus_min_smallest_width = 0x7f0602aa;
		abc_config_prefDialogWidth = 0x7f0602ab;
		abc_dropdownitem_icon_width = 0x7f0602bd;
		abc_dropdownitem_text_padding_left = 0x7f0602be;
		abc_search_view_preferred_height = 0x7f0602ca;
		abc_search_view_preferred_width = 0x7f0602cb;
		// These four fill 0x7f060409, 0x7f06040a, 0x7f06040c and 0x7f06040d around
		// tooltip_vertical_padding at 0x7f06040b. Nothing here checks for a repeated value, so
		// reusing one would give two names the same identifier.
		tooltip_precise_anchor_extra_offset = 0x7f060409;
		tooltip_precise_anchor_threshold = 0x7f06040a;
		tooltip_y_offset_non_touch = 0x7f06040c;
		tooltip_y_offset_touch = 0x7f06040d;
	}

}
