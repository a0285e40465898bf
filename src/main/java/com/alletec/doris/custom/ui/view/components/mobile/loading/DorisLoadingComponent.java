/*
 * Ties LoadingComponent to DorisLoadingView; its only code passes the view to the base
 * constructor.
 */
package com.alletec.doris.custom.ui.view.components.mobile.loading;

import com.alletec.doris.custom.ui.view.components.common.loading.base.LoadingComponent;

public class DorisLoadingComponent extends LoadingComponent<DorisLoadingView> {

    public DorisLoadingComponent(DorisLoadingView view) {
        super(view);
    }
}
