/*
 * Mode decides both what target must be and what happens to it; a target of the wrong type for its
 * mode throws ClassCastException.
 */
package com.bradara.feature.eidos.video;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import com.bradara.android.videoplayer.model.VideosListViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoListStateReader implements Function0 {
    public final Object target;
    public final int mode;

    public VideoListStateReader(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Returns the playlist size boxed as an Integer, for example 3 for a three-video
                // playlist.
                return ((VideosListViewState) this.target).getVideoPlaylist().size();
            case 1:
                return ((PagerState) this.target).f();
            // Any mode other than 0 or 1 writes false into the state and returns Unit.
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
