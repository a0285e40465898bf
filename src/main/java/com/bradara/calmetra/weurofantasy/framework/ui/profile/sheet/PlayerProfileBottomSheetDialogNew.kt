package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

/**
 * String keys; the sender and the reader must use the same values, so renaming breaks delivery.
 */
const val BUTTON_CLICK_RESULT_KEY = "button_click_result_key"

const val EXTRA_BUTTON_ID = "button_id"
