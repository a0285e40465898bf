/*
 * One skill row with its selection flag, plus a DiffUtil callback for diffing lists of rows.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill

import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill

data class SkillUiModel(
    val skill: Skill,
    val isSelected: Boolean,
) {
    companion object {
        val SkillUiModelComparator: DiffUtil.ItemCallback<SkillUiModel> = object: DiffUtil.ItemCallback<SkillUiModel>() {
            // Identity is the skill alone, so a selection flip counts as a change to the same row
            // rather than a new row.
            override fun areItemsTheSame(
                oldItem: SkillUiModel,
                newItem: SkillUiModel
            ) = (oldItem.skill == newItem.skill)

            override fun areContentsTheSame(
                oldItem: SkillUiModel,
                newItem: SkillUiModel
            ) = (oldItem == newItem)
        }
    }
}
