/*
 * Adapts two form guide composables to the Function2 call shape and chooses between them by mode.
 * With mode 0, formGuide is cast to an ArrayList and passed to StandingFormGuideList. Any other
 * mode casts it to a single StandingsFormGuide for StandingFormGuideComponent. Both calls get the
 * same subtitle, badge, dot flags and Function4 modifier. Both also use RecomposeScopeImplKt.a(1)
 * as their flag value, so the int given to invoke is only unboxed.
 */
package com.bradara.feature.standings.compose.all;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.standings.data.model.StandingsFormGuide;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class FormGuideContent implements Function2 {
    // 0: form guide list, otherwise: single form guide
    public final int mode;
    /**
     * Typed Object because it holds a list or a single guide depending on mode; if the type does
     * not match mode, invoke throws ClassCastException.
     */
    public final Object formGuide;
    public final String subtitle;
    public final Integer badgeResourceId;
    public final String badgeContentDescription;
    public final boolean showSubtitleDot;
    public final boolean showTitleDot;
    public final Function4 modifier;

    /**
     * The changed argument is not stored, so invoke always works from the constant 1, whatever the
     * caller passed here.
     */
    public FormGuideContent(Object formGuide, String subtitle, Integer badgeResourceId, String badgeContentDescription,
            boolean showSubtitleDot, boolean showTitleDot, Function4 modifier, int changed, int mode) {
        this.mode = mode;
        this.formGuide = formGuide;
        this.subtitle = subtitle;
        this.badgeResourceId = badgeResourceId;
        this.badgeContentDescription = badgeContentDescription;
        this.showSubtitleDot = showSubtitleDot;
        this.showTitleDot = showTitleDot;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0:
                {
                    ArrayList items = (ArrayList) this.formGuide;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    int updatedChanged = RecomposeScopeImplKt.a(1);
                    StandingFormGuideComponentKt.StandingFormGuideList(items, subtitle, this.badgeResourceId,
                            badgeContentDescription, showSubtitleDot, showTitleDot, modifier, composer,
                            updatedChanged);
                    return Unit.a;
                }
            default:
                {
                    StandingsFormGuide guide = (StandingsFormGuide) this.formGuide;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    int updatedChanged = RecomposeScopeImplKt.a(1);
                    StandingFormGuideComponentKt.StandingFormGuideComponent(guide, subtitle, this.badgeResourceId,
                            badgeContentDescription, showSubtitleDot, showTitleDot, modifier, composer,
                            updatedChanged);
                    return Unit.a;
                }
        }
    }
}
