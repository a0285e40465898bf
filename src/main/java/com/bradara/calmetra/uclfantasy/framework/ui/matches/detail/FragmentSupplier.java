/*
 * Binds a MatchDetailComposeFragment to one of five of its no-argument static actions so the
 * action can be handed out as a Kotlin Function0; invoke runs the action picked by kind and
 * returns its result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier implements Function0 {
    /**
     * 0 is goBack, 1 handleFantasyPopup, 2 openRulesArticle and 3 openHowToScore; any other value
     * runs openRulesFromMenu.
     */
    public final int kind;
    public final MatchDetailComposeFragment target;

    public FragmentSupplier(MatchDetailComposeFragment fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object openMatchBuildUp;
        switch (this.kind) {
            case 0:
                openMatchBuildUp = MatchDetailComposeFragment.goBack(this.target);
                break;
            case 1:
                openMatchBuildUp = MatchDetailComposeFragment.handleFantasyPopup(this.target);
                break;
            case 2:
                openMatchBuildUp = MatchDetailComposeFragment.openRulesArticle(this.target);
                break;
            case 3:
                openMatchBuildUp = MatchDetailComposeFragment.openHowToScore(this.target);
                break;
            default:
                openMatchBuildUp = MatchDetailComposeFragment.openRulesFromMenu(this.target);
                break;
        }
        return openMatchBuildUp;
    }
}
