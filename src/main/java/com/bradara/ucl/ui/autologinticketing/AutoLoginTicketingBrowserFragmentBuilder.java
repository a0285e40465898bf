package com.bradara.ucl.ui.autologinticketing;

import android.os.Bundle;

/**
 * Builds the argument Bundle for AutoLoginTicketingBrowserFragment under the keys that its in-app
 * browser reads (START_URL, URL_DESCRIPTION). START_URL is the only required key.
 */
public final class AutoLoginTicketingBrowserFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AutoLoginTicketingBrowserFragmentBuilder(String startUrl) {
    mArguments.putString("START_URL", startUrl);
  }

  public AutoLoginTicketingBrowserFragmentBuilder canInjectJs(boolean canInjectJs) {
    mArguments.putBoolean("CAN_INJECT_JS", canInjectJs);
    return this;
  }

  public AutoLoginTicketingBrowserFragmentBuilder urlDescription(String urlDescription) {
    mArguments.putString("URL_DESCRIPTION", urlDescription);
    return this;
  }

  public AutoLoginTicketingBrowserFragment build() {
    AutoLoginTicketingBrowserFragment fragment = new AutoLoginTicketingBrowserFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
