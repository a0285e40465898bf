/*
 * Runs the league settings screen: a toolbar, the league name that can switch into an edit field,
 * a member count, a paged member list in which an admin can suspend or unsuspend members, an
 * invite button and a delete-or-leave action. LeagueSettingsViewModel owns the data and the calls:
 * the fragment observes its LiveData and collects its StateFlows, and it sends user actions back
 * to it, usually after a confirmation popup from BottomPopupMessage. Each success is recorded
 * through Track with the current screenParams and is then passed to the shared FantasyViewModel.
 * onViewCreated registers every binding first and only then joins the member list and the
 * load-more row in one ConcatAdapter.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.marginTop
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.leagues.settings.MemberDetail
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaderboardLoadMoreBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueSettingUserLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLeagueSettingsFragmentBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyFragment
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SingleItemAdapterNew
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.createSingleItemAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.safePost
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.common.shouldShowNoInternetPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.LeaderBoardBundle
import com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.LeagueSettingsViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriendBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.PopupButton
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBFragment::class)
internal class LeagueSettingsFragment :
    Hilt_LeagueSettingsFragment<UclfantasyLeagueSettingsFragmentBinding>(
        UclfantasyLeagueSettingsFragmentBinding::inflate,
    ) {
    companion object {
        /**
         * Tag string for this fragment; nothing in this class reads it.
         */
        const val TAG = "LeagueSettingsFragment"

        fun newInstance(
            leagueInfoBundle: LeagueInfoBundle,
        ): LeagueSettingsFragment {
            // Copies the fields positionally into LeaderBoardBundle, so the order here must match
            // that constructor's parameters exactly, or values land in the wrong fields without a
            // compile error when types coincide.
            return LeagueSettingsFragment().apply {
                // LeagueSettingsViewModel reads the league as a LeaderBoardBundle under
                // "leaderboard_board_bundle".
                arguments =
                    bundleOf(
                        "leaderboard_board_bundle" to with(leagueInfoBundle) {
                            LeaderBoardBundle(
                                leagueId, leagueName, members, memberNotation, leagueCode, teamId, teamName, publicLeagueType
                            )
                        },
                    )
            }
        }
    }

    /**
     * Single-row "load more" footer whose data is the loading flag. It is rebuilt by setUpLoader
     * for each view, and it is added to or removed from concatAdapter as loadMoreButtonState
     * changes.
     */
    private var loaderAdapter: SingleItemAdapterNew<Boolean, UclfantasyItemLeaderboardLoadMoreBinding>? = null
    /**
     * Built at the end of onViewCreated and cleared in onDestroyView, so it is null outside a live
     * view; the ?. calls on it rely on that.
     */
    private var concatAdapter: ConcatAdapter? = null

    @Inject
    lateinit var track: Track

    private val leagueSettingsViewModel: LeagueSettingsViewModel by viewModels()
    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()

    /**
     * Tracking parameters sent with every track.event here. They start as the LEAGUE_SETTINGS
     * screen, switch to LEAGUE_SETTINGS_EDIT when editing begins and switch back on Done, so an
     * event takes whichever screen was set last.
     */
    private var screenParams = bundleOf()

    /**
     * Created lazily once per fragment instance, not per view. It therefore outlives view
     * recreation, which is why onDestroyView detaches it from the ConcatAdapter.
     */
    private val membersAdapter by lazy {
        SimpleListAdapter(
            inflate = UclfantasyItemLeagueSettingUserLayoutBinding::inflate,
            itemComparator =
                object : DiffUtil.ItemCallback<MemberDetail>() {
                    // Rows are matched by userGuid, so a member whose suspension state changes
                    // keeps its row and is only rebound, not removed and re-inserted.
                    override fun areItemsTheSame(
                        oldItem: MemberDetail,
                        newItem: MemberDetail,
                    ): Boolean = oldItem.userGuid == newItem.userGuid

                    override fun areContentsTheSame(
                        oldItem: MemberDetail,
                        newItem: MemberDetail,
                    ): Boolean = oldItem == newItem
                },
            onBind = { _, rowBinding, data ->
                val userIsAdmin = leagueSettingsViewModel.userGuid.equals(data.userGuid, true)
                rowBinding.tvUserName.text = data.userName.orEmpty()
                rowBinding.tvUserName.alpha = if (data.isSuspended()) 0.5f else 1f
                rowBinding.tvYou.text = String.format("(%s)", leagueSettingsViewModel.store.getTranslation("youNew"))
                rowBinding.tvYou.visibility = if (userIsAdmin) View.VISIBLE else View.GONE

                val currentUserIsAdmin = leagueSettingsViewModel.leagueDetails.value?.isAdmin
                val otherMemberIsAdmin = data.isAdmin

                // If Current user is admin and member is non admin then admin(Current user) can suspend or unsuspend.
                if ((currentUserIsAdmin == 1) && (otherMemberIsAdmin == 0)) {
                    rowBinding.tvSuspendOrUnSuspend.show()
                    // The label gives the opposite of the current state: a suspended member is
                    // offered "lgUnSuspend" and an active one "lgSuspend".
                    rowBinding.tvSuspendOrUnSuspend.text =
                        if (data.isSuspended()) {
                            leagueSettingsViewModel.store.getTranslation("lgUnSuspend")
                        } else {
                            leagueSettingsViewModel.store.getTranslation("lgSuspend")
                        }
                    // The listener is set again on every bind so that it captures this row's
                    // current data; a recycled row would otherwise act on the member it showed
                    // before.
                    rowBinding.tvSuspendOrUnSuspend.setOnClickListener {
                        // With no connection the popup from shouldShowNoInternetPopup is shown
                        // instead, and no confirmation is offered.
                        if (bottomPopupMessage.shouldShowNoInternetPopup(fantasyViewModel)) {
                            return@setOnClickListener
                        }

                        // Based on the state of "data.isSuspended" we showing the popup.
                        if (data.isSuspended()) {
                            // Nothing changes until the primary button is pressed; the result
                            // comes back through unSuspendSuccess, which
                            // handleSuspendAndUnSuspendSuccess observes.
                            bottomPopupMessage.showBottomPopup(
                                icon = R.drawable.uclfantasy_ic_gaming_toast_warning,
                                title = leagueSettingsViewModel.store.getTranslation("unsuspendMember"),
                                desc = leagueSettingsViewModel.store.getTranslation("unsuspendMembereMsg"),
                                buttonPrimary =
                                    PopupButton(
                                        leagueSettingsViewModel.store.getTranslation("lgUnSuspendYes"),
                                        action = {
                                            leagueSettingsViewModel.unSuspendUser(memberDetail = data)
                                        },
                                    ),
                                buttonSecondary =
                                    PopupButton(
                                        leagueSettingsViewModel.store.getTranslation("lgCancelNo"),
                                        action = {},
                                    ),
                            )
                        } else {
                            // The confirmed suspension is reported back through suspendSuccess.
                            // The secondary button's empty action only closes the choice.
                            bottomPopupMessage.showBottomPopup(
                                icon = R.drawable.uclfantasy_ic_gaming_toast_warning,
                                title = leagueSettingsViewModel.store.getTranslation("suspendMember") { "Suspend league member?" },
                                desc = leagueSettingsViewModel.store.getTranslation("suspendMembereMsg") { "League member will be suspended" },
                                buttonPrimary =
                                    PopupButton(
                                        leagueSettingsViewModel.store.getTranslation("lgSuspendYes") { "Yes, suspend" },
                                        action = {
                                            leagueSettingsViewModel.suspendUser(memberDetail = data)
                                        },
                                    ),
                                buttonSecondary =
                                    PopupButton(
                                        leagueSettingsViewModel.store.getTranslation("lgCancelNo"),
                                        action = {},
                                    ),
                            )
                        }
                    }
                } else {
                    // The hide branch is needed because rows are recycled: a row that once showed
                    // the control must lose it when rebound to an admin or when the viewer is not
                    // an admin.
                    rowBinding.tvSuspendOrUnSuspend.hide()
                }
            },
        )
    }

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    /**
     * Fills the collapsing header with a background image and the translated title, and wires the
     * navigation icon.
     */
    private fun setUpToolbar() {
        binding.ivOvHeaderBackground.loadImage(R.drawable.uclfantasy_bg_appbar_common_header)
        binding.collapsingToolbar.title = leagueSettingsViewModel.store.getTranslation("lgSettingHeading")
        binding.toolbar.setNavigationOnClickListener {
            // Navigate back to the previous screen
            requireActivity().onBackPressed()
        }
    }

    /**
     * Binds fixed labels once, and keeps the league name and member count current from the view
     * model.
     */
    private fun bindTexts() {
        binding.tvLabelLeagueName.text = leagueSettingsViewModel.store.getTranslation("leagueName")
        // Collection runs only while the view is at least STARTED and restarts after a stop, so a
        // new collector replays the current name.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                leagueSettingsViewModel.leagueName.collect { name ->
                    if (!leagueSettingsViewModel.isEdittable.value) {
                        // The read-only label is written only when not in edit mode; names that
                        // arrive while editing are not written to it.
                        binding.tvLeagueName.text = name
                    }
                }
            }
        }
        binding.tvEdtDone.text = leagueSettingsViewModel.store.getTranslation("lgDone")
        binding.btnInviteYourFriends.text = leagueSettingsViewModel.store.getTranslation("inviteFriends")

        leagueSettingsViewModel.leagueDetails.observe(viewLifecycleOwner) {
            // With no details yet, the count falls back to 0 and the notation to that number as
            // text.
            val totalMember = it?.totalMember ?: 0
            val memberNotation = it?.totalMembersNotation ?: totalMember.toString()
            // The singular label is used whenever totalMember is at most 1, including 0. Example:
            // totalMember 12 with no notation gives "12 " plus "lgLabelMembers", while totalMember
            // 1 gives "1 " plus "lgLabelMember".
            binding.tvMembersCount.text =
                String.format(
                    "$memberNotation %s",
                    if (totalMember > 1) {
                        leagueSettingsViewModel.store.getTranslation("lgLabelMembers")
                    } else {
                        leagueSettingsViewModel.store.getTranslation("lgLabelMember")
                    },
                )
        }
    }

    /**
     * Builds the footer row and makes its presence follow loadMoreButtonState.
     */
    private fun setUpLoader() {
        loaderAdapter =
            createSingleItemAdapter(
                UclfantasyItemLeaderboardLoadMoreBinding::inflate,
                { rowBinding, isLoading ->
                    if (isLoading == true) {
                        rowBinding.btnProgress.visibility = View.VISIBLE
                        rowBinding.btnLoadMore.text = ""
                    } else {
                        rowBinding.btnProgress.visibility = View.GONE
                        // The placeholder is replaced with the page size. Example: a pageSize of
                        // 20 turns "{{NumberOfRows}}" into "20".
                        rowBinding.btnLoadMore.text =
                            leagueSettingsViewModel.store.getTranslation("LoadMoreXRows")
                                .replace("{{NumberOfRows}}", leagueSettingsViewModel.pageSize.toString())
                    }
                    // Each tap asks the view model for the next page; nothing here blocks repeated
                    // taps while a page is loading.
                    rowBinding.btnLoadMore.setOnClickListener {
                        leagueSettingsViewModel.loadMoreMembers()
                    }
                },
            )

        // The first value reaches this observer only once the view is STARTED, after onViewCreated
        // has built concatAdapter, so the ?. calls then find it non-null.
        leagueSettingsViewModel.loadMoreButtonState.observe(viewLifecycleOwner) {
            with(loaderAdapter) {
                if (it?.hide == true) {
                    // ConcatAdapter reports a second add of an adapter it already holds as
                    // unsuccessful and ignores it, so repeated visible states do not duplicate the
                    // footer.
                    this?.let { concatAdapter?.removeAdapter(this) }
                } else {
                    this?.let { concatAdapter?.addAdapter(this) }
                }

                // Setting data rebinds the footer, switching between the spinner and the "load
                // more" text.
                this?.data = it?.loading
            }
        }
    }

    /**
     * Swaps the full-screen loader and the member list, so exactly one of them is visible.
     */
    private fun bindLoader() {
        leagueSettingsViewModel.showLoader.observe(viewLifecycleOwner) { showLoader ->
            if (showLoader) {
                binding.inclLoader.show()
                binding.rvMembers.hide()
            } else {
                binding.inclLoader.hide()
                binding.rvMembers.show()
            }
        }
    }

    private fun bindMemberList() {
        leagueSettingsViewModel.members.observe(viewLifecycleOwner) {
            // An empty emission is not submitted, so the adapter keeps the rows it already had.
            if (it.isNotEmpty()) {
                membersAdapter.submitList(it)
            }
            // Back on page 1 (first load or a refresh) the list returns to the top; the scroll is
            // posted instead of run at once.
            if (leagueSettingsViewModel.currentPage == 1) {
                binding.rvMembers.safePost { binding.rvMembers.scrollToPosition(0) }
            }
        }
    }

    /**
     * The button does nothing until leagueDetails carries both a league code and a share link.
     */
    private fun handleInviteYourFriendClick() {
        binding.btnInviteYourFriends.setOnClickListener {
            val leagueCode = leagueSettingsViewModel.leagueDetails.value?.leagueCode
            val shareLoadValue = leagueSettingsViewModel.leagueDetails.value?.shareLoad
            if (leagueCode != null && shareLoadValue != null) {
                // The replace always yields the event name "Invite Users - Card".
                track.event("Invite Users - {{replaceParam}}".replace("{{replaceParam}}", "Card"), EventName.League, screenParams = screenParams)
                // Hide the keyboard
                binding.root.hideKeyboard()
                // The sheet is shown through childFragmentManager, so its lifetime is tied to this
                // fragment. A missing bundle league id becomes an empty string.
                InviteYourFriendBottomSheetFragment.show(
                    leagueId = leagueSettingsViewModel.leaderBoardBundle?.leagueId.orEmpty(),
                    leagueName = leagueSettingsViewModel.leagueDetails.value?.leagueName.orEmpty(),
                    privateLeagueCode = leagueCode,
                    privateLeagueLink = shareLoadValue,
                    fragmentManager = childFragmentManager,
                )
            }
        }
    }

    /**
     * Edit mode is driven by isEdittable: the buttons only change that state, and the collector
     * below shows and hides the views.
     */
    private fun handleEditLeagueNameInputTextBox() {
        // The field starts disabled and becomes usable only when the collector sees edit mode.
        binding.edtLeagueName.isEnabled = false
        binding.iBtnEdit.setOnClickListener {
            screenParams = track.getScreenParams(TrackConstant.LEAGUE_SETTINGS_EDIT)
            track.trackScreen(requireActivity(), screenParams)
            // The field is seeded with the current name each time editing starts, which discards
            // text left from an earlier edit.
            binding.edtLeagueName.setText(leagueSettingsViewModel.leagueName.value)
            leagueSettingsViewModel.updateEditTextFocused(true)
        }

        binding.tvEdtDone.setOnClickListener {
            screenParams = track.getScreenParams(TrackConstant.LEAGUE_SETTINGS)
            // The internet check comes after screenParams has already been reset, and returning
            // here keeps the user in edit mode.
            if (bottomPopupMessage.shouldShowNoInternetPopup(fantasyViewModel)) {
                return@setOnClickListener
            }

            leagueSettingsViewModel.updateEditTextFocused(false)
            // The request is sent only when the text differs from the current name. Example:
            // unchanged text leaves edit mode without any network call.
            if (binding.edtLeagueName.text.toString() != leagueSettingsViewModel.leagueName.value) {
                leagueSettingsViewModel.updateLeagueName(binding.edtLeagueName.text.toString())
            }
        }

        binding.edtLeagueName.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // A league name needs at least three characters
                    if (editable.toString().length >= 3) {
                        binding.tvEdtDone.setEnabledWithAlpha(true)
                    } else {
                        binding.tvEdtDone.setEnabledWithAlpha(false)
                    }
                }
            },
        )
        // Edit state is applied while STARTED, and again whenever the view restarts with the
        // current value.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                leagueSettingsViewModel.isEdittable.collect {
                    if (it) {
                        binding.edtLeagueName.isEnabled = true
                        binding.edtLeagueName.show()
                        binding.tvEdtDone.show()
                        binding.tvLeagueName.hide()
                        // Focus is requested after the field is enabled and shown, since a
                        // disabled or hidden view cannot take focus.
                        binding.edtLeagueName.requestFocus()
                    } else {
                        binding.edtLeagueName.isEnabled = false
                        binding.edtLeagueName.hide()
                        binding.tvEdtDone.hide()
                        binding.tvLeagueName.show()
                    }
                }
            }
        }
    }

    /**
     * Set once when the view is created; a later change to store.isEot is not observed here.
     */
    private fun handleVisibilityOfInviteButton() {
        binding.btnInviteYourFriends.visibility = if (leagueSettingsViewModel.store.isEot) View.GONE else View.VISIBLE
    }

    /**
     * Shows and reports the results of a league name update.
     */
    private fun handleLeagueNameUpdateResult() {
        leagueSettingsViewModel.successMessage.observe(viewLifecycleOwner) { message ->
            message.getContentIfNotHandled()?.let {
                track.event(
                    "Change League Name",
                    EventName.League,
                    screenParams = screenParams,
                )
                showMessage(MessageData.success(it), inset)
                // The new name and the active member count are passed on to fantasyViewModel, so
                // screens sharing it can show the change.
                val result =
                    FantasyViewModel.LeagueSettingChangesResult(
                        leagueSettingsViewModel.leagueName.value,
                        leagueSettingsViewModel.totalMemberActive,
                    )
                fantasyViewModel.setLeagueSettingChangesResult(result)
            }
        }

        leagueSettingsViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            message.getContentIfNotHandled()?.let {
                // Failures only show a warning; the edit field and the name are not touched.
                showMessage(MessageData.warning(it), inset)
            }
        }
    }

    /**
     * The edit pen follows editLeagueNameBtnVisible, and the bottom area follows the delete and
     * leave flags.
     */
    private fun handleAdminControls() {
        leagueSettingsViewModel.leagueControlVisibility.observe(viewLifecycleOwner) { visibility ->
            if (visibility.editLeagueNameBtnVisible) {
                binding.iBtnEdit.show()
            } else {
                binding.iBtnEdit.hide()
            }

            when {
                // Branch order sets precedence: when both delete and leave are allowed, only
                // delete is shown.
                visibility.deleteLeagueBtnVisible -> {
                    binding.flDeleteLeague.show()
                    binding.viewUnderline.show()
                    binding.tvDeleteLeague.show()
                    binding.tvLeaveLeague.hide()
                }
                visibility.leaveLeagueBtnVisible -> {
                    binding.flDeleteLeague.show()
                    binding.viewUnderline.show()
                    binding.tvDeleteLeague.hide()
                    binding.tvLeaveLeague.show()
                }
                else -> {
                    // With neither action allowed, the container and its underline are hidden as
                    // well, not just the two labels.
                    binding.tvLeaveLeague.hide()
                    binding.tvDeleteLeague.hide()
                    binding.flDeleteLeague.hide()
                    binding.viewUnderline.hide()
                }
            }
        }
    }

    /**
     * Deletion needs a confirmation; success hands the result on and leaves this screen.
     */
    private fun handleDeleteLeagueClick() {
        binding.tvDeleteLeague.text = leagueSettingsViewModel.store.getTranslation("lgDeleteLeague")
        binding.tvDeleteLeague.setOnClickListener {
            bottomPopupMessage.showBottomPopup(
                icon = R.drawable.uclfantasy_ic_gaming_toast_warning,
                title = leagueSettingsViewModel.store.getTranslation("deleteLeague") { "Delete league?" },
                desc = leagueSettingsViewModel.store.getTranslation("deleteLeagueMsg") { "This league will be deleted forever." },
                buttonPrimary =
                    PopupButton(
                        leagueSettingsViewModel.store.getTranslation("lgDeleteYes") { "Yes, confirm" },
                        action = {
                            leagueSettingsViewModel.deleteLeague()
                        },
                    ),
                buttonSecondary =
                    PopupButton(
                        leagueSettingsViewModel.store.getTranslation("lgCancelNo"),
                        action = {},
                    ),
            )
        }

        // Observe success message
        leagueSettingsViewModel.deleteLeagueSuccess.observe(viewLifecycleOwner) { message ->
            message.getContentIfNotHandled()?.let {
                track.event(
                    "Delete League",
                    EventName.League,
                    screenParams = screenParams,
                )
                fantasyViewModel.setDeleteLeagueResult(it)
                fantasyPopup("HomeFragment", false)
            }
        }
    }

    /**
     * Same flow as deletion, but calls leaveLeague and reports through leaveLeagueSuccess.
     */
    private fun handleLeaveLeagueClick() {
        binding.tvLeaveLeague.text = leagueSettingsViewModel.store.getTranslation("lgLeaveLeague")
        binding.tvLeaveLeague.setOnClickListener {
            bottomPopupMessage.showBottomPopup(
                icon = R.drawable.uclfantasy_ic_gaming_toast_warning,
                title = leagueSettingsViewModel.store.getTranslation("leaveLeague") { "Leave league?" },
                desc = leagueSettingsViewModel.store.getTranslation("leaveLeagueMsg") { "Your team will be taken out of this league" },
                buttonPrimary =
                    PopupButton(
                        leagueSettingsViewModel.store.getTranslation("lgLeaveYes") { "Yes, leave" },
                        action = {
                            leagueSettingsViewModel.leaveLeague()
                        },
                    ),
                buttonSecondary =
                    PopupButton(
                        leagueSettingsViewModel.store.getTranslation("lgCancelNo"),
                        action = {},
                    ),
            )
        }

        // Observe success message
        leagueSettingsViewModel.leaveLeagueSuccess.observe(viewLifecycleOwner) { message ->
            message.getContentIfNotHandled()?.let {
                track.event(
                    "Exit League",
                    EventName.League,
                    screenParams = screenParams,
                )
                // The leave result is stored on fantasyViewModel before the popup call, in the
                // same order as for deletion.
                fantasyViewModel.setLeaveLeagueResult(it)
                fantasyPopup("HomeFragment", false)
            }
        }
    }

    /**
     * Both outcomes show the message and publish the current name and totalMemberActive, so
     * listeners get the new active count.
     */
    private fun handleSuspendAndUnSuspendSuccess() {
        leagueSettingsViewModel.suspendSuccess.observe(viewLifecycleOwner) { message ->
            message.getContentIfNotHandled()?.let {
                track.event(
                    "Suspend",
                    EventName.League,
                    screenParams = screenParams,
                )
                showMessage(MessageData.success(it), inset)
                // Logs the active count that is about to be published.
                Logger.i("TOTAL ACTIVE MEMBER:${leagueSettingsViewModel.totalMemberActive}")
                fantasyViewModel.setLeagueSettingChangesResult(
                    FantasyViewModel.LeagueSettingChangesResult(
                        leagueSettingsViewModel.leagueName.value,
                        leagueSettingsViewModel.totalMemberActive,
                    ),
                )
            }
        }

        // Mirrors the suspend case with a different event name; the member row itself is refreshed
        // through the members observer.
        leagueSettingsViewModel.unSuspendSuccess.observe(viewLifecycleOwner) { message ->
            message.getContentIfNotHandled()?.let {
                track.event(
                    "Unsuspend",
                    EventName.League,
                    screenParams = screenParams,
                )
                showMessage(MessageData.success(it), inset)
                Logger.i("TOTAL ACTIVE MEMBER:${leagueSettingsViewModel.totalMemberActive}")
                fantasyViewModel.setLeagueSettingChangesResult(
                    FantasyViewModel.LeagueSettingChangesResult(
                        leagueSettingsViewModel.leagueName.value,
                        leagueSettingsViewModel.totalMemberActive,
                    ),
                )
            }
        }
    }

    /**
     * Adds inset.top and inset.bottom to each view's current margin or padding. This keeps the
     * toolbar below the top inset and lets the last rows and the delete area scroll clear of the
     * bottom inset.
     */
    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        binding.toolbarHeightView.updateMargin(top = inset.top + binding.toolbarHeightView.marginTop)
        binding.toolbar.updateMargin(top = inset.top + binding.toolbar.marginTop)
        binding.flDeleteLeague.updatePadding(bottom = inset.bottom + binding.flDeleteLeague.paddingBottom)
        binding.rvMembers.updatePadding(bottom = inset.bottom + binding.rvMembers.paddingBottom)
    }

    /**
     * The back handler is registered on every resume. A back press calls fantasyPopup() with no
     * arguments and returns true from the handler.
     */
    override fun onResume() {
        super.onResume()
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    /**
     * Detaches adapters before super.onDestroyView(), while the binding is still in use.
     */
    override fun onDestroyView() {
        binding.rvMembers.adapter = null
        // membersAdapter lives as long as the fragment, so it is removed from the ConcatAdapter
        // tied to this view.
        concatAdapter?.removeAdapter(membersAdapter)
        concatAdapter = null
        super.onDestroyView()
    }

    /**
     * Order matters: setUpLoader must run before the ConcatAdapter is built, since it creates
     * loaderAdapter. The observers registered above get their first values only after this method
     * returns and the view starts.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Screen Tracking
        screenParams = track.getScreenParams(TrackConstant.LEAGUE_SETTINGS)
        track.trackScreen(requireActivity(), screenParams)
        // Declare the fragment toolbar
        setUpToolbar()
        // Render texts
        bindTexts()
        // Render member list
        bindMemberList()
        // Setup Load More Button
        setUpLoader()
        // Invite your friend click - League Settings
        handleInviteYourFriendClick()
        // Edit league name click - League Settings
        handleEditLeagueNameInputTextBox()
        // Handle league name update api response
        handleLeagueNameUpdateResult()
        // Handle visibility of Edit Pen control based on admin status
        handleAdminControls()
        // Delete league
        handleDeleteLeagueClick()
        // Leave league
        handleLeaveLeagueClick()
        // If loader is visible
        bindLoader()
        // Suspend un-suspend
        handleSuspendAndUnSuspendSuccess()
        // Invite your friend Button
        handleVisibilityOfInviteButton()

        // The loader row is included at first and is removed later if loadMoreButtonState says to
        // hide it.
        concatAdapter = ConcatAdapter(membersAdapter, loaderAdapter)
        binding.rvMembers.adapter = concatAdapter
    }
}
