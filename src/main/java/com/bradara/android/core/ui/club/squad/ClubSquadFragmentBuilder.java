/*
 * Exposes one final Bundle that starts empty; nothing here writes any value into it.
 */
package com.bradara.android.core.ui.club.squad;

import android.os.Bundle;

public final class ClubSquadFragmentBuilder {
    public final Bundle args = new Bundle();
}
