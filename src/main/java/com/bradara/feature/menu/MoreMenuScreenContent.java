/*
 * Renders the more-menu screen as a composable body that takes a Composer and an int of changed
 * flags. On each pass it reads the UIState from the held state and picks one branch. Success shows
 * the menu content with click callbacks bound to the view model, Loading shows a progress
 * indicator, and Error shows a generic message. Any other subtype throws.
 */
package com.bradara.feature.menu;

import androidx.compose.material.k2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bradara.feature.common.components.ComposeStringBuilder;
import com.bradara.feature.common.components.paneka.error.PkAppErrorData;
import com.bradara.feature.common.components.paneka.error.PkAppErrorKt;
import com.bradara.feature.common.components.paneka.loading.LoadingProgressKt;
import com.bradara.feature.core.utils.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class MoreMenuScreenContent implements Function2 {
    public final String title;
    public final State uiState;
    public final MoreMenuViewModel viewModel;

    public MoreMenuScreenContent(MutableState state, String title, MoreMenuViewModel moreMenuViewModel) {
        this.uiState = state;
        this.title = title;
        this.viewModel = moreMenuViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changedFlags = (Integer) o1;
        // Two values are passed in: bit 0 of the flags, and whether the low two bits differ from 2
        // (false for flags 2, true for 3). When the call returns false, the body is skipped and
        // composer.l runs instead.
        if (composer.A(changedFlags & 1, (changedFlags & 3) != 2)) {
            UIState value = (UIState) this.uiState.getValue();
            if (value instanceof UIState.Success) {
                composer.q(383784126);
                // Success must carry a MoreMenuUiState, otherwise this cast throws
                // ClassCastException.
                MoreMenuUiState moreMenuUiState = (MoreMenuUiState) ((UIState.Success) value).data;
                boolean viewModelChanged = composer.I(this.viewModel);
                final MoreMenuViewModel moreMenuViewModel = this.viewModel;
                Object onItemClicked = composer.G();
                // A new callback is built and handed to composer.B only when the view model check
                // returns true or the value read back equals Composer.Companion.a. Otherwise the
                // object read from the composer is used as is.
                if (viewModelChanged || onItemClicked == Composer.Companion.a) {
                    onItemClicked = new MoreMenuScreenKt$MoreMenuScreen$2$1$1(1, moreMenuViewModel, MoreMenuViewModel.class, "onItemClicked", "onItemClicked(LNormalMenuItem;)V", 0);
                    composer.B(onItemClicked);
                }
                // The reference was created with arity 1 for onItemClicked, which matches this
                // Function1 cast. The profile reference below uses arity 0 to match its Function0
                // cast.
                Function1 function1 = (Function1) ((KFunction) onItemClicked);
                boolean viewModelChangedForProfile = composer.I(this.viewModel);
                final MoreMenuViewModel moreMenuViewModel2 = this.viewModel;
                Object onProfileClicked = composer.G();
                if (viewModelChangedForProfile || onProfileClicked == Composer.Companion.a) {
                    onProfileClicked = new MoreMenuScreenKt$MoreMenuScreen$2$2$1(0, moreMenuViewModel2, MoreMenuViewModel.class, "onProfileClicked", "onProfileClicked()V", 0);
                    composer.B(onProfileClicked);
                }
                MoreMenuScreenKt.MoreMenuContent(this.title, moreMenuUiState, function1, (Function0) ((KFunction) onProfileClicked), composer, 0);
                composer.n();
            } else if (value instanceof UIState.Loading) {
                composer.q(383791805);
                LoadingProgressKt.LoadingProgress(null, composer, 0, 1);
                composer.n();
            } else if (value instanceof UIState.Error) {
                composer.q(383793565);
                // The Error value's contents are never read, so the same fixed string resource is
                // shown for every error.
                PkAppErrorKt.PkAppError(null, new PkAppErrorData(new ComposeStringBuilder(com.bradara.euro2016.R.string.something_went_wrong_error_message), null, null, 14), composer, 64, 1);
                composer.n();
            } else {
                throw k2.v(composer, 383782260);
            }
        } else {
            composer.l();
        }
        return Unit.INSTANCE;
    }
}
