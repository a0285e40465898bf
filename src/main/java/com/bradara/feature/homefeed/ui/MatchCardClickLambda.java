/*
 * Wraps a click on a simple match card as a no-argument callback. It hands the captured
 * HFSimpleMatchCardUiModel to the one-argument onClick and returns Unit.
 */
package com.bradara.feature.homefeed.ui;

import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MatchCardClickLambda implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final HFMatchCardUiModel.HFSimpleMatchCardUiModel simpleModel;

    public MatchCardClickLambda(Function1 onClick, HFMatchCardUiModel.HFSimpleMatchCardUiModel simpleModel, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.simpleModel = simpleModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        HFMatchCardUiModel.HFSimpleMatchCardUiModel model = this.simpleModel;
        Function1 onClick = this.onClick;
        // Every branch, including any kind past 1, makes the same call, so kind changes nothing
        // about the result.
        switch (kind) {
            case 0:
                onClick.invoke(model);
                return Unit.INSTANCE;
            case 1:
                onClick.invoke(model);
                return Unit.INSTANCE;
            default:
                onClick.invoke(model);
                return Unit.INSTANCE;
        }
    }
}
