/*
 * Bundle keys for the sheet's arguments; show() writes matching literal strings rather than these
 * constants.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

const val EXTRA_BUTTON_VISIBILITY = "button_visibility"

const val EXTRA_PLAYER_STATUS = "player_status"

const val EXTRA_PT_CAL_MD_ID = "pt_cal_md_id"

const val EXTRA_PLAYER_ID = "player_id"

const val EXTRA_MD_ID = "md_id"
