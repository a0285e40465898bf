/*
 * Serves as a no-argument Kotlin function that returns the result of one of twelve static
 * callbacks, picked by the index given at construction. It holds no fragment or view model
 * reference; every branch calls a static method, so the instance carries only the index.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import kotlin.jvm.functions.Function0;

public final class SearchFilterSupplier implements Function0 {
    public final int index;

    public SearchFilterSupplier(int caseIndex) {
        this.index = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Object toolbarResult = TransferSearchFilterFragment$setUpToolbar$1$2$1$1.onToolbarCallback();
                return toolbarResult;
            case 1:
                // Indices 1 and 2 supply the tooltip's message and button label from the
                // team-filter tooltip helper rather than from the fragment.
                Object tipMessage = PlayerListingPOTeamFilterToolTipHelper.tipMessage();
                return tipMessage;
            case 2:
                Object okGotItLabel = PlayerListingPOTeamFilterToolTipHelper.okGotItLabel();
                return okGotItLabel;
            case 3:
                // Index 3 is the only branch served from the player-name view holder file.
                Object unitResult = PlayerNameItemViewHolderKt.unitCallback();
                return unitResult;
            case 4:
                Object buildResult = TransferSearchFilterFragment.onBuildCallback();
                return buildResult;
            case 5:
                Object navigateResult = TransferSearchFilterFragment.onNavigateToStarterTab();
                return navigateResult;
            case 6:
                Object activateResult = TransferSearchFilterFragment.onActivateCallback();
                return activateResult;
            case 7:
                Object completedResult = TransferSearchFilterFragment.onBuildCallbackCompleted();
                return completedResult;
            case 8:
                Object lifecycleResult = TransferSearchFilterFragment.onLifecycleCallback();
                return lifecycleResult;
            case 9:
                Object startedResult = TransferSearchFilterFragment.onBuildCallbackStarted();
                return startedResult;
            case 10:
                Object adapterResult = TransferSearchFilterFragment.onPlayerAdapterCallback();
                return adapterResult;
            // Index 11 and any value outside 0 to 10 reach this branch, so a mistyped index runs
            // the nested build callback instead of failing.
            default:
                Object nestedResult = TransferSearchFilterFragment.onBuildCallbackNested();
                return nestedResult;
        }
    }
}
