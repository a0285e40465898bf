/*
 * Compose function object that draws AudioDescriptiveLanguageSelectorFragment's bottom sheet by
 * calling its showBottomSheet. Which constructor is used fixes mode. Mode 0 first passes bits from
 * changed to composer.A and either calls showBottomSheet or composer.l; mode 1 always calls
 * showBottomSheet.
 */
package com.bradara.ucl.ui.audiodescriptive;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LanguageSelectorContent implements Function2<Composer, Integer, Unit> {
    // 0: content lambda, 1: recompose-scope restart lambda
    public final int mode;
    public final AudioDescriptiveLanguageSelectorFragment fragment;

    public LanguageSelectorContent(AudioDescriptiveLanguageSelectorFragment audioDescriptiveLanguageSelectorFragment) {
        this.mode = 0;
        this.fragment = audioDescriptiveLanguageSelectorFragment;
    }

    /**
     * Selects mode 1; the int argument is not stored.
     */
    public LanguageSelectorContent(AudioDescriptiveLanguageSelectorFragment audioDescriptiveLanguageSelectorFragment, int restart) {
        this.mode = 1;
        this.fragment = audioDescriptiveLanguageSelectorFragment;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        switch (mode) {
            case 0: {
                int i = changed;
                // composer.A gets bit 0 of changed and whether its low two bits differ from 2:
                // changed 3 gives A(1, true), changed 2 gives A(0, false).
                if (composer.A(i & 1, (i & 3) != 2)) {
                    this.fragment.showBottomSheet(composer, 0);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
            default: {
                // changed is not read here; the second argument is always
                // RecomposeScopeImplKt.a(1).
                this.fragment.showBottomSheet(composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            }
        }
    }
}
