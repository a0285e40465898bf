/*
 * Drives the settings tab row in two modes chosen by the constructor. Kind 0 walks the page states
 * and draws one CustomTab per entry. Each tab's current flag comes from comparing pagerState.f()
 * with the entry's index, and its click handler is an EcSettingsTabScrollAction that is kept
 * across compositions unless its inputs change. Kind 1 replays the whole EcSettingsTabs call with
 * a modifier, the pager state and the page list.
 */
package com.bradara.feature.eventcompanion.ui.components.settings;

import app.compose.dispatch.ComposeScreenLambda;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.bradara.android.core.component.ui.compose.base.CustomTabKt;
import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsPageUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EcSettingsTabsContent implements Function2 {

    /**
     * 0 renders the tab row content, 1 recomposes the whole tabs component.
     */
    public final int kind;

    public final List pageStates;
    public final PagerState pagerState;
    /**
     * Holds a CoroutineScope in kind 0 and a Modifier in kind 1; invoke casts it by kind.
     */
    public final Object scope;

    public EcSettingsTabsContent(PagerState pagerState, List list, CoroutineScope coroutineScope) {
        this.kind = 0;
        this.pageStates = list;
        this.pagerState = pagerState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0 -> {
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Composer composer = (Composer) object;
                int intValue = ((Integer) object2).intValue();

                if (composer.A(intValue & 1, (intValue & 3) != 2)) {

                    int i = 0;
                    for (Object item : this.pageStates) {
                        int i2 = i + 1;
                        // i turns negative only if the counter overflows after Integer.MAX_VALUE
                        // entries. In that case CollectionsKt.x0 is called, and throw null raises
                        // a NullPointerException.
                        if (i < 0) {
                            CollectionsKt.x0();
                            throw null;
                        }
                        EcSettingsPageUiState ecSettingsPageUiState = (EcSettingsPageUiState) item;

                        PagerState pagerState = this.pagerState;
                        // Example: with f() returning 1, only the second tab gets isCurrentPage
                        // true.
                        boolean isCurrentPage = pagerState.f() == i;
                        long selected = UefaTheme.getColors(composer).brand.interaction;
                        long unselectedColor = Color.b(UefaTheme.getColors(composer).neutral.text01, 0.7f);

                        FillElement fillElement = SizeKt.c;
                        // The non-short-circuit | makes all three composer calls run on every
                        // pass, so the checks on scope, pager state and index each happen even
                        // when an earlier one already reports true.
                        boolean invalid = composer.I(coroutineScope) | composer.p(pagerState) | composer.t(i);

                        Object onClick = composer.G();
                        // A new action is built and passed to composer.B only when some check
                        // reports true or composer.G() returns Composer.Companion.a; otherwise the
                        // object from G is reused.
                        if (invalid || onClick == Composer.Companion.a) {
                            onClick = new EcSettingsTabScrollAction(coroutineScope, pagerState, i);
                            composer.B(onClick);
                        }

                        CustomTabKt.CustomTab(isCurrentPage, (Function0) onClick, fillElement, false, ComposableLambdaKt.c(1477386642, composer, new EcSettingsTabsKt$EcSettingsTabs$1$2$1$2(ecSettingsPageUiState)),
                                ComposableLambdaKt.c(1658622020, composer, new ComposeScreenLambda(ecSettingsPageUiState, 23)), null, selected, unselectedColor, composer, 221568);

                        i = i2;
                    }
                } else {
                    composer.l();
                }

                return Unit.INSTANCE;
            }
            default -> {
                Modifier modifier = (Modifier) this.scope;
                Composer composer = (Composer) object;

                // Flags start from the constant 1, not from a stored field, since this kind stores
                // no flag value.
                int _intValue = RecomposeScopeImplKt.updateChangedFlags(1);

                EcSettingsTabsKt.EcSettingsTabs(modifier, this.pagerState, this.pageStates, composer, _intValue);

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the modifier in the scope slot, matching the cast in the default branch.
     */
    public EcSettingsTabsContent(Modifier modifier, PagerState pagerState, List list, int i) {
        this.kind = 1;
        this.scope = modifier;
        this.pagerState = pagerState;
        this.pageStates = list;
    }
}
