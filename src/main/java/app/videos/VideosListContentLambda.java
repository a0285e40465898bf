/*
 * Supplies the composable body for a videos-list fragment as a function of a Composer and an
 * Integer of flags. Kind 0 builds the video player list screen from the fragment's view model, its
 * current orientation and three remembered callbacks. Any other kind passes the composer back to
 * the fragment's own Content method.
 */
package app.videos;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import com.bradara.feature.eidos.video.VideoPlayerListScreenKt;
import com.bradara.feature.eidos.video.VideosListViewModel;
import com.bradara.ucl.ui.videoplayer.VideosListComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The first argument must be a Composer and the second a non-null Integer, or the casts and
 * unboxing in invoke throw.
 */
public final class VideosListContentLambda implements Function2 {
    /**
     * Zero comes from the one-argument constructor and one from the two-argument one; invoke
     * treats every non-zero value alike.
     */
    public final int kind;
    public final VideosListComposeFragment fragment;

    // The int only selects this overload; such instances always recompose the fragment's content.
    public VideosListContentLambda(VideosListComposeFragment fragment, int overload) {
        this.kind = 1;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The Integer is unboxed before the switch, so both branches fail on a null second
        // argument.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Only bit 0 and a test of whether the low two bits equal 2 are passed on. For
                // example, 3 gives (1, true) and 2 gives (0, false). When the check is false the
                // screen is not built and composer.l runs instead.
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    VideosListComposeFragment videosListComposeFragment = this.fragment;
                    VideosListViewModel videosListViewModel = videosListComposeFragment.getVideosListViewModel();
                    int orientationValue = ((SnapshotMutableIntStateImpl) videosListComposeFragment.orientation).c();
                    Composer$Companion$Empty$1 empty = Composer.Companion.a;
                    // Each callback is remembered and only rebuilt when the fragment instance changes.
                    boolean fragmentChanged = composer.I(videosListComposeFragment);
                    // The three lookups run in the same order on every pass, so each stored value
                    // stays paired with its callback; reordering them would mix them up.
                    Object rememberedFirst = composer.G();
                    if (fragmentChanged || rememberedFirst == empty) {
                        rememberedFirst = new VideosListFactoryAction(videosListComposeFragment, 1);
                        composer.B(rememberedFirst);
                    }
                    Function1 onFirstAction = (Function1) rememberedFirst;
                    boolean fragmentChangedSecond = composer.I(videosListComposeFragment);
                    Object rememberedSecond = composer.G();
                    if (fragmentChangedSecond || rememberedSecond == empty) {
                        rememberedSecond = new VideosListFactoryAction(videosListComposeFragment, 2);
                        composer.B(rememberedSecond);
                    }
                    Function1 onSecondAction = (Function1) rememberedSecond;
                    boolean fragmentChangedThird = composer.I(videosListComposeFragment);
                    Object rememberedThird = composer.G();
                    if (fragmentChangedThird || rememberedThird == empty) {
                        rememberedThird = new VideosListFragmentAction(videosListComposeFragment, 2);
                        composer.B(rememberedThird);
                    }
                    // The first two callbacks take one argument and the third takes none, matching
                    // the screen's Function1, Function1 and Function0 parameters.
                    VideoPlayerListScreenKt.VideoPlayerListScreen(videosListViewModel, orientationValue, onFirstAction, onSecondAction, (Function0) rememberedThird, composer, 8);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // The incoming flags are not forwarded; Content gets the result of
                // RecomposeScopeImplKt.a(1) instead.
                this.fragment.Content(composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }

    public VideosListContentLambda(VideosListComposeFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
    }
}
