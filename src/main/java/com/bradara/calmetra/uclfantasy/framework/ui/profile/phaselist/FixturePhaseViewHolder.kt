/*
 * Binds one phase row: a name label above an inner horizontal list of that phase's fixture items.
 * The inner PointsAdapter and the shared recycled-view pool are attached once per holder. Every
 * bind creates a new fixed-item-width layout manager sized from the parent list's width, then
 * submits the phase's items to the inner adapter.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.phaselist

import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

import com.bradara.calmetra.uclfantasy.business.domain.FixturePhaseIdEnum
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPhaseFixturesLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.FixedItemWidthHorizontalLinearLayoutManager
import com.bradara.calmetra.uclfantasy.framework.ui.profile.PhaseFixture
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.FixtureItemViewType
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.OnPointClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.PointsAdapter

internal class FixturePhaseViewHolder(
    private val binding: UclfantasyItemPhaseFixturesLayoutBinding,
    private val recyclerViewPool: RecyclerView.RecycledViewPool,
    private val onPhaseFixtureSelectListener: OnPointClickListener,
    @Px private val parentWidthInPixel: Int
) : RecyclerView.ViewHolder(binding.root) {

    private var phaseFixture: PhaseFixture? = null

    private val pointsAdapter: PointsAdapter = PointsAdapter(onPhaseFixtureSelectListener)

    init {
        // setting adapter & pool in very beginning
        binding.rvPhaseItems.adapter = pointsAdapter
        binding.rvPhaseItems.setRecycledViewPool(recyclerViewPool)
    }

    /**
     * Widths use integer division of parentWidthInPixel. Example with 1080 px: league items are
     * 270 and final items are 360. Other phases get 270, or 540 when their list is empty or holds
     * only TBC or only qualified placeholders. A mix of TBC and qualified placeholders still gets
     * 270.
     */
    fun bindData(phaseFixture: PhaseFixture) {
        this.phaseFixture = phaseFixture
        // setting layout type for recyclerview
        when (phaseFixture.phaseId) {
            FixturePhaseIdEnum.LEAGUE_PHASE -> binding.rvPhaseItems.layoutManager = FixedItemWidthHorizontalLinearLayoutManager(
                binding.root.context,
                false,
                fixedWidth = (parentWidthInPixel / 4).toDouble()
            )
            FixturePhaseIdEnum.FINAL_PHASE -> binding.rvPhaseItems.layoutManager = FixedItemWidthHorizontalLinearLayoutManager(
                binding.root.context,
                false,
                fixedWidth = (parentWidthInPixel / 3).toDouble()
            )
            else -> {
                binding.rvPhaseItems.layoutManager = FixedItemWidthHorizontalLinearLayoutManager(
                    binding.root.context,
                    false,
                    // wider items when the phase holds only TBC or only qualified placeholders
                    fixedWidth = when {
                        phaseFixture.phaseFixtures
                            .any { it.typePointsItem != FixtureItemViewType.PHASE_TBC }
                                && phaseFixture.phaseFixtures
                            .any { it.typePointsItem != FixtureItemViewType.PHASE_QUALIFIED } -> parentWidthInPixel / 4
                        else -> parentWidthInPixel / 2
                    }.toDouble()
                )
            }
        }
        binding.tvPhaseName.text = phaseFixture.phaseName
        pointsAdapter.submitList(phaseFixture.phaseFixtures)
    }

    fun onDestroy() {
        // Only the stored phase is dropped. The inner adapter and layout manager stay as they are
        // until the next bind.
        phaseFixture = null
    }
}
