/*
 * Builds a FormGuideMatchGroupDetailFragment with its arguments already set: the constructor fills
 * one Bundle with the match group args, written through ParcelizeArgBundler, and the screen
 * title's string resource id, and build hands that Bundle to a new fragment.
 */
package com.bradara.android.core.ui.matchgroupdetail.fragment;

import android.os.Bundle;

import com.bradara.android.core.util.ParcelizeArgBundler;
import com.bradara.feature.homefeed.data.legacy.teasers.MatchGroupDetailsArgs;

/**
 * Builds the argument Bundle for FormGuideMatchGroupDetailFragment. The keys "args" and
 * "screenTitleResId" must match the ones the fragment reads back (MatchGroupDetailFragmentArgs).
 */
public final class FormGuideMatchGroupDetailFragmentBuilder {

    public final Bundle mArguments;

    public FormGuideMatchGroupDetailFragmentBuilder(MatchGroupDetailsArgs args, int screenTitleResId) {
        mArguments = new Bundle();
        // Marks "args" as written by the custom bundler, the same marker key that the match detail
        // builder sets for its own "args".
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.args", true);

        new ParcelizeArgBundler().put("args", args, mArguments);
        mArguments.putInt("screenTitleResId", screenTitleResId);
    }

    public FormGuideMatchGroupDetailFragment build() {
        FormGuideMatchGroupDetailFragment fragment = new FormGuideMatchGroupDetailFragment();
        // Each call of build makes a new fragment and gives it this builder's one Bundle.
        fragment.setArguments(mArguments);
        return fragment;
    }
}
