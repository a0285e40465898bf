/*
 * Applies a one-argument update that needs two captured values, using one of five static routines
 * chosen by case id. The meaning of first and second changes with the id: two labels for id 0, a
 * fragment and its binding for id 1, and pairings of event, view model, header list and filter
 * options for ids 2 to 4. Every case except id 1 takes a PlayerFilterState as the argument; id 1
 * takes an AppBarStateChangeListener.State.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding;
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions;
import com.bradara.calmetra.uclfantasy.framework.view.AppBarStateChangeListener;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MultiFieldStateFunction implements Function1 {
    public final int caseId;
    /**
     * Untyped because each id casts first and second differently, so the caller must store them in
     * the order the chosen case reads. For example, id 2 expects the event first and the view
     * model second, while the default expects the reverse.
     */
    public final Object first;
    public final Object second;

    public MultiFieldStateFunction(int i, Object first, Object second) {
        this.caseId = i;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.caseId) {
            case 0:
                return CreatePlayerFilterViewModel$bindFilterDropDownLabel$6.applyPositionAndPriceLabels((String) this.first, (String) this.second, (PlayerFilterState) p1);
            case 1:
                return CreatePlayerFilterFragment.handleAppBarStateChange((CreatePlayerFilterFragment) this.first, (UclfantasyFragmentCreatePlayerFilterBinding) this.second, (AppBarStateChangeListener.State) p1);
            case 2:
                return CreatePlayerFilterViewModel.updateSkillPlaceholder((PlayerFilterEvent.SkillPlaceHolderChanged) this.first, (CreatePlayerFilterViewModel) this.second, (PlayerFilterState) p1);
            case 3:
                return CreatePlayerFilterViewModel.setHeadersAndOptions((ArrayList) this.first, (FilterOptions) this.second, (PlayerFilterState) p1);
            default:
                return CreatePlayerFilterViewModel.applyFilterOption((CreatePlayerFilterViewModel) this.first, (PlayerFilterEvent.UpdateFilterOption) this.second, (PlayerFilterState) p1);
        }
    }
}
