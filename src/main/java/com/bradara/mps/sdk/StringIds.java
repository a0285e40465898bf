/*
 * Holds only static final int fields, each set once when the class is initialized from the
 * R.string entry of the same name in the app's R class. There are no methods, so nothing here
 * changes at run time. Code that needs one of these strings passes the id to a Context or
 * Resources lookup, or to a method that takes an int resource. The text then comes from the app's
 * string resources for the device's current locale.
 */
package com.bradara.mps.sdk;

import com.bradara.euro2016.R;

/**
 * The MPS SDK's string resources under the names its screens use: the app's resources (R.string).
 */
public final class StringIds {

    /**
     * The constructor is private, so the class cannot be instantiated from outside; being final,
     * it cannot be subclassed either. It exists only to hold constants.
     */
    private StringIds() {
    }

    /**
     * Each field's name matches its R.string name exactly and reads that entry directly. Removing
     * or renaming a string resource therefore makes this class fail to compile, rather than
     * failing when a screen loads. Adding a string means adding the resource and a line here with
     * the same name.
     */
    public static final int mps_sdk_app_uri_host_change_email = R.string.mps_sdk_app_uri_host_change_email;
    public static final int mps_sdk_app_uri_host_confirm_account = R.string.mps_sdk_app_uri_host_confirm_account;
    public static final int mps_sdk_app_uri_host_reset_password = R.string.mps_sdk_app_uri_host_reset_password;
    /**
     * Button label ids are plain ints, so one can go straight to
     * DialogArgsBuilder.Builder.setPositiveButton, which stores the int under its positiveBtn key.
     */
    public static final int mps_sdk_btn_done = R.string.mps_sdk_btn_done;
    public static final int mps_sdk_btn_facebook = R.string.mps_sdk_btn_facebook;
    public static final int mps_sdk_btn_google = R.string.mps_sdk_btn_google;
    public static final int mps_sdk_btn_log_in = R.string.mps_sdk_btn_log_in;
    public static final int mps_sdk_btn_submit = R.string.mps_sdk_btn_submit;
    public static final int mps_sdk_btn_uefa = R.string.mps_sdk_btn_uefa;
    public static final int mps_sdk_btn_windows = R.string.mps_sdk_btn_windows;
    public static final int mps_sdk_btn_yahoo = R.string.mps_sdk_btn_yahoo;
    public static final int mps_sdk_confirm_new_email_address = R.string.mps_sdk_confirm_new_email_address;
    public static final int mps_sdk_confirm_new_password = R.string.mps_sdk_confirm_new_password;
    public static final int mps_sdk_current_password = R.string.mps_sdk_current_password;
    /**
     * Dialog message ids cannot go to DialogArgsBuilder.Builder.setMessage as they are, because it
     * takes a String. Resolve them first, for example with getString on a Context, and pass the
     * resulting text instead.
     */
    public static final int mps_sdk_dialog_message_register_account = R.string.mps_sdk_dialog_message_register_account;
    public static final int mps_sdk_dialog_message_resend_confirmation_email = R.string.mps_sdk_dialog_message_resend_confirmation_email;
    public static final int mps_sdk_dialog_message_resetting_your_password = R.string.mps_sdk_dialog_message_resetting_your_password;
    public static final int mps_sdk_dialog_message_save_data = R.string.mps_sdk_dialog_message_save_data;
    public static final int mps_sdk_dialog_message_sending_email = R.string.mps_sdk_dialog_message_sending_email;
    public static final int mps_sdk_dialog_message_sign_in = R.string.mps_sdk_dialog_message_sign_in;
    public static final int mps_sdk_dialog_message_teams_limited = R.string.mps_sdk_dialog_message_teams_limited;
    public static final int mps_sdk_enter_your_password = R.string.mps_sdk_enter_your_password;
    public static final int mps_sdk_error_email_do_not_match = R.string.mps_sdk_error_email_do_not_match;
    public static final int mps_sdk_error_invalid_country = R.string.mps_sdk_error_invalid_country;
    public static final int mps_sdk_error_invalid_date_of_birth = R.string.mps_sdk_error_invalid_date_of_birth;
    public static final int mps_sdk_error_invalid_email = R.string.mps_sdk_error_invalid_email;
    public static final int mps_sdk_error_invalid_gender = R.string.mps_sdk_error_invalid_gender;
    public static final int mps_sdk_error_invalid_password = R.string.mps_sdk_error_invalid_password;
    public static final int mps_sdk_error_password_do_not_match = R.string.mps_sdk_error_password_do_not_match;
    public static final int mps_sdk_error_password_to_short = R.string.mps_sdk_error_password_to_short;
    public static final int mps_sdk_error_unrecognized_email = R.string.mps_sdk_error_unrecognized_email;
    /**
     * Hint ids are ints as well. Android views that take a hint accept such an id, for example
     * TextView.setHint(int), and resolve it in the current locale.
     */
    public static final int mps_sdk_hint_email = R.string.mps_sdk_hint_email;
    public static final int mps_sdk_hint_password_hidden = R.string.mps_sdk_hint_password_hidden;
    public static final int mps_sdk_hint_required = R.string.mps_sdk_hint_required;
    public static final int mps_sdk_hint_team_name = R.string.mps_sdk_hint_team_name;
    /**
     * The fields run in alphabetical order of name, so each prefix group (buttons, dialog
     * messages, errors, hints, labels, toolbar titles) stays in one block. Insert new lines at
     * their sorted place to keep it that way.
     */
    public static final int mps_sdk_label_account_linked = R.string.mps_sdk_label_account_linked;
    public static final int mps_sdk_label_check_your_email = R.string.mps_sdk_label_check_your_email;
    public static final int mps_sdk_label_clubs_selected = R.string.mps_sdk_label_clubs_selected;
    public static final int mps_sdk_label_email_edit_text = R.string.mps_sdk_label_email_edit_text;
    public static final int mps_sdk_label_email_sent = R.string.mps_sdk_label_email_sent;
    public static final int mps_sdk_label_first_name = R.string.mps_sdk_label_first_name;
    public static final int mps_sdk_label_followed_clubs = R.string.mps_sdk_label_followed_clubs;
    public static final int mps_sdk_label_gender = R.string.mps_sdk_label_gender;
    public static final int mps_sdk_label_home_town = R.string.mps_sdk_label_home_town;
    public static final int mps_sdk_label_language = R.string.mps_sdk_label_language;
    public static final int mps_sdk_label_last_name = R.string.mps_sdk_label_last_name;
    public static final int mps_sdk_label_nationality = R.string.mps_sdk_label_nationality;
    public static final int mps_sdk_label_open_the_email = R.string.mps_sdk_label_open_the_email;
    public static final int mps_sdk_label_password_edit_text = R.string.mps_sdk_label_password_edit_text;
    public static final int mps_sdk_label_residence = R.string.mps_sdk_label_residence;
    public static final int mps_sdk_label_screen_name = R.string.mps_sdk_label_screen_name;
    public static final int mps_sdk_label_sent_email_text = R.string.mps_sdk_label_sent_email_text;
    public static final int mps_sdk_label_supported_club = R.string.mps_sdk_label_supported_club;
    public static final int mps_sdk_label_supported_team = R.string.mps_sdk_label_supported_team;
    public static final int mps_sdk_label_terms_and_conditions = R.string.mps_sdk_label_terms_and_conditions;
    public static final int mps_sdk_label_verify_edit_text = R.string.mps_sdk_label_verify_edit_text;
    public static final int mps_sdk_label_your_team = R.string.mps_sdk_label_your_team;
    public static final int mps_sdk_link_account = R.string.mps_sdk_link_account;
    public static final int mps_sdk_new_email_address = R.string.mps_sdk_new_email_address;
    public static final int mps_sdk_new_password = R.string.mps_sdk_new_password;
    /**
     * Toolbar title ids are ints like the button ids, so one can also serve as a dialog title
     * through DialogArgsBuilder.Builder.setTitle, which takes an int resource.
     */
    public static final int mps_sdk_toolbar_title_change_email = R.string.mps_sdk_toolbar_title_change_email;
    public static final int mps_sdk_toolbar_title_change_password = R.string.mps_sdk_toolbar_title_change_password;
    public static final int mps_sdk_toolbar_title_create_account = R.string.mps_sdk_toolbar_title_create_account;
    public static final int mps_sdk_toolbar_title_forgotten_password = R.string.mps_sdk_toolbar_title_forgotten_password;
    public static final int mps_sdk_toolbar_title_link_uefa_account = R.string.mps_sdk_toolbar_title_link_uefa_account;
    public static final int mps_sdk_toolbar_title_log_in = R.string.mps_sdk_toolbar_title_log_in;
    public static final int mps_sdk_toolbar_title_my_uefa_account = R.string.mps_sdk_toolbar_title_my_uefa_account;
    public static final int mps_sdk_toolbar_title_reset_password = R.string.mps_sdk_toolbar_title_reset_password;
}
