/*
 * Compose lambdas that show the info-prompt bottom sheet for MainActivity; the order of the
 * constructor arguments picks the mode. Mode 1 (activity first) provides the activity's theme
 * around a freshly built mode-0 instance. Mode 0 (data model first) reads
 * InfoPromptScreenViewModel from the activity. It keeps a CTA handler bound to that view model's
 * handleInfoPromptCta, and an action built from the data model and the activity. It passes both,
 * together with the data model, to InfoPromptBottomSheet. Each kept value is rebuilt only when
 * composer.I flags a dependency or composer.G returns the Composer.Companion.a Empty object.
 */
package com.bradara.ucl.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel;
import com.bradara.feature.core.panenka.compose.UefaThemeKt;
import com.bradara.features.infoprompt.InfoPromptBottomSheetComponentKt;
import com.bradara.features.infoprompt.InfoPromptScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

public final class InfoPromptSheetLambda implements Function2 {

    /**
     * 0 renders the sheet itself, and any other value renders the themed wrapper; it is fixed by
     * whichever constructor was used.
     */
    public final int mode;
    public final InfoPromptDataModel dataModel;
    public final MainActivity activity;

    /**
     * Data model first: this constructor always sets mode 0, and the mode-1 branch calls it.
     */
    public InfoPromptSheetLambda(InfoPromptDataModel dataModel, MainActivity activity) {
        mode = 0;
        this.dataModel = dataModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (mode) {
            case 0:
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    MainActivity activity = this.activity;
                    InfoPromptScreenViewModel viewModel = (InfoPromptScreenViewModel) activity.infoPromptViewModelLazy.getValue();
                    boolean viewModelChanged = composer.I(viewModel);
                    Object cachedHandler = composer.G();
                    Composer$Companion$Empty$1 empty = Composer.Companion.a;
                    // The handler is rebuilt and stored with composer.B only when
                    // composer.I(viewModel) returns true or composer.G returned the Empty object;
                    // otherwise the value that composer.G returned is reused.
                    if (viewModelChanged || cachedHandler == empty) {
                        // Arity 3, receiver, owner class, method name and JVM signature describe
                        // handleInfoPromptCta(InfoPromptFragmentCta, Map, String) returning void,
                        // which matches the Function3 cast that follows.
                        MainActivity$initInAppReviewDialog$1$1$1$1$1$1 ctaHandler = new MainActivity$initInAppReviewDialog$1$1$1$1$1$1(3,
                                viewModel, InfoPromptScreenViewModel.class, "handleInfoPromptCta",
                                "handleInfoPromptCta(Lcom/bradara/feature/common/datamodels/infoprompt/InfoPromptFragmentCta;Ljava/util/Map;Ljava/lang/String;)V",
                                0);
                        composer.B(ctaHandler);
                        cachedHandler = ctaHandler;
                    }
                    // Throws ClassCastException if the value from composer.G is not a Function3.
                    Function3 onCtaClick = (Function3) (KFunction) cachedHandler;
                    InfoPromptDataModel dataModel = this.dataModel;
                    // The bitwise | makes both composer.I calls run on every pass; || would skip
                    // the activity check whenever the data model check returned true.
                    boolean changed = composer.I(dataModel) | composer.I(activity);
                    Object cachedAction = composer.G();
                    if (changed || cachedAction == empty) {
                        // Used below as the sheet's Function0 argument.
                        cachedAction = new MainActivityComposeActions(dataModel, activity);
                        composer.B(cachedAction);
                    }
                    InfoPromptBottomSheetComponentKt.InfoPromptBottomSheet(dataModel, onCtaClick, (Function0) cachedAction,
                            composer, 0);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            default:
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    MainActivity activity = this.activity;
                    // ComposableLambdaKt.c gets a fixed key, the composer and a new
                    // data-model-first instance, so the themed content is always the mode-0
                    // branch.
                    UefaThemeKt.provideTheme(activity.getThemeProvider().getTheme(),
                            ComposableLambdaKt.c(-913245985, composer, new InfoPromptSheetLambda(this.dataModel, activity)),
                            composer, 48);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Activity first: this constructor always sets mode 1, and only the order of its arguments
     * tells it apart from the mode-0 constructor.
     */
    public InfoPromptSheetLambda(MainActivity activity, InfoPromptDataModel dataModel) {
        mode = 1;
        this.activity = activity;
        this.dataModel = dataModel;
    }
}
