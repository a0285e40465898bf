/*
 * Composable Kotlin lambda that replays a stored image call. Kind 0 renders BasicPhoto and returns
 * Unit; kind 1 forwards to RemoteImageKt.invokeRemoteImage and returns whatever that call returns.
 * The two constructors differ in parameter order and in the kind they set.
 */
package com.bradara.android.core.component.ui.compose.articles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.bradara.calmetra.ui.rail.RemoteImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BasicPhotoLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final int defaults;
    public final ContentScale contentScale;
    public final String url;
    public final Modifier modifier;

    /**
     * Kind 0, with the modifier first.
     */
    public BasicPhotoLambda(Modifier modifier, String url, ContentScale contentScale, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.url = url;
        this.contentScale = contentScale;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1, with the URL first and the modifier third.
     */
    public BasicPhotoLambda(String url, ContentScale contentScale, Modifier modifier, int changed, int defaults) {
        this.kind = 1;
        this.url = url;
        this.contentScale = contentScale;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        String url = this.url;
        ContentScale contentScale = this.contentScale;
        int defaults = this.defaults;
        Modifier modifier = this.modifier;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Sets the low bit of the stored flags before updateChangedFlags; for example,
                // changed 4 becomes 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BasicPhotoKt.BasicPhoto(modifier, url, contentScale, composer, flags, defaults);
                break;
            }
            default: {
                Composer composer = (Composer) p1;
                // Unlike kind 0, this branch forwards the raw changed value and the incoming
                // Integer, so invokeRemoteImage handles the flags itself.
                int intValue = ((Integer) p2).intValue();
                return RemoteImageKt.invokeRemoteImage(url, contentScale, modifier, this.changed, defaults, composer, intValue);
            }
        }
        return Unit.INSTANCE;
    }
}
