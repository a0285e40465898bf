/*
 * Runs one of four actions on a PotsScreenViewModel, picked by $kind. Two kinds replace the screen
 * state in the view model's MutableStateFlow with a copy of it, one returns the competition's
 * Gender, and the rest return a value resolved from the competition structure and team content.
 * Every kind reads the view model's repositories or state at call time, so each invoke reflects
 * the current data.
 */
package com.bradara.feature.draw.pots;

import com.bradara.feature.common.api.competition.models.CompStructureModel;
import com.bradara.feature.common.datamodels.general.Content;
import com.bradara.feature.common.datamodels.general.CoreContent;
import com.bradara.feature.common.datamodels.general.Gender;
import com.bradara.feature.core.utils.DiamondShapeHelper;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PotsScreenActions implements Function0 {
    // Selects which view model action this shared lambda class runs.
    public final int $kind;
    public final PotsScreenViewModel viewModel;

    public PotsScreenActions(PotsScreenViewModel potsScreenViewModel, int kind) {
        this.$kind = kind;
        this.viewModel = potsScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$kind) {
            case 0: {
                MutableStateFlow mutableStateFlow = this.viewModel.state;
                // Atomically replace the state with a copy built from the defaults mask.
                while (true) {
                    // If another update lands between getValue and compareAndSet, the compare
                    // fails and the loop reads the new value and copies it again, so no concurrent
                    // change is overwritten.
                    Object value = mutableStateFlow.getValue();
                    if (mutableStateFlow.compareAndSet(value, PotsScreenState.copy$default((PotsScreenState) value, null, null, null, null, null, null, null, null, null, 1791))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 1: {
                MutableStateFlow mutableStateFlow = this.viewModel.state;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    // Same retry loop as kind 0, differing only in the defaults mask passed to
                    // copy$default.
                    if (mutableStateFlow.compareAndSet(value, PotsScreenState.copy$default((PotsScreenState) value, null, null, null, null, null, null, null, null, null, 1023))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 2: {
                PotsScreenViewModel potsScreenViewModel = this.viewModel;
                // Only the first entry of the competition's gender list counts, and an empty list
                // leads to MALE.
                String str = CollectionsKt.firstOrNull(potsScreenViewModel.rsRepository.getCompetition(potsScreenViewModel.competitionId).getConfiguration().getGender());
                if (str != null) {
                    Gender gender = Gender.valueOf(str);
                    if (gender != null) {
                        return gender;
                    }
                }
                return Gender.MALE;
            }
            default: {
                PotsScreenViewModel potsScreenViewModel = this.viewModel;
                CompStructureModel structureModel = potsScreenViewModel.competitionStructureRepository.getStructureModel(potsScreenViewModel.competitionId);
                Content content = potsScreenViewModel.rsRepository.getContent(CoreContent.Type.TEAMS, potsScreenViewModel.competitionId);
                // When no TEAMS content exists for the competition, a null badge URL format is
                // passed on together with the season year and phase.
                return DiamondShapeHelper.resolvePhaseValue(structureModel.seasonYear, structureModel.phase, content != null ? content.getTeamBadgeUrlFormat() : null);
            }
        }
    }
}
