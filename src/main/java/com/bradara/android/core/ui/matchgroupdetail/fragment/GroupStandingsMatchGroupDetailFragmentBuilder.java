/*
 * Creates GroupStandingsMatchGroupDetailFragment with the shared match group keys and its own
 * groupId, all in one Bundle.
 */
package com.bradara.android.core.ui.matchgroupdetail.fragment;

import android.os.Bundle;

import com.bradara.android.core.util.ParcelizeArgBundler;
import com.bradara.feature.homefeed.data.legacy.teasers.MatchGroupDetailsArgs;

/**
 * Builds the argument Bundle for GroupStandingsMatchGroupDetailFragment: the base's "args" and
 * "screenTitleResId" (read back by MatchGroupDetailFragmentArgs) and the tab's own "groupId"
 * (read back by injectArguments).
 */
public final class GroupStandingsMatchGroupDetailFragmentBuilder {

    public final Bundle mArguments;

    public GroupStandingsMatchGroupDetailFragmentBuilder(MatchGroupDetailsArgs args, String groupId, int screenTitleResId) {
        mArguments = new Bundle();
        // This marker key is the same one the other match group builders write before the
        // Parcelize bundler stores args.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.args", true);

        new ParcelizeArgBundler().put("args", args, mArguments);
        mArguments.putString("groupId", groupId);
        mArguments.putInt("screenTitleResId", screenTitleResId);
    }

    public static void injectArguments(GroupStandingsMatchGroupDetailFragment fragment) {
        Bundle args = fragment.getArguments();
        // A null Bundle and a missing groupId raise the same error. Only groupId is read here, and
        // the other keys are left to MatchGroupDetailFragmentArgs.
        if (args == null || !args.containsKey("groupId")) {
            throw new IllegalStateException("required argument groupId is not set");
        }
        fragment.groupId = args.getString("groupId");
    }

    public GroupStandingsMatchGroupDetailFragment build() {
        GroupStandingsMatchGroupDetailFragment fragment = new GroupStandingsMatchGroupDetailFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
