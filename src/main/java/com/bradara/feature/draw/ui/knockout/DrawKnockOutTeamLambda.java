/*
 * Either draws one knock-out team slot or replays the group-team composable, depending on which
 * constructor was used. Selector 0 inspects the DrawBaseTeam subtype and calls DrawKnockOutTeam
 * with a name, logo and click handler suited to it, keeping a TeamClickLambda through the
 * composer's G and B calls. Selector 1 replays DrawGroupTeam with the saved modifier, team,
 * callback and changed bits OR-ed with 1.
 */
package com.bradara.feature.draw.ui.knockout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData;
import com.bradara.feature.draw.ui.groups.DrawGroupsComponentsKt;
import com.bradara.feature.draw.ui.models.DrawBaseTeam;
import com.bradara.feature.draw.ui.models.DrawFakeTeam;
import com.bradara.feature.draw.ui.models.DrawTeam;
import com.bradara.feature.draw.ui.models.DrawTeamPlaceholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrawKnockOutTeamLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int switching_field;
    public final Modifier modifier;
    public final DrawBaseTeam team;
    public final Function1 onTeamClick;
    public final int changedBits;

    /**
     * Sets selector 1, so invoke replays DrawGroupTeam.
     */
    public DrawKnockOutTeamLambda(Modifier modifier, DrawBaseTeam team, Function1 onTeamClick, int changedBits) {
        this.switching_field = 1;
        this.modifier = modifier;
        this.team = team;
        this.onTeamClick = onTeamClick;
        this.changedBits = changedBits;
    }

    /**
     * Sets selector 0, so invoke draws the team slot directly; the parameter order differs from
     * the other constructor.
     */
    public DrawKnockOutTeamLambda(DrawBaseTeam team, Modifier modifier, int changedBits, Function1 onTeamClick) {
        this.switching_field = 0;
        this.team = team;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.onTeamClick = onTeamClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.switching_field) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Passes bit 0 of the changed value and whether its low two bits differ from
                    // 2: changed 2 gives (0, false), changed 3 gives (1, true); when A returns
                    // false only composer.l() runs and no team is drawn.
                    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                        DrawBaseTeam baseTeam = this.team;
                        boolean isPlaceholder = baseTeam instanceof DrawTeamPlaceholder;
                        Modifier modifier = this.modifier;
                        int changedBits = this.changedBits;
                        if (isPlaceholder) {
                            composer.q(1005344053);
                            // A placeholder gets no name, the empty logo and no click handler.
                            DrawKnockOutComponentKt.DrawKnockOutTeam(modifier, null, changedBits, ClubLogoData.Companion.getEMPTY(), null, composer,
                                    24624);
                            composer.n();
                        } else if (baseTeam instanceof DrawTeam) {
                            composer.q(1005352425);
                            DrawTeam drawTeam = (DrawTeam) baseTeam;
                            String name = drawTeam.name;
                            ClubLogoData logo = drawTeam.logo;
                            Function1 onClick = this.onTeamClick;
                            // A fresh TeamClickLambda with selector 0 is built and handed to B
                            // when either p call reports true or G returns Composer.Companion.a;
                            // otherwise the object from G is reused. Selector 0 casts the team to
                            // DrawTeam without a check, which holds because this branch runs only
                            // for DrawTeam.
                            boolean changed = composer.p(onClick) | composer.p(baseTeam);
                            Object remembered = composer.G();
                            if (changed || remembered == Composer.Companion.a) {
                                remembered = new TeamClickLambda(onClick, baseTeam, 0);
                                composer.B(remembered);
                            }
                            DrawKnockOutComponentKt.DrawKnockOutTeam(modifier, name, changedBits, logo, (Function0) remembered, composer, 0);
                            composer.n();
                        } else if (baseTeam instanceof DrawFakeTeam) {
                            composer.q(1005362490);
                            // A fake team shows its name but still uses the empty logo and no
                            // click handler.
                            DrawKnockOutComponentKt.DrawKnockOutTeam(modifier, ((DrawFakeTeam) baseTeam).name, changedBits, ClubLogoData.Companion.getEMPTY(),
                                    null, composer, 24576);
                            composer.n();
                        } else {
                            // Any other subtype emits only a q and n pair with its own constant
                            // and draws nothing.
                            composer.q(1101714802);
                            composer.n();
                        }
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    DrawGroupsComponentsKt.DrawGroupTeam(this.modifier, this.team, this.onTeamClick, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
