/*
 * Holds only static final int fields, each copied when the class is initialized from the R.id
 * entry of the same name, and nothing else. The ints are what findViewById expects, and what
 * adapters that look up a child view expect, such as ItemAdapter with row_text. Each name here
 * must therefore stay in step with the id declared in the layouts.
 */
package com.bradara.mps.sdk;

import com.bradara.euro2016.R;

/**
 * The MPS SDK's view ids under the names its screens use: the app's resources (R.id).
 */
public final class ViewIds {

    /**
     * Private constructor: the class is only a constant holder and cannot be instantiated from
     * outside.
     */
    private ViewIds() {
    }

    /**
     * An R.id value is shared by every layout that declares the same id name. A lookup by one of
     * these ids returns the first matching view under the root it searches. When two loaded
     * layouts reuse a name, call findViewById on the layout that should hold the view.
     */
    public static final int account_content = R.id.account_content;
    public static final int btn_check_details = R.id.btn_check_details;
    public static final int btn_log_in = R.id.btn_log_in;
    public static final int btn_resend_email = R.id.btn_resend_email;
    public static final int btn_submit = R.id.btn_submit;
    public static final int card_view_uefa_account = R.id.card_view_uefa_account;
    public static final int email_fab = R.id.email_fab;
    public static final int email_view_group = R.id.email_view_group;
    /**
     * Each field reads its R.id entry directly. Renaming or removing an id in a layout without
     * updating the matching line here breaks compilation of this class.
     */
    public static final int et_date = R.id.et_date;
    public static final int et_email_address = R.id.et_email_address;
    public static final int et_first_input_text = R.id.et_first_input_text;
    public static final int et_first_name = R.id.et_first_name;
    public static final int et_home_town = R.id.et_home_town;
    public static final int et_last_name = R.id.et_last_name;
    public static final int et_password = R.id.et_password;
    public static final int et_repeat_password = R.id.et_repeat_password;
    public static final int et_screen_name = R.id.et_screen_name;
    public static final int et_second_input_text = R.id.et_second_input_text;
    public static final int et_team_name = R.id.et_team_name;
    public static final int et_text_input = R.id.et_text_input;
    public static final int et_third_input_text = R.id.et_third_input_text;
    public static final int facebook_group = R.id.facebook_group;
    public static final int google_group = R.id.google_group;
    public static final int idps_to_link_container = R.id.idps_to_link_container;
    public static final int iv_action = R.id.iv_action;
    public static final int iv_icon = R.id.iv_icon;
    public static final int linked_idps_container = R.id.linked_idps_container;
    public static final int list_newsletters = R.id.list_newsletters;
    public static final int list_partners = R.id.list_partners;
    public static final int list_searchView = R.id.list_searchView;
    public static final int list_selector = R.id.list_selector;
    public static final int log_in_facebook_view_group = R.id.log_in_facebook_view_group;
    public static final int log_in_google_plus_view_group = R.id.log_in_google_plus_view_group;
    public static final int log_in_windows_view_group = R.id.log_in_windows_view_group;
    public static final int log_in_yahoo_view_group = R.id.log_in_yahoo_view_group;
    public static final int news_check_box = R.id.news_check_box;
    public static final int password_view_group = R.id.password_view_group;
    public static final int progress_bar = R.id.progress_bar;
    public static final int register_button = R.id.register_button;
    public static final int root_layout = R.id.root_layout;
    /**
     * ItemAdapter hands row_text to ArrayAdapter as the id of the text view inside its row layout.
     * ArrayAdapter sets that view's text from each item, using toString unless the item is a
     * CharSequence. It throws IllegalStateException if the id does not name a TextView in that
     * layout.
     */
    public static final int row_text = R.id.row_text;
    public static final int save_changes_button = R.id.save_changes_button;
    public static final int spinner_club = R.id.spinner_club;
    public static final int spinner_clubs_followed = R.id.spinner_clubs_followed;
    public static final int spinner_country_residence = R.id.spinner_country_residence;
    public static final int spinner_gender = R.id.spinner_gender;
    public static final int spinner_input = R.id.spinner_input;
    public static final int spinner_language = R.id.spinner_language;
    public static final int spinner_nationality = R.id.spinner_nationality;
    public static final int spinner_team = R.id.spinner_team;
    public static final int tv_account_linked = R.id.tv_account_linked;
    public static final int tv_change_email = R.id.tv_change_email;
    public static final int tv_change_password = R.id.tv_change_password;
    public static final int tv_clubs_selected = R.id.tv_clubs_selected;
    public static final int tv_create_account_here = R.id.tv_create_account_here;
    public static final int tv_forgotten_password = R.id.tv_forgotten_password;
    public static final int tv_label = R.id.tv_label;
    public static final int tv_sent_email_info = R.id.tv_sent_email_info;
    public static final int tv_sent_email_title = R.id.tv_sent_email_title;
    public static final int tv_sent_email_to = R.id.tv_sent_email_to;
    public static final int tv_terms_and_conditions = R.id.tv_terms_and_conditions;
    public static final int tv_text = R.id.tv_text;
    public static final int tv_value = R.id.tv_value;
    public static final int uefa_group = R.id.uefa_group;
    public static final int windows_group = R.id.windows_group;
    public static final int yahoo_group = R.id.yahoo_group;
}
