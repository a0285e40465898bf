/*
 * One class serves two composable lambdas, selected by the $factoryId that each constructor fixes.
 * The first constructor sets 0, and invoke then draws HomeFeedScreenComponentsKt.HomeFeedHeader
 * from the header, title, audio and progress states. The second sets 1, and invoke then calls
 * HomefeedScreenKt.HomeFeedScreen again with the stored view models and callbacks. The four Object
 * fields change type with the id, so invoke casts them back to what the matching constructor
 * stored. $content, $flag and $viewModel mean the same thing in both cases.
 */
package com.bradara.feature.homefeed.presentation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.bradara.feature.podcast.presentation.AudioShowViewModel;
import com.bradara.features.infoprompt.InfoPromptScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeFeedHeaderLambda implements Function2 {
    /**
     * 0 from the header constructor and 1 from the screen constructor; invoke treats any value
     * other than 0 like 1.
     */
    public final int $factoryId;
    // The two lambdas sharing this class keep different captures in these slots.
    public final Object $headerStateOrInfoPrompt;
    /**
     * Id 0 stores a State holding the title String; id 1 stores the AudioShowViewModel.
     */
    public final Object $titleStateOrAudioShow;
    /**
     * Id 0 stores a State holding a Boolean for audio; id 1 stores a Function1 that is forwarded
     * to HomeFeedScreen.
     */
    public final Object $audioEnabledStateOrCallback;
    /**
     * Id 0 stores a MutableFloatState read as the progress value; id 1 stores a Function0 that is
     * forwarded to HomeFeedScreen.
     */
    public final Object $progressStateOrCallback;
    public final ComposableLambdaImpl $content;
    public final boolean $flag;
    public final HomeFeedV2ViewModel $viewModel;

    /**
     * Header constructor; it takes no flags because this branch of invoke uses the incoming int
     * instead.
     */
    public HomeFeedHeaderLambda(MutableState headerState, HomeFeedV2ViewModel viewModel,
                                State titleState, State audioEnabledState, ComposableLambdaImpl content,
                                boolean isAccessible, MutableFloatState progressState) {
        this.$factoryId = 0;
        this.$headerStateOrInfoPrompt = headerState;
        this.$viewModel = viewModel;
        this.$titleStateOrAudioShow = titleState;
        this.$audioEnabledStateOrCallback = audioEnabledState;
        this.$content = content;
        this.$flag = isAccessible;
        this.$progressStateOrCallback = progressState;
    }

    /**
     * Screen constructor; invoke sends updateChangedFlags(29185) as the flags rather than the
     * changed value passed here.
     */
    public HomeFeedHeaderLambda(boolean isAccessible, HomeFeedV2ViewModel viewModel,
                                InfoPromptScreenViewModel infoPromptViewModel,
                                AudioShowViewModel audioShowViewModel, ComposableLambdaImpl content,
                                Function1 audioEnabledCallback, Function0 onToggleGuide,
                                int changed) {
        this.$factoryId = 1;
        this.$flag = isAccessible;
        this.$viewModel = viewModel;
        this.$headerStateOrInfoPrompt = infoPromptViewModel;
        this.$titleStateOrAudioShow = audioShowViewModel;
        this.$content = content;
        this.$audioEnabledStateOrCallback = audioEnabledCallback;
        this.$progressStateOrCallback = onToggleGuide;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int factoryId = this.$factoryId;
        switch (factoryId) {
            case 0: {
                MutableState headerState = (MutableState) this.$headerStateOrInfoPrompt;
                State titleState = (State) this.$titleStateOrAudioShow;
                State audioEnabledState = (State) this.$audioEnabledStateOrCallback;
                FloatState progressState = (MutableFloatState) this.$progressStateOrCallback;
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // With changed = 3, composer.A receives 1 and true; with changed = 2 it receives 0
                // and false. When composer.A returns false, only composer.l runs.
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    Modifier rootModifier = SizeKt.x(Modifier.Companion.a, 3);
                    float progress = progressState.a();
                    // Each header field comes from its own getValue call; a null header value
                    // throws NullPointerException at the field read.
                    int topImageResourceId = ((HomeFeedHeaderState) headerState.getValue()).headerBackgroundResId;
                    boolean displayHeaderOverlayGradient = ((HomeFeedHeaderState) headerState.getValue()).displayHeaderOverlayGradient;
                    String titleValue = (String) titleState.getValue();
                    boolean isAudioEnabled = (Boolean) audioEnabledState.getValue();
                    boolean hasAccessibilityFeedback = composer.I(this.$viewModel);
                    Object feedbackCallback = composer.G();

                    // A new profile callback is made only when composer.I reports true for the
                    // view model or composer.G returned Composer.Companion.a; it is then passed to
                    // composer.B.
                    if (hasAccessibilityFeedback || feedbackCallback == Composer.Companion.a) {
                        // Bound to $viewModel with the name onProfileClicked and the descriptor
                        // ()V, so the callback targets that no-argument method.
                        feedbackCallback = new HomefeedScreenKt$HomeFeedScreen$5$3$1$1$1(
                            0, this.$viewModel, HomeFeedV2ViewModel.class,
                            "onProfileClicked", "onProfileClicked()V", 0
                        );
                        composer.B(feedbackCallback);
                    }

                    boolean hasTextFeedback = composer.I(this.$viewModel);
                    Object guideCallback = composer.G();

                    if (hasTextFeedback || guideCallback == Composer.Companion.a) {
                        // Same scheme with the method name as it stands,
                        // onAccessabilityAduioDescriptiveCommentaryClicked, also a no-argument
                        // void method.
                        guideCallback = new HomefeedScreenKt$HomeFeedScreen$5$3$1$2$1(
                            0, this.$viewModel, HomeFeedV2ViewModel.class,
                            "onAccessabilityAduioDescriptiveCommentaryClicked",
                            "onAccessabilityAduioDescriptiveCommentaryClicked()V", 0
                        );
                        composer.B(guideCallback);
                    }

                    // $flag goes in third position, between the content lambda and the progress
                    // float, and the two callbacks are cast to Function0 here.
                    HomeFeedScreenComponentsKt.HomeFeedHeader(
                        rootModifier, this.$content, this.$flag, progress,
                        topImageResourceId, displayHeaderOverlayGradient,
                        titleValue, (Function0) feedbackCallback,
                        isAudioEnabled,
                        (Function0) guideCallback,
                        composer, 6
                    );
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }

            default: {
                InfoPromptScreenViewModel infoPromptViewModel =
                    (InfoPromptScreenViewModel) this.$headerStateOrInfoPrompt;
                AudioShowViewModel audioShowViewModel =
                    (AudioShowViewModel) this.$titleStateOrAudioShow;
                Function1 onVolumeChange =
                    (Function1) this.$audioEnabledStateOrCallback;
                Function0 onListenToAudio =
                    (Function0) this.$progressStateOrCallback;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Arguments follow the second constructor's order, with the incoming int unboxed
                // but not used.
                HomefeedScreenKt.HomeFeedScreen(
                    this.$flag, this.$viewModel, infoPromptViewModel,
                    audioShowViewModel, this.$content,
                    onVolumeChange, onListenToAudio,
                    composer, RecomposeScopeImplKt.updateChangedFlags(29185)
                );
                return Unit.INSTANCE;
            }
        }
    }
}
