/*
 * Renders two pieces of the season hub UI through one Function2 class whose $arity field picks the
 * branch. One branch draws the header from the data model's media content, season list and year
 * plus a MutableIntState. The other drives a pager from a PagerState. Each constructor fixes
 * $arity and stores its state object in the shared $scrollBehavior field, so the cast inside
 * invoke depends on which constructor built the instance. Both branches take a Composer and an
 * Integer flag word, gate on bits of that word, and pass the same screen data and view model down,
 * so header selection and pager pages work from one model.
 */
package com.bradara.android.core.history.presentation.season;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.ui.content.ContentLambda;

import com.bradara.feature.header.detail.HeaderMediaContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class HistorySeasonHubContent implements Function2 {
    // 0: header with season picker, 1: season pager
    public final int $arity;
    /**
     * Holds a MutableIntState when $arity is 0 and a PagerState otherwise; invoke casts it to the
     * type its branch expects, so a mismatched pairing fails with ClassCastException.
     */
    public final Object $scrollBehavior;
    public final HistorySeasonHubScreenDataModel $screenData;
    public final HistorySeasonHubVewModel $viewModel;

    /**
     * Builds the pager variant; its parameter order differs from the header constructor below, so
     * the two overloads are told apart by argument types.
     */
    public HistorySeasonHubContent(PagerState pagerState, HistorySeasonHubScreenDataModel historySeasonHubScreenDataModel, HistorySeasonHubVewModel historySeasonHubVewModel) {
        this.$arity = 1;
        this.$scrollBehavior = pagerState;
        this.$screenData = historySeasonHubScreenDataModel;
        this.$viewModel = historySeasonHubVewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects the header; 1 and any other value fall to the pager branch.
        switch (this.$arity) {
            case 0:
                {
                    MutableIntState scrollBehavior = (MutableIntState) this.$scrollBehavior;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Both arguments come from the flag word: bit 0 as an int, and whether the low
                    // two bits differ from 2. For 3 that gives 1 and true, for 2 it gives 0 and
                    // false; when the call returns false the branch only calls composer.l.
                    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                        HistorySeasonHubScreenDataModel historySeasonHubScreenDataModel = this.$screenData;
                        HeaderMediaContent mediaContent = historySeasonHubScreenDataModel.header.mediaContent;
                        List allSeasons = historySeasonHubScreenDataModel.allSeasons;
                        int seasonYear = historySeasonHubScreenDataModel.seasonYear;
                        HistorySeasonHubVewModel historySeasonHubVewModel = this.$viewModel;
                        boolean changed = composer.I(historySeasonHubVewModel);
                        Object onSeasonSelected = composer.G();
                        // The callback is rebuilt only when composer.I flagged the view model or
                        // composer.G handed back Composer.Companion.a; otherwise the stored object
                        // is reused, and a new one goes to composer.B before use.
                        if (changed || onSeasonSelected == Composer.Companion.a) {
                            // Binds the view model's onSeasonSelected as a two-argument function
                            // taking a HistorySeasonsPickerItemViewModel and a List, as its
                            // signature string states.
                            HistorySeasonHubScreenKt$HistorySeasonHubScreen$3$1$2$1$1$1$1 reference = new HistorySeasonHubScreenKt$HistorySeasonHubScreen$3$1$2$1$1$1$1(2, historySeasonHubVewModel, HistorySeasonHubVewModel.class, "onSeasonSelected", "onSeasonSelected$history_release(Lcom/bradara/android/core/history/ui/component/view/viewmodel/HistorySeasonsPickerItemViewModel;Ljava/util/List;)V", 0);
                            composer.B(reference);
                            onSeasonSelected = reference;
                        }
                        // The double cast needs the stored object to implement both KFunction and
                        // Function2; 48 is passed through unchanged.
                        HistorySeasonHubScreenKt.HistorySeasonHubHeader(mediaContent, scrollBehavior, allSeasons, seasonYear, (Function2) ((KFunction) onSeasonSelected), composer, 48);
                    } else {
                        composer.l();
                    }
                    return Unit.a;
                }
            default:
                {
                    PagerState pagerState = (PagerState) this.$scrollBehavior;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                        // Page content is a ContentLambda over the same screen data and view
                        // model, wrapped by ComposableLambdaKt.c with a fixed key, so pages read
                        // the model the header uses.
                        PagerKt.a(pagerState, SizeKt.c(Modifier.Companion.a, 1.0F), null, null, 0, 0.0F, null, null, false, null, null, null, null, ComposableLambdaKt.c(-1021445629, composer, new ContentLambda(3, this.$screenData, this.$viewModel)), composer, 48, 24576, 16380);
                    } else {
                        composer.l();
                    }
                    return Unit.a;
                }
        }
    }

    /**
     * Builds the header variant; $arity 0 routes invoke to the first case.
     */
    public HistorySeasonHubContent(HistorySeasonHubScreenDataModel historySeasonHubScreenDataModel, MutableIntState mutableIntState, HistorySeasonHubVewModel historySeasonHubVewModel) {
        this.$arity = 0;
        this.$screenData = historySeasonHubScreenDataModel;
        this.$scrollBehavior = mutableIntState;
        this.$viewModel = historySeasonHubVewModel;
    }
}
