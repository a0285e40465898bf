package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

const val EXTRA_MODE = "mode"

const val EXTRA_PLAYER_ID = "player_id"

const val EXTRA_BUTTON_VISIBILITY = "button_visibility"

const val EXTRA_SHOW_LINE_UP_STATUS = "show_line_up_status"

/**
 * The key string differs from the constant's name, so refer to the constant rather than retyping
 * the key.
 */
const val EXTRA_PLAYER_STATUS = "line_up_status"

const val EXTRA_MD_ID = "md_id"

const val EXTRA_IS_PLAYER_LATE_ONBOARDED = "is_player_late_onboarded"

const val EXTRA_FIRST_GAME_DAY_ID = "ft_gd"

const val EXTRA_PT_CAL_MD_ID = "pt_cal_md_id"

const val EXTRA_FIRST_MATCH_GAME_DAY_ID = "ft_md_gd_id"
