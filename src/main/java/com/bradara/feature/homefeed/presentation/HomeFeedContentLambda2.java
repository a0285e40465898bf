/*
 * Draws the home feed body according to the current UIState. Success shows
 * HomefeedScreenKt.Content with the header's hero items, Loading shows LoadingProgress and Error
 * shows ErrorStatusComponent. For Success it prepares three callbacks, each built anew and handed
 * to composer.B only when composer.G returned Composer.Companion.a, or, for the two view model
 * handlers, when composer.I(vm) is true. After Content it passes an updateCompetitionInfoPrompt
 * block to BuildersKt.c with the view model's scope and dispatcher. Each branch sits between
 * composer.q, called with its own key, and composer.n.
 */
package com.bradara.feature.homefeed.presentation;

import androidx.compose.material.k2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import com.bradara.android.core.component.ui.compose.ErrorStatusComponentKt;
import com.bradara.feature.common.components.paneka.loading.LoadingProgressKt;
import com.bradara.feature.core.utils.UIState;
import com.bradara.feature.podcast.presentation.AudioShowViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class HomeFeedContentLambda2 implements Function2 {
    public final AudioShowViewModel $audioShowViewModel;
    public final HomeFeedV2ViewModel $viewModel;
    public final State $uiState;
    public final State $audioEnabled;
    public final MutableState $headerState;
    public final MutableFloatState $collapseFraction;
    public final Function1 $onTabSelected;

    public HomeFeedContentLambda2(State uiState,
                                  MutableState headerState,
                                  HomeFeedV2ViewModel viewModel,
                                  AudioShowViewModel audioShowViewModel,
                                  State audioEnabled,
                                  Function1 onTabSelected,
                                  MutableFloatState collapseFraction) {
        this.$uiState = uiState;
        this.$headerState = headerState;
        this.$viewModel = viewModel;
        this.$audioShowViewModel = audioShowViewModel;
        this.$audioEnabled = audioEnabled;
        this.$onTabSelected = onTabSelected;
        this.$collapseFraction = collapseFraction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // With flags = 3, composer.A receives 1 and true; with flags = 2 it receives 0 and false,
        // because (2 & 3) == 2. When composer.A returns false the whole body is skipped and only
        // composer.l runs.
        if (composer.A(flags & 1, (flags & 3) != 2)) {
            UIState state = (UIState) this.$uiState.getValue();
            if (state instanceof UIState.Success) {
                composer.q(-1412206714);
                // Hero items come from the separate header state, not from the Success payload. A
                // null header value throws NullPointerException at this field read.
                List heroItems = ((HomeFeedHeaderState) this.$headerState.getValue()).heroItems;
                HomeFeedUiState uiState = (HomeFeedUiState) ((UIState.Success) state).data;
                boolean audioEnabled = (Boolean) this.$audioEnabled.getValue();
                Object rememberedCallback = composer.G();
                // This callback captures only $collapseFraction, so only the Composer.Companion.a
                // comparison decides whether a new HomeFeedStateCallback with id 2 is made.
                if (rememberedCallback == Composer.Companion.a) {
                    rememberedCallback = new HomeFeedStateCallback(this.$collapseFraction, 2);
                    composer.B(rememberedCallback);
                }
                Function1 onStateChange = (Function1) rememberedCallback;
                HomeFeedV2ViewModel vm = this.$viewModel;
                boolean dirty = composer.I(vm);
                Object rememberedInteractionHandler = composer.G();
                // Also rebuilt when composer.I(vm) is true, so the handler is always constructed
                // around the vm currently held by this lambda.
                if (dirty || rememberedInteractionHandler == Composer.Companion.a) {
                    rememberedInteractionHandler = new HomeFeedInteractionHandler(vm, 3);
                    composer.B(rememberedInteractionHandler);
                }
                Function2 onInteraction = (Function2) rememberedInteractionHandler;
                boolean dirty2 = composer.I(vm);
                Object rememberedItemClickHandler = composer.G();
                if (dirty2 || rememberedItemClickHandler == Composer.Companion.a) {
                    rememberedItemClickHandler = new HomeFeedViewModelLambda(vm, 7);
                    composer.B(rememberedItemClickHandler);
                }
                Function1 onItemClick = (Function1) rememberedItemClickHandler;
                // The fifth argument is fixed at 0f here, and the audio flag fills the boolean
                // slot that follows it.
                HomefeedScreenKt.Content(heroItems, uiState, vm, this.$audioShowViewModel, 0f,
                                                     audioEnabled, this.$onTabSelected, onStateChange,
                                                     onInteraction, onItemClick, composer,
                                                     12587008);
                Unit result = Unit.INSTANCE;
                HomeFeedV2ViewModel vm2 = this.$viewModel;
                // Sits in the Success branch body itself, so this block is handed to BuildersKt.c
                // on every invoke that finds a Success state, not just the first one.
                BuildersKt.c(ViewModelKt.getViewModelScope(vm2), vm2.dispatcher, null,
                                     new HomeFeedV2ViewModel$updateCompetitionInfoPrompt$1(
                                             vm2, null), 2);
                composer.n();
            } else if (state instanceof UIState.Loading) {
                composer.q(-1412203673);
                LoadingProgressKt.LoadingProgress(null, composer, 0, 1);
                composer.n();
            } else {
                if (!(state instanceof UIState.Error)) {
                    // Any UIState other than Success, Loading or Error ends here by throwing the
                    // value that k2.v returns.
                    throw k2.v(composer, -1412237715);
                }
                composer.q(-1412201684);
                ErrorStatusComponentKt.ErrorStatusComponent(null, composer, 0, 1);
                composer.n();
            }
        } else {
            composer.l();
        }
        return Unit.INSTANCE;
    }
}
