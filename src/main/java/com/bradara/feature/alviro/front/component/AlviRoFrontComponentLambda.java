/*
 * Captures every argument of one AlviRoFrontComponent call, including its two callbacks and the QR
 * loading and error flags. This lets the same call be repeated for whatever Composer invoke
 * receives. The fields are final and set once in the constructor, so each replay uses identical
 * values and only the Composer changes between calls.
 */
package com.bradara.feature.alviro.front.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable callback that calls AlviRoFrontComponent again with the captured arguments in their
 * original order.
 */
public final class AlviRoFrontComponentLambda implements Function2 {
    public final String title;
    public final float aspectRatio;
    public final String pointsLabel;
    public final String level;
    public final String rankingLabel;
    public final String dynamicHint;
    /**
     * The constructor stores this list reference as given rather than copying it.
     */
    public final List dynamicBenefitItems;
    public final Function1 onBenefitClick;
    public final boolean isQrLoading;
    public final String qrUrl;
    public final String qrContentDescription;
    public final boolean isQrError;
    public final Function1 onAction;
    /**
     * Holds the change flags from the first call, which are reused with bit 0 added on each
     * replay.
     */
    public final int changed;

    public AlviRoFrontComponentLambda(String title, float aspectRatio, String pointsLabel, String level, String rankingLabel, String dynamicHint, List dynamicBenefitItems, Function1 onBenefitClick, boolean isQrLoading, String qrUrl, String qrContentDescription, boolean isQrError, Function1 onAction, int changed) {
        this.title = title;
        this.aspectRatio = aspectRatio;
        this.pointsLabel = pointsLabel;
        this.level = level;
        this.rankingLabel = rankingLabel;
        this.dynamicHint = dynamicHint;
        this.dynamicBenefitItems = dynamicBenefitItems;
        this.onBenefitClick = onBenefitClick;
        this.isQrLoading = isQrLoading;
        this.qrUrl = qrUrl;
        this.qrContentDescription = qrContentDescription;
        this.isQrError = isQrError;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // The second invoke argument is unboxed and then dropped. Flags come from changed instead,
        // so a changed of 2 arrives as updateChangedFlags(3).
        AlviRoFrontComponentKt.AlviRoFrontComponent(this.title, this.aspectRatio, this.pointsLabel, this.level, this.rankingLabel, this.dynamicHint, this.dynamicBenefitItems, this.onBenefitClick, this.isQrLoading, this.qrUrl, this.qrContentDescription, this.isQrError, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
