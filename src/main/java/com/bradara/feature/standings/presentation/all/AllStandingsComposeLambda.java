/*
 * Packs the arguments of one composable call into eight fields so the call can be replayed later
 * through Function2.invoke(composer, changed). Each constructor fixes or accepts a kind and puts
 * its arguments into four generically named object slots, one float and two int flag words. invoke
 * then casts those slots back according to the same kind and calls the matching composable with
 * the supplied Composer. The constructor used and the kind it sets must agree with the casts in
 * invoke, or the first cast fails with ClassCastException. Kinds 1 and 2 return the callee's
 * value; every other kind returns Unit.
 */
package com.bradara.feature.standings.presentation.all;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import com.google.accompanist.pager.PagerState;
import com.bradara.android.core.component.ui.compose.scaffold.MainTabbedScaffoldKt;
import com.bradara.feature.common.components.paneka.avatar.PkAvatarImageBadgeData;
import com.bradara.feature.common.components.paneka.avatar.PkAvatarImageColors;
import com.bradara.feature.common.components.paneka.avatar.PkAvatarImageKt;
import com.bradara.feature.common.components.paneka.identifier.PkIdentifierKt;
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizGameScreenKt;
import com.bradara.calmetra.ui.shared.theme.core.Params;
import com.bradara.calmetra.ui.shared.theme.core.Resources;
import com.bradara.calmetra.ui.shared.theme.core.Theme;
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Recompose lambda shared by several composables; kind selects which composable
 * is restarted with the captured arguments.
 */
public final class AllStandingsComposeLambda implements Function2 {

    /**
     * Selects the target in invoke: 0 StandingsTabsHeader, 1 centeredImageContent, 2
     * themeProviderRestart, 3 PkAvatarImageBadge, 4 PkAvatarImage, 5 PkIdentifier, and any other
     * value MainTabbedScaffold.
     */
    public final int kind;
    /**
     * First argument slot; despite its name it holds a ColumnScope, a String, a Theme or a
     * Modifier, depending on kind.
     */
    public final Object columnScope;
    /**
     * Second slot: the data model, a Modifier, Resources, badge data, an image URL string or a
     * tab-row lambda, by kind.
     */
    public final Object data;
    /**
     * Third slot: the hub view model, a Function0, Params, a Shape, a country string or a
     * Function4 content lambda, by kind.
     */
    public final Object viewModel;
    /**
     * Fourth slot: a PagerState, a Function0, a Function2, avatar colors, a badge lambda or a
     * TextStyle, by kind.
     */
    public final Object pagerState;
    /**
     * The single float argument that every target receives, passed through unchanged.
     */
    public final float size;
    /**
     * First flag word; for kind 0 and the default it gets bit 0 set and goes through
     * updateChangedFlags, while other kinds forward it as a plain argument.
     */
    public final int changed;
    /**
     * Second flag word; kinds 3 and 4 set its low bit and update this one instead, while kinds 0,
     * 1, 2, 5 and the default forward it unchanged.
     */
    public final int changedAlt;

    /**
     * Kind 0 constructor for restarting StandingsTabsHeader; here each slot holds the type its
     * name suggests.
     */
    public AllStandingsComposeLambda(ColumnScope columnScope, AllStandingsDataModel data,
                                     IAllStandingsComposeHubViewModel viewModel,
                                     PagerState pagerState,
                                     float size, int changed, int changedAlt) {
        this.kind = 0;
        this.columnScope = columnScope;
        this.data = data;
        this.viewModel = viewModel;
        this.pagerState = pagerState;
        this.size = size;
        this.changed = changed;
        this.changedAlt = changedAlt;
    }

    @Override
    public Object invoke(Object composer, Object changedValue) {
        switch (kind) {
            case 0: {
                ColumnScope scope = (ColumnScope) columnScope;
                AllStandingsDataModel model = (AllStandingsDataModel) data;
                IAllStandingsComposeHubViewModel hubViewModel = (IAllStandingsComposeHubViewModel) viewModel;
                PagerState state = (PagerState) pagerState;
                // ORing in 1 sets the low bit, which Compose's changed-flag convention reads as a
                // forced recomposition; for example, a stored changed of 6 becomes 7 before the
                // update.
                int result = changed | 1;
                int forceUpdate = RecomposeScopeImplKt.updateChangedFlags(result);
                AllStandingsHubScreenKt.StandingsTabsHeader(
                        scope, model, hubViewModel, state,
                        size,
                        (Composer) composer,
                        forceUpdate,
                        changedAlt);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1 and 2 forward both stored flag words unmodified and also unbox
                // changedValue, which must be a non-null Integer or a NullPointerException or
                // ClassCastException follows.
                String playerId = (String) columnScope;
                Modifier modifier = (Modifier) data;
                Function0 onClick = (Function0) viewModel;
                Function0 onLongClick = (Function0) pagerState;
                // Returns whatever centeredImageContent returns instead of Unit, so the value the
                // caller gets depends on that function.
                return QuizGameScreenKt.centeredImageContent(
                        playerId, size, modifier, onClick, onLongClick,
                        changed,
                        changedAlt,
                        (Composer) composer,
                        ((Integer) changedValue).intValue());
            }
            case 2: {
                Theme theme = (Theme) columnScope;
                Resources resources = (Resources) data;
                Params params = (Params) viewModel;
                Function2 content = (Function2) pagerState;
                // Also hands back themeProviderRestart's return value; here the float sits between
                // the Params and the content lambda.
                return ThemeKt.themeProviderRestart(
                        theme, resources, params,
                        size,
                        content,
                        changed,
                        changedAlt,
                        (Composer) composer,
                        ((Integer) changedValue).intValue());
            }
            case 3: {
                Modifier modifier = (Modifier) columnScope;
                PkAvatarImageBadgeData badgeData = (PkAvatarImageBadgeData) data;
                Shape shape = (Shape) viewModel;
                PkAvatarImageColors colors = (PkAvatarImageColors) pagerState;
                // The low bit goes onto changedAlt here, while changed is passed ahead of the
                // Composer as a plain argument; with changedAlt 0 the update receives 1.
                int result = changedAlt | 1;
                int forceUpdate = RecomposeScopeImplKt.updateChangedFlags(result);
                PkAvatarImageKt.PkAvatarImageBadge(
                        modifier, badgeData, shape,
                        size, colors,
                        changed,
                        (Composer) composer,
                        forceUpdate);
                return Unit.INSTANCE;
            }
            case 4: {
                Modifier modifier = (Modifier) columnScope;
                String imageUrl = (String) data;
                Shape shape = (Shape) viewModel;
                ComposableLambdaImpl badge = (ComposableLambdaImpl) pagerState;
                int result = changedAlt | 1;
                int forceUpdate = RecomposeScopeImplKt.updateChangedFlags(result);
                PkAvatarImageKt.PkAvatarImage(
                        modifier, imageUrl, shape,
                        size,
                        changed,
                        badge,
                        (Composer) composer,
                        forceUpdate);
                return Unit.INSTANCE;
            }
            case 5: {
                Modifier modifier = (Modifier) columnScope;
                String jersey = (String) data;
                String country = (String) viewModel;
                TextStyle textStyle = (TextStyle) pagerState;
                // Uses the constant 1 instead of either stored word, so updateChangedFlags always
                // receives 1 and both changed and changedAlt reach PkIdentifier unmodified.
                int result = 1;
                int forceUpdate = RecomposeScopeImplKt.updateChangedFlags(result);
                PkIdentifierKt.PkIdentifier(
                        modifier, jersey, country,
                        size, textStyle,
                        changed,
                        (Composer) composer,
                        forceUpdate,
                        changedAlt);
                return Unit.INSTANCE;
            }
            // Catches every kind other than 0 to 5; for instance, an instance built with kind 6
            // through a generic constructor lands here and replays MainTabbedScaffold.
            default: {
                Modifier modifier = (Modifier) columnScope;
                ComposableLambdaImpl tabRow = (ComposableLambdaImpl) data;
                Function4 content = (Function4) viewModel;
                ComposableLambdaImpl headerActions = (ComposableLambdaImpl) pagerState;
                int result = changed | 1;
                int forceUpdate = RecomposeScopeImplKt.updateChangedFlags(result);
                MainTabbedScaffoldKt.MainTabbedScaffold(
                        modifier,
                        size,
                        tabRow,
                        content,
                        headerActions,
                        (Composer) composer,
                        forceUpdate,
                        changedAlt);
                return Unit.INSTANCE;
            }
        }
    }

    /** Arguments for PkAvatarImage. */
    public AllStandingsComposeLambda(Modifier modifier,
                                     String imageUrl,
                                     Shape shape,
                                     float size, int changed,
                                     ComposableLambdaImpl badge,
                                     int changedAlt) {
        // Kind is fixed at 4; the badge lambda, declared after changed, is stored in the fourth
        // slot so invoke reads it back as a ComposableLambdaImpl.
        this.kind = 4;
        this.columnScope = modifier;
        this.data = imageUrl;
        this.viewModel = shape;
        this.size = size;
        this.changed = changed;
        this.pagerState = badge;
        this.changedAlt = changedAlt;
    }

    /** Arguments for PkIdentifier. */
    public AllStandingsComposeLambda(Modifier modifier,
                                     String jersey, String country,
                                     float size,
                                     TextStyle textStyle,
                                     int changed, int ignored, int changedAlt) {
        // Kind is fixed at 5; the TextStyle occupies the fourth slot, and the two stored flags are
        // changed and changedAlt.
        this.kind = 5;
        this.columnScope = modifier;
        this.data = jersey;
        this.viewModel = country;
        this.size = size;
        this.pagerState = textStyle;
        this.changed = changed;
        this.changedAlt = changedAlt;
    }

    /** Arguments where the float comes second, e.g. centeredImageContent or MainTabbedScaffold. */
    public AllStandingsComposeLambda(Object columnScope, float size, Object data,
                                     Function viewModel, Function pagerState,
                                     int changed, int changedAlt, int kind) {
        // Stores the caller's kind unchecked, so passing 2 here while the slots hold
        // centeredImageContent arguments would fail the Theme cast in invoke.
        this.kind = kind;
        this.columnScope = columnScope;
        this.size = size;
        this.data = data;
        this.viewModel = viewModel;
        this.pagerState = pagerState;
        this.changed = changed;
        this.changedAlt = changedAlt;
    }

    /** Arguments where the float comes fourth, e.g. themeProviderRestart or PkAvatarImageBadge. */
    public AllStandingsComposeLambda(Object columnScope, Object data, Object viewModel,
                                     float size, Object pagerState,
                                     int changed, int changedAlt, int kind) {
        // Stores the kind unchecked as well; kinds 2 and 3 expect this ordering, since invoke
        // casts the third slot to Params or Shape and the fourth to a Function2 or avatar colors.
        this.kind = kind;
        this.columnScope = columnScope;
        this.data = data;
        this.viewModel = viewModel;
        this.size = size;
        this.pagerState = pagerState;
        this.changed = changed;
        this.changedAlt = changedAlt;
    }
}
