/*
 * Supplies one of six values from the captured fragment on each invoke, chosen by the construction
 * index. In order these are the store owner, creation extras, view-model factory, arguments,
 * tooltip helper and adapter. Every call goes back to the fragment's static provider, and nothing
 * is stored in this class between calls.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import kotlin.jvm.functions.Function0;

// Shared lambda: caseIndex selects which fragment supplier runs.
public final class OtherUserTeamFragmentSupplier implements Function0 {
    public final OtherUserTeamFragment fragment;
    public final int caseIndex;

    public OtherUserTeamFragmentSupplier(OtherUserTeamFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                return OtherUserTeamFragment.provideStoreOwner(this.fragment);
            }
            case 1: {
                return OtherUserTeamFragment.provideCreationExtras(this.fragment);
            }
            case 2: {
                return OtherUserTeamFragment.provideViewModelFactory(this.fragment);
            }
            case 3: {
                return OtherUserTeamFragment.provideArguments(this.fragment);
            }
            case 4: {
                return OtherUserTeamFragment.provideTooltipHelper(this.fragment);
            }
            // Any index other than 0 to 4, including negative values, falls through to the adapter
            // provider rather than failing.
            default: {
                return OtherUserTeamFragment.provideAdapter(this.fragment);
            }
        }
    }
}
