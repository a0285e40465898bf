package com.bradara.feature.draw;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.content.ContentLambda;

import com.bradara.feature.core.ads.service.DispatchLambda;
import com.bradara.feature.draw.api.models.DrawAPIModel;
import com.bradara.feature.draw.ui.models.DrawDetailHeaderVideo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class DrawDetailContent implements Function2 {
    public final ActivityResultLauncher $launcher;
    public final MutableState $expandedState;
    public final DrawDetailViewState $viewState;
    public final StateFlow $viewStateFlow;
    public final IDrawDetailViewModel $viewModel;
    /**
     * Forwarded unchanged as the dirty argument of Content, which DrawDetailScreenContent later
     * replays.
     */
    public final int $$dirty;
    public final ComposableLambdaImpl $toolbarContent;
    public final ComposableLambdaImpl $headerContent;
    public final ComposableLambdaImpl $bodyContent;

    public DrawDetailContent(DrawDetailViewState drawDetailViewState, IDrawDetailViewModel iDrawDetailViewModel, ActivityResultLauncher activityResultLauncher, StateFlow stateFlow, ComposableLambdaImpl headerContent, ComposableLambdaImpl bodyContent, int dirty, MutableState mutableState, ComposableLambdaImpl toolbarContent) {
        this.$viewState = drawDetailViewState;
        this.$viewModel = iDrawDetailViewModel;
        this.$launcher = activityResultLauncher;
        this.$viewStateFlow = stateFlow;
        this.$headerContent = headerContent;
        this.$bodyContent = bodyContent;
        this.$$dirty = dirty;
        this.$expandedState = mutableState;
        this.$toolbarContent = toolbarContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The guard gets the low bit of intValue and whether its low two bits differ from 2. When
        // it is false, nothing below runs and composer.l is called.
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            DrawDetailViewState drawDetailViewState = this.$viewState;
            DrawDetailHeaderVideo videoHeader = drawDetailViewState.videoHeader;
            DrawAPIModel drawApiModel = drawDetailViewState.drawApiModel;
            IDrawDetailViewModel iDrawDetailViewModel = this.$viewModel;
            boolean zChanged = composer.I(iDrawDetailViewModel) | composer.I(drawDetailViewState);
            Object objRememberedValue = composer.G();
            Composer$Companion$Empty$1 empty = Composer.Companion.a;
            if (zChanged || objRememberedValue == empty) {
                objRememberedValue = new DrawDetailScreenKt$DrawDetailScreen$4$1$1(iDrawDetailViewModel, drawDetailViewState, null);
                composer.B(objRememberedValue);
            }
            // The effect body is keyed on videoHeader and receives the view model and view state
            // captured when it was built.
            EffectsKt.e(composer, videoHeader, (Function2) objRememberedValue);
            // drawApiModel must be non-null here, since its status is read without a check.
            DrawAPIModel.Status status = drawApiModel.status;
            // Example: results false, healthCheck false, no video header and status not LIVE sends
            // control to the else branch and updateDraw. Any one of the four being true renders
            // Content instead.
            if (status.results || status.healthCheck || videoHeader != null || status.status == DrawAPIModel.Status.StatusEnum.LIVE) {
                composer.q(-1442747492);
                List list = drawDetailViewState.tabs;
                DrawAPIModel drawApiModel2 = drawDetailViewState.drawApiModel;
                // The holder must contain a Boolean, because a null value throws while unboxing.
                // This value becomes Content's sixth argument, stored as $showHeader by
                // DrawDetailScreenContent.
                boolean booleanValue = (Boolean) this.$expandedState.getValue();
                // Whether a video header exists becomes Content's seventh argument, stored as
                // $showBody.
                boolean z2 = videoHeader != null;
                // The toolbar slot is wrapped together with the current view state under a fixed
                // key, so Content gets one composable for the top bar.
                ComposableLambdaImpl composableLambda = ComposableLambdaKt.c(-1181299757, composer, new ContentLambda(4, drawDetailViewState, this.$toolbarContent));
                boolean zChanged3 = composer.I(iDrawDetailViewModel);
                Object objRememberedValue3 = composer.G();
                if (zChanged3 || objRememberedValue3 == empty) {
                    // DrawDetailCallback id 0 calls onBackPressed on the view model. It is keyed
                    // only on the view model, so a new view state alone does not rebuild it.
                    objRememberedValue3 = new DrawDetailCallback(iDrawDetailViewModel, 0);
                    composer.B(objRememberedValue3);
                }
                Function0 function0 = (Function0) objRememberedValue3;
                boolean zChanged4 = composer.I(iDrawDetailViewModel) | composer.I(drawDetailViewState);
                Object objRememberedValue4 = composer.G();
                if (zChanged4 || objRememberedValue4 == empty) {
                    // Unlike the back and destroy callbacks, this callback is keyed on both the
                    // view model and the view state.
                    objRememberedValue4 = new DispatchLambda(1, iDrawDetailViewModel, drawDetailViewState);
                    composer.B(objRememberedValue4);
                }
                Function1 function1 = (Function1) objRememberedValue4;
                boolean zChanged5 = composer.I(iDrawDetailViewModel);
                Object objRememberedValue5 = composer.G();
                if (zChanged5 || objRememberedValue5 == empty) {
                    // DrawDetailCallback id 1 calls onDestroy on the view model.
                    objRememberedValue5 = new DrawDetailCallback(iDrawDetailViewModel, 1);
                    composer.B(objRememberedValue5);
                }
                Function0 function02 = (Function0) objRememberedValue5;
                // The last argument is the fixed value 100663296, and the replay in
                // DrawDetailScreenContent passes the same value with its low bit set.
                DrawDetailScreenKt.Content(iDrawDetailViewModel, this.$launcher, this.$viewStateFlow, drawDetailViewState, drawApiModel2, booleanValue, z2, list, composableLambda, this.$headerContent, this.$bodyContent, function0, function1, function02, this.$$dirty, composer, 100663296);
                composer.n();
            } else {
                composer.q(-1443119957);
                // This call runs once per view model and draw model; the remembered marker records
                // that it already ran.
                boolean zChanged2 = composer.I(iDrawDetailViewModel) | composer.I(drawApiModel);
                Object objRememberedValue2 = composer.G();
                if (zChanged2 || objRememberedValue2 == empty) {
                    iDrawDetailViewModel.updateDraw(drawApiModel, drawDetailViewState.procedureArticleId, drawApiModel.various, drawDetailViewState.articleForcedThemeIdentifier);
                    composer.B(Unit.INSTANCE);
                }
                composer.n();
            }
        } else {
            // Reached when the guard above is false, so neither Content nor updateDraw runs on
            // this pass.
            composer.l();
        }
        return Unit.INSTANCE;
    }
}
