/*
 * Passes its captured string to one of two view model effect builders. Id 0 builds the domestic
 * form effect, and any other id builds the editorial article effect.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

import kotlin.jvm.functions.Function0;

public final class StringArgFunction0 implements Function0 {
    public final int lambdaId;
    public final String value;

    public StringArgFunction0(String str, int i) {
        this.lambdaId = i;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return MVIPlayerProfileViewModel.toDomesticFormEffect(this.value);
            default:
                return MVIPlayerProfileViewModel.toEditorialArticleEffect(this.value);
        }
    }
}
