/*
 * Shows FixtureItem rows in a RecyclerView through a ListAdapter whose AsyncDifferConfig uses
 * PointsItemComparator for its diffs. Each row reports its view type from the enum id of its
 * typePointsItem. onCreateViewHolder maps that id to one of four holders, each given the shared
 * click listener. onBindViewHolder passes the row to the holder's load, and each holder casts it
 * to its own subclass. That cast is why the view type ids and the holder choice must stay in step.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.points

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemGraphPointsLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemGraphTbcLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemGraphUpcomingLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.profile.phaselist.QualifiedPhaseFixtureViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.profile.phaselist.TBCPhaseFixtureViewHolder

class PointsAdapter(private val onPointClickListener: OnPointClickListener) :
    ListAdapter<FixtureItem, BaseViewHolder<FixtureItem>>(
        AsyncDifferConfig.Builder(PointsItemComparator).build()
    ) {

    /**
     * This id must equal one of the ids matched in onCreateViewHolder; otherwise the row gets the
     * upcoming holder.
     */
    override fun getItemViewType(position: Int) = getItem(position).typePointsItem.id

    /**
     * Only the two-argument bind is overridden. RecyclerView's payload overload calls this one, so
     * a payload Bundle from the comparator still reloads the whole row.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<FixtureItem>, position: Int) {
        val data = getItem(position)
        holder.load(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<FixtureItem> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Qualified and TBC rows inflate the same TBC layout but bind it through different
            // holders.
            FixtureItemViewType.PHASE_QUALIFIED.id -> QualifiedPhaseFixtureViewHolder(
                UclfantasyItemGraphTbcLayoutBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), onPointClickListener
            )
            FixtureItemViewType.PHASE_TBC.id -> TBCPhaseFixtureViewHolder(
                UclfantasyItemGraphTbcLayoutBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), onPointClickListener
            )
            // Only POINTS gets a points layout; every id not matched above, UPCOMING included,
            // falls to the upcoming holder in the else branch.
            FixtureItemViewType.POINTS.id -> PointsViewHolder(
                UclfantasyItemGraphPointsLayoutBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), onPointClickListener
            )
            else -> UpComingMatchViewHolder(
                UclfantasyItemGraphUpcomingLayoutBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), onPointClickListener
            )
        }
    }
}
