/*
 * Base for stats components that own a view and take Input callbacks. empty has a null view and no
 * overrides, so it ignores playback stats.
 */
package com.alletec.doris.custom.ui.view.components.mobile.nerdstats.base;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;

public abstract class NerdStatsComponent<T extends BaseView>
    extends BaseComponent<T>
    implements INerdStatsComponent.Input {

  public NerdStatsComponent(T view) {
    super(view);
  }

  public static final NerdStatsComponent empty = new NerdStatsComponent<BaseView>(null) {
  };
}
