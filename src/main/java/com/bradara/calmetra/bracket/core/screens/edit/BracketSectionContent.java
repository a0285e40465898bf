/*
 * Wraps a composable call as a function of a Composer and an Integer flags value, so the runtime
 * can call it again to recompose. The kind given to the constructor picks the bracket or the
 * groups recompose entry point. Both receive the same stored view model, season, leaderboard, two
 * callbacks, size and changedFlags. They differ only in how action is cast.
 */
package com.bradara.calmetra.bracket.core.screens.edit;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.model.Season;
import com.bradara.calmetra.bracket.core.model.SeasonLeaderboard;
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BracketSectionContent implements Function2 {
    // 0 recomposes the bracket, any other value recomposes the groups.
    public final int kind;
    public final MainViewModel viewModel;
    public final Season season;
    public final SeasonLeaderboard leaderboard;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    // A Function1 for the bracket, a Function0 for the groups.
    public final Function action;
    public final float size;
    /**
     * Flags captured when the wrapper was built. The flags value that arrives with each invoke()
     * call is passed alongside it, so the callee gets both.
     */
    public final int changedFlags;

    /**
     * Unlike the other fields, kind comes last here. It is not forwarded and only chooses the
     * branch in invoke().
     */
    public BracketSectionContent(MainViewModel mainViewModel, Season season, SeasonLeaderboard seasonLeaderboard, Function1 function1, Function1 secondFunction, Function function, float size, int changedFlags, int kind) {
        this.kind = kind;
        this.viewModel = mainViewModel;
        this.season = season;
        this.leaderboard = seasonLeaderboard;
        this.firstCallback = function1;
        this.secondCallback = secondFunction;
        this.action = function;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The flags argument is boxed, and unboxing a null here would throw a
                // NullPointerException.
                int intValue = ((Integer) flagsArg).intValue();
                // action must be a Function1 when kind is 0. A Function0 here would throw a
                // ClassCastException.
                Function1 function1 = (Function1) this.action;
                return BracketKt.bracketRecompose(this.viewModel, this.season, this.leaderboard, this.firstCallback, this.secondCallback, function1, this.size, this.changedFlags, composer, intValue);
            default:
                Composer groupsComposer = (Composer) composerArg;
                int groupsIntValue = ((Integer) flagsArg).intValue();
                // In the groups branch the same field must instead hold a Function0.
                Function0 function0 = (Function0) this.action;
                return GroupsKt.groupsRecompose(this.viewModel, this.season, this.leaderboard, this.firstCallback, this.secondCallback, function0, this.size, this.changedFlags, groupsComposer, groupsIntValue);
        }
    }
}
