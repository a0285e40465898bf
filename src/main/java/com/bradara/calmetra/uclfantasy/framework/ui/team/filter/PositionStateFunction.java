/*
 * Updates a PlayerFilterState using the view model and PlayerPosition captured at construction,
 * choosing between two static routines by case id. Id 0 applies placeholders together with the
 * position, and any other id applies focused placeholders.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition;

import kotlin.jvm.functions.Function1;

public final class PositionStateFunction implements Function1 {
    public final int caseId;
    public final CreatePlayerFilterViewModel viewModel;
    public final PlayerPosition position;

    public PositionStateFunction(CreatePlayerFilterViewModel createPlayerFilterViewModel, PlayerPosition playerPosition, int i) {
        this.caseId = i;
        this.viewModel = createPlayerFilterViewModel;
        this.position = playerPosition;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.caseId) {
            case 0:
                PlayerPosition playerPosition = this.position;
                return CreatePlayerFilterViewModel.withPlaceholdersAndPosition(this.viewModel, playerPosition, (PlayerFilterState) p1);
            // Ids other than 0, such as 1 or -1, all take this path. Both paths pass the same
            // stored position, so only the routine differs.
            default:
                PlayerPosition playerPosition2 = this.position;
                return CreatePlayerFilterViewModel.withFocusedPlaceholders(this.viewModel, playerPosition2, (PlayerFilterState) p1);
        }
    }
}
