package com.bradara.ucl.ui.history;

import android.os.Bundle;

/**
 * No constructor adds entries, so args always stays an empty Bundle.
 */
public final class HistoryHubFragmentBuilder {
  public final Bundle args = new Bundle();
}
