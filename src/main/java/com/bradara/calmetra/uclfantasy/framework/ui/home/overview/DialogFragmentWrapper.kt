/*
 * Hosts a Compose lambda inside a Material bottom sheet fragment. newInstance stores the lambda.
 * onCreateDialog builds the sheet dialog. onCreateView renders the lambda in a ComposeView and
 * passes it this fragment, so the content can dismiss its own sheet. onStart then resizes the
 * sheet once its views exist. The lambda is kept only in a field, not in the arguments bundle.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bradara.euro2016.R

class DialogFragmentWrapper : BottomSheetDialogFragment() {

  private var content: (@Composable (DialogFragmentWrapper) -> Unit)? = null

  companion object {
    fun newInstance(content: @Composable (DialogFragmentWrapper) -> Unit): DialogFragmentWrapper {
      return DialogFragmentWrapper().apply { this.content = content }
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = BottomSheetDialog(requireContext(), theme)
    dialog.behavior.apply {
      state = BottomSheetBehavior.STATE_EXPANDED
      skipCollapsed = true
    }
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // A sheet the system recreates has lost its content, so it closes instead of showing empty.
    if (content == null) dismissAllowingStateLoss()
    return ComposeView(requireContext()).apply {
      layoutParams =
        ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT,
        )
      setContent {
        this@DialogFragmentWrapper.content?.invoke(this@DialogFragmentWrapper)
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // The sheet container is looked up here because the dialog's views exist by onStart; when it
    // is not found, the sheet keeps its default size.
    val sheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
    if (sheet != null) {
      // Sheet fills the screen except for a 56dp gap at the top
      val displayMetrics = resources.displayMetrics
      val screenHeight = displayMetrics.heightPixels
      val topMargin =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, displayMetrics).toInt()
      // For example, a 2400px tall screen at density 3 gives a 168px gap and a 2232px sheet.
      val calculatedHeight = screenHeight - topMargin
      sheet.layoutParams.height = calculatedHeight
      sheet.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
      sheet.setBackgroundResource(android.R.color.transparent)
      sheet.requestLayout()

      BottomSheetBehavior.from(sheet).apply {
        state = BottomSheetBehavior.STATE_COLLAPSED
        // The peek height equals the sheet height, so the collapsed state still shows the whole
        // sheet; false applies it without animation.
        setPeekHeight(calculatedHeight, false)
      }
    }
  }
}
