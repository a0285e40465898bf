/*
 * Composable Kotlin lambda that stores the arguments of one of two photo-style composables and
 * replays them when invoked with a Composer. Each constructor fixes kind. The form with
 * showDivider second sets kind 1 and renders InfographicComponent. The form taking
 * PaddingValuesImpl sets kind 0 and renders ArticlePhoto. Both branches pass the stored changed
 * value, with its low bit set, through updateChangedFlags.
 */
package com.bradara.android.core.component.ui.compose.articles;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArticlePhotoLambda implements Function2 {
    /**
     * Set only by the constructors: 0 selects ArticlePhoto and 1 selects InfographicComponent.
     */
    public final int kind;
    public final int changed;
    public final PaddingValues contentPadding;
    public final String subtitleText;
    public final String titleText;
    public final Modifier modifier;
    public final String captionText;
    public final float cornerRadius;
    public final boolean showDivider;

    /**
     * Kind 1. Its parameter order mirrors InfographicComponent, with showDivider right after the
     * modifier.
     */
    public ArticlePhotoLambda(Modifier modifier, boolean showDivider, String titleText, String subtitleText, String captionText, float cornerRadius, PaddingValues contentPadding, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.showDivider = showDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.cornerRadius = cornerRadius;
        this.contentPadding = contentPadding;
        this.changed = changed;
    }

    /**
     * Kind 0. Requiring PaddingValuesImpl here is what lets invoke cast contentPadding back to
     * PaddingValuesImpl for ArticlePhoto.
     */
    public ArticlePhotoLambda(Modifier modifier, String titleText, String subtitleText, String captionText, float cornerRadius, PaddingValuesImpl contentPadding, boolean showDivider, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.cornerRadius = cornerRadius;
        this.contentPadding = contentPadding;
        this.showDivider = showDivider;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int flags;
        int kind = this.kind;
        int changed = this.changed;
        Modifier modifier = this.modifier;
        String subtitle = this.subtitleText;
        String title = this.titleText;
        PaddingValues padding = this.contentPadding;
        switch (kind) {
            case 0: {
                // Holds because only the kind 0 constructor stores a PaddingValuesImpl for this
                // branch.
                PaddingValuesImpl paddingImpl = (PaddingValuesImpl) padding;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // ORs 1 into the stored flags before updateChangedFlags; for example, changed 6
                // becomes 7.
                flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ArticlePhotoComponentKt.ArticlePhoto(modifier, title, subtitle, this.captionText, this.cornerRadius, paddingImpl, this.showDivider, composer, flags);
                break;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                InfographicComponentKt.InfographicComponent(modifier, this.showDivider, title, subtitle, this.captionText, this.cornerRadius, padding, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
