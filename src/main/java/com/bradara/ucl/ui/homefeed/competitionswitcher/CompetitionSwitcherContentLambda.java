/*
 * Captures the arguments of one CompetitionSwitcherTooltip call on a delegate and replays them
 * each time Compose invokes it with a composer. Before the call, the stored flags get bit 0 set
 * and pass through RecomposeScopeImplKt.updateChangedFlags. Every invocation therefore hands the
 * delegate the same name, selection state, enabled state and click handler.
 */
package com.bradara.ucl.ui.homefeed.competitionswitcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CompetitionSwitcherContentLambda implements Function2 {
    public final int variant;
    public final ComponentSwitcherDelegate delegate;
    public final String competitionName;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final Function0 onClick;
    /**
     * These are the raw flags from the constructor. Each invocation ORs them with 1, so 4 becomes
     * 5 and 5 stays 5 before updateChangedFlags sees them.
     */
    public final int flags;

    public CompetitionSwitcherContentLambda(ComponentSwitcherDelegate delegate, String competitionName,
            boolean isSelected, boolean isEnabled, Function0 onClick, int flags, int variant) {
        this.variant = variant;
        this.delegate = delegate;
        this.competitionName = competitionName;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Variant 0 routes to invoke0 and any other value routes to invoke1. Both make the same
        // delegate call, so callers get the same result either way.
        switch (variant) {
            case 0:
                return this.invoke0(composer, changed);
            default:
                return this.invoke1(composer, changed);
        }
    }

    private Object invoke0(Object composer, Object changed) {
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.delegate.CompetitionSwitcherTooltip(this.competitionName, this.isSelected, this.isEnabled, this.onClick, ((Composer) composer), updatedFlags);
        return Unit.INSTANCE;
    }

    private Object invoke1(Object composer, Object changed) {
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.delegate.CompetitionSwitcherTooltip(this.competitionName, this.isSelected, this.isEnabled, this.onClick, ((Composer) composer), updatedFlags);
        return Unit.INSTANCE;
    }
}
