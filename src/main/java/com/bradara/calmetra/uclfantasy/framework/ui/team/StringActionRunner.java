package com.bradara.calmetra.uclfantasy.framework.ui.team;

import kotlin.jvm.functions.Function0;

/** Runs one of two {@link MVICreateTeamViewModel} actions that take a string, chosen by {@code selector}. */
public final class StringActionRunner implements Function0 {

    /**
     * 0 builds the editorial-rules effect. Every other value builds the rules-page effect from the
     * same text.
     */
    public final int selector;
    public final String text;

    public StringActionRunner(String url, int selector) {
        this.selector = selector;
        this.text = url;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return MVICreateTeamViewModel.createEditorialRulesEffect(text);
            default:
                return MVICreateTeamViewModel.createRulesPageEffect(text);
        }
    }
}
