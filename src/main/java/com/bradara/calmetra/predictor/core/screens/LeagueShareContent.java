/*
 * Exposes three share views of a league as Compose two-argument content: the join code, a quick
 * share and a link. Each view receives the same captured view model, index and name along with the
 * Composer and an Int.
 */
package com.bradara.calmetra.predictor.core.screens;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.viewmodel.LeaguesShareViewModel;

import kotlin.jvm.functions.Function2;

public final class LeagueShareContent implements Function2 {
    public final LeaguesShareViewModel viewModel;
    public final int index;
    public final String name;
    public final int kind;

    public LeagueShareContent(LeaguesShareViewModel viewModel, int index, String name, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.index = index;
        this.name = name;
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        final int kind = this.kind;
        final Composer composer = (Composer) obj;
        // Unboxed before the switch, so a null argument fails for every kind.
        final int i = (int) (Integer) obj1;
        // Kind 0 shows the code, kind 1 the quick share, and any other value the link.
        switch (kind){
            case 0:{
                return LeagueShareKt.shareCodeContent(viewModel, index, name, composer, i);
            }
            case 1:{
                return LeagueShareKt.shareQuickContent(viewModel, index, name, composer, i);
            }
            default:{
                return LeagueShareKt.shareLinkContent(viewModel, index, name, composer, i);
            }
        }
    }
}
