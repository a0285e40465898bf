/*
 * Stores a modifier, a photo list and a click callback, and when invoked with a Composer renders
 * them through one of four layouts chosen by mode, always returning Unit. The boxed int argument
 * is only cast-checked; each case computes its flags from a fixed constant instead.
 */
package com.bradara.feature.eidos.ui.components.photogallery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.features.datacard.components.minicards.MiniCardsRowComponentKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Shared composable lambda for list layouts with a click callback; {@code mode} selects the layout. */
public final class GalleryLayoutLambda implements Function2 {
    /**
     * 0 selects GalleryMultiplePhotos, 1 GalleryThreePhotos, 2 TwoPhotoGallery, and any other
     * value MiniCardsRow.
     */
    public final int mode;
    public final Modifier $modifier;
    /**
     * Passed as the second argument of every layout, the same list instance each time invoke runs.
     */
    public final ArrayList $photos;
    public final Function1 $onClick;

    public GalleryLayoutLambda(Modifier modifier, ArrayList photos, Function1 onClick, int changed, int mode) {
        this.mode = mode;
        this.$modifier = modifier;
        this.$photos = photos;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            // A non-Integer or null second argument fails with an exception here, before the
            // layout is called.
            case 0: {
                ((Integer) p1).getClass();
                int changed =
                        RecomposeScopeImplKt.updateChangedFlags(1);
                GalleryMultiplePhotosKt.GalleryMultiplePhotos(this.$modifier, this.$photos, this.$onClick, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) p1).getClass();
                int changed =
                        RecomposeScopeImplKt.updateChangedFlags(1);
                GalleryThreePhotosKt.GalleryThreePhotos(this.$modifier, this.$photos, this.$onClick, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) p1).getClass();
                int changed =
                        RecomposeScopeImplKt.updateChangedFlags(1);
                GalleryTwoPhotosKt.TwoPhotoGallery(this.$modifier, this.$photos, this.$onClick, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            // Catches every mode except 0 to 2, for example 3, and uses the constant 385 in place
            // of the 1 used by the gallery cases.
            default: {
                ((Integer) p1).getClass();
                int changed =
                        RecomposeScopeImplKt.updateChangedFlags(385);
                MiniCardsRowComponentKt.MiniCardsRow(this.$modifier, this.$photos, this.$onClick, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
