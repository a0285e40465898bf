/*
 * Runs one of three actions on a DrawResultViewModel, picked by $kind. One replaces the screen
 * state in the view model's MutableStateFlow with a copy of it, one returns the competition's
 * Gender, and the rest return a value resolved from the competition structure and team content.
 * Repositories and state are read at call time, so each invoke sees the current data.
 */
package com.bradara.feature.draw.result;

import com.bradara.feature.common.api.competition.models.CompStructureModel;
import com.bradara.feature.common.datamodels.general.Content;
import com.bradara.feature.common.datamodels.general.CoreContent;
import com.bradara.feature.common.datamodels.general.Gender;
import com.bradara.feature.core.utils.DiamondShapeHelper;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DrawResultViewModelActions implements Function0 {
    // Selects which view model action this shared lambda class runs.
    public final int $kind;
    public final DrawResultViewModel viewModel;

    public DrawResultViewModelActions(DrawResultViewModel drawResultViewModel, int kind) {
        this.$kind = kind;
        this.viewModel = drawResultViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$kind) {
            case 0: {
                MutableStateFlow mutableStateFlow = this.viewModel.state;
                // Atomically replace the state with a copy built from the defaults mask.
                while (true) {
                    // A failed compareAndSet means another update landed after getValue; the loop
                    // then copies the newer value, so that update is kept.
                    Object value = mutableStateFlow.getValue();
                    if (mutableStateFlow.compareAndSet(value, DrawResultScreenState.copy$default((DrawResultScreenState) value, null, null, null, null, null, null, null, null, 767))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 1: {
                DrawResultViewModel drawResultViewModel = this.viewModel;
                // Only the first gender entry is used, and an empty list falls back to MALE.
                String str = CollectionsKt.firstOrNull(drawResultViewModel.rsRepository.getCompetition(drawResultViewModel.competitionId).getConfiguration().getGender());
                if (str != null) {
                    Gender gender = Gender.valueOf(str);
                    if (gender != null) {
                        return gender;
                    }
                }
                return Gender.MALE;
            }
            default: {
                DrawResultViewModel drawResultViewModel = this.viewModel;
                CompStructureModel structureModel = drawResultViewModel.competitionStructureRepository.getStructureModel(drawResultViewModel.competitionId);
                Content content = drawResultViewModel.rsRepository.getContent(CoreContent.Type.TEAMS, drawResultViewModel.competitionId);
                // Missing TEAMS content passes a null badge URL format along with the season year
                // and phase.
                return DiamondShapeHelper.resolvePhaseValue(structureModel.seasonYear, structureModel.phase, content != null ? content.getTeamBadgeUrlFormat() : null);
            }
        }
    }
}
