/*
 * Holds the skill filter's rows and derives selection facts from them on each read, so they cannot
 * go stale.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getSkills
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState

data class SkillFilterUiState(
    val skills: List<SkillUiModel> = emptyList(),
) : UiState {
    val selected: Set<Skill>
        get() = skills.mapNotNull { if (it.isSelected) it.skill else null }.toSet()

    /**
     * True only when a selected skill is also among those getSkills() currently returns.
     */
    val isClearEnabled: Boolean
        get() = selected.any { it in getSkills() }

    val isSelectAllEnable: Boolean
        get() = skills.any { it.isSelected == false }
}
