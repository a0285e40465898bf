/*
 * Captures every argument of one VideoHeader call, with its two change-flag words and its defaults
 * mask, and re-issues that call when Compose invokes it with a Composer. The incoming change mask
 * is discarded, and the flags come from the captured values. The field order in the call must
 * therefore track VideoHeaderComponentKt.VideoHeader's parameter list.
 */
package com.bradara.android.videoplayer.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.videoplayer.VideoPlayerManager;
import com.bradara.android.videoplayer.ui.compose.data.VideoHeaderModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VideoHeaderContent implements Function2 {
    /**
     * $$changed and $$changed1 hold the two change-flag words of the original call, and $$default
     * holds its defaults mask. All three are passed back when the call is re-issued.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final Float $contentScale;
    public final Modifier $modifier;
    public final Function0 $onBack;
    public final Function0 $onClose;
    public final Function1 $onExpand;
    public final Function1 $onSeek;
    public final Function1 $onShare;
    public final VideoHeaderModel $videoHeaderModel;
    public final VideoPlayerManager $videoPlayerManager;
    public final int $index;
    public final boolean $isExpanded;

    public VideoHeaderContent(Modifier modifier, int index, boolean isExpanded, Function0 onBack,
            VideoPlayerManager videoPlayerManager, Float contentScale, VideoHeaderModel videoHeaderModel,
            Function1 onExpand, Function0 onClose, Function1 onSeek, Function1 onShare, int changed, int changed1,
            int defaults) {
        this.$modifier = modifier;
        this.$index = index;
        this.$isExpanded = isExpanded;
        this.$onBack = onBack;
        this.$videoPlayerManager = videoPlayerManager;
        this.$contentScale = contentScale;
        this.$videoHeaderModel = videoHeaderModel;
        this.$onExpand = onExpand;
        this.$onClose = onClose;
        this.$onSeek = onSeek;
        this.$onShare = onShare;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Only the first word gets bit 0 set (for example, 4 becomes 5). The second word goes
        // through RecomposeScopeImplKt.a unchanged, and the defaults mask is forwarded as stored.
        int changedFlags = RecomposeScopeImplKt.a(this.$$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.a(this.$$changed1);
        // Arguments follow the constructor's order. Three Function1 and two Function0 fields share
        // types, so swapping two of them would still compile but route the wrong callback.
        VideoHeaderComponentKt.VideoHeader(this.$modifier, this.$index, this.$isExpanded, this.$onBack,
                this.$videoPlayerManager, this.$contentScale, this.$videoHeaderModel, this.$onExpand, this.$onClose,
                this.$onSeek, this.$onShare, composer, changedFlags, changedFlags1, this.$$default);
        return Unit.INSTANCE;
    }
}
