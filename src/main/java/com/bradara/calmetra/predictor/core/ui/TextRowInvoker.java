/*
 * Stores three strings, a boolean and two int values so that one of two composables can run later
 * as a (Composer, int) function: a prediction breakdown row or a user point card. The constructor
 * used fixes the variant. The two constructors differ only in where the boolean sits in the
 * parameter list.
 */
package com.bradara.calmetra.predictor.core.ui;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.UserPointCardKt;

import kotlin.jvm.functions.Function2;

public final class TextRowInvoker implements Function2 {
    // Selects which of the shared lambda bodies runs; set by the constructor used
    public final int variant;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final boolean flag;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Variant 0: all three strings come before the flag.
     */
    public TextRowInvoker(String firstText, String secondText, String thirdText, boolean flag, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Only the constructors assign variant, so it is 0 or 1, and both targets receive the
        // fields in the same order: firstText, secondText, thirdText, flag, then the two ints.
        switch (this.variant) {
            case 0:
                return PredictionRowWithStatsKt.renderBreakDownRow(this.firstText, this.secondText, this.thirdText, this.flag, this.changedFlags, this.defaultFlags, (Composer) p1, ((Integer) p2).intValue());
            default:
                return UserPointCardKt.invokeUserPointCard(this.firstText, this.secondText, this.thirdText, this.flag, this.changedFlags, this.defaultFlags, (Composer) p1, ((Integer) p2).intValue());
        }
    }

    /**
     * Variant 1 takes the boolean third and the last string fourth, but invoke passes the fields
     * in stored order; for example, new TextRowInvoker("a", "b", true, "c", 0, 0) calls
     * invokeUserPointCard("a", "b", "c", true, 0, 0, composer, flags).
     */
    public TextRowInvoker(String firstText, String secondText, boolean flag, String thirdText, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.firstText = firstText;
        this.secondText = secondText;
        this.flag = flag;
        this.thirdText = thirdText;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
