/*
 * Packs the arguments of one of four composable calls into shared generic slots, then replays that
 * call when invoked with a Composer and changed flags. Each constructor fills the slots in its own
 * order and sets the variant, so invoke must cast each slot back to the type its constructor
 * stored. The third constructor takes the variant from its caller and serves both repository
 * providers: 0 for bracket and 1 for predictor. Variants 0 and 1 return the provider's result,
 * while 2 and 3 call the component with recomputed flags and return Unit.
 */
package com.bradara.calmetra.bracket.core;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.eidos.ui.components.selritia.commentcontainer.CommentContainerComponentKt;
import com.bradara.feature.eidos.ui.components.selritia.matchevent.MatchEventComponentData;
import com.bradara.feature.eidos.ui.components.selritia.matchevent.MatchEventComponentKt;
import com.bradara.feature.eidos.ui.components.selritia.time.TimeComponentData;
import com.bradara.calmetra.bracket.core.theme.Params;
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/*
 * Composable lambda whose captured slots hold different types per variant:
 * 0 and 1 are the repository providers, 2 the comment container, 3 the match event body.
 */
public final class ComponentLambda implements Function2 {

    public final int variant;

    /**
     * Holds the Modifier for variant 3, the comment List for variant 2, or the Context for
     * variants 0 and 1.
     */
    public final Object first;

    public final boolean flag;

    /**
     * Holds the TimeComponentData for variant 3, the first Function3 for variant 2, or the first
     * String for the providers.
     */
    public final Object second;

    /**
     * Holds the player List for variant 3, the first Function2 for variant 2, or the second String
     * for the providers.
     */
    public final Object third;

    /**
     * Holds the player pill data for variant 3, the second Function3 for variant 2, or the
     * MutableState for the providers.
     */
    public final Object fourth;

    public final Function3 content;

    /**
     * Holds the first Function2 for variant 3, the Function0 for variant 2, or the ThemeConfig for
     * the providers.
     */
    public final Object fifth;

    /**
     * Holds the second Function2 for variants 2 and 3, or a Params object for the providers, which
     * invoke casts to a different Params type for 0 than for 1.
     */
    public final Object sixth;

    /**
     * Holds the constructor's changed flags for variants 2 and 3, but for the providers it is an
     * ordinary integer argument passed through as is.
     */
    public final int number;

    public ComponentLambda(Modifier modifier, boolean flag, TimeComponentData timeComponentData, List list, MatchEventComponentData.BasePlayerPillData basePlayerPillData, Function3 function3, Function2 firstFunction2, Function2 secondFunction2, int changed) {
        this.variant = 3;
        this.first = modifier;
        this.flag = flag;
        this.second = timeComponentData;
        this.third = list;
        this.fourth = basePlayerPillData;
        this.content = function3;
        this.fifth = firstFunction2;
        this.sixth = secondFunction2;
        this.number = changed;
    }

    public ComponentLambda(boolean flag, List list, Function3 function3, Function3 firstFunction3, Function2 firstFunction2, Function3 secondFunction3, Function0 function0, Function2 secondFunction2, int changed) {
        this.variant = 2;
        this.flag = flag;
        this.first = list;
        this.content = function3;
        this.second = firstFunction3;
        this.third = firstFunction2;
        this.fourth = secondFunction3;
        this.fifth = function0;
        this.sixth = secondFunction2;
        this.number = changed;
    }

    /**
     * The second String goes into third and the state into fourth, out of argument order, and
     * invoke reads them back from those same slots. invoke casts sixth to the bracket Params for
     * variant 0 and the predictor Params for variant 1, so the object passed must be of the type
     * its variant expects.
     */
    public ComponentLambda(boolean flag, Context context, String firstString, int number, MutableState mutableState, ThemeConfig themeConfig, com.bradara.calmetra.ui.shared.theme.core.Params params, String secondString, Function3 function3, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.first = context;
        this.second = firstString;
        this.number = number;
        this.fourth = mutableState;
        this.fifth = themeConfig;
        this.sixth = params;
        this.third = secondString;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // Variants 0 and 1 forward this incoming value, while 2 and 3 ignore it and derive their
        // flags from number.
        int intValue = (Integer) changedArg;
        switch (variant) {
            case 0:
                return LocalProvidersKt.invokeRepositoriesProvider(this.flag, (Context) this.first, (String) this.second, this.number, (MutableState) this.fourth, (ThemeConfig) this.fifth, (Params) this.sixth, (String) this.third, this.content, composer, intValue);
            case 1:
                return com.bradara.calmetra.predictor.core.LocalProvidersKt.repositoriesProviderContent(this.flag, (Context) this.first, (String) this.second, this.number, (MutableState) this.fourth, (ThemeConfig) this.fifth, (com.bradara.calmetra.predictor.core.theme.Params) this.sixth, (String) this.third, this.content, composer, intValue);
            case 2:
                // number | 1 sets the lowest bit before updateChangedFlags; for example, a stored
                // 6 becomes 7. In Compose's changed-flags convention that bit forces the call to
                // run.
                CommentContainerComponentKt.renderCommentList(this.flag, (List) this.first, this.content, (Function3) this.second, (Function2) this.third, (Function3) this.fourth, (Function0) this.fifth, (Function2) this.sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            default:
                // Reached for variant 3, which the first constructor sets; it uses the same flag
                // derivation as variant 2.
                MatchEventComponentKt.MatchEventBody((Modifier) this.first, this.flag, (TimeComponentData) this.second, (List) this.third, (MatchEventComponentData.BasePlayerPillData) this.fourth, this.content, (Function2) this.fifth, (Function2) this.sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
        }
    }
}
