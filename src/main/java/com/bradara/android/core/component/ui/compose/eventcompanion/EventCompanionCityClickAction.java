/*
 * Binds a city to a one-argument callback, producing a no-argument function that reports that city
 * when run, for example as a click handler.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion;

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventCompanionCityClickAction implements Function0 {
    public final int caseIndex;
    public final Function1 onCityClick;
    public final EventCompanionCity city;

    /**
     * The caller supplies caseIndex rather than the overload fixing it, and any value is accepted.
     */
    public EventCompanionCityClickAction(Function1 onCityClick, EventCompanionCity city, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onCityClick = onCityClick;
        this.city = city;
    }

    @Override
    public final Object invoke() {
        // Each of the three branches makes the same call, so the stored city reaches onCityClick
        // whatever caseIndex holds.
        switch (caseIndex) {
            case 0:
                {
                    onCityClick.invoke(city);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    onCityClick.invoke(city);
                    return Unit.INSTANCE;
                }
            default:
                {
                    onCityClick.invoke(city);
                    return Unit.INSTANCE;
                }
        }
    }
}
