/*
 * Adapts AlviRoBenefitDetailComposeFragment's back navigation to a Kotlin Function0 so it can be
 * passed as a no-argument callback; invoke asks the fragment's navigator to go back and returns
 * Unit.
 */
package com.bradara.ucl.ui.alviro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BenefitDetailLambda implements Function0 {
    /**
     * Selects the branch in invoke; both branches make the same navigateBack call, so any value
     * behaves alike.
     */
    public final int classId;
    public final AlviRoBenefitDetailComposeFragment fragment;

    public BenefitDetailLambda(AlviRoBenefitDetailComposeFragment alviRoBenefitDetailComposeFragment, int i) {
        this.classId = i;
        this.fragment = alviRoBenefitDetailComposeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.fragment.getNavigator().navigateBack();
                return Unit.INSTANCE;
            default:
                this.fragment.getNavigator().navigateBack();
                return Unit.INSTANCE;
        }
    }
}
