/*
 * View-type ids for leaderboard rows and the loading row.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

const val LB_ITEM_ROW_VIEW_TYPE = 1
const val LOADER_ITEM_ROW_VIEW_TYPE = 2
