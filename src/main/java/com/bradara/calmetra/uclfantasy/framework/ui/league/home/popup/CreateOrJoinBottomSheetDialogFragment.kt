/*
 * Shows a bottom sheet where the user types a league name or code, either to create a league or to
 * join one. `show` builds the sheet, keeps the caller's callback in a field and puts the
 * serializable setup model in the arguments, then displays it. When the view is created, the sheet
 * reads the model, logs a screen view for its type, fills in the labels, and sets length rules on
 * the text box. The button hands the typed text to the callback, and the sheet closes only when
 * the callback returns true, while the close icon always dismisses it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home.popup

import com.bradara.calmetra.uclfantasy.framework.ui.common.NonCollapsableBottomSheetDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.popup.LeagueModalType
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetCreateLeagueBinding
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

    @Inject
    lateinit var store: Store

    /**
     * Returns true when the sheet should close and false to keep it open so the user can change
     * the entry. It is only set through `setButtonClickCallback`, so a recreated sheet has none.
     */
    private var buttonClickCallback: ((leagueNameOrCode: String) -> Boolean)? = null

    @Inject
    lateinit var track: Track

    companion object {
        private const val TAG = "CreateOrJoinBottomSheet"
        const val EXTRA_CREATE_OR_JOIN_DATA = "create_or_join_data"

        fun show(
            createOrJoinLeagueDataModel: CreateOrJoinLeagueDataModel,
            buttonClickCallback: (leagueNameOrCode: String) -> Boolean,
            fragmentManager: FragmentManager
        ) {
            // The callback is kept in a field, not in the arguments, so a sheet recreated by the
            // system has none and closes itself.
            val bottomSheetDialog = CreateOrJoinBottomSheetDialogFragment()
            bottomSheetDialog.setButtonClickCallback(buttonClickCallback)

            val arguments = Bundle()
            // Unlike the callback, the model stored here survives recreation, so the title, limits
            // and type are still available.
            arguments.putSerializable(EXTRA_CREATE_OR_JOIN_DATA, createOrJoinLeagueDataModel)
            bottomSheetDialog.arguments = arguments

            bottomSheetDialog.safeShow(fragmentManager, TAG)
        }
    }

    /**
     * This must run before the view is created, or `onViewCreated` finds no callback and closes
     * the sheet.
     */
    fun setButtonClickCallback(buttonClickCallback: (leagueNameOrCode: String) -> Boolean) {
        this.buttonClickCallback = buttonClickCallback
    }

    override fun getThemeResId(): Int =
        R.style.uclfantasy_FantasyTheme_BottomPopupStyle_AutoKeyboardVisible

    override fun onStart() {
        super.onStart()
        // Any exception from the window setup is printed and ignored, so the sheet is still shown
        // with its default window.
        try{
            dialog?.window?.let { window ->
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    )

                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent bar colours
                    // below to take effect. Clearing FLAG_DIM_BEHIND stops the screen behind the
                    // sheet from being darkened.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

                    window.statusBarColor = Color.TRANSPARENT
                    window.navigationBarColor = Color.TRANSPARENT
                }
            }
        }catch (exc : Exception){
            exc.printStackTrace()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system recreates has lost its callback, so it closes rather than take a name
        // or code that would be dropped.
        if (buttonClickCallback == null) {
            dismissAllowingStateLoss()
            return
        }
        // The safe cast gives null if the argument is missing or has another type. In that case
        // there is no tracking, labels or text rules, and only the close icon is wired.
        val createOrJoinDataModel = requireArguments().getSerializable(
            EXTRA_CREATE_OR_JOIN_DATA
        ) as? CreateOrJoinLeagueDataModel

        createOrJoinDataModel?.let {
            // Each modal type logs its own screen name, so a new LeagueModalType value needs its
            // own branch here.
            when (createOrJoinDataModel.type) {
                LeagueModalType.CREATE -> {
                    track.trackScreen(
                        requireActivity(),
                        track.getScreenParams(screenName = TrackConstant.CREATE_LEAGUE.screenName)
                    )
                }

                LeagueModalType.JOIN -> {
                    track.trackScreen(
                        requireActivity(),
                        track.getScreenParams(screenName = TrackConstant.JOIN_LEAGUE_LAYER.screenName)
                    )
                }
            }

            bindCreateOrJoinDataModel(createOrJoinDataModel)
            handleEdtBox(
                minLength = createOrJoinDataModel.minLength,
                maxLength = createOrJoinDataModel.maxLength
            )
        }

        handleCloseClick()
    }

    private fun bindCreateOrJoinDataModel(createOrJoinDataModel: CreateOrJoinLeagueDataModel) {
        binding.tvLabelTitle.setText(createOrJoinDataModel.title)
        binding.edtEnterNameOrCode.hint = createOrJoinDataModel.hint
        binding.btn.setText(createOrJoinDataModel.buttonText)
        binding.btn.setOnClickListener {
            // Without a callback the button only closes the sheet
            buttonClickCallback?.let {
                if (it.invoke(binding.edtEnterNameOrCode.text.toString())) {
                    dismiss()
                }
            } ?: safeDismiss()
        }
    }

    private fun handleCloseClick() {
        binding.ivClose.setOnClickListener {
            safeDismiss()
        }
    }

    private fun handleEdtBox(minLength: Int, maxLength: Int) {
        // The box starts empty, so the counter first shows the full maxLength as remaining.
        binding.tvRemainingCharCount.text = maxLength.toString()
        // The length filter blocks edits past maxLength, so the remaining count shown below never
        // drops under zero.
        binding.edtEnterNameOrCode.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        // The button starts disabled and is only re-checked on a text change. Even when minLength
        // is 0, it stays disabled until the user types.
        binding.btn.setEnabledWithAlpha(false)
        binding.edtEnterNameOrCode.doAfterTextChanged {
            val enteredText = it.toString()
            // Example with minLength 3 and maxLength 20: "ab" keeps the button disabled and shows
            // 18, while "abc" enables it and shows 17.
            if (enteredText.length in minLength..maxLength) {
                binding.btn.setEnabledWithAlpha(true)
            } else {
                binding.btn.setEnabledWithAlpha(false)
            }
            binding.tvRemainingCharCount.text = (maxLength - enteredText.length).toString()
        }
        // Focus puts the cursor in the box, and together with the soft input mode set in onStart
        // this brings up the keyboard.
        binding.edtEnterNameOrCode.requestFocus()
    }
}
