/*
 * Exposes one final Bundle that starts empty; nothing here adds arguments to it.
 */
package com.bradara.android.core.ui.club.stats;

import android.os.Bundle;

public final class ClubMeldeVioFragmentBuilder {
    public final Bundle args = new Bundle();
}
