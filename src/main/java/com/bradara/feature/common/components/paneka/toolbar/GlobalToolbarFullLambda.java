/*
 * Stores all seventeen arguments of one GlobalToolbarKt.GlobalToolbar call and replays that call
 * when invoked with a Composer and an Integer, whose value is only type-checked. The first flag
 * word has bit 0 forced before normalization, and the second is normalized as is. The defaults
 * value is passed through untouched, so the replayed call receives the same defaults value as the
 * stored one.
 */
package com.bradara.feature.common.components.paneka.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarLeadingType;
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class GlobalToolbarFullLambda implements Function2 {
    public final Modifier modifier;
    public final ToolbarType type;
    public final ToolbarLeadingType leadingType;
    public final long color;
    public final String title;
    public final float elevation;
    public final long subtitleColor;
    public final String subtitle;
    public final long backgroundColor;
    /**
     * The actions list is stored by reference and handed over as is on every invocation.
     */
    public final List actions;
    public final long iconColor;
    public final boolean visible;
    public final Function4 navigationIcon;
    public final Function1 onNavigate;
    public final int changed;
    public final int changed2;
    /**
     * This value is passed as the final argument without going through updateChangedFlags, unlike
     * the two changed words.
     */
    public final int defaults;

    public GlobalToolbarFullLambda(Modifier modifier, ToolbarType toolbarType, ToolbarLeadingType toolbarLeadingType, long j, String str, float f, long j2, String str2, long j3, List list, long j4, boolean z, Function4 function4, Function1 function1, int i, int i2, int i3) {
        this.modifier = modifier;
        this.type = toolbarType;
        this.leadingType = toolbarLeadingType;
        this.color = j;
        this.title = str;
        this.elevation = f;
        this.subtitleColor = j2;
        this.subtitle = str2;
        this.backgroundColor = j3;
        this.actions = list;
        this.iconColor = j4;
        this.visible = z;
        this.navigationIcon = function4;
        this.onNavigate = function1;
        this.changed = i;
        this.changed2 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, changed 8 and changed2 2 reach GlobalToolbar as updateChangedFlags(9) and
        // updateChangedFlags(2).
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        GlobalToolbarKt.GlobalToolbar(this.modifier, this.type, this.leadingType, this.color, this.title, this.elevation, this.subtitleColor, this.subtitle, this.backgroundColor, this.actions, this.iconColor, this.visible, this.navigationIcon, this.onNavigate, composer, updatedChanged, updatedChanged2, this.defaults);
        return Unit.INSTANCE;
    }
}
