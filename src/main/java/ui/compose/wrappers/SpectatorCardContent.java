/*
 * Replays TopDataSection with the top data, optional badge count, highlight flag and elevation
 * captured at construction, so Compose can rerun it when its scope restarts. The first invoke
 * argument must be a Composer, the second is unused, and Unit is always returned.
 */
package ui.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCardComponentKt;
import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpectatorCardContent implements Function2 {

    public final SpectatorCardModel.TopDataModel topData;

    public final Integer badgeCount;

    public final boolean highlighted;

    public final float elevation;

    public final int changedFlags;

    public SpectatorCardContent(SpectatorCardModel.TopDataModel topData, Integer badgeCount, boolean highlighted, float elevation, int changedFlags) {
        this.topData = topData;
        this.badgeCount = badgeCount;
        this.highlighted = highlighted;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Bit 0 is ORed into the stored mask on each call; the field itself stays unchanged.
        int changed = RecomposeScopeImplKt.a(changedFlags | 1);
        SpectatorCardComponentKt.TopDataSection(topData, badgeCount, highlighted, elevation, composer, changed);
        return Unit.a;
    }
}
