/*
 * Draws the info prompt bottom sheet for one InfoPromptData and wires its CTA and dismiss actions
 * to two different view models. When composer.A allows, invoke prepares a reference to
 * InfoPromptScreenViewModel.handleInfoPromptCta and a HomeFeedDismissHandler with id 1 on the home
 * view model. Each is built anew only when composer.I reports true or composer.G returned
 * Composer.Companion.a. Both are passed with the data model to InfoPromptBottomSheet; otherwise
 * invoke calls composer.l.
 */
package com.bradara.feature.homefeed.presentation;

import androidx.compose.runtime.Composer;

import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel;
import com.bradara.feature.homefeed.presentation.models.InfoPromptData;
import com.bradara.features.infoprompt.InfoPromptBottomSheetComponentKt;
import com.bradara.features.infoprompt.InfoPromptScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

public final class InfoPromptSheetLambda implements Function2 {
    public final HomeFeedV2ViewModel $homeViewModel;
    public final InfoPromptScreenViewModel $infoPromptViewModel;
    public final InfoPromptData $infoPromptData;

    public InfoPromptSheetLambda(InfoPromptData infoPromptData,
                                 InfoPromptScreenViewModel infoPromptScreenViewModel,
                                 HomeFeedV2ViewModel homeViewModel) {
        this.$infoPromptData = infoPromptData;
        this.$infoPromptViewModel = infoPromptScreenViewModel;
        this.$homeViewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The int is unboxed twice: with 3, composer.A receives 1 and true; with 2, it receives 0
        // and false.
        if (composer.A(((Number) obj2).intValue() & 1,
                (((Number) obj2).intValue() & 3) != 2)) {
            InfoPromptDataModel dataModel = this.$infoPromptData.infoPromptDataModel;
            InfoPromptScreenViewModel viewModel = this.$infoPromptViewModel;
            boolean changed = composer.I(viewModel);
            Object rememberedHandler = composer.G();

            if (changed || rememberedHandler == Composer.Companion.a) {
                // Arity 3 plus a descriptor for a void method taking an InfoPromptFragmentCta, a
                // Map and a String; this matches the Function3 cast applied to the result below.
                rememberedHandler = new HomefeedScreenKt$HomeFeedScreen$5$1$1$1(
                    3, viewModel, InfoPromptScreenViewModel.class,
                    "handleInfoPromptCta",
                    "handleInfoPromptCta(Lcom/bradara/feature/common/datamodels/infoprompt/InfoPromptFragmentCta;"
                        + "Ljava/util/Map;Ljava/lang/String;)V",
                    0
                );
                composer.B(rememberedHandler);
            }

            HomeFeedV2ViewModel homeViewModel = this.$homeViewModel;
            boolean homeViewModelChanged = composer.I(homeViewModel);
            Object rememberedDismiss = composer.G();

            if (homeViewModelChanged || rememberedDismiss == Composer.Companion.a) {
                // Id 1 selects the non-zero branch of HomeFeedDismissHandler, so dismissing the
                // sheet passes hideCompetitionInfoPrompt to BuildersKt.c on the home view model's
                // dispatcher.
                rememberedDismiss = new HomeFeedDismissHandler(homeViewModel, 1);
                composer.B(rememberedDismiss);
            }

            // The handler is cast to KFunction and then to Function3; if either cast fails, the
            // call throws ClassCastException before the sheet is drawn.
            InfoPromptBottomSheetComponentKt.InfoPromptBottomSheet(
                dataModel,
                (Function3) (KFunction) rememberedHandler,
                (Function0) rememberedDismiss,
                composer,
                0
            );
        } else {
            composer.l();
        }

        return Unit.INSTANCE;
    }
}
