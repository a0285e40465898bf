/*
 * Renders one of two simulator pages, invoked with a Composer and an int flag. pageIndex picks the
 * page: the table page is built from the table, legend, footer and video fields of the
 * SimulatorUiStateData held in the UIState.Success, and the bracket page is built from its
 * bracketData. Both pages get the same background color and rectangle shape through
 * BackgroundKt.b. For the table page, the view model is wrapped in two function references,
 * onLinkClick and onVideoClick, which are passed in as the link and video callbacks.
 */
package com.bradara.feature.simulator.presentation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.RectangleShapeKt$RectangleShape$1;

import com.bradara.feature.core.utils.UIState;
import com.bradara.feature.eidos.ui.data.VideoCardUiModel;
import com.bradara.feature.simulator.compose.panel.SimulatorBracketPageContentKt;
import com.bradara.feature.simulator.compose.panel.SimulatorPageContentKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class SimulatorScreenContent2 implements Function2 {
    /**
     * Read again on every invoke, so the page drawn follows the state's current int value.
     */
    public final MutableIntState pageIndex;
    public final long backgroundColor;
    public final UIState.Success uiState;
    public final ISimulatorScreenViewModel viewModel;

    /**
     * uiState.data must hold a SimulatorUiStateData, because both page branches cast it to that
     * type.
     */
    public SimulatorScreenContent2(MutableIntState pageIndex, long backgroundColor, UIState.Success uiState,
            ISimulatorScreenViewModel viewModel) {
        this.pageIndex = pageIndex;
        this.backgroundColor = backgroundColor;
        this.uiState = uiState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The data is read before the Composer check but only cast inside a branch, so a value of
        // another type fails there with ClassCastException.
        Object stateData = uiState.data;
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // Worked bits: changed = 2 gives false for (changed & 3) != 2 and 0 for changed & 1;
        // changed = 3 gives true and 1. When A returns false, the else branch calls composer.l and
        // draws neither page.
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            int page = this.pageIndex.c();
            RectangleShapeKt$RectangleShape$1 shape = RectangleShapeKt.a;
            long color = this.backgroundColor;
            // Page 0 shows the table, any other page the bracket
            if (page == 0) {
                // Each branch passes its own integer key to q and closes with n, so keep each q/n
                // pair together when moving code between branches.
                composer.q(-139395639);
                Modifier modifier = BackgroundKt.b(SizeKt.c, color, shape);
                SimulatorUiStateData data = (SimulatorUiStateData) stateData;
                boolean anyLiveMatch = data.anyLiveMatch;
                List tableData = data.tableData;
                SimulatorUiStateData.FooterData footer = data.footer;
                List legendData = footer.legendData;
                String primaryFooterNotHtml = footer.primaryFooterNotHtml;
                String secondaryFooterNotHtml = footer.secondaryFooterNotHtml;
                VideoCardUiModel videoCardUiModel = footer.videoCardUiModel;
                Pair latestInteractedMatchTeams = data.latestInteractedMatchTeams;
                ISimulatorScreenViewModel model = this.viewModel;
                // A new onLinkClick reference is built only when I(model) returns true or G
                // returns the Companion Empty value; otherwise the object G returned is cast and
                // used as is.
                boolean linkChanged = composer.I(model);
                Object linkClick = composer.G();
                Composer$Companion$Empty$1 empty = Composer.Companion.a;
                if (linkChanged || linkClick == empty) {
                    // Arity 2 matches the two String parameters of onLinkClick, which is why the
                    // result is cast to Function2 at the call below.
                    SimulatorScreenKt$SimulatorScreen$1$1$8$1$1 value = new SimulatorScreenKt$SimulatorScreen$1$1$8$1$1(2,
                            model, ISimulatorScreenViewModel.class, "onLinkClick",
                            "onLinkClick(Ljava/lang/String;Ljava/lang/String;)V", 0);
                    composer.B(value);
                    linkClick = value;
                }
                KFunction onLinkClick = (KFunction) linkClick;
                // Same pattern as the link callback, run after it, with its own I/G/B calls for
                // the video callback.
                boolean videoChanged = composer.I(model);
                Object videoClick = composer.G();
                if (videoChanged || videoClick == empty) {
                    // Arity 1 matches the single String parameter of onVideoClick, so the result
                    // is cast to Function1 below.
                    SimulatorScreenKt$SimulatorScreen$1$1$8$2$1 value2 = new SimulatorScreenKt$SimulatorScreen$1$1$8$2$1(1,
                            model, ISimulatorScreenViewModel.class, "onVideoClick", "onVideoClick(Ljava/lang/String;)V", 0);
                    composer.B(value2);
                    videoClick = value2;
                }
                KFunction onVideoClick = (KFunction) videoClick;
                // The final flag 1073741824 equals 1 << 30 and is passed through unchanged.
                SimulatorPageContentKt.SimulatorPageContent(modifier, color, anyLiveMatch, tableData, legendData,
                        primaryFooterNotHtml, secondaryFooterNotHtml, latestInteractedMatchTeams, (Function2) onLinkClick,
                        videoCardUiModel, (Function1) onVideoClick, composer, 1073741824);
                composer.n();
            } else {
                composer.q(-138363649);
                Modifier modifier = BackgroundKt.b(SizeKt.c, color, shape);
                SimulatorUiStateData data = (SimulatorUiStateData) stateData;
                // Only bracketData and latestInteractedMatchTeams reach the bracket page; the
                // table, footer and callbacks are unused in this branch.
                SimulatorBracketPageContentKt.SimulatorBracketPageContent(modifier, data.bracketData,
                        data.latestInteractedMatchTeams, composer, 64);
                composer.n();
            }
        } else {
            composer.l();
        }
        return Unit.a;
    }
}
