package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

/**
 * Bundle key that senders and readers must use unchanged.
 */
const val EXTRA_LEADERBOARD_BOARD_BUNDLE = "leaderboard_board_bundle"
