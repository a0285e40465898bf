/*
 * Builds a fragment's composed screen as three nested layers, where each layer creates a new
 * instance of this class for the next index. Index 0 applies the fragment's theme. Index 1
 * provides a Dependencies object built from the fragment's theme provider, UI resources and
 * competition theme factory. Any other index composes the fragment's own content. Every layer
 * returns Unit, whether or not it draws.
 */
package ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.bradara.android.core.component.ui.compose.Dependencies;
import com.bradara.android.core.component.ui.compose.DependenciesKt;
import com.bradara.feature.core.panenka.compose.UefaThemeKt;
import com.bradara.ucl.ui.base.ComposeScreenFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenContentLambda implements Function2 {
    // Selects which nesting level of the screen content is composed: theme, dependencies or content.
    public final int caseIndex;
    public final ComposeScreenFragment fragment;

    public ComposeScreenContentLambda(ComposeScreenFragment composeScreenFragment, int i2) {
        this.caseIndex = i2;
        this.fragment = composeScreenFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int iIntValue = ((Integer) obj2).intValue();
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // With flags 3 the call receives 1 and true. With flags 2 it receives 0 and false,
                // and the else branch may call l instead of drawing.
                if (composer.A(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // The inner lambda gets index 1, so the theme wraps the dependency layer, and
                    // the content sits inside that layer rather than directly inside the theme.
                    UefaThemeKt.UefaTheme(this.fragment.getThemeProvider().getTheme(), ComposableLambdaKt.c(503441621, composer, new ComposeScreenContentLambda(this.fragment, 1)), composer, 48);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if (composer2.A(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // Dependencies are read from the fragment each time this layer runs, not
                    // captured when the lambda is created.
                    DependenciesKt.ProvideDependencies(new Dependencies(this.fragment.getThemeProvider(), this.fragment.getUiResources(), this.fragment.getCompetitionThemeFactory()), ComposableLambdaKt.c(-1827229769, composer2, new ComposeScreenContentLambda(this.fragment, 2)), composer2, 56);
                } else {
                    composer2.l();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if (composer3.A(iIntValue & 1, (iIntValue & 3) != 2)) {
                    this.fragment.Content(composer3, 0);
                } else {
                    composer3.l();
                }
                return Unit.INSTANCE;
        }
    }
}
