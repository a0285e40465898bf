/*
 * Renders teams content according to a UIState. Success data, a TeamsStateUiModel, builds a
 * PagerState whose page-count function is cached with the Composer. It registers an effect keyed
 * on the model's selected tab index and then draws TeamsContentScreenKt.TeamsPagerContent. Loading
 * shows LoadingPage, and Error shows PkAppError with a localized message. Any other state throws.
 * Every branch runs only when the Composer's A check on the changed mask succeeds, and otherwise
 * it.l() is called.
 */
package com.bradara.feature.teams.presentation;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.material.k2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.bradara.feature.common.components.ComposeStringBuilder;
import com.bradara.feature.common.components.base.LoadingPageKt;
import com.bradara.feature.common.components.paneka.error.PkAppErrorData;
import com.bradara.feature.common.components.paneka.error.PkAppErrorKt;
import com.bradara.feature.core.utils.UIState;
import com.bradara.feature.playerpages.ui.IndexedFunction0;
import com.bradara.feature.teams.presentation.model.TeamsStateUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TeamsStateContent implements Function2 {
    public final boolean enabled;
    public final Function1 onSelect;
    public final Function0 onRetry;
    public final UIState state;

    public TeamsStateContent(UIState state, boolean enabled, Function1 onSelect, Function0 onRetry) {
        this.state = state;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer it = (Composer) composer;
        int intValue = ((Integer) changed).intValue();
        // The first argument is the mask's low bit. The second is whether the two low bits differ
        // from 2, so for example changed = 2 gives (2 & 3) == 2 and passes false.
        if (it.A(intValue & 1, (intValue & 3) != 2)) {
            UIState uiState = this.state;
            if (uiState instanceof UIState.Success) {
                // Each branch is bracketed by it.q with its own integer constant and a closing
                // it.n, so the three branches are kept apart.
                it.q(-1456514130);
                // The success payload is cast to TeamsStateUiModel, and any other payload type
                // throws ClassCastException.
                TeamsStateUiModel teamsStateUiModel = (TeamsStateUiModel) ((UIState.Success) uiState).data;
                boolean modelChanged = it.I(teamsStateUiModel);
                Object pageCount = it.G();
                Composer$Companion$Empty$1 empty = Composer.Companion.a;
                // A new IndexedFunction0 over the model, tagged 9, is built only when it.I reports
                // the model or it.G returns the Composer.Companion.a marker. Otherwise the object
                // read from it.G is reused.
                if (modelChanged || pageCount == empty) {
                    pageCount = new IndexedFunction0(teamsStateUiModel, 9);
                    it.B(pageCount);
                }
                // The cached page-count function is handed to PagerStateKt.b along with constants
                // 0, 0 and 3.
                PagerState pagerState = PagerStateKt.b(0, (Function0) pageCount, 0, it, 3);
                Integer selectedTabIndex = teamsStateUiModel.selectedTabIndex;
                // The two checks are ORed, so a change in either the PagerState or the model
                // forces a fresh effect object.
                int effectChanged = (it.p(pagerState) ? 1 : 0) | (it.I(teamsStateUiModel) ? 1 : 0);
                Object effect = it.G();
                // Same caching pattern: the effect lambda is rebuilt and stored with it.B only
                // when a key changed or the slot holds the empty marker.
                if (effectChanged != 0 || effect == empty) {
                    effect = new TeamsContentScreenKt$TeamsContentScreen$3$1$1(pagerState, teamsStateUiModel, null);
                    it.B(effect);
                }
                // selectedTabIndex is the key passed with the effect, so a different index value
                // is what ties the effect to tab selection.
                EffectsKt.e(it, selectedTabIndex, (Function2) effect);
                // Passes a null modifier and a changed mask of 0, and forwards the model's tabs,
                // selected items, competition id and name, and query along with this object's
                // enabled, onSelect and onRetry.
                TeamsContentScreenKt.TeamsPagerContent(null, pagerState, teamsStateUiModel.tabs, teamsStateUiModel.selectedItems, teamsStateUiModel.competitionId, teamsStateUiModel.competitionName, teamsStateUiModel.query, this.enabled, this.onSelect, this.onRetry, it, 0);
                it.n();
            } else if (uiState instanceof UIState.Loading) {
                it.q(-1455600591);
                LoadingPageKt.LoadingPage(it, 0);
                it.n();
            } else {
                // Any UIState that is not Success, Loading or Error reaches this check and throws
                // the value returned by k2.v.
                if (!(uiState instanceof UIState.Error)) {
                    throw k2.v(it, -1293911453);
                }
                it.q(-1455515651);
                // The message is read through the Context obtained from it.y and wrapped in a
                // ComposeStringBuilder. The other two PkAppErrorData arguments are null and the
                // last is 14.
                PkAppErrorKt.PkAppError(SizeKt.c, new PkAppErrorData(new ComposeStringBuilder(((Context) it.y(AndroidCompositionLocals_androidKt.b)).getString(com.bradara.euro2016.R.string.something_went_wrong_error_message)), null, null, 14), it, 70, 0);
                it.n();
            }
        } else {
            // it.l() runs instead of any branch whenever the A check fails.
            it.l();
        }
        return Unit.INSTANCE;
    }
}
