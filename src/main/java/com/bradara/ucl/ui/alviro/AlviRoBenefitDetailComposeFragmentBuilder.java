/*
 * Packs the benefit key and competition id into the argument Bundle for
 * AlviRoBenefitDetailComposeFragment, and bindArguments copies them back onto the fragment's
 * fields. Both keys are required on read, while hasBottomNavigation is optional. Because
 * competitionId is checked first, a Bundle missing both keys reports the competitionId error
 * rather than the benefitId one.
 */
package com.bradara.ucl.ui.alviro;

import android.os.Bundle;

public final class AlviRoBenefitDetailComposeFragmentBuilder {
    public final Bundle mArguments = new Bundle();

    public AlviRoBenefitDetailComposeFragmentBuilder(String benefitKey, String competitionId) {
        // The benefitKey parameter is stored under the key "benefitId", which bindArguments reads
        // back into the benefitKey field; the names differ, so renaming one side alone breaks
        // binding.
        this.mArguments.putString("benefitId", benefitKey);
        this.mArguments.putString("competitionId", competitionId);
    }

    public static final void bindArguments(AlviRoBenefitDetailComposeFragment alviRoBenefitDetailComposeFragment) {
        Bundle arguments = alviRoBenefitDetailComposeFragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (arguments.containsKey("hasBottomNavigation")) {
            alviRoBenefitDetailComposeFragment.isTopLevel = arguments.getBoolean("hasBottomNavigation");
        }
        if (arguments.containsKey("competitionId")) {
            alviRoBenefitDetailComposeFragment.competitionId = arguments.getString("competitionId");
        } else {
            throw new IllegalStateException("required argument competitionId is not set");
        }
        if (arguments.containsKey("cityName")) {
            arguments.getString("cityName");
        }
        // Returning here is the success path; falling through means benefitId was absent, so the
        // throw below runs.
        if (arguments.containsKey("benefitId")) {
            alviRoBenefitDetailComposeFragment.benefitKey = arguments.getString("benefitId");
            return;
        }
        throw new IllegalStateException("required argument benefitId is not set");
    }
}
