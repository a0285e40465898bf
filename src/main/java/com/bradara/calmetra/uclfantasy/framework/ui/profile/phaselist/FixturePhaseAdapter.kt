package com.bradara.calmetra.uclfantasy.framework.ui.profile.phaselist

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil

import com.bradara.calmetra.uclfantasy.framework.ui.profile.PhaseFixture

internal val FixturePhaseComparator = object : DiffUtil.ItemCallback<PhaseFixture>() {
    override fun areContentsTheSame(
        oldItem: PhaseFixture,
        newItem: PhaseFixture
    ): Boolean =
        oldItem == newItem

    // Rows count as the same phase when phaseId matches; content changes are decided by full
    // equality.
    override fun areItemsTheSame(
        oldItem: PhaseFixture,
        newItem: PhaseFixture
    ): Boolean =
        oldItem.phaseId == newItem.phaseId

    // The bundle takes its values from newItem and is sent on every content change.
    override fun getChangePayload(oldItem: PhaseFixture, newItem: PhaseFixture): Any? {
        return bundleOf(
            "phaseId" to newItem.phaseId,
            "phaseName" to newItem.phaseFixtures,
            "phaseFixtures" to newItem.phaseFixtures
        )
    }
}
