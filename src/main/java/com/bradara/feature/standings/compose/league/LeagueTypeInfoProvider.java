/*
 * Builds a no-argument callback over a captured ArrayList of KType values. Mode 0 returns the
 * list's size as an Integer, and any other mode returns the classifier of the first entry.
 */
package com.bradara.feature.standings.compose.league;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class LeagueTypeInfoProvider implements Function0 {
    public final int $mode;
    public final ArrayList $types;

    public LeagueTypeInfoProvider(ArrayList arrayList, int mode) {
        this.$mode = mode;
        this.$types = arrayList;
    }

    @Override
    public final Object invoke() {
        switch (this.$mode) {
            case 0:
                return Integer.valueOf(this.$types.size());
            default:
                // Needs at least one element; an empty list throws IndexOutOfBoundsException here.
                return ((KType) this.$types.get(0)).getClassifier();
        }
    }
}
