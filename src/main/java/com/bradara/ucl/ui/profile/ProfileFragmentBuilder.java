package com.bradara.ucl.ui.profile;

import android.os.Bundle;

/**
 * ProfileFragment's arguments are all optional ("competitionId", "hasBottomNavigation"): the
 * caller puts the ones it has into bundle.
 */
public final class ProfileFragmentBuilder {
  public final Bundle bundle = new Bundle();
}
