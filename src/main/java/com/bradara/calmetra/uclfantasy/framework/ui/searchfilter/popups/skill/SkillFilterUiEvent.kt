/*
 * Defines the three actions the skill filter view model handles: flipping one skill's selection,
 * and selecting or clearing all skills.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEvent

sealed class SkillFilterUiEvent : UiEvent {
    data class ToggleSkillSelected(val skill: Skill) : SkillFilterUiEvent()
    data object SelectAllTeam : SkillFilterUiEvent()
    data object ClearAllTeam : SkillFilterUiEvent()
}
