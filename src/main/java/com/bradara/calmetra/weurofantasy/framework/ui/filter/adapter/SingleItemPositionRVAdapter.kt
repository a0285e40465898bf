/*
 * A RecyclerView adapter with exactly one row, which hosts a nested list of every skill and lets
 * the user toggle skills on and off. The selection lives in the insertion-ordered set
 * selectedSkills. setSelectedSkills replaces that set and rebinds the single row, whose bind()
 * sets up the nested list through setUpListAdapter and submits the full skill list. Each nested
 * item is styled by bindItemPosition purely from set membership. A click goes through
 * onSkillClicked, which flips membership, refreshes that one item after a post, and reports the
 * skill and a snapshot of the selection to selectedSkillsCallback.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.filter.adapter

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.weurofantasy.business.domain.gameplay.skills as allSkills
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemRvSkillsLayoutBinding
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemSkillLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.setUpListAdapter

class SingleItemPositionRVAdapter(
    private val selectedSkillsCallback: (skill: Skill, selectedSkills: List<Skill>) -> Unit
) :
    RecyclerView.Adapter<SingleItemPositionRVAdapter.RvPositionViewHolder>() {

    /**
     * Nested positions index straight into this list, so it must stay the same list that bind()
     * submits; onSkillClicked looks skills up by bindingAdapterPosition.
     */
    private val skills: List<Skill> = allSkills
    /**
     * A linked set keeps insertion order, so the callback receives skills in the order they were
     * selected, and a repeated skill is stored once.
     */
    private val selectedSkills = linkedSetOf<Skill>()

    /**
     * Replaces the selection wholesale; duplicates in the list collapse into one entry.
     */
    fun setSelectedSkills(list: List<Skill>) {
        this.selectedSkills.clear()
        this.selectedSkills.addAll(list)
        // Position 0 is the only row, so this re-runs bind() and restyles the nested list against
        // the new set.
        notifyItemChanged(0)
    }

    inner class RvPositionViewHolder(private val binding: WeurofantasyItemRvSkillsLayoutBinding) :
        ViewHolder(binding.root) {

        private fun onSkillClicked(
            adapter: SingleItemPositionRVAdapter,
            itemViewHolder: SimpleListAdapter.SimpleViewHolder,
            parentViewHolder: RvPositionViewHolder,
            view: View
        ) {
            val position = itemViewHolder.bindingAdapterPosition
            // NO_POSITION means the holder is no longer tied to an adapter slot; returning here
            // avoids indexing skills with -1.
            if (position == RecyclerView.NO_POSITION) return
            val skill = adapter.skills[position]
            // Toggle: tapping an already selected skill removes it, tapping any other adds it at
            // the end of the ordered set.
            if (adapter.selectedSkills.contains(skill)) {
                adapter.selectedSkills.remove(skill)
            } else {
                adapter.selectedSkills.add(skill)
            }

            parentViewHolder.binding.rvFilterPositions.adapter.let { childAdapter ->
                (itemViewHolder.binding as WeurofantasyItemSkillLayoutBinding).root.post {
                    childAdapter?.notifyItemChanged(itemViewHolder.bindingAdapterPosition)
                }
            }
            // toList hands the callback a snapshot that later toggles cannot change.
            adapter.selectedSkillsCallback.invoke(skill, adapter.selectedSkills.toList())
        }

        private fun bindItemPosition(
            adapter: SingleItemPositionRVAdapter,
            parentViewHolder: RvPositionViewHolder,
            position: Int,
            binding: WeurofantasyItemSkillLayoutBinding,
            item: Skill
        ) {
            binding.tvShortPositionText.text = item.short
            binding.tvFullPositionText.text = item.fullName
            // Every visual below derives only from membership, so any rebind reproduces the
            // current selection state.
            val isSelected = adapter.selectedSkills.contains(item)
            binding.cardPositionRoot.elevation = if (isSelected) 3.0f else 0.0f
            binding.cardPositionRoot.setCardBackgroundColor(
                binding.root.context.getColor(
                    if (isSelected) R.color.weurofantasy_white else android.R.color.transparent
                )
            )
            binding.tvShortPositionText.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            binding.tvShortPositionText.setTextColor(
                binding.tvShortPositionText.context.getColor(
                    if (isSelected) R.color.weurofantasy_white else R.color.weurofantasy_text01_on_light
                )
            )
            binding.tvShortPositionText.backgroundTintList = ColorStateList.valueOf(
                parentViewHolder.binding.root.context.getColor(
                    if (isSelected) R.color.weurofantasy_secondary01 else R.color.weurofantasy_white
                )
            )
            // Passing null clears a check icon left on a recycled holder that previously showed a
            // selected skill.
            binding.ivCheck.setImageDrawable(
                if (isSelected) {
                    parentViewHolder.binding.root.context.getDrawable(R.drawable.weurofantasy_ic_check_filled)
                } else {
                    null
                }
            )
        }

        /**
         * The listener is attached once, when the holder is created, and resolves the position at
         * click time, so it stays correct after the holder is reused for another skill.
         */
        private fun bindViewHolderClick(
            adapter: SingleItemPositionRVAdapter,
            parentViewHolder: RvPositionViewHolder,
            viewHolder: SimpleListAdapter.SimpleViewHolder
        ) {
            (viewHolder.binding as WeurofantasyItemSkillLayoutBinding).root.setOnClickListener {
                onSkillClicked(
                    adapter,
                    viewHolder,
                    parentViewHolder,
                    it
                )
            }
        }

        fun bind() {
            binding.rvFilterPositions.setUpListAdapter(
                inflate = WeurofantasyItemSkillLayoutBinding::inflate,
                object : DiffUtil.ItemCallback<Skill>() {
                    // Identity is the id and contents use equals, so a changed skill with the same
                    // id is updated in place rather than replaced.
                    override fun areItemsTheSame(oldItem: Skill, newItem: Skill) = oldItem.id == newItem.id

                    override fun areContentsTheSame(oldItem: Skill, newItem: Skill) = oldItem == newItem
                },
                bindFunction = { position, itemBinding, item ->
                    bindItemPosition(this@SingleItemPositionRVAdapter, this, position, itemBinding, item)
                },
                onViewHolderCreated = { viewHolder ->
                    bindViewHolderClick(this@SingleItemPositionRVAdapter, this, viewHolder)
                }
            ).submitList(skills)
        }
    }

    override fun onBindViewHolder(holder: RvPositionViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * Only one holder is ever needed, because getItemCount is fixed at 1.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RvPositionViewHolder(
        WeurofantasyItemRvSkillsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    // A single row that hosts the nested list of all skills
    override fun getItemCount() = 1
}
