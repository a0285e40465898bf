package com.torsano.ui.pager

import com.torsano.domain.bottomsheet.entities.BottomSheetModel

/**
 * What an action asks the story or clip screen to show in its bottom sheet: the SDK's own sheet
 * for a model ([PagerState2]), or the host app's sheet for a url ([OpenByDelegate]).
 */
sealed class BottomSheetState2

/** The SDK's bottom sheet for [model]. */
data class PagerState2(val model: BottomSheetModel) : BottomSheetState2()
