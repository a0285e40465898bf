/*
 * Holds one final, initially empty Bundle that callers fill directly through the public arguments
 * field.
 */
package com.bradara.android.core.ui.club.group;

import android.os.Bundle;

public final class ClubGroupFragmentBuilder {

    public final Bundle arguments = new Bundle();
}
