/*
 * Holds one final, initially empty Bundle that callers fill directly through the public arguments
 * field.
 */
package com.bradara.android.core.ui.club.overview;

import android.os.Bundle;

public final class ClubOverviewFragmentBuilder {

    public final Bundle arguments = new Bundle();
}
