/*
 * Collapses one gender's last-added section: a copy of the state map gets false for that gender,
 * then preferences record the collapse.
 */
package com.bradara.feature.landeLia

import com.bradara.feature.common.datamodels.general.Gender

class LandeLiaGenderChangeReference(private val viewModel: LandeLiaViewModel) : (Gender) -> Unit {
    override operator fun invoke(gender: Gender) {
        val flow = viewModel.lastAddedState
        val teams = flow.value.toMutableMap()
        teams[gender] = false
        flow.value = teams
        viewModel.preferences.collapseLastAdded(gender, viewModel.lastAddedTeams)
    }
}
