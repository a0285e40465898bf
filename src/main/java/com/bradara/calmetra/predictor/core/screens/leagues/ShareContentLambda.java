/*
 * Holds the share view model, screen, page index, share text and a captured set of changed flags.
 * When Compose calls it with a Composer and its own flags, it forwards everything to the
 * share-code or quick-share recompose function in ShareKt. The two flag ints stay separate: the
 * captured one goes before the Composer and the per-call one after it.
 */
package com.bradara.calmetra.predictor.core.screens.leagues;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.util.Screen;
import com.bradara.calmetra.predictor.core.viewmodel.LeaguesShareViewModel;

import kotlin.jvm.functions.Function2;

public final class ShareContentLambda implements Function2 {
    /**
     * 0 selects recomposeShareCode and any other value selects recomposeShareQuick.
     */
    public final int variant;
    public final Screen screen;
    public final String shareText;
    public final LeaguesShareViewModel viewModel;
    public final int pageIndex;
    /**
     * Fixed at construction and never replaced, so every recomposition through this object passes
     * the same value here. Only the per-call flags unboxed in invoke change between calls.
     */
    public final int changedFlags;

    public ShareContentLambda(LeaguesShareViewModel leaguesShareViewModel, Screen screen, int pageIndex, String shareText, int changedFlags, int variant) {
        this.variant = variant;
        this.viewModel = leaguesShareViewModel;
        this.screen = screen;
        this.pageIndex = pageIndex;
        this.shareText = shareText;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int changedFlags = this.changedFlags;
        int pageIndex = this.pageIndex;
        String shareText = this.shareText;
        Screen screen = this.screen;
        LeaguesShareViewModel leaguesShareViewModel = this.viewModel;
        Composer composer = (Composer) composerArg;
        // Unboxed before the switch, so a null or non-Integer second argument fails for both
        // variants alike.
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                return ShareKt.recomposeShareCode(leaguesShareViewModel, screen, pageIndex, shareText, changedFlags, composer, intValue);
            default:
                return ShareKt.recomposeShareQuick(leaguesShareViewModel, screen, pageIndex, shareText, changedFlags, composer, intValue);
        }
    }
}
