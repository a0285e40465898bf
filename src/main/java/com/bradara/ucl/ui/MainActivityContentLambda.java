/*
 * Compose lambdas for MainActivity's audio player. Mode 0 checks the activity's audioStateFlag
 * and, when it is true, provides the activity's theme around a mode-1 instance. Mode 1 shows
 * AudioPlayerSheet for the view model, with an onClose built from MainActivityActions(activity, 0)
 * that is kept until composer.I(activity) returns true. Any other mode provides the theme around a
 * ComposeLambdaDispatcher built with the view model and 16. The two-argument constructor always
 * gives mode 1, and the three-argument constructor takes its mode as given.
 */
package com.bradara.ucl.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.bradara.feature.core.panenka.compose.UefaThemeKt;
import com.bradara.feature.podcast.presentation.AudioPlayerScreenKt;
import com.bradara.feature.podcast.presentation.AudioShowViewModel;
import com.bradara.calmetra.predictor.core.screens.dialogs.match_scores.ComposeLambdaDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainActivityContentLambda implements Function2 {

    /**
     * 0 runs the flag-gated wrapper and 1 runs the sheet. Any other value, which only the
     * three-argument constructor can set, runs the dispatcher branch.
     */
    public final int mode;
    public final AudioShowViewModel viewModel;
    public final MainActivity activity;

    /**
     * Always mode 1; the mode-0 branch uses this constructor to build its themed content.
     */
    public MainActivityContentLambda(AudioShowViewModel viewModel, MainActivity activity) {
        mode = 1;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        AudioShowViewModel viewModel = this.viewModel;
        MainActivity activity = this.activity;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (mode) {
            case 0:
                {
                    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                        // The audio player is only composed while its state flag is set
                        if ((Boolean) ((SnapshotMutableStateImpl) activity.audioStateFlag).getValue()) {
                            // Each branch makes exactly one composer.q call, each with its own
                            // constant, before the composer.n call that both branches share.
                            composer.q(-908656748);
                            UefaThemeKt.provideTheme(activity.getThemeProvider().getTheme(),
                                    ComposableLambdaKt.c(514012445, composer, new MainActivityContentLambda(viewModel, activity)),
                                    composer, 48);
                        } else {
                            composer.q(-968134216);
                        }
                        composer.n();
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                        boolean activityChanged = composer.I(activity);
                        Object cached = composer.G();
                        if (activityChanged || cached == Composer.Companion.a) {
                            // The value is stored with composer.B and then cast to Function0 for
                            // AudioPlayerSheet's onClose.
                            cached = new MainActivityActions(activity, 0);
                            composer.B(cached);
                        }
                        Function0 onClose = (Function0) cached;
                        AudioPlayerScreenKt.AudioPlayerSheet(null, this.viewModel, null, onClose, composer, 64);
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
            // Reached for every mode other than 0 and 1, for example 2 passed to the
            // three-argument constructor.
            default:
                {
                    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                        UefaThemeKt.provideTheme(activity.getThemeProvider().getTheme(),
                                ComposableLambdaKt.c(536185391, composer,
                                new ComposeLambdaDispatcher(viewModel, 16)),
                                composer, 48);
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The mode is stored unchecked: 0 selects the flag-gated wrapper, 1 the sheet, and 2 or any
     * other value the dispatcher branch.
     */
    public MainActivityContentLambda(MainActivity activity, AudioShowViewModel viewModel, int i) {
        mode = i;
        this.activity = activity;
        this.viewModel = viewModel;
    }
}
