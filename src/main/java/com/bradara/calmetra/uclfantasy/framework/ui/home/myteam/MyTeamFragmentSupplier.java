/*
 * Supplies a value on demand by calling one of eight one-argument static MyTeamFragment helpers
 * with the stored fragment, the helper chosen by kind. Nothing is computed at construction, and
 * each invoke runs the helper again.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam;

import kotlin.jvm.functions.Function0;

public final class MyTeamFragmentSupplier implements Function0 {
    // Selects which MyTeamFragment callback invoke() forwards to.
    public final int kind;
    public final MyTeamFragment fragment;

    public MyTeamFragmentSupplier(int i, MyTeamFragment myTeamFragment) {
        this.kind = i;
        this.fragment = myTeamFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The result is whatever the chosen helper returns; kinds outside 0 to 6, e.g. 7 or -1,
        // all run the default helper.
        switch (this.kind) {
            case 0:
                return MyTeamFragment.getMyTeamViewModelStore(this.fragment);
            case 1:
                return MyTeamFragment.getHomeViewModelStore(this.fragment);
            case 2:
                return MyTeamFragment.createMatchDayCarouselAdapter(this.fragment);
            case 3:
                return MyTeamFragment.getSelectedFilter(this.fragment);
            case 4:
                return MyTeamFragment.startLivePolling(this.fragment);
            case 5:
                return MyTeamFragment.stopLivePolling(this.fragment);
            case 6:
                return MyTeamFragment.dismissFilterPopup(this.fragment);
            default:
                return MyTeamFragment.onViewCreatedBindTeam(this.fragment);
        }
    }
}
