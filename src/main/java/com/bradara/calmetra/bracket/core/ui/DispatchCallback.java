/*
 * A no-argument callback that performs one of four actions on its captured target: the toast
 * action (kind 0), opening a profile (1), showing the point-scoring sheet (2), or the promo
 * null-result dispatch (any other kind).
 */
package com.bradara.calmetra.bracket.core.ui;

import com.bradara.calmetra.bracket.core.model.UserData;
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchCallback implements Function0 {
    public final int kind;
    /**
     * Must be a ToastData, UserData, BottomSheetDispatcher or Function1 for those kinds
     * respectively, and the cast in invoke enforces this.
     */
    public final Object target;

    public DispatchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ToastKt.invokeToastAction((ToastData) this.target);
            case 1:
                return AvatarKt.openProfile((UserData) this.target);
            case 2:
                return InfoActionKt.showPointScoringSheet((BottomSheetDispatcher) this.target);
            default:
                return PromoKt.dispatchNullResult((Function1) this.target);
        }
    }
}
