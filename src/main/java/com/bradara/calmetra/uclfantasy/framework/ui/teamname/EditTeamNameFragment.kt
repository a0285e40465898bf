/*
 * Runs the screen where the team name is edited. onViewCreated sets up the toolbar, the save
 * button, the save-result observers and the edit-state observer. Each edit-state emission sets
 * whether editing is allowed, refills the field from the view model's user and re-attaches a text
 * watcher. That watcher sends the trimmed input to teamManager and re-checks the save button. A
 * save passes the trimmed text to updateTeamName; success is reported to fantasyViewModel and
 * shown as a message, and failure is shown as a warning.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.teamname

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyEditTeamNameFragmentBinding
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.common.showKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBFragment::class)
class EditTeamNameFragment :
    Hilt_EditTeamNameFragment<UclfantasyEditTeamNameFragmentBinding>(
        UclfantasyEditTeamNameFragmentBinding::inflate
    ) {

    companion object {
        val TAG: String = "EditTeamNameFragment"
    }

    private val viewModel by viewModels<EditTeamNameViewModel>()

    private val fantasyViewModel by fantasyFragmentViewModels<FantasyViewModel>()

    /**
     * Held so bindNameInputBox can detach the previous watcher first; otherwise each edit-state
     * emission would stack another listener and setTeamName would run once per listener on every
     * keystroke.
     */
    private var nameInputWatcher: TextWatcher? = null

    override fun applyInset(inset: FantasyInset) {
        // Adds the inset's top to whatever padding the toolbar already has rather than replacing
        // it.
        binding.incToolbar.toolbar.updatePadding(top = binding.incToolbar.toolbar.paddingTop + inset.top)
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume; the lambda shows the popup and returns true to
        // handleBackPress.
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        handleClick()
        observeUpdateTeamName()
        // Runs last because its observer fills the field and attaches the watcher that the other
        // steps rely on.
        bindEditState()
    }

    private fun setTexts() {
        viewLifecycleOwner.lifecycleScope.launch {
            // first() takes one emission of user and stops collecting; the launch is tied to the
            // view lifecycle.
            val user = viewModel.user.first()
            binding.edtTeamName.setText(user?.decodedTeamName)
            binding.edtTeamName.showKeyboard()
        }
    }

    private fun setUpToolbar() {
        binding.incToolbar.apply {
            toolbar.title = viewModel.store.getTranslation("editTeamName")
            imgBtnToolbarMenu.hide()
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    private fun handleClick() {
        binding.apply {
            btnSave.text = viewModel.store.getTranslation("teamNameSave")
            btnSave.setOnClickListener { view ->
                view.hideKeyboard()
                // Trimmed here, so surrounding spaces never reach updateTeamName.
                viewModel.updateTeamName(edtTeamName.text.toString().trim())
            }
        }
    }

    private fun observeUpdateTeamName() {
        doSafeBinding {
            viewModel.successUpdateTeamName.observe(viewLifecycleOwner) { message ->
                message?.let {
                    fantasyViewModel.setUpdateTeamNameResult(true)
                    root.showMessage(MessageData.success(it), inset)
                    // Re-checks the current text against validity and ogTeamName after a
                    // successful save.
                    refreshButtonState(edtTeamName.text.toString())
                }
            }

            viewModel.failedUpdateTeamName.observe(viewLifecycleOwner) {
                it?.let {
                    // Failures go through the fragment-level showMessage, while success is shown
                    // on the binding root.
                    this@EditTeamNameFragment.showMessage(MessageData.warning(it), inset)
                }
            }
        }
    }

    private fun bindEditState() {
        viewModel.editNameState.observe(viewLifecycleOwner) { state ->
            binding.tvEditNameInfo.text = state.message
            binding.btnSave.setEnabledWithAlpha(state.isEditable)
            binding.edtTeamName.isEnabled = state.isEditable
            // Dims the field to half opacity when locked, matching the dimming setEnabledWithAlpha
            // gives the button.
            binding.edtTeamName.alpha = if (state.isEditable) 1f else 0.5f
            setTexts()
            bindNameInputBox()
        }
    }

    private fun bindNameInputBox() {
        nameInputWatcher?.let { binding.edtTeamName.removeTextChangedListener(it) }
        nameInputWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val inputText = s.toString()
                refreshButtonState(inputText)
                // The raw text drives the button check, but only the trimmed text is stored in
                // teamManager.
                viewModel.teamManager.setTeamName(inputText.trim())
            }
        }
        binding.edtTeamName.addTextChangedListener(nameInputWatcher)
    }

    private fun refreshButtonState(inputText: String) {
        val isValid = viewModel.teamManager.isTeamNameValid(inputText)
        // Both sides are trimmed, so an original of "Lions " and an input of " Lions" count as
        // unchanged and leave Save disabled; a null ogTeamName differs from any input, leaving
        // validity alone to decide.
        val isDifferentFromOriginal = viewModel.ogTeamName?.trim() != inputText.trim()

        binding.btnSave.setEnabledWithAlpha(isValid && isDifferentFromOriginal)
    }
}
