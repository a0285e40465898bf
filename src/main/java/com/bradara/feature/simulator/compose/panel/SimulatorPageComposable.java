/*
 * Captures every argument of SimulatorPageContentKt.SimulatorContentSection and replays the call
 * with a given Composer, so the section can be invoked again without its caller. The Integer
 * parameter is ignored, and the trailing int constructor argument is not stored.
 */
package com.bradara.feature.simulator.compose.panel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.eidos.ui.data.VideoCardUiModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SimulatorPageComposable implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final long color;
    public final boolean enabled;
    public final List firstList;
    public final List secondList;
    public final String firstText;
    public final String secondText;
    public final Pair pair;
    public final Function2 callback;
    public final VideoCardUiModel videoCard;
    public final Function1 listener;

    /**
     * The field order matches the order in which invoke passes the values positionally to
     * SimulatorContentSection.
     */
    public SimulatorPageComposable(Modifier modifier, long j, boolean z, List list, List list2, String str, String str2, Pair pair, Function2 function2, VideoCardUiModel videoCardUiModel, Function1 function1, int i) {
        this.modifier = modifier;
        this.color = j;
        this.enabled = z;
        this.firstList = list;
        this.secondList = list2;
        this.firstText = str;
        this.secondText = str2;
        this.pair = pair;
        this.callback = function2;
        this.videoCard = videoCardUiModel;
        this.listener = function1;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // The flags are a fixed constant given to updateChangedFlags, not the constructor's int or
        // num, so every replay uses the same value.
        SimulatorPageContentKt.SimulatorContentSection(this.modifier, this.color, this.enabled, this.firstList, this.secondList, this.firstText, this.secondText, this.pair, this.callback, this.videoCard, this.listener, composer2, RecomposeScopeImplKt.updateChangedFlags(1073741825));
        return Unit.INSTANCE;
    }
}
