/*
 * Holds a single public mutable ClipTabPresenter reference that stays null until assigned.
 */
package com.torsano.cliprefactoring.domain.providers;

import com.torsano.cliprefactoring.presentation.clip.tabs.ClipTabPresenter;

public final class TabHolder {
  public ClipTabPresenter tab;
}
