/*
 * Builds a themed bottom sheet dialog whose behavior comes from overridable hooks. onCreateDialog
 * wraps the context in the fantasy theme and creates a BottomSheetDialog with getThemeResId. When
 * that dialog attaches to its window, it finds the sheet container and sizes it from
 * getHeightRatio. It then copies isHideable, isDraggable, skipCollapsed and getInitialState into
 * the sheet's BottomSheetBehavior. Hooks are read on each attach, and dismissal is reported
 * through onDismissCallback.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout
import androidx.annotation.FloatRange
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bradara.calmetra.uclfantasy.R

/**
 * Base [BottomSheetDialogFragment] for general usages.
 *
 * Abstracts common fields and functionality:
 * - [BottomSheetBehavior] properties
 * - Height of the sheet
 */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Runs after the superclass's dismiss handling; it is a no-op unless a caller assigns one.
     */
    var onDismissCallback: () -> Unit = {}

    /**
     * Gives the initial sheet height in percentage.
     *
     * For example,
     * - `1.0f` gives 100% of maximum height.
     * - `0.8f` gives 80% of maximum height.
     * - `0.0f` tells to not set custom height so the default height (wrap content) is used.
     */
    @FloatRange
    open fun getHeightRatio(): Float = 0.0f

    open fun isHideable(): Boolean = true

    open fun isDraggable(): Boolean = false

    open fun skipCollapsed(): Boolean = false

    open fun getInitialState(): Int = BottomSheetBehavior.STATE_EXPANDED

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback()
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themedContext = ContextThemeWrapper(context, R.style.uclfantasy_FantasyTheme)
        return object : BottomSheetDialog(themedContext, getThemeResId()) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                findViewById<FrameLayout>(com.bradara.euro2016.R.id.design_bottom_sheet)?.let { sheet ->
                    val sheetBehavior = BottomSheetBehavior.from(sheet)
                    // The height is the screen height minus the bottom system inset, times the
                    // ratio. For example, 2000 px with a 100 px inset at 0.8 gives 1520. The
                    // default ratio of 0.0 gives 0, so the check below leaves the default
                    // wrap-content height alone.
                    val sheetHeight = requireActivity().calculateHeightInPixel(getHeightRatio())
                    if (sheetHeight > 0) {
                        sheet.setViewHeight(sheetHeight)
                        sheetBehavior.peekHeight = sheetHeight
                    }
                    sheetBehavior.apply {
                        isHideable = this@BaseBottomSheetDialogFragment.isHideable()
                        isDraggable = this@BaseBottomSheetDialogFragment.isDraggable()
                        skipCollapsed = this@BaseBottomSheetDialogFragment.skipCollapsed()
                        state = this@BaseBottomSheetDialogFragment.getInitialState()
                    }
                }
            }
        }
    }
    open fun getThemeResId(): Int = R.style.uclfantasy_FantasyTheme_BottomPopupStyle
}
