/*
 * Zero-argument callback bound to one LeagueHomeViewModel. The variant picks whether invoke calls
 * joinLeagueSheetEffect (0), leaguesAccessBannerEffect (1) or createLeagueSheetEffect (any other
 * value), passing the view model as the sole argument.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import kotlin.jvm.functions.Function0;

public final class ViewModelActionDispatcher implements Function0 {
    public final LeagueHomeViewModel viewModel;
    public final int variant;

    public ViewModelActionDispatcher(LeagueHomeViewModel leagueHomeViewModel, int i) {
        this.variant = i;
        this.viewModel = leagueHomeViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LeagueHomeViewModel.joinLeagueSheetEffect(this.viewModel);
            case 1:
                return LeagueHomeViewModel.leaguesAccessBannerEffect(this.viewModel);
            default:
                return LeagueHomeViewModel.createLeagueSheetEffect(this.viewModel);
        }
    }
}
