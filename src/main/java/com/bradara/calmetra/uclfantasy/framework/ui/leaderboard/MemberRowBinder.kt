/*
 * Binds one league member row and handles its suspend action. Each bind sets the name, dimming it
 * for suspended members, and shows the translated tag in parentheses only for the current user. A
 * suspend or unsuspend link appears only when the viewer's league details mark them as admin and
 * the row's member is not an admin. Tapping that link first runs the no-internet check, then opens
 * a confirmation popup whose confirm button calls the matching view-model method.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.leagues.settings.MemberDetail
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueSettingUserLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.shouldShowNoInternetPopup
import com.bradara.calmetra.uclfantasy.framework.ui.team.PopupButton

private class MemberRowBinder(
    private val fragment: LeagueSettingsFragment
) : (Int, UclfantasyItemLeagueSettingUserLayoutBinding, MemberDetail) -> Unit {

    override fun invoke(
        position: Int,
        rowBinding: UclfantasyItemLeagueSettingUserLayoutBinding,
        data: MemberDetail
    ) {
        // User GUIDs compare case-insensitively, so a difference only in letter case still marks
        // the current user.
        val isCurrentUser = fragment.leagueSettingsViewModel.userGuid.equals(data.userGuid, true)
        rowBinding.tvUserName.text = data.userName ?: ""
        rowBinding.tvUserName.alpha = if (data.isSuspended) 0.5f else 1.0f
        rowBinding.tvYou.text =
            String.format("(%s)", fragment.leagueSettingsViewModel.store.getTranslation("youNew"))
        rowBinding.tvYou.visibility = if (isCurrentUser) VISIBLE else GONE

        // Only a league admin may suspend or unsuspend non-admin members
        val membersData = fragment.leagueSettingsViewModel.leagueDetails.value
        // If leagueDetails has no value yet, the safe call yields null, the condition fails and
        // the link is hidden.
        if (membersData?.isAdmin == 1 && data.isAdmin == 0) {
            rowBinding.tvSuspendOrUnSuspend.show()
            rowBinding.tvSuspendOrUnSuspend.text = if (data.isSuspended) {
                fragment.leagueSettingsViewModel.store.getTranslation("lgUnSuspend")
            } else {
                fragment.leagueSettingsViewModel.store.getTranslation("lgSuspend")
            }
            // The listener captures this row's member, and setting it on every bind replaces the
            // handler when a recycled row shows another member.
            rowBinding.tvSuspendOrUnSuspend.setOnClickListener { onSuspendClick(it, data, fragment) }
        } else
            rowBinding.tvSuspendOrUnSuspend.hide()
    }
}

private fun onSuspendClick(itemView: View, member: MemberDetail, fragment: LeagueSettingsFragment) {
    // When this check returns true, no confirmation popup is shown.
    if (shouldShowNoInternetPopup(fragment.bottomPopupMessage,fragment.fantasyViewModel))
        return
    // The prompt is chosen from the member's suspended flag at tap time, so a suspended member
    // gets the unsuspend dialog.
    if (member.isSuspended) {
        fragment.bottomPopupMessage.showBottomPopup(
            R.drawable.uclfantasy_ic_gaming_toast_warning,
            fragment.leagueSettingsViewModel.store.getTranslation("unsuspendMember"),
            fragment.leagueSettingsViewModel.store.getTranslation("unsuspendMembereMsg"),
            null,
            PopupButton(
                fragment.leagueSettingsViewModel.store.getTranslation("lgUnSuspendYes")
            ) {
                // Only the confirm button changes the member's state, because the cancel button's
                // action is empty.
                fragment.leagueSettingsViewModel.unSuspendMember(
                    fragment.leagueSettingsViewModel.leagueId,
                    member
                )
            },
            PopupButton(
                fragment.leagueSettingsViewModel.store.getTranslation("lgCancelNo")
            ) {
            },
            false
        )
    } else {
        // Unlike the unsuspend branch, three of these lookups pass English default text as a
        // trailing lambda.
        fragment.bottomPopupMessage.showBottomPopup(
            R.drawable.uclfantasy_ic_gaming_toast_warning,
            fragment.leagueSettingsViewModel.store.getTranslation("suspendMember") { "Suspend Member" },
            fragment.leagueSettingsViewModel.store.getTranslation("suspendMembereMsg") { "Would you like to suspend the selected team from competing in this league?" },
            null,
            PopupButton(
                fragment.leagueSettingsViewModel.store.getTranslation("lgSuspendYes") { "Suspend" }
            ) {
                fragment.leagueSettingsViewModel.suspendMember(
                    fragment.leagueSettingsViewModel.leagueId,
                    member
                )
            },
            PopupButton(
                fragment.leagueSettingsViewModel.store.getTranslation("lgCancelNo")
            ) {
            },
            false
        )
    }
}
