/*
 * Holds one final, initially empty Bundle that callers fill directly through the public arguments
 * field.
 */
package com.bradara.android.core.ui.club.matches;

import android.os.Bundle;

public final class ClubMatchesFragmentBuilder {

    public final Bundle arguments = new Bundle();
}
