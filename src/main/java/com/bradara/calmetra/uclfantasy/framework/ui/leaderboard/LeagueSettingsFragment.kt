/*
 * Runs a league settings screen where a user can rename the league, page through members, suspend
 * or unsuspend them, delete or leave the league, and invite friends. onViewCreated wires each part
 * in turn; each handler sets click listeners and observes LiveData from LeagueSettingsViewModel,
 * which does the work and reports back through one-shot message events. Results that other screens
 * need, such as the new name, member count, or delete and leave messages, are passed on to the
 * shared FantasyViewModel. Member rows and a load-more row are joined in one ConcatAdapter, which
 * is built only after setUpLoader has created the loader adapter.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.leagues.settings.MemberDetail
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueSettingUserLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaderboardLoadMoreBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLeagueSettingsFragmentBinding
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SingleItemAdapterNew
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.createSingleItemAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.moveCursorToEnd
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.common.shouldShowNoInternetPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.showKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.PopupButton
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseVBFragment::class)
class LeagueSettingsFragment :
    Hilt_LeagueSettingsFragment<UclfantasyLeagueSettingsFragmentBinding>(
        UclfantasyLeagueSettingsFragmentBinding::inflate
    ) {

    /**
     * newInstance stores the LeaderBoardBundle in the fragment arguments under the key
     * "leaderboard_board_bundle". TAG is a constant name for the fragment.
     */
    companion object {
        const val TAG = "LeagueSettingsFragment"
        fun newInstance(leaderBoardBundle: LeaderBoardBundle): LeagueSettingsFragment {
            return LeagueSettingsFragment().apply {
                arguments = bundleOf("leaderboard_board_bundle" to leaderBoardBundle)
            }
        }
    }

    /**
     * The adapter is view-scoped: it is created at the end of onViewCreated and cleared in
     * onDestroyView, so it is null whenever no view exists.
     */
    private var concatAdapter: ConcatAdapter? = null

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    @Inject
    lateinit var track: Track

    /**
     * The adapter is created lazily and lives as long as the fragment, not the view. That is why
     * onDestroyView detaches it from the ConcatAdapter instead of discarding it.
     */
    private val membersAdapter by lazy {
        SimpleListAdapter(
            UclfantasyItemLeagueSettingUserLayoutBinding::inflate,
            MemberDetailDiffCallback(),
            ::bindMemberRow,
        )
    }

    /**
     * Binds one member row. Every visible field is set on each call because rows are recycled and
     * may still show an earlier member's state.
     */
    private fun bindMemberRow(
        position: Int,
        rowBinding: UclfantasyItemLeagueSettingUserLayoutBinding,
        data: MemberDetail
    ) {
        // Compares GUIDs without regard to case, so "ABC" and "abc" count as the same user and get
        // the "(you)" label.
        val isCurrentUser = leagueSettingsViewModel.userGuid.equals(data.userGuid, true)
        rowBinding.tvUserName.text = data.userName ?: ""
        // Suspended members stay in the list but are drawn at half opacity.
        rowBinding.tvUserName.alpha = if (data.isSuspended()) 0.5f else 1.0f
        rowBinding.tvYou.text =
            String.format("(%s)", leagueSettingsViewModel.store.getTranslation("youNew"))
        rowBinding.tvYou.visibility = if (isCurrentUser) View.VISIBLE else View.GONE

        // Only a league admin may suspend or unsuspend non-admin members
        val membersData = leagueSettingsViewModel.leagueDetails.value
        // The first check reads leagueDetails for the viewing user; the second reads the row's
        // member. A row gets the button only when the viewer is an admin (1) and the member is not
        // (0); every other case hides it.
        if (membersData?.isAdmin == 1 && data.isAdmin == 0) {
            rowBinding.tvSuspendOrUnSuspend.show()
            rowBinding.tvSuspendOrUnSuspend.text = if (data.isSuspended()) {
                leagueSettingsViewModel.store.getTranslation("lgUnSuspend")
            } else {
                leagueSettingsViewModel.store.getTranslation("lgSuspend")
            }
            // The listener is set again on each bind, so it always refers to the member currently
            // bound to this recycled row.
            rowBinding.tvSuspendOrUnSuspend.setOnClickListener { onSuspendClick(data) }
        } else
            rowBinding.tvSuspendOrUnSuspend.hide()
    }

    /**
     * Opens a confirmation popup whose wording and action depend on the member's current state.
     * When the no-internet popup is shown instead, nothing else happens.
     */
    private fun onSuspendClick(member: MemberDetail) {
        if (bottomPopupMessage.shouldShowNoInternetPopup(fantasyViewModel))
            return
        // A suspended member gets the unsuspend confirmation; any other member gets the suspend
        // confirmation. Only the primary button calls the view model. The cancel lambda is empty.
        if (member.isSuspended()) {
            bottomPopupMessage.showBottomPopup(
                R.drawable.uclfantasy_ic_gaming_toast_warning,
                leagueSettingsViewModel.store.getTranslation("unsuspendMember"),
                leagueSettingsViewModel.store.getTranslation("unsuspendMembereMsg"),
                null,
                PopupButton(
                    leagueSettingsViewModel.store.getTranslation("lgUnSuspendYes")
                ) {
                    leagueSettingsViewModel.unSuspendUser(member)
                },
                PopupButton(
                    leagueSettingsViewModel.store.getTranslation("lgCancelNo")
                ) {
                },
                false
            )
        } else {
            // Fallback English text is passed in the lambdas for these translation keys.
            bottomPopupMessage.showBottomPopup(
                R.drawable.uclfantasy_ic_gaming_toast_warning,
                leagueSettingsViewModel.store.getTranslation("suspendMember") { "Suspend Member" },
                leagueSettingsViewModel.store.getTranslation("suspendMembereMsg") { "Would you like to suspend the selected team from competing in this league?" },
                null,
                PopupButton(
                    leagueSettingsViewModel.store.getTranslation("lgSuspendYes") { "Suspend" }
                ) {
                    leagueSettingsViewModel.suspendUser(member)
                },
                PopupButton(
                    leagueSettingsViewModel.store.getTranslation("lgCancelNo")
                ) {
                },
                false
            )
        }
    }

    /**
     * Counts only members that are not suspended. For example, 6 members with 2 suspended gives
     * members = 4. The name is read from the edit field at delivery time.
     */
    private val membersObserverAfterSuccess = Observer<List<MemberDetail>> {
        val filteredList = it.filter { x ->
            !x.isSuspended()
        }
        val result = FantasyViewModel.LeagueSettingChangesResult(
            leagueName = binding.edtLeagueName.text.toString(),
            members = filteredList.size
        )
        fantasyViewModel.setLeagueSettingChangesResult(result)
    }

    /**
     * Shows the loader and the member list as alternatives: true hides the list, and false shows
     * it again.
     */
    private fun bindLoader() {
        leagueSettingsViewModel.showLoader.observe(viewLifecycleOwner) {
            if (it) {
                binding.inclLoader.show()
                binding.rvMembers.hide()
            } else {
                binding.inclLoader.hide()
                binding.rvMembers.show()
            }
        }
    }

    /**
     * Empty lists are never submitted, so the rows already shown stay on screen when an empty page
     * arrives.
     */
    private fun bindMemberList() {
        leagueSettingsViewModel.members.observe(viewLifecycleOwner) { membersUiState ->
            if (membersUiState.isNotEmpty()) {
                membersAdapter.submitList(membersUiState)
            }
            // On the first page the scroll is posted to the RecyclerView's queue. It then runs
            // after this callback, once submitList has been called, and keeps the list at its top.
            if (leagueSettingsViewModel.currentPage == 1) {
                binding.rvMembers.post {
                    binding.rvMembers.scrollToPosition(0)
                }
            }
        }
    }

    private fun bindTexts() {
        binding.tvLabelLeagueName.text =
            leagueSettingsViewModel.store.getTranslation("leagueName")
        // The name is set here before handleEditLeagueNameInputTextBox adds its TextWatcher. This
        // initial setText therefore does not run the three-character check.
        binding.edtLeagueName.setText(
            leagueSettingsViewModel.leaderBoardBundle?.leagueName ?: ""
        )
        binding.tvEdtDone.text = leagueSettingsViewModel.store.getTranslation("lgDone")

        // btnInviteYourFriends
        binding.btnInviteYourFriends.text =
            leagueSettingsViewModel.store.getTranslation("inviteFriends")

        // Missing bundle values fall back to 0 members. The displayed figure is memberNotation
        // when present, or the raw count otherwise.
        val totalMember = leagueSettingsViewModel.leaderBoardBundle?.members ?: 0
        val membersNotation =
            leagueSettingsViewModel.leaderBoardBundle?.memberNotation ?: totalMember
        // Only counts above 1 use the plural label. For example, 0 or 1 gives lgLabelMember, and 5
        // gives lgLabelMembers.
        val membersTxt = if (totalMember > 1) {
            leagueSettingsViewModel.store.getTranslation("lgLabelMembers")
        } else {
            leagueSettingsViewModel.store.getTranslation("lgLabelMember")
        }

        // The number is placed by string templating, and the label fills %s. For example, notation
        // "12" gives "12 <plural label>".
        binding.tvMembersCount.text = "$membersNotation %s".format(membersTxt)
    }

    /**
     * The edit button is shown or hidden on its own. Delete and leave share the flDeleteLeague
     * container and underline, and delete takes priority when both flags are set. With neither
     * flag set, the whole block is hidden.
     */
    private fun handleAdminControls() {
        leagueSettingsViewModel.leagueControlVisibility.observe(viewLifecycleOwner) {
            if (it.editLeagueNameBtnVisible) {
                binding.iBtnEdit.show()
            } else {
                binding.iBtnEdit.hide()
            }

            if (it.deleteLeagueBtnVisible) {
                binding.flDeleteLeague.show()
                binding.viewUnderline.show()
                binding.tvDeleteLeague.show()
                binding.tvLeaveLeague.hide()
            } else if (it.leaveLeagueBtnVisible) {
                binding.flDeleteLeague.show()
                binding.viewUnderline.show()
                binding.tvDeleteLeague.hide()
                binding.tvLeaveLeague.show()
            } else {
                binding.flDeleteLeague.hide()
                binding.viewUnderline.hide()
                binding.tvLeaveLeague.hide()
                binding.tvDeleteLeague.hide()
            }
        }
    }

    /**
     * Wires the delete button to a confirmation popup. It also observes the result: a non-null
     * message is tracked, passed to FantasyViewModel, and followed by a call to fantasyPopup with
     * "HomeFragment".
     */
    private fun handleDeleteLeagueClick() {
        binding.tvDeleteLeague.text =
            leagueSettingsViewModel.store.getTranslation("lgDeleteLeague")
        binding.tvDeleteLeague.setOnClickListener {
            onDeleteLeagueClick(it)
        }

        leagueSettingsViewModel.deleteLeagueSuccess.observe(viewLifecycleOwner) {
            val message = it.getContentIfNotHandled()
            if (message != null) {
                track.event("Delete League", EventName.League, screenParams = track.getScreenParams(trackConstant))
                fantasyViewModel.setDeleteLeagueResult(message)
                fantasyPopup("HomeFragment", false)
            }
        }
    }

    /**
     * Only the primary button starts deletion. The success path arrives later through
     * deleteLeagueSuccess.
     */
    private fun onDeleteLeagueClick(view: View) {
        bottomPopupMessage.showBottomPopup(
            icon = R.drawable.uclfantasy_ic_gaming_toast_warning,
            title = leagueSettingsViewModel.store.getTranslation("deleteLeague") { "Delete league" },
            desc = leagueSettingsViewModel.store.getTranslation("deleteLeagueMsg") {
                "Are you sure you want to delete this league?"
            },
            buttonPrimary = PopupButton(
                text = leagueSettingsViewModel.store.getTranslation("lgDeleteYes") { "Yes, delete" }
            ) {
                leagueSettingsViewModel.deleteLeague()
            },
            buttonSecondary = PopupButton(
                text = leagueSettingsViewModel.store.getTranslation("lgCancelNo")
            ) {
            },
            isBack = false,
        )
    }

    /**
     * The name field stays disabled until the edit button enables it. Focus changes then switch
     * between viewing mode and editing mode.
     */
    private fun handleEditLeagueNameInputTextBox() {
        binding.edtLeagueName.isEnabled = false
        binding.iBtnEdit.setOnClickListener {
            onEditLeagueNameClick(it)
        }

        // Gaining focus hides the edit button, shows Done, highlights the underline and opens the
        // keyboard. Losing focus reverses all four steps.
        binding.edtLeagueName.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.iBtnEdit.invisible()
                    binding.tvEdtDone.show()
                    binding.viewUnderlineEdt.setBackgroundColor(
                        getContextCompactColor(
                            requireContext(),
                            R.color.uclfantasy_tertiary01
                        )
                    )
                    v.showKeyboard()
                } else {
                    binding.iBtnEdit.show()
                    binding.tvEdtDone.invisible()
                    binding.viewUnderlineEdt.setBackgroundColor(
                        getContextCompactColor(
                            requireContext(),
                            R.color.uclfantasy_white_10
                        )
                    )
                    v.hideKeyboard()
                }
            }

        binding.tvEdtDone.setOnClickListener {
            onSaveLeagueNameClick(it)
        }

        binding.edtLeagueName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Done is enabled only for names of at least three characters. For example, "AB"
                // disables it and "ABC" enables it.
                if (s.toString().length >= 3) {
                    binding.tvEdtDone.setEnabledWithAlpha(true)
                } else {
                    binding.tvEdtDone.setEnabledWithAlpha(false)
                }
            }
        })
    }

    /**
     * Tracks the edit screen using its own constant, not the settings constant. It then enables
     * the field, focuses it and puts the cursor at the end.
     */
    private fun onEditLeagueNameClick(view: View) {
        track.trackScreen(requireActivity(), track.getScreenParams(TrackConstant.LEAGUE_SETTINGS_EDIT))
        binding.edtLeagueName.isEnabled = true
        binding.edtLeagueName.requestFocus()
        binding.edtLeagueName.moveCursorToEnd()
    }

    private fun onSaveLeagueNameClick(view: View) {
        // When the no-internet popup appears, the field stays enabled and focused so the user can
        // try again.
        if (!bottomPopupMessage.shouldShowNoInternetPopup(fantasyViewModel)) {
            binding.edtLeagueName.isEnabled = false
            binding.edtLeagueName.clearFocus()

            // The name is sent only when it differs from the bundle's original name. Saving an
            // unchanged name just closes editing.
            if (binding.edtLeagueName.text.toString() != leagueSettingsViewModel.leaderBoardBundle?.leagueName) {
                leagueSettingsViewModel.updateLeagueName(binding.edtLeagueName.text.toString())
            }
        }
    }

    private fun handleInviteYourFriendClick() {
        binding.btnInviteYourFriends.setOnClickListener {
            onInviteFriendsClick(it)
        }
    }

    /**
     * Both the league code and the share payload must be present. If either is missing, the click
     * does nothing.
     */
    private fun onInviteFriendsClick(view: View) {
        val leagueCode =
            leagueSettingsViewModel.leagueDetails.value?.leagueCode
        val shareLoad =
            leagueSettingsViewModel.leagueDetails.value?.shareLoad

        if (leagueCode != null && shareLoad != null) {
            // The placeholder replacement produces the event name "Invite Users - Card".
            track.event(
                "Invite Users - {{replaceParam}}".replace("{{replaceParam}}", "Card"),
                EventName.League,
                screenParams = track.getScreenParams(trackConstant)
            )
            binding.root.hideKeyboard()
            InviteYourFriendBottomDialogFragment.show(
                leagueCode, shareLoad,
                childFragmentManager,
            )
        }
    }

    /**
     * Observes the rename outcome. Success shows a message and publishes a
     * LeagueSettingChangesResult; failure shows a warning. Each reacts only to non-null event
     * content.
     */
    private fun handleLeagueNameUpdateResult() {
        leagueSettingsViewModel.successMessage.observe(viewLifecycleOwner) {
            val message = it.getContentIfNotHandled()

            if (message != null) {
                track.event(
                    "Change League Name",
                    EventName.League,
                    screenParams = track.getScreenParams(trackConstant)
                )
                showMessage(
                    messageData = MessageData.success(message),
                    inset = inset
                )
                // An empty list passes all(), so it counts as all admins. A null list gives false.
                val allAdmins =
                    leagueSettingsViewModel.members.value?.all { x -> x.isAdmin == 1 } ?: false
                // The count is the full list size unless every member is an admin, in which case
                // it is 0. For example, 5 members including 1 admin gives 5, and 2 members who are
                // both admins gives 0. A null list also gives 0.
                val membersCount =
                    leagueSettingsViewModel.members.value?.size.takeIf { !allAdmins } ?: 0
                val result = FantasyViewModel.LeagueSettingChangesResult(
                    leagueName = binding.edtLeagueName.text.toString(),
                    members = membersCount
                )
                fantasyViewModel.setLeagueSettingChangesResult(result)
            }
        }

        leagueSettingsViewModel.errorMessage.observe(viewLifecycleOwner) {
            val message = it.getContentIfNotHandled()
            if (message != null) {
                showMessage(
                    messageData = MessageData.warning(message),
                    inset = inset
                )
            }
        }
    }

    /**
     * Mirrors the delete flow. The text and click go to a confirmation popup, and a non-null
     * leaveLeagueSuccess message is tracked, passed to FantasyViewModel, and followed by
     * fantasyPopup with "HomeFragment".
     */
    private fun handleLeaveLeagueClick() {
        binding.tvLeaveLeague.text =
            leagueSettingsViewModel.store.getTranslation("lgLeaveLeague")
        binding.tvLeaveLeague.setOnClickListener {
            onLeaveLeagueClick(it)
        }

        leagueSettingsViewModel.leaveLeagueSuccess.observe(viewLifecycleOwner) {
            val message = it.getContentIfNotHandled()
            if (message != null) {
                track.event("Exit League", EventName.League, screenParams = track.getScreenParams(trackConstant))
                fantasyViewModel.setLeaveLeagueResult(message)
                fantasyPopup("HomeFragment", false)
            }
        }
    }

    /**
     * Only the primary button calls leaveLeague. The result arrives through leaveLeagueSuccess.
     */
    private fun onLeaveLeagueClick(view: View) {
        bottomPopupMessage.showBottomPopup(
            icon = R.drawable.uclfantasy_ic_gaming_toast_warning,
            title = leagueSettingsViewModel.store.getTranslation("leaveLeague") { "Leave league" },
            desc = leagueSettingsViewModel.store.getTranslation("leaveLeagueMsg") {
                "Are you sure you want to leave this league?"
            },
            buttonPrimary = PopupButton(
                text = leagueSettingsViewModel.store.getTranslation("lgLeaveYes") { "Yes, leave" }
            ) {
                leagueSettingsViewModel.leaveLeague()
            },
            buttonSecondary = PopupButton(
                text = leagueSettingsViewModel.store.getTranslation("lgCancelNo")
            ) {
            },
            isBack = false,
        )
    }

    /**
     * After either success the observer is removed and added again. Under LiveData rules a newly
     * added observer receives the current member list, so the active-member count is recomputed
     * right away and is never registered twice.
     */
    private fun handleSuspendAndUnSuspendSuccess() {
        leagueSettingsViewModel.suspendSuccess.observe(viewLifecycleOwner) {
            val message = it.getContentIfNotHandled()
            if (message != null) {
                track.event("Suspend", EventName.League, screenParams = track.getScreenParams(trackConstant))
                showMessage(MessageData.success(message), inset)
                leagueSettingsViewModel.members.removeObserver(membersObserverAfterSuccess)
                leagueSettingsViewModel.members.observe(
                    viewLifecycleOwner,
                    membersObserverAfterSuccess
                )
            }
        }

        leagueSettingsViewModel.unSuspendSuccess.observe(viewLifecycleOwner) {
            val message = it.getContentIfNotHandled()
            if (message != null) {
                track.event("Unsuspend", EventName.League, screenParams = track.getScreenParams(trackConstant))
                showMessage(MessageData.success(message), inset)
                leagueSettingsViewModel.members.removeObserver(membersObserverAfterSuccess)
                leagueSettingsViewModel.members.observe(
                    viewLifecycleOwner,
                    membersObserverAfterSuccess
                )
            }
        }
    }

    /**
     * When the store's isEot flag is set, the invite button is removed from the layout.
     */
    private fun handleVisibilityOfInviteButton() {
        binding.btnInviteYourFriends.visibility =
            if (leagueSettingsViewModel.store.isEot) View.GONE else View.VISIBLE
    }

    /**
     * fantasyViewModel is obtained through fantasyFragmentViewModels and carries results out of
     * this screen. leagueSettingsViewModel is scoped to this fragment by viewModels.
     */
    internal val fantasyViewModel by fantasyFragmentViewModels<FantasyViewModel>()
    internal val leagueSettingsViewModel by viewModels<LeagueSettingsViewModel>()
    /**
     * Every tracking event in this file uses this constant, except the edit-name screen view.
     */
    private val trackConstant = TrackConstant.LEAGUE_SETTINGS
    /**
     * Holds the load-more row adapter; setUpLoader creates it. Its data is a nullable loading
     * flag.
     */
    private var loaderAdapter: SingleItemAdapterNew<Boolean, UclfantasyItemLeaderboardLoadMoreBinding>? =
        null

    /**
     * The binder treats a null flag as not loading. While loading, the progress indicator is shown
     * and the label is blank. Otherwise the label is the translation with {{NumberOfRows}}
     * replaced by pageSize; for example, pageSize 20 puts "20" in the text.
     */
    private fun setUpLoader() {
        loaderAdapter = createSingleItemAdapter(
            UclfantasyItemLeaderboardLoadMoreBinding::inflate,
            { rowBinding, loading: Boolean? ->
                if (loading ?: false) {
                    rowBinding.btnProgress.visibility = View.VISIBLE
                    rowBinding.btnLoadMore.text = ""
                } else {
                    rowBinding.btnProgress.visibility = View.GONE
                    rowBinding.btnLoadMore.text =
                        leagueSettingsViewModel.store.getTranslation("LoadMoreXRows")
                            .replace("{{NumberOfRows}}", leagueSettingsViewModel.pageSize.toString())
                }
                // Each bind sets the click listener again; each click asks the view model for the
                // next page.
                rowBinding.btnLoadMore.setOnClickListener { leagueSettingsViewModel.loadMoreMembers() }
            }
        )
        leagueSettingsViewModel.loadMoreButtonState.observe(viewLifecycleOwner) {
            // Once hidden, the load-more row is removed from the list and is not added back here.
            // The data still updates the detached adapter.
            if (it?.hide == true) {
                loaderAdapter?.let { addedAdapter ->
                    concatAdapter?.removeAdapter(addedAdapter)
                }
            }
            // A null state clears the data, and the binder then renders that as not loading.
            loaderAdapter?.data = it?.loading
        }
    }

    /**
     * Sets the translated title and sends the navigation icon to the activity's back handling.
     */
    private fun setUpToolbar() {
        binding.toolbar.title = leagueSettingsViewModel.store.getTranslation(
            "lgSettingHeading"
        )
        binding.toolbar.setNavigationOnClickListener {
            onToolbarBackClick(it)
        }
    }

    private fun onToolbarBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)

        // Insets are added to the views' existing padding, so the layout's own spacing is kept on
        // top of the system bars.
        binding.toolbar.updatePadding(top = inset.top + binding.toolbar.paddingTop)
        binding.root.updatePadding(bottom = inset.bottom + binding.root.paddingBottom)
    }

    override fun onResume() {
        super.onResume()
        // The back handler is registered on each resume. It calls fantasyPopup with
        // "LeaderBoardFragment" and returns true.
        handleBackPress {
            fantasyPopup("LeaderBoardFragment", false)
            true
        }
    }

    /**
     * The RecyclerView's adapter is cleared first, and then the fragment-scoped membersAdapter is
     * taken out of the view-scoped ConcatAdapter before that adapter is dropped.
     */
    override fun onDestroyView() {
        binding.rvMembers.adapter = null
        concatAdapter?.removeAdapter(membersAdapter)
        concatAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records the settings screen view before the UI is wired.
        track.trackScreen(requireActivity(), track.getScreenParams(trackConstant))
        setUpToolbar()
        bindTexts()
        bindMemberList()
        setUpLoader()
        handleInviteYourFriendClick()
        handleEditLeagueNameInputTextBox()
        handleLeagueNameUpdateResult()
        handleAdminControls()
        handleDeleteLeagueClick()
        handleLeaveLeagueClick()
        bindLoader()
        handleSuspendAndUnSuspendSuccess()
        // Adapters are combined last because loaderAdapter exists only after setUpLoader. Members
        // come first, so the load-more row sits below them.
        handleVisibilityOfInviteButton()
        // setup adapters
        concatAdapter = ConcatAdapter(
            membersAdapter,
            loaderAdapter
        )
        binding.rvMembers.adapter = concatAdapter

    }
}
