/*
 * Shows a themed bottom-sheet message popup for a fragment, with a title, a description, an
 * optional icon, optional caution text and one or two buttons. Both public overloads cancel any
 * popup still held, then delegate to the private builder. The builder inflates the layout under
 * the fantasy theme and wires each button to dismiss before running its action. It then opens the
 * sheet fully expanded and returns it. The held dialog is the only shared state: the instance
 * registers itself with FragmentViewLifeCycle at construction, and its view-destroyed callback
 * cancels and clears that dialog.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetMessagePopupBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.px
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import dagger.hilt.android.scopes.FragmentScoped
import javax.inject.Inject

@FragmentScoped
class BottomPopupMessage @Inject constructor(
    private val fragment: Fragment,
    fragmentViewLifeCycle: FragmentViewLifeCycle
) : FragmentLifecycleObserver {

    /**
     * Only the most recently shown popup is tracked, so one instance manages at most one live
     * dialog.
     */
    private var mDialog: Dialog? = null

    init {
        fragmentViewLifeCycle.setFragmentLifecycleObserver(this)
    }

    override fun onFragmentViewDestroyed() {
        super.onFragmentViewDestroyed()
        mDialog?.cancel()
        // Clearing the reference after cancelling stops the instance from keeping the dialog alive
        // once the fragment's view is gone.
        mDialog = null
    }

    fun showBottomPopup(
        @DrawableRes icon: Int? = null,
        title: String,
        desc: String,
        caution: String? = null,
        buttonPrimary: PopupButton,
        buttonSecondary: PopupButton? = null,
        isBack: Boolean = true
    ) {
        // Cancelling first means a new popup replaces the previous one instead of stacking on top
        // of it.
        mDialog?.cancel()
        mDialog = showBottomPopup(
            context = fragment.requireContext(),
            icon = icon,
            title = title,
            desc = desc,
            caution = caution,
            buttonPrimary = buttonPrimary,
            buttonSecondary = buttonSecondary,
            isBack = isBack
        )
    }

    /**
     * Same flow as the plain-text overload, but the styled description travels through
     * descSpannable so its spans are kept.
     */
    fun showBottomPopup(
        @DrawableRes icon: Int? = null,
        title: String,
        desc: SpannableString,
        caution: String? = null,
        buttonPrimary: PopupButton,
        buttonSecondary: PopupButton? = null,
        isBack: Boolean = true
    ) {
        mDialog?.cancel()
        mDialog = showBottomPopup(
            context = fragment.requireContext(),
            icon = icon,
            title = title,
            descSpannable = desc,
            caution = caution,
            buttonPrimary = buttonPrimary,
            buttonSecondary = buttonSecondary,
            isBack = isBack
        )
    }

    /**
     * Expects one of desc or descSpannable. The public overloads set exactly one of them.
     */
    private fun showBottomPopup(
        context: Context,
        @DrawableRes icon: Int? = null,
        title: String,
        desc: String? = null,
        descSpannable: SpannableString? = null,
        caution: String? = null,
        buttonPrimary: PopupButton,
        buttonSecondary: PopupButton? = null,
        isBack: Boolean = true,
    ): Dialog {
        val ctw = ContextThemeWrapper(context, R.style.uclfantasy_FantasyTheme)
        // Cloning the inflater with the theme wrapper makes the layout resolve its attributes from
        // the fantasy theme, whatever theme the host context carries.
        val inflater = LayoutInflater.from(context).cloneInContext(ctw)
        val binding: UclfantasyBottomSheetMessagePopupBinding =
            UclfantasyBottomSheetMessagePopupBinding.inflate(inflater, null, false)
        val dialog =
            BottomSheetDialog(ctw, R.style.uclfantasy_FantasyTheme_BottomPopupStyle)

        dialog.setContentView(binding.root)

        //Background
        binding.ivBackground.loadImage(R.drawable.uclfantasy_bg_bottom_sheet_popup)

        binding.tvTitle.text = title

        // If both are given, the spannable wins.
        binding.tvDesc.text = descSpannable ?: desc

        // A null caution hides the view, and its text is then set to null.
        binding.tvCaution.isVisible = caution != null
        binding.tvCaution.text = caution

        binding.btnPrimary.text = buttonPrimary.text
        // The dialog closes before the action runs, so an action that opens another popup starts
        // after this one is dismissed.
        binding.btnPrimary.setOnClickListener { view ->
            dialog.dismiss()
            buttonPrimary.action()
        }

        binding.btnSecondary.isVisible = buttonSecondary != null

        // The extra bottom space goes to whichever button sits last. For example, with no
        // secondary button and a primary bottom margin of 16, the primary margin becomes 20.px +
        // 16.
        if (buttonSecondary != null) {
            binding.btnSecondary.text = buttonSecondary.text
            binding.btnSecondary.setOnClickListener { view ->
                dialog.dismiss()
                buttonSecondary.action()
            }
            binding.btnSecondary.updateMargin(
                bottom = 20.px + binding.btnSecondary.marginBottom
            )
        } else {
            binding.btnPrimary.updateMargin(
                bottom = 20.px + binding.btnPrimary.marginBottom
            )
        }

        // The icon view is shown only when a drawable id is given.
        if (icon != null) {
            binding.ivIcon.show()
            binding.ivIcon.setImageResource(icon)
        }

        // isBack controls only whether the close icon is visible.
        binding.ivClose.isVisible = isBack
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

        // These settings are applied after show. The sheet opens straight to expanded, and when
        // dragged down it hides without stopping at a collapsed height.
        with(dialog.behavior) {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    companion object {
        private const val TAG = "BottomPopupMessage"
    }
}
