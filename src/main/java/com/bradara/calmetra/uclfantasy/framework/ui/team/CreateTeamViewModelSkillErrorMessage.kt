/*
 * Emits, into a LiveData builder, the skill error messages that getSkillErrorMessage builds from
 * the view model's store.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import androidx.lifecycle.LiveDataScope

import com.bradara.calmetra.uclfantasy.framework.ui.getSkillErrorMessage

import java.util.HashMap

internal suspend fun LiveDataScope<HashMap<Int, Pair<Int, String>>>.emitSkillErrorMessage(viewModel: CreateTeamViewModel) {
    emit(getSkillErrorMessage(viewModel.store))
}
