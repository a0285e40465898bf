package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A sheet that opens fully expanded and never rests half-open: dragging it down closes it
 * instead of collapsing it.
 */
open class NonCollapsableBottomSheetDialogFragment<VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseVBBottomSheetDialogFragment<VB>(inflate) {

    override fun isDraggable(): Boolean = true

    override fun skipCollapsed(): Boolean = true

    override fun getInitialState(): Int = BottomSheetBehavior.STATE_EXPANDED
}
