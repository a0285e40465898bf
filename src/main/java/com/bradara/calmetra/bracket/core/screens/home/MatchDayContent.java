/*
 * Wraps a recompose call as a function of a Composer and an Integer flags value. It replays three
 * stored ints, an action and a flags value captured at construction. Kind 0 routes to the basic
 * content rebuild and any other kind to the match day empty-content recompose, and both receive
 * the same arguments in the same order.
 */
package com.bradara.calmetra.bracket.core.screens.home;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.screens.friends_predictions.MatchDayKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MatchDayContent implements Function2 {
    // 0 recomposes the basic content, any other value the match day content.
    public final int kind;
    public final int first;
    public final int second;
    public final int third;
    public final Function0 action;
    /**
     * Flags fixed when the wrapper was built. Each invoke() also passes the flags value it
     * receives, so the callee gets both.
     */
    public final int flags;

    /**
     * kind comes last but is not forwarded. It only chooses the branch in invoke().
     */
    public MatchDayContent(int first, int second, int third, Function0 function0, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.action = function0;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The flags argument is unboxed, so a null value would throw a
                // NullPointerException.
                int intValue = ((Integer) flagsArg).intValue();
                return BasicKt.rebuildBasic(this.first, this.second, this.third, this.action, this.flags, composer, intValue);
            default:
                Composer matchDayComposer = (Composer) composerArg;
                int matchDayIntValue = ((Integer) flagsArg).intValue();
                return MatchDayKt.recomposeEmpty(this.first, this.second, this.third, this.action, this.flags, matchDayComposer, matchDayIntValue);
        }
    }
}
