/*
 * Tells DiffUtil how to compare member rows: the same userGuid means the same row, and any
 * inequality between the old and new MemberDetail marks it changed.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.uclfantasy.business.domain.leagues.settings.MemberDetail

class MemberDetailDiffCallback() : DiffUtil.ItemCallback<MemberDetail>() {
    override fun areItemsTheSame(
        oldItem: MemberDetail,
        newItem: MemberDetail
    ): Boolean {
        return oldItem.userGuid == newItem.userGuid
    }

    override fun areContentsTheSame(
        oldItem: MemberDetail,
        newItem: MemberDetail
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * DiffUtil calls this only for matching rows whose contents differ. The bundle carries just
     * the new memberLockStatus under MEMBER_LOCK_STATUS, even when other fields changed.
     */
    override fun getChangePayload(
        oldItem: MemberDetail,
        newItem: MemberDetail
    ): Bundle = bundleOf(MEMBER_LOCK_STATUS to newItem.memberLockStatus)

    companion object {
        const val MEMBER_LOCK_STATUS = "memberLockStatus"
    }
}
