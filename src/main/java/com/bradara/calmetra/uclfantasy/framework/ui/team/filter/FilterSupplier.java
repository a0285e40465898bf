/*
 * Supplies a value without arguments by calling one of seven static factories chosen by the stored
 * case id: ids 0 to 3 reach CreatePlayerFilterFragment and the rest reach
 * CreatePlayerFilterViewModel. It captures no other state, so instances with the same id behave
 * the same.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

import kotlin.jvm.functions.Function0;

public final class FilterSupplier implements Function0 {
    public final int caseId;

    public FilterSupplier(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return CreatePlayerFilterFragment.createPagerSnapHelper();
            case 1:
                return CreatePlayerFilterFragment.getPlayerCountTemplate();
            case 2:
                return CreatePlayerFilterFragment.getSearchHint();
            case 3:
                return CreatePlayerFilterFragment.getReviewSquadLabel();
            case 4:
                return CreatePlayerFilterViewModel.skillPickerEffect();
            case 5:
                return CreatePlayerFilterViewModel.pricePickerEffect();
            // Every id other than 0 to 5 yields teamPickerEffect.
            default:
                return CreatePlayerFilterViewModel.teamPickerEffect();
        }
    }
}
