/*
 * Routes a two-argument call to one of sixteen fragment binding methods, picked by the id fixed at
 * construction; each method receives the captured fragment plus both call arguments, and its
 * result is returned unchanged. One class thus serves many distinct callbacks, with instances
 * differing only in their id.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferTeamBinding;

import kotlin.jvm.functions.Function2;

/* Dispatches the fragment's two-binding lambdas by their id. */
public final class TransferBindingPairFunction2 implements Function2 {
    public final int lambdaId;
    /**
     * The same fragment instance is passed as the first argument to every bind method on each
     * call.
     */
    public final TransferTeamFragment fragment;

    public TransferBindingPairFunction2(TransferTeamFragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Both arguments are cast before the switch, so every id, the default one included, throws
        // ClassCastException unless both arguments are the transfer-team binding.
        UclfantasyFragmentTransferTeamBinding binding = (UclfantasyFragmentTransferTeamBinding) o;
        UclfantasyFragmentTransferTeamBinding otherBinding = (UclfantasyFragmentTransferTeamBinding) o1;
        // Ids 0 to 14 each have their own case; 15 and any unlisted value, negative ones included,
        // fall to bindLoader, so an unexpected id binds the loader rather than throwing.
        switch (lambdaId) {
            case 0:
                return TransferTeamFragment.bindTeamView(fragment, binding, otherBinding);
            case 1:
                return TransferTeamFragment.bindTransferButton(fragment, binding, otherBinding);
            case 2:
                return TransferTeamFragment.bindBudget(fragment, binding, otherBinding);
            case 3:
                return TransferTeamFragment.bindFilters(fragment, binding, otherBinding);
            case 4:
                return TransferTeamFragment.bindGameWeekInfo(fragment, binding, otherBinding);
            case 5:
                return TransferTeamFragment.bindPlayerList(fragment, binding, otherBinding);
            case 6:
                return TransferTeamFragment.bindPitchFilterState(fragment, binding, otherBinding);
            case 7:
                return TransferTeamFragment.bindBoosterState(fragment, binding, otherBinding);
            case 8:
                return TransferTeamFragment.bindTopInfo(fragment, binding, otherBinding);
            case 9:
                return TransferTeamFragment.bindToolbar(fragment, binding, otherBinding);
            case 10:
                return TransferTeamFragment.bindTransferCount(fragment, binding, otherBinding);
            case 11:
                return TransferTeamFragment.bindDeadline(fragment, binding, otherBinding);
            case 12:
                return TransferTeamFragment.bindSearch(fragment, binding, otherBinding);
            case 13:
                return TransferTeamFragment.bindSortState(fragment, binding, otherBinding);
            case 14:
                return TransferTeamFragment.bindTooltip(fragment, binding, otherBinding);
            default:
                return TransferTeamFragment.bindLoader(fragment, binding, otherBinding);
        }
    }
}
