/*
 * Composable Kotlin lambda that holds the arguments of either VideoWithFooterComponent or
 * NomineesSection and replays the call when invoked with a Composer. The constructor starting with
 * a Modifier sets kind 0, and the one starting with a List sets kind 1. Six Object fields are
 * shared slots whose runtime type depends on kind. invoke casts them back to the types the chosen
 * composable expects, passes changed with its low bit set and passes the defaults mask unchanged.
 */
package com.bradara.android.core.component.ui.compose.articles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.datamodels.general.ComponentVideoFormat;
import com.bradara.feature.pollgames.components.NomineesSectionKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VideoFooterLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final int defaults;
    public final boolean drawDividerOnTop;
    public final boolean isCorner;
    /**
     * Holds the Modifier for kind 0 and the List for kind 1.
     */
    public final Object primaryArticle;
    /**
     * Holds the ComponentVideoFormat for kind 0 and the MutableIntState for kind 1.
     */
    public final Object secondaryUrlOverImage;
    public final Object setToAllow;
    /**
     * setToAllow and setToDisable hold the second and first texts for kind 0 and the two extra
     * Function0 actions for kind 1.
     */
    public final Object setToDisable;
    public final int tertiaryContentColor;
    /**
     * Holds the title String for kind 0 and the MutableFloatState for kind 1.
     */
    public final Object tertiaryUrlOverImage;
    /**
     * Holds the third text String for kind 0 and the Function1 for kind 1.
     */
    public final Object type;
    public final Function0 firstAction;
    public final Function0 secondAction;

    /**
     * Kind 0. Every slot receives the value VideoWithFooterComponent needs, so the casts in the
     * first branch hold.
     */
    public VideoFooterLambda(Modifier modifier, ComponentVideoFormat format, String title, int tertiaryContentColor, String firstText, String secondText, boolean isCorner, String thirdText, boolean drawDividerOnTop, Function0 firstAction, Function0 secondAction, int changed, int defaults) {
        this.kind = 0;
        this.primaryArticle = modifier;
        this.secondaryUrlOverImage = format;
        this.tertiaryUrlOverImage = title;
        this.tertiaryContentColor = tertiaryContentColor;
        this.setToDisable = firstText;
        this.setToAllow = secondText;
        this.isCorner = isCorner;
        this.type = thirdText;
        this.drawDividerOnTop = drawDividerOnTop;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1. The slots receive NomineesSection's values, and its branch casts each one back to a
     * List, state or function type.
     */
    public VideoFooterLambda(List list, MutableIntState intState, MutableFloatState floatState, boolean isCorner, int tertiaryContentColor, boolean drawDividerOnTop, Function0 firstAction, Function0 secondAction, Function0 setToDisable, Function0 setToAllow, Function1 type, int changed, int defaults) {
        this.kind = 1;
        this.primaryArticle = list;
        this.secondaryUrlOverImage = intState;
        this.tertiaryUrlOverImage = floatState;
        this.isCorner = isCorner;
        this.tertiaryContentColor = tertiaryContentColor;
        this.drawDividerOnTop = drawDividerOnTop;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.setToDisable = setToDisable;
        this.setToAllow = setToAllow;
        this.type = type;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                // These casts rely on the first constructor having filled the slots. Changing
                // which value a constructor stores in a slot makes the matching cast throw
                // ClassCastException.
                Modifier modifier = (Modifier) this.primaryArticle;
                ComponentVideoFormat format = (ComponentVideoFormat) this.secondaryUrlOverImage;
                String title = (String) this.tertiaryUrlOverImage;
                String firstText = (String) this.setToDisable;
                String secondText = (String) this.setToAllow;
                String thirdText = (String) this.type;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // For example, changed 2 becomes 3 here; defaults is passed through as given.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VideoWithFooterComponentKt.VideoWithFooterComponent(modifier, format, title, this.tertiaryContentColor, firstText, secondText, this.isCorner, thirdText, this.drawDividerOnTop, this.firstAction, this.secondAction, composer, flags, this.defaults);
                break;
            }
            default: {
                // Same slots read with kind 1 types, matching the second constructor.
                List list = (List) this.primaryArticle;
                MutableIntState intState = (MutableIntState) this.secondaryUrlOverImage;
                MutableFloatState floatState = (MutableFloatState) this.tertiaryUrlOverImage;
                Function0 disableAction = (Function0) this.setToDisable;
                Function0 allowAction = (Function0) this.setToAllow;
                Function1 typeAction = (Function1) this.type;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Same flag handling as kind 0: changed with its low bit set, defaults unchanged.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NomineesSectionKt.NomineesSection(list, intState, floatState, this.isCorner, this.tertiaryContentColor, this.drawDividerOnTop, this.firstAction, this.secondAction, disableAction, allowAction, typeAction, composer, flags, this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
