/*
 * Wraps one of four composables that each take a Modifier and two Strings as a Function2, so the
 * call can be made later with a Composer and an Integer. The constructor stores the three
 * arguments and a variant. `invoke()` picks the composable by variant and passes the same three
 * fields, in the same order, to each one.
 */
package app.compose.misc;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.components.playerofthematch.PlayerRowComponentKt;
import com.bradara.feature.eidos.gallery.screen.GalleryScreenKt;
import com.bradara.feature.match.ui.bracket.unit.BracketMatchUnitHeaderComponentKt;
import com.bradara.feature.permissions.component.NotificationSettingsTeamComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowComponentComposeLambda implements Function2 {
    // Selects which composable invoke() calls.
    public final int variant;
    /**
     * Every branch passes the fields in the same positions: `modifier` first, then
     * `contentDescription`, then `imageUrl`.
     */
    public final Modifier modifier;
    public final String contentDescription;
    public final String imageUrl;

    // The first argument is not stored.
    public RowComponentComposeLambda(int flags, int variant, Modifier modifier, String contentDescription,
            String imageUrl) {
        this.variant = variant;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.imageUrl = imageUrl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    PlayerRowComponentKt.PlayerRow(modifier, this.contentDescription, imageUrl, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    GalleryScreenKt.GalleryHeader(modifier, this.contentDescription, imageUrl, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    BracketMatchUnitHeaderComponentKt.BracketMatchUnitHeader(modifier, this.contentDescription,
                            imageUrl, composer, changed);
                    return Unit.INSTANCE;
                }
            // Variant 3 and any value outside 0–2 end up here.
            default:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    NotificationSettingsTeamComponentKt.NotificationSettingsTeam(modifier, this.contentDescription,
                            imageUrl, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
