/*
 * A Dagger-generated implementation of TeamsViewModel.Factory. Its create method takes a
 * TeamsViewType tab type and a Gender and is declared to return a TeamsViewModel.
 */
package com.bradara.feature.teams.presentation;

import com.bradara.feature.common.datamodels.general.Gender;
import com.bradara.feature.teams.presentation.model.TeamsViewType;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TeamsViewModel_Factory_Impl implements TeamsViewModel.Factory {
    @Override
    public final TeamsViewModel create(TeamsViewType tabType, Gender gender) {
        throw null;
    }
}
