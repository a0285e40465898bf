/*
 * Each constant's key is its name in lower case with ec_ in front; for example, TODAY gives
 * ec_today. The keys are looked up through stringId, so renaming a constant leaves its text
 * unchanged, while editing a key string changes which text is shown.
 */
package com.bradara.feature.alviro

import com.bradara.feature.hls.HLSTranslation

/**
 * The fan pass strings, looked up in the hybrid language service by stringId; like the other
 * event companion strings, all keys share the ec_ prefix.
 */
enum class AlviRoStrings(override val stringId: String) : HLSTranslation {

    /**
     * The constants from here through ALVIRO_VALID_UNTIL keep alviro inside the key after the
     * prefix.
     */
    ALVIRO_ACTIVE_BENEFITS_TITLE("ec_alviro_active_benefits_title"),
    ALVIRO_AVAILABLE("ec_alviro_available"),
    ALVIRO_BADGE_TITLE("ec_alviro_badge_title"),
    ALVIRO_BENEFITS_NO_TICKET_HOLDER_INFO("ec_alviro_benefits_no_ticket_holder_info"),
    ALVIRO_BUTTON("ec_alviro_button"),
    ALVIRO_CHECKING_BENEFITS("ec_alviro_checking_benefits"),
    ALVIRO_EXPIRED("ec_alviro_expired"),
    ALVIRO_EXPIRED_BENEFITS_TITLE("ec_alviro_expired_benefits_title"),
    ALVIRO_EXPIRES("ec_alviro_expires"),
    ALVIRO_ID("ec_alviro_id"),
    ALVIRO_NOT_A_MATCH_TICKET("ec_alviro_not_a_match_ticket"),
    ALVIRO_NOT_SEEING_BENEFITS("ec_alviro_not_seeing_benefits"),
    ALVIRO_NOT_VALID("ec_alviro_not_valid"),
    ALVIRO_NO_ACTIVE_BENEFITS("ec_alviro_no_active_benefits"),
    ALVIRO_ONBOARDING_LOGIN_OR_REGISTER("ec_alviro_onboarding_login_or_register"),
    ALVIRO_ONBOARDING_SUBTITLE("ec_alviro_onboarding_subtitle"),
    ALVIRO_ONBOARDING_TITLE("ec_alviro_onboarding_title"),
    ALVIRO_OUR_FAQ("ec_alviro_our_faq"),
    ALVIRO_PREVIEW_TITLE("ec_alviro_preview_title"),
    ALVIRO_UPCOMING_BENEFITS_TITLE("ec_alviro_upcoming_benefits_title"),
    ALVIRO_VALID_UNTIL("ec_alviro_valid_until"),
    /**
     * From here on, the keys are general event companion texts without alviro in the key.
     */
    CONTACT_SUPPORT("ec_contact_support"),
    EXTRA_BENEFITS("ec_extra_benefits"),
    FAN_PASS_NOT_AVAILABLE_YET("ec_fan_pass_not_available_yet"),
    FREE_TRAVEL_CONDITIONS("ec_free_travel_conditions"),
    NO_BENEFITS_FAQ("ec_no_benefits_faq"),
    NO_BENEFITS_SUBTITLE("ec_no_benefits_subtitle"),
    NO_BENEFITS_TITLE("ec_no_benefits_title"),
    TODAY("ec_today"),
    TOMORROW("ec_tomorrow"),
    /**
     * The semicolon ends the constant list and allows members to be added after it.
     */
    ;
}
