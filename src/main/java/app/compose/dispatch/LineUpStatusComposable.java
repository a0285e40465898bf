/*
 * Adapts a lineup screen to Compose's two-argument function shape. The constructor captures a
 * status, view model, theme and kind. invoke, given a Composer and an Integer, renders
 * LineUpScreen for kind 0 and LineUpByAvailability for every other kind, then returns Unit.
 */
package app.compose.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.core.hilt.CompetitionTheme;
import com.bradara.feature.lineups.presentation.model.LineUpStatus;
import com.bradara.feature.lineups.presentation.ui.LineUpScreenKt;
import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LineUpStatusComposable implements Function2 {

    private final int kind;

    private final LineUpStatus status;
    private final LineUpViewModel viewModel;
    private final CompetitionTheme theme;

    /**
     * The fourth int argument is discarded; only kind decides which screen invoke renders.
     */
    public LineUpStatusComposable(LineUpStatus status, LineUpViewModel viewModel, CompetitionTheme theme, int unusedIntSupplier, int kind) {
        this.kind = kind;
        this.status = status;
        this.viewModel = viewModel;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        switch (kind) {
            case 0:
                // Both branches build their flags from the fixed constant 513 rather than from the
                // Integer passed to invoke, so the caller's value never reaches the screen.
                int i = RecomposeScopeImplKt.updateChangedFlags(513);
                LineUpScreenKt.LineUpScreen(status, viewModel, theme, composer, i);
                return Unit.INSTANCE;
            default:
                int j = RecomposeScopeImplKt.updateChangedFlags(513);
                LineUpScreenKt.LineUpByAvailability(status, viewModel, theme, composer, j);
                return Unit.INSTANCE;
        }
    }
}
