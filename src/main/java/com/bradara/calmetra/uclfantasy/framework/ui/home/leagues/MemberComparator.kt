/*
 * Tells DiffUtil how to compare Member entries. The same userId marks the same row, and full
 * equality decides whether it changed.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import androidx.recyclerview.widget.DiffUtil

import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.Member

val MemberComparator = object : DiffUtil.ItemCallback<Member>() {
    override fun areItemsTheSame(oldItem: Member, newItem: Member) =
        oldItem.userId == newItem.userId

    override fun areContentsTheSame(oldItem: Member, newItem: Member) =
        oldItem == newItem
}
