/*
 * Shows a bottom sheet where the user types a league name or code and confirms it through a
 * caller-supplied callback. show() creates the fragment, sets the callback and puts a
 * CreateOrJoinLeagueDataModel into its arguments. onViewCreated then reads that model, logs a
 * screen view based on its type, fills in the labels and sets up the input field. The callback
 * must be set before the view is created, or the sheet closes itself. Confirming passes the typed
 * text to the callback, and the sheet closes only if the callback returns true.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.popup

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetCreateLeagueBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.NonCollapsableBottomSheetDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeShow
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(NonCollapsableBottomSheetDialogFragment::class)
class CreateOrJoinBottomSheetDialogFragment :
    Hilt_CreateOrJoinBottomSheetDialogFragment<UclfantasyBottomSheetCreateLeagueBinding>(
        UclfantasyBottomSheetCreateLeagueBinding::inflate
    ) {


    /**
     * The callback is not stored in the arguments Bundle. Its Boolean result decides whether
     * confirming closes the sheet.
     */
    private var buttonClickCallback: ((String) -> Boolean)? = null

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var track: Track


    /**
     * Call this before the view is created, because onViewCreated dismisses the sheet when no
     * callback is set; show() does this before safeShow.
     */
    fun setButtonClickCallback(buttonClickCallback: (String) -> Boolean) {
        this.buttonClickCallback = buttonClickCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system recreates has lost its callback, so it closes rather than take a name
        // or code that would be dropped.
        if (buttonClickCallback == null) {
            dismissAllowingStateLoss()
            return
        }

        (requireArguments().getSerializable(EXTRA_CREATE_OR_JOIN_DATA) as? CreateOrJoinLeagueDataModel)?.let { createOrJoinModel ->
            createOrJoinModel.type.let { modelType ->
                when (modelType) {
                    LeagueModalType.CREATE -> track.trackScreen(
                        requireActivity(),
                        track.getScreenParams(TrackConstant.CREATE_LEAGUE)
                    )
                    LeagueModalType.JOIN -> track.trackScreen(
                        requireActivity(),
                        track.getScreenParams(TrackConstant.JOIN_LEAGUE_LAYER)
                    )
                    else -> {}
                }
            }
            bindCreateOrJoinDataModel(createOrJoinModel)
            // Runs after binding so the input limits and counter apply to the field that was just
            // configured.
            handleEdtBox(createOrJoinModel.minJoinLength)
        }

        handleCloseClick()
    }

    private fun bindCreateOrJoinDataModel(data: CreateOrJoinLeagueDataModel) {

        binding.tvLabelTitle.text = data.title
        binding.edtEnterNameOrCode.hint = data.hint
        binding.btn.text = data.buttonText
        binding.btn.setOnClickListener(::onConfirmClick)
    }

    /**
     * The callback receives the current text and may reject it, for example when a code is
     * invalid; returning false keeps the sheet open so the user can edit.
     */
    private fun onConfirmClick(view: View) {
        buttonClickCallback?.let {
            if(it(binding.edtEnterNameOrCode.text.toString()))
                dismiss()
        } ?: safeDismiss()
    }

    private fun handleCloseClick() {
        binding.ivClose.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        safeDismiss()
    }

    /**
     * The field is capped at 24 characters, and the confirm button is enabled only once the text
     * reaches minEdtLength. For example, with minEdtLength 5, "abcd" leaves the button disabled
     * and shows 20, while "abcde" enables it and shows 19.
     */
    private fun handleEdtBox(minEdtLength: Int) {
        val maxLength = 24
        binding.tvRemainingCharCount.text = maxLength.toString()
        binding.edtEnterNameOrCode.filters = arrayOf(
            InputFilter.LengthFilter(maxLength)
        )
        // Starts disabled even when minEdtLength is 0 or less; in that case it enables only on the
        // first text change.
        binding.btn.setEnabledWithAlpha(false)
        binding.edtEnterNameOrCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.length >= minEdtLength) {
                    binding.btn.setEnabledWithAlpha(true)
                } else {
                    binding.btn.setEnabledWithAlpha(false)
                }
                // Because the LengthFilter blocks anything past 24 characters, this count stays
                // between 0 and 24.
                binding.tvRemainingCharCount.text = (maxLength - text.length).toString()
            }
        })

        binding.edtEnterNameOrCode.requestFocus()
    }

    companion object {

        /**
         * show() stores the model under this key, and onViewCreated reads it back.
         */
        const val EXTRA_CREATE_OR_JOIN_DATA = "create_or_join_data"
        private const val TAG = "CreateOrJoinBottomSheet"

        fun show(
            createOrJoinLeagueDataModel: CreateOrJoinLeagueDataModel,
            buttonClickCallback: ((String) -> Boolean),
            fragmentManager: FragmentManager
        ) {
            // The callback is set on the fresh instance before it is shown, which satisfies the
            // check in onViewCreated.
            CreateOrJoinBottomSheetDialogFragment().apply {
                setButtonClickCallback(buttonClickCallback)
                arguments = bundleOf(
                    EXTRA_CREATE_OR_JOIN_DATA to createOrJoinLeagueDataModel,
                )
            }.safeShow(fragmentManager, TAG)
        }
    }
}
