/*
 * Drives a league settings screen: it lists members with admin-only suspend controls, lets the
 * league name be edited, and offers invite, delete and leave actions. Every action goes through
 * LeagueSettingsViewModel. Results come back as LiveData events or flows that this fragment
 * observes to show messages, record analytics and pass outcomes to the shared FantasyViewModel.
 * The member list is a ConcatAdapter that joins a lazily built member adapter and a single-item
 * load-more footer, which is added or removed as the ViewModel asks. onViewCreated wires
 * everything in a fixed order, and onDestroyView detaches the adapters so they do not hold on to a
 * destroyed view.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.league.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.marginTop
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.leagues.settings.LeagueDetail
import com.bradara.calmetra.uclfantasy.business.domain.leagues.settings.MemberDetail
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemLeaderboardLoadMoreBinding
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemLeagueSettingUserLayoutBinding
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLeagueSettingsFragmentBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.safePost
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.common.shouldShowNoInternetPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SingleItemAdapterNew
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.createSingleItemAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriendBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.weurofantasy.framework.ui.team.PopupButton
import com.bradara.calmetra.weurofantasy.framework.ui.team.showMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LeagueSettingsFragment :
    Hilt_LeagueSettingsFragment<WeurofantasyLeagueSettingsFragmentBinding>(
        WeurofantasyLeagueSettingsFragmentBinding::inflate
    ) {

    /**
     * newInstance is the way to create this screen: it puts the LeagueInfoBundle into the fragment
     * arguments under the key league_info.
     */
    companion object {
        const val TAG = "LeagueSettingsFragment"
        fun newInstance(leagueInfoBundle: LeagueInfoBundle): LeagueSettingsFragment {
            return LeagueSettingsFragment().apply {
                arguments = bundleOf("league_info" to leagueInfoBundle)
            }
        }
    }

    /**
     * leagueSettingsViewModel is scoped to this fragment. fantasyViewModel comes from
     * fantasyFragmentViewModels and is the channel that carries setting, delete and leave results
     * out of this screen.
     */
    private val leagueSettingsViewModel by viewModels<LeagueSettingsViewModel>()
    private val fantasyViewModel by fantasyFragmentViewModels<FantasyViewModel>()

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage
    /**
     * screenParams starts empty and is first filled in onViewCreated. The edit and Done clicks
     * swap it between the settings and the settings-edit parameters, and every later track.event
     * call sends whichever value is current.
     */
    private var screenParams: Bundle = bundleOf()
    /**
     * loaderAdapter is built in setUpLoader. It must exist before onViewCreated builds the
     * ConcatAdapter at the end of its setup sequence.
     */
    private var loaderAdapter: SingleItemAdapterNew<Boolean, WeurofantasyItemLeaderboardLoadMoreBinding>? =
        null
    /**
     * concatAdapter is rebuilt for each view and cleared in onDestroyView, while membersAdapter
     * lives as long as the fragment instance.
     */
    private var concatAdapter: ConcatAdapter? = null
    /**
     * Rows are matched by userGuid, so a member whose fields change is redrawn in place rather
     * than removed and inserted. Content equality uses MemberDetail's equals.
     */
    private val membersAdapter by lazy {
        SimpleListAdapter(
            WeurofantasyItemLeagueSettingUserLayoutBinding::inflate,
            object : DiffUtil.ItemCallback<MemberDetail>() {
                override fun areItemsTheSame(oldItem: MemberDetail, newItem: MemberDetail): Boolean {
                    return oldItem.userGuid == newItem.userGuid
                }

                override fun areContentsTheSame(oldItem: MemberDetail, newItem: MemberDetail): Boolean {
                    return oldItem == newItem
                }
            },
            { _: Int, rowBinding: WeurofantasyItemLeagueSettingUserLayoutBinding, rowItem: MemberDetail ->
                val isLogInUser =
                    leagueSettingsViewModel.userGuid.equals(rowItem.userGuid, ignoreCase = true)
                // Each bind writes every view it touches, because recycled rows keep the state of
                // the member they showed before. A null userName shows as empty text.
                rowBinding.tvUserName.text = rowItem.userName ?: ""

                // Suspended members are drawn at half opacity, and the label below offers to
                // unsuspend them.
                rowBinding.tvUserName.alpha = if (rowItem.isSuspended) 0.5f else 1f
                rowBinding.tvYou.text =
                    String.format(
                        "(%s)",
                        leagueSettingsViewModel.store.getTranslation("youNew")
                    )
                // The "(you)" tag shows only on the row whose userGuid matches the ViewModel's
                // userGuid, ignoring case.
                rowBinding.tvYou.isVisible = isLogInUser
                // The viewer's admin flag comes from leagueDetails, while the row's own flag comes
                // from the MemberDetail.
                val isAdmin = leagueSettingsViewModel.leagueDetails.value?.isAdmin
                val isCurrentUserAdmin = rowItem.isAdmin
                // The suspend control appears only when the viewer's isAdmin is 1 and the row's
                // isAdmin is 0. For example, an admin viewing a regular member sees it, an admin
                // viewing another admin or themselves does not, and a null leagueDetails or
                // isAdmin hides it.
                if (leagueSettingsViewModel.leagueDetails.value != null && isAdmin == 1 && isCurrentUserAdmin == 0) {
                    rowBinding.tvSuspendOrUnSuspend.show()
                    rowBinding.tvSuspendOrUnSuspend.text =
                        if (rowItem.isSuspended) leagueSettingsViewModel.store.getTranslation("lgUnSuspend") else leagueSettingsViewModel.store.getTranslation(
                            "lgSuspend"
                        )


                    rowBinding.tvSuspendOrUnSuspend.setOnClickListener {
                        onMemberSuspendClicked(rowItem)
                    }

                } else {
                    // Hiding here is required because a recycled row may have shown the control
                    // for its previous member.
                    rowBinding.tvSuspendOrUnSuspend.hide()
                }
            }
        )
    }

    /**
     * Shows a confirmation popup whose wording and action depend on whether the member is
     * currently suspended. Confirming calls suspendUser or unSuspendUser; the outcome arrives
     * later through the events observed in handleSuspendAndUnSuspendSuccess.
     */
    private fun onMemberSuspendClicked(rowItem: MemberDetail) {
        // When the offline check returns true, the click does nothing further here.
        if (shouldShowNoInternetPopup(bottomPopupMessage, fantasyViewModel)) {
        } else {
            if (rowItem.isSuspended) {
                bottomPopupMessage.showBottomPopup(
                    iconRes = R.drawable.weurofantasy_ic_gaming_toast_warning,
                    title = leagueSettingsViewModel.store.getTranslation("unsuspendMember"),
                    message = leagueSettingsViewModel.store.getTranslation("unsuspendMembereMsg"),
                    button = PopupButton(
                        text = leagueSettingsViewModel.store.getTranslation("lgUnSuspendYes"),
                        onClick = {
                            leagueSettingsViewModel.unSuspendUser(rowItem)
                        }
                    ),
                    secondButton = PopupButton(
                        leagueSettingsViewModel.store.getTranslation("lgCancelNo")
                    ) {
                        onUnsuspendCancelled()
                    }
                )
            } else {
                // Unlike the unsuspend popup, each suspend string is passed to getTranslation
                // together with a lambda that returns a fixed English text.
                bottomPopupMessage.showBottomPopup(
                    iconRes = R.drawable.weurofantasy_ic_gaming_orange_toast_warning,
                    title = leagueSettingsViewModel.store.getTranslation("suspendMember") { getSuspendMemberTitle() },
                    message = leagueSettingsViewModel.store.getTranslation("suspendMembereMsg") { getSuspendMemberMessage() },
                    button = PopupButton(
                        text = leagueSettingsViewModel.store.getTranslation("lgSuspendYes") { getSuspendButtonText() },
                        onClick = {
                            leagueSettingsViewModel.suspendUser(rowItem)
                        }
                    ),
                    secondButton = PopupButton(
                        text = leagueSettingsViewModel.store.getTranslation("lgCancelNo")
                    ) {
                        onSuspendCancelled()
                    }
                )
            }


        }

    }

    /**
     * The RecyclerView's adapter is cleared first, then membersAdapter is taken out of the
     * ConcatAdapter. This matters because membersAdapter is a lazy property that outlives the view
     * and would otherwise stay tied to the old view tree.
     */
    override fun onDestroyView() {
        binding.rvMembers.adapter = null
        concatAdapter?.removeAdapter(membersAdapter)
        concatAdapter = null
        super.onDestroyView()
    }

    /**
     * Analytics parameters are set before any tracking call runs. setUpLoader runs before the
     * ConcatAdapter is built so that loaderAdapter is not null when the two are joined.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenParams = track.getScreenParams(TrackConstant.LEAGUE_SETTINGS)
        track.trackScreen(requireActivity(), screenParams)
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
        handleVisibilityOfInviteButton()
        // LiveData observers registered above only deliver once the view lifecycle reaches
        // STARTED, so by then concatAdapter is already set for the load-more observer in
        // setUpLoader.
        concatAdapter = ConcatAdapter(membersAdapter, loaderAdapter)
        binding.rvMembers.adapter = concatAdapter
    }

    /**
     * The full-screen loader and the member list are mutually exclusive: showing one always hides
     * the other.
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
     * Pushes each member emission into the adapter. An empty list is not submitted, so the rows
     * already shown stay in place.
     */
    private fun bindMemberList() {
        leagueSettingsViewModel.members.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                membersAdapter.submitList(it)
            }
            // When the ViewModel reports page 1, the list is scrolled to the top after the pending
            // layout, using safePost, so the new first page starts at its first row.
            if (leagueSettingsViewModel.currentPage == 1)
                binding.rvMembers.safePost {
                    binding.rvMembers.scrollToPosition(0)
                }

        }
    }

    /**
     * launch does not block, so the statements after it run at once while the collector keeps
     * running in the background.
     */
    private fun bindTexts() {
        binding.tvLabelLeagueName.text =
            leagueSettingsViewModel.store.getTranslation("leagueName")
        // repeatOnLifecycle stops the collection below STARTED and starts it again on return.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED)
            {
                bindTextsCollector()
            }
        }
        binding.tvEdtDone.text = leagueSettingsViewModel.store.getTranslation("lgDone")
        binding.btnInviteYourFriends.text =
            leagueSettingsViewModel.store.getTranslation("inviteFriends")
        // Each leagueDetails emission rewrites the member-count label.
        leagueSettingsViewModel.leagueDetails.observe(viewLifecycleOwner) { leagueDetail ->
            updateMemberCount(leagueDetail)
        }
    }

    /**
     * Every emitted name is written into the edit field, replacing whatever text it holds at that
     * moment.
     */
    private suspend fun bindTextsCollector() {
        leagueSettingsViewModel.leagueName.collect { leagueName ->
            binding.edtLeagueName.setText(leagueName)
        }
    }

    /**
     * Builds the count label from the league detail, using the plural label only for more than one
     * member.
     */
    private fun updateMemberCount(leagueDetail: LeagueDetail) {
        // A null totalMember counts as 0, and a null totalMembersNotation falls back to the plain
        // number. For example, totalMember 12 with no notation gives "12" plus the plural label,
        // while 1 or 0 gives the singular label.
        val totalMember = leagueDetail.totalMember ?: 0
        val totalNotation =
            leagueDetail.totalMembersNotation ?: totalMember.toString()


        binding.tvMembersCount.text = "$totalNotation %s".format(
            if (totalMember > 1) leagueSettingsViewModel.store.getTranslation("lgLabelMembers")
            else leagueSettingsViewModel.store.getTranslation("lgLabelMember")
        )
    }

    /**
     * These fixed English strings are passed as lambdas alongside their translation keys in the
     * leave popup.
     */
    private fun getLeaveLeagueTitle(): String {
        return "Leave league?"
    }

    private fun getLeaveLeagueMessage(): String {
        return "Your team will be taken out of this league"
    }

    private fun getLeaveLeagueButtonText(): String {
        return "Yes, leave"
    }

    /**
     * Both observers act on the same pattern: when an event yields content, they track it, show
     * the message as a success, and publish the current league name and active-member count to
     * FantasyViewModel.
     */
    private fun handleSuspendAndUnSuspendSuccess() {

        leagueSettingsViewModel.suspendSuccess.observe(viewLifecycleOwner) {
            // getContentIfNotHandled gating means the toast and tracking run only for an event
            // whose content is handed out, not again on every observer re-attach.
            it.getContentIfNotHandled()?.let { message ->

                track.event(
                    "Suspend",
                    EventName.League,
                    screenParams = screenParams
                )

                showMessage(
                    this,
                    MessageData.success(message),
                    inset

                )
                Logger.i("TOTAL ACTIVE MEMBER:" + leagueSettingsViewModel.totalMemberActive)
                // The result pairs leagueName.value with totalMemberActive as they stand once the
                // ViewModel has reported success.
                fantasyViewModel.setLeagueSettingChangesResult(
                    FantasyViewModel.LeagueSettingChangesResult(
                        leagueSettingsViewModel.leagueName.value,
                        leagueSettingsViewModel.totalMemberActive
                    )
                )
            }
        }
        leagueSettingsViewModel.unSuspendSuccess.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { message ->

                track.event(
                    "Unsuspend",
                    EventName.League,
                    screenParams = screenParams

                )

                showMessage(
                    this,
                    MessageData.success(message),
                    inset

                )
                Logger.i("TOTAL ACTIVE MEMBER:" + leagueSettingsViewModel.totalMemberActive)
                fantasyViewModel.setLeagueSettingChangesResult(
                    FantasyViewModel.LeagueSettingChangesResult(
                        leagueSettingsViewModel.leagueName.value,
                        leagueSettingsViewModel.totalMemberActive
                    )
                )
            }
        }

    }


    /**
     * The cancel handlers are run by the second button of their popups and take no further action.
     */
    private fun onLeaveCancelled() {

    }

    private fun onDeleteCancelled() {

    }

    private fun onSuspendCancelled() {

    }

    private fun onUnsuspendCancelled() {

    }


    /**
     * These three fixed English strings are passed as lambdas alongside the delete popup's
     * translation keys.
     */
    private fun getDeleteLeagueTitle(): String {
        return "Delete league?"
    }

    private fun getDeleteLeagueMessage(): String {
        return "This league will be deleted forever."
    }

    private fun getDeleteLeagueButtonText(): String {
        return "Yes, confirm"
    }

    private fun getSuspendMemberTitle(): String {
        return "Suspend league member?"
    }

    private fun getSuspendMemberMessage(): String {
        return "League member will be suspended"
    }

    private fun getSuspendButtonText(): String {
        return "Yes, suspend"
    }

    /**
     * Applies the ViewModel's control-visibility flags. The edit button follows
     * editLeagueNameBtnVisible on its own.
     */
    private fun handleAdminControls() {
        leagueSettingsViewModel.leagueControlVisibility.observe(viewLifecycleOwner) {
            if (it.editLeagueNameBtnVisible) binding.iBtnEdit.show() else binding.iBtnEdit.hide()
            // Delete takes precedence over leave. If both flags are set, only the delete text
            // shows. The container and underline are hidden only when neither flag is set.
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
                binding.tvDeleteLeague.hide()
                binding.tvLeaveLeague.hide()
            }
        }
    }

    /**
     * Sets the delete label and a click that asks for confirmation before calling deleteLeague.
     * The success observer below then finishes the flow.
     */
    private fun handleDeleteLeagueClick() {
        binding.tvDeleteLeague.text = leagueSettingsViewModel.store.getTranslation("lgDeleteLeague")
        binding.tvDeleteLeague.setOnClickListener {
            // The delete popup passes showHandShake false, while the leave popup passes true.
            bottomPopupMessage.showBottomPopup(
                iconRes = R.drawable.weurofantasy_ic_gaming_toast_warning,
                title = leagueSettingsViewModel.store.getTranslation("deleteLeague") { getDeleteLeagueTitle() },
                message = leagueSettingsViewModel.store.getTranslation("deleteLeagueMsg") { getDeleteLeagueMessage() },
                button = PopupButton(
                    text = leagueSettingsViewModel.store.getTranslation("lgDeleteYes") { getDeleteLeagueButtonText() },
                    onClick = {
                        leagueSettingsViewModel.deleteLeague()
                    }
                ),
                secondButton = PopupButton(
                    leagueSettingsViewModel.store.getTranslation("lgCancelNo")
                ) { onDeleteCancelled() },
                showHandShake = false
            )

        }

        // On a delivered delete event, the result message is stored in FantasyViewModel before
        // fantasyPopup is called. This way the message is already set when this screen's
        // navigation call runs.
        leagueSettingsViewModel.deleteLeagueSuccess.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { message ->
                track.event(
                    "Delete League",
                    EventName.League,
                    screenParams = screenParams
                )
                fantasyViewModel.setDeleteLeagueResult(message)
                fantasyPopup("HomeFragment", false)
            }
        }
    }

    /**
     * Mirrors the delete flow: confirmation calls leaveLeague, and the success observer tracks
     * "Exit League", stores the message through setLeaveLeagueResult, then calls fantasyPopup.
     */
    private fun handleLeaveLeagueClick() {
        binding.tvLeaveLeague.text = leagueSettingsViewModel.store.getTranslation("lgLeaveLeague")
        binding.tvLeaveLeague.setOnClickListener {
            bottomPopupMessage.showBottomPopup(
                iconRes = R.drawable.weurofantasy_ic_gaming_orange_toast_warning,
                title = leagueSettingsViewModel.store.getTranslation("leaveLeague") { getLeaveLeagueTitle() },
                message = leagueSettingsViewModel.store.getTranslation("leaveLeagueMsg") { getLeaveLeagueMessage() },
                button = PopupButton(
                    text = leagueSettingsViewModel.store.getTranslation("lgLeaveYes") { getLeaveLeagueButtonText() },
                    onClick = {
                        leagueSettingsViewModel.leaveLeague()
                    }
                ),
                secondButton = PopupButton(
                    leagueSettingsViewModel.store.getTranslation("lgCancelNo")
                ) {
                    onLeaveCancelled()
                },
                showHandShake = true
            )

        }


        leagueSettingsViewModel.leaveLeagueSuccess.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { message ->

                track.event(
                    "Exit League",
                    EventName.League,
                    screenParams = screenParams
                )

                fantasyViewModel.setLeaveLeagueResult(message)
                fantasyPopup("HomeFragment", false)
            }
        }
    }

    /**
     * Name editing is a two-state switch kept in the ViewModel's editTextFocused. The edit button
     * sets it true, Done sets it false, and the collector below enables the field and shows Done
     * to match.
     */
    private fun handleEditLeagueNameInputTextBox() {
        // The field starts disabled until the first editTextFocused emission reaches the
        // collector.
        binding.edtLeagueName.isEnabled = false
        binding.iBtnEdit.setOnClickListener {
            // Entering edit mode switches the analytics context to the edit screen and records a
            // screen view for it.
            screenParams = track.getScreenParams(TrackConstant.LEAGUE_SETTINGS_EDIT)
            track.trackScreen(requireActivity(), screenParams = screenParams)
            leagueSettingsViewModel.updateEditTextFocused(true)
        }
        binding.tvEdtDone.setOnClickListener {
            // Done switches screenParams back to the settings screen without recording a new
            // screen view, so the name-change event is tracked with these parameters.
            screenParams = track.getScreenParams(TrackConstant.LEAGUE_SETTINGS)
            if (shouldShowNoInternetPopup(
                    bottomPopupMessage,
                    fantasyViewModel
                )
            ) {
            } else {
                leagueSettingsViewModel.updateEditTextFocused(false)

                // An update is requested only when the text differs from leagueName.value. For
                // example, pressing Done on an unchanged name leaves edit mode without a request.
                if (binding.edtLeagueName.text.toString() != leagueSettingsViewModel.leagueName.value) leagueSettingsViewModel.updateLeagueName(
                    binding.edtLeagueName.text.toString()
                )

            }
        }
        binding.edtLeagueName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Done is enabled only for names of at least 3 characters
            override fun afterTextChanged(s: Editable?) {
                // Length counts every character, including spaces. For example, "ab" disables Done
                // and "abc" enables it.
                if (s.toString().length >= 3) binding.tvEdtDone.setEnabledWithAlpha(true)
                else binding.tvEdtDone.setEnabledWithAlpha(false)
            }

        })

        // This collector runs on the view lifecycle, like the league-name collector, and pauses
        // below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                editLeagueNameCollector()
            }
        }
    }

    /**
     * Keeps the field's enabled state and the Done button's visibility tied to the editTextFocused
     * flag.
     */
    private suspend fun editLeagueNameCollector() {
        leagueSettingsViewModel.editTextFocused.collect { isFocused ->
            binding.edtLeagueName.isEnabled = isFocused
            binding.tvEdtDone.isVisible = isFocused
        }
    }

    /**
     * The footer adapter holds one Boolean. true shows a spinner with blank button text; false
     * shows the translated label.
     */
    private fun setUpLoader() {
        loaderAdapter = createSingleItemAdapter(
            WeurofantasyItemLeaderboardLoadMoreBinding::inflate, bind = { binding, item ->
                if (item == true) {
                    binding.btnProgress.isVisible = true
                    binding.btnLoadMore.text = ""
                } else {
                    binding.btnProgress.isVisible = false
                    // The {{NumberOfRows}} placeholder is replaced with the ViewModel's pageSize.
                    // For example, a pageSize of 20 puts "20" into the label.
                    binding.btnLoadMore.text =
                        leagueSettingsViewModel.store.getTranslation("LoadMoreXRows")
                            .replace(
                                "{{NumberOfRows}}",
                                leagueSettingsViewModel.pageSize.toString()
                            )
                }
                binding.btnLoadMore.setOnClickListener() {
                    // Any tap on the footer asks the ViewModel for the next page; loading state
                    // then comes back through loadMoreButtonState.
                    leagueSettingsViewModel.loadMoreMembers()
                }
            }
        )
        // hide removes the footer from the ConcatAdapter and anything else adds it back. After
        // that, loading is always pushed into the footer, even when it has just been removed.
        leagueSettingsViewModel.loadMoreButtonState.observe(viewLifecycleOwner) {
            if (it.hide) concatAdapter?.run {
                loaderAdapter?.let { removeAdapter(it) }
            } else concatAdapter?.run {
                loaderAdapter?.let { addAdapter(it) }
            }
            loaderAdapter?.setData(it.loading)
        }
    }

    /**
     * The toolbar's back arrow calls the activity's onBackPressed, while the system back press is
     * handled by the callback set in onResume.
     */
    private fun setUpToolbar() {
        binding.collapsingToolbar.title =
            leagueSettingsViewModel.store.getTranslation("lgSettingHeading")
        binding.toolbar.apply {
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }


    /**
     * The invite sheet opens only when leagueDetails has both a leagueCode and a shareLoad;
     * otherwise the tap does nothing.
     */
    private fun handleInviteYourFriendClick() {
        binding.btnInviteYourFriends.setOnClickListener {
            val leagueCode = leagueSettingsViewModel.leagueDetails.value?.leagueCode
            val shareLoad = leagueSettingsViewModel.leagueDetails.value?.shareLoad
            // The tracked event name resolves to "Invite Users - Card" after the placeholder is
            // replaced.
            if (leagueCode != null && shareLoad != null) {
                track.event(
                    "Invite Users - {{replaceParam}}".replace("{{replaceParam}}", "Card"),
                    EventName.League,
                    screenParams = screenParams
                )

                // The keyboard is hidden first, so an open league-name edit does not stay over the
                // bottom sheet.
                hideKeyboard(binding.root)
                InviteYourFriendBottomSheetFragment.show(
                    "",
                    leagueSettingsViewModel.leagueName.value,
                    leagueCode,
                    shareLoad,
                    childFragmentManager
                )
            }
        }
    }

    /**
     * Evaluated once when the view is created, so a change in isEot while the screen is open does
     * not update the button.
     */
    private fun handleVisibilityOfInviteButton() {
        binding.btnInviteYourFriends.isVisible = !leagueSettingsViewModel.store.isEot()
    }

    /**
     * Adds the inset's top to the toolbar views' existing top margins, and its bottom to the
     * existing bottom padding of the action container and the list. The last rows and the delete
     * or leave action then sit clear of the inset area.
     */
    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        binding.toolbarHeightView.updateMargin(
            top = inset.top + binding.toolbarHeightView.marginTop
        )
        binding.toolbar.updateMargin(
            top = inset.top + binding.toolbar.marginTop
        )
        binding.flDeleteLeague.run {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                inset.bottom + paddingBottom
            )
        }
        binding.rvMembers.run {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                inset.bottom + paddingBottom
            )
        }

    }

    /**
     * The back-press callback is registered on each resume and routes back to fantasyPopup() with
     * no arguments.
     */
    override fun onResume() {
        super.onResume()
        handleBackPress {
            fantasyPopup()
            true
        }
    }


    /**
     * A name-change success is tracked, shown as a success message and published to
     * FantasyViewModel with the current name and active count, the same way as the suspend
     * results.
     */
    private fun handleLeagueNameUpdateResult() {
        leagueSettingsViewModel.successMessage.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { message ->
                track.event(
                    "Change League Name",
                    EventName.League,
                    screenParams = screenParams

                )

                showMessage(
                    this,
                    MessageData.success(message),
                    inset

                )
                fantasyViewModel.setLeagueSettingChangesResult(
                    FantasyViewModel.LeagueSettingChangesResult(
                        leagueSettingsViewModel.leagueName.value,
                        leagueSettingsViewModel.totalMemberActive
                    )
                )
            }
        }
        // Errors from the ViewModel are only shown as warning messages, with no tracking and no
        // shared result.
        leagueSettingsViewModel.errorMessage.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { message ->
                showMessage(
                    this,
                    MessageData.warning(message),
                    inset

                )
            }
        }
    }

}
