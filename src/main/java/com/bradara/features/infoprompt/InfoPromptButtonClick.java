/*
 * Zero-argument click handler that, when invoked, first runs beforeAction and then passes one of
 * the data model's two button actions, with its extra data and competition id, to onAction. The
 * constructor's last argument picks the button, and invoke returns Unit.INSTANCE on both paths.
 */
package com.bradara.features.infoprompt;

import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel;
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptFragmentCta;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class InfoPromptButtonClick implements Function0<Unit> {
    // 0 selects the first button's action, any other value the second one
    public final int buttonIndex;

    public final Function0<Unit> beforeAction;

    public final Function3<InfoPromptFragmentCta, Map<String, String>, String, Unit> onAction;

    public final InfoPromptDataModel dataModel;

    /**
     * The raw Function0 and Function3 parameters are assigned to the typed fields unchecked, so
     * callers must pass lambdas that match those signatures.
     */
    public InfoPromptButtonClick(Function0 beforeAction, Function3 onAction, InfoPromptDataModel dataModel, int i) {
        this.buttonIndex = i;
        this.beforeAction = beforeAction;
        this.onAction = onAction;
        this.dataModel = dataModel;
    }

    @Override
    public final Unit invoke() {
        // Only 0 takes the first case; for example, a buttonIndex of 1 or -3 reaches default and
        // sends getSecondButtonAction().
        switch (this.buttonIndex) {
            case 0:
                this.beforeAction.invoke();
                InfoPromptDataModel infoPromptDataModel = this.dataModel;
                this.onAction.invoke(infoPromptDataModel.getFirstButtonAction(), infoPromptDataModel.getExtraData(), infoPromptDataModel.getCompetitionId());
                return Unit.INSTANCE;
            default:
                this.beforeAction.invoke();
                InfoPromptDataModel infoPromptDataModel2 = this.dataModel;
                this.onAction.invoke(infoPromptDataModel2.getSecondButtonAction(), infoPromptDataModel2.getExtraData(), infoPromptDataModel2.getCompetitionId());
                return Unit.INSTANCE;
        }
    }
}
