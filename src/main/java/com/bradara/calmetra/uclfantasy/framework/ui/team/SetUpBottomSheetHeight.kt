/*
 * Sets up the player listing bottom sheet, which cannot be hidden. It is sized as a fraction of
 * the screen. The five header controls each forward clicks to their own callback.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import android.view.View

import androidx.annotation.FloatRange

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetPlayerListingLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.calculateHeightInPixel
import com.bradara.calmetra.uclfantasy.framework.ui.common.configBottomSheet
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewHeight

fun UclfantasyBottomSheetPlayerListingLayoutBinding.setUpBottomSheetHeight(
    bottomSheetBehavior: BottomSheetBehavior<View>,
    @FloatRange(from = 0.0, to = 1.0) heightPercent: Float
) {
    bottomSheetBehavior.configBottomSheet(
        bottomSheetHeight = heightPercent,
        isHideable = false
    )
    ctlRootPlayers.setViewHeight(calculateHeightInPixel(heightPercent))
    // The list's minimum height uses a fraction 0.3 smaller than the sheet's. For example, 0.8 for
    // the sheet gives 0.5 for the list.
    rvPlayers.minimumHeight = calculateHeightInPixel(heightPercent - 0.3f)
}

/**
 * Each call replaces the five views' existing click listeners with the callbacks passed in.
 */
fun UclfantasyBottomSheetPlayerListingLayoutBinding.handleActionCallbacks(
    filterBtnCallback: (() -> Unit),
    recommendationBtnCallback: (() -> Unit),
    sortByBtnCallback: (() -> Unit),
    searchBtnCallback: (() -> Unit),
    closeBtnCallback: (() -> Unit)
) {
    btnFilter.setOnClickListener { filterBtnCallback() }
    iBtnSearch.setOnClickListener { searchBtnCallback() }
    iBtnRecommendation.setOnClickListener { recommendationBtnCallback() }
    tvSortBySelectedText.setOnClickListener { sortByBtnCallback() }
    iBtnClosePopup.setOnClickListener { closeBtnCallback() }
}
