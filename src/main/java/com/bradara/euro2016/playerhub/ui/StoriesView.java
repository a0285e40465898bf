/*
 * Supplies the editorial-contents list with players-hub articles. Each page request reads the
 * players-hub id from the init config and asks the API client for that id with the given offset
 * and size.
 */
package com.bradara.euro2016.playerhub.ui;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bradara.euro2016.editorialcontent.model.BaseEditorialContent;
import com.bradara.euro2016.editorialcontent.ui.EditorialContentsView;
import com.bradara.euro2016.init.AppConfig;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiClient;
import com.bradara.euro2016.io.ResponseMappers2;
import com.bradara.euro2016.io.internal.ObservableTransformers;

import java.util.ArrayList;

public class StoriesView extends EditorialContentsView {

    public StoriesView(Context context) {
        super(context);
    }

    /**
     * The teamId argument is not used. The stream gets the shared scheduler and error handling
     * transformers before it is mapped to editorial contents.
     */
    @Override
    @NonNull
    protected rx.Observable<ArrayList<BaseEditorialContent>> getEditorialContentsObservable(int teamId, int offset, int size) {
        InitConfig initConfig = AppConfig.getInitConfig(getContext());
        return ApiClient.getInstance(getContext())
                .getPlayersHubArticles(initConfig.getPlayersHubId(), offset, size)
                .compose(ObservableTransformers.APPLY_SCHEDULERS)
                .compose(ObservableTransformers.HANDLE_ERRORS)
                .map(ResponseMappers2.TO_EDITORIAL_CONTENTS);
    }
}
