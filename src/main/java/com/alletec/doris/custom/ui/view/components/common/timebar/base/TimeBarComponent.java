package com.alletec.doris.custom.ui.view.components.common.timebar.base;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.components.mobile.timebar.DorisTimeBarView;

public abstract class TimeBarComponent<T extends BaseView> extends BaseComponent<T> implements ITimeBarComponent.Input {

    /**
     * Shared instance with a null view. Every Input method is a no-op, so it can be used where no
     * time bar exists.
     */
    public static final TimeBarComponent EMPTY = new TimeBarComponent<BaseView>(null) {};

    /** Where the time bar's user actions go: a no-op until the view controller sets its own. */
    public ITimeBarComponent.Output output = new ITimeBarComponent.Output() {};

    public TimeBarComponent(T view) {
        super(view);
    }
}
