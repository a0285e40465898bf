/*
 * Gives the MPS SDK's screens their layout ids under the SDK's own names, each constant taken from
 * the app's generated R.layout class, so the SDK code finds its layouts among the app's resources.
 * The class holds only these static ids.
 */
package com.bradara.mps.sdk;

import com.bradara.euro2016.R;

/**
 * The MPS SDK's layouts under the names its screens use: the app's resources (R.layout).
 */
public final class LayoutIds {

    /**
     * The private constructor keeps the class from being instantiated, since it only holds
     * constants.
     */
    private LayoutIds() {
    }

    /**
     * Each value is read from R.layout, so renaming or removing a layout file leaves its R field
     * missing and stops this class from compiling.
     */
    public static final int mps_sdk_fragment_account_settings = R.layout.mps_sdk_fragment_account_settings;
    public static final int mps_sdk_fragment_confirm_email_sent = R.layout.mps_sdk_fragment_confirm_email_sent;
    public static final int mps_sdk_fragment_create_account = R.layout.mps_sdk_fragment_create_account;
    public static final int mps_sdk_fragment_create_social_account = R.layout.mps_sdk_fragment_create_social_account;
    public static final int mps_sdk_fragment_edit_account_settings = R.layout.mps_sdk_fragment_edit_account_settings;
    public static final int mps_sdk_fragment_forgotten_password = R.layout.mps_sdk_fragment_forgotten_password;
    public static final int mps_sdk_fragment_list_followed_clubs = R.layout.mps_sdk_fragment_list_followed_clubs;
    public static final int mps_sdk_fragment_list_selector = R.layout.mps_sdk_fragment_list_selector;
    public static final int mps_sdk_fragment_login = R.layout.mps_sdk_fragment_login;
    public static final int mps_sdk_fragment_preferences = R.layout.mps_sdk_fragment_preferences;
    public static final int mps_sdk_fragment_register = R.layout.mps_sdk_fragment_register;
    public static final int mps_sdk_fragment_reset_password = R.layout.mps_sdk_fragment_reset_password;
    public static final int mps_sdk_fragment_user_profile = R.layout.mps_sdk_fragment_user_profile;
    public static final int mps_sdk_item_list_choice = R.layout.mps_sdk_item_list_choice;
}
