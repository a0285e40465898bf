/*
 * Packs the arguments of one of two composable calls into one Function2. The constructor used sets
 * kind and stores each argument in a shared Object-typed field. invoke casts those fields back to
 * the types that constructor stored, then calls ArticleContent or LandeLiaStateContent with the
 * Composer passed as its first argument. The second invoke argument is never read, and the changed
 * flags are fixed constants rather than values from the caller.
 */
package com.bradara.feature.eidos.article;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData;
import com.bradara.feature.common.datamodels.general.Gender;
import com.bradara.feature.core.navigation.ArticleDetailParams;
import com.bradara.feature.core.utils.UIState;
import com.bradara.feature.eidos.ui.data.HeaderItem;
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel;
import com.bradara.feature.landeLia.LandeLiaScreenKt;
import com.bradara.feature.landeLia.navigation.LandeLiaSubScreen;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ArticleDetailContentLambda implements Function2 {

    // 0 = article content, 1 = your teams content
    public final int kind;
    /**
     * Holds an ArticleNavigationListener in kind 0; invoke casts every shared field by kind, so a
     * value stored under the other form raises ClassCastException.
     */
    public final Object navigator;
    /**
     * Both forms pass firstNumber and secondNumber, but in different argument positions:
     * ArticleContent takes them around the item lists, LandeLiaStateContent takes them right after
     * the NavHostController.
     */
    public final int firstNumber;
    public final int secondNumber;
    /**
     * HeaderItem in kind 0.
     */
    public final Object headerOrTitle;
    /**
     * ArticleDetailScreenViewModel in kind 0, Gender in kind 1.
     */
    public final Object viewModelOrGender;
    public final boolean flag;
    /**
     * Items List in kind 0, LandeLiaSubScreen in kind 1.
     */
    public final Object listOrSubScreen;
    /**
     * Second item List in kind 0, UIState in kind 1.
     */
    public final Object listOrUiState;
    /**
     * Extra item List in kind 0, MutableStateFlow in kind 1.
     */
    public final Object listOrStateFlow;
    /**
     * SponsorBarComponentData in kind 0, INotificationPermissionViewModel in kind 1.
     */
    public final Object sponsorBarOrPermissionViewModel;
    /**
     * A Function0 click handler in kind 0 and a Function1 in kind 1, typed as Function so one
     * field can hold either.
     */
    public final Function callback;
    /**
     * Same content lambda type in both forms, passed straight through without a cast.
     */
    public final Function2 content;
    /**
     * ArticleDetailParams in kind 0.
     */
    public final Object paramsOrCallback;

    /**
     * Builds the kind 1 form, which invoke routes to LandeLiaStateContent. In this form navigator
     * holds the NavHostController, headerOrTitle the title, and paramsOrCallback the onResult
     * callback.
     */
    public ArticleDetailContentLambda(NavHostController navController, int firstNumber, int secondNumber, String title, Gender gender, boolean flag, LandeLiaSubScreen subScreen, UIState uiState, MutableStateFlow stateFlow, INotificationPermissionViewModel permissionViewModel, Function1 callback, Function2 content, Function1 onResult, int defaults) {
        this.kind = 1;
        this.navigator = navController;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.headerOrTitle = title;
        this.viewModelOrGender = gender;
        this.flag = flag;
        this.listOrSubScreen = subScreen;
        this.listOrUiState = uiState;
        this.listOrStateFlow = stateFlow;
        this.sponsorBarOrPermissionViewModel = permissionViewModel;
        this.callback = callback;
        this.content = content;
        this.paramsOrCallback = onResult;
    }

    /**
     * Builds the kind 0 form for ArticleContent; each argument goes into the field that case 0 of
     * invoke casts back.
     */
    public ArticleDetailContentLambda(ArticleNavigationListener articleNavigationListener, HeaderItem headerItem, ArticleDetailScreenViewModel articleDetailScreenViewModel, int firstNumber, List items, boolean flag, List otherItems, SponsorBarComponentData sponsorBarComponentData, Function0 onClick, ArticleDetailParams articleDetailParams, Function2 content, List extraItems, int secondNumber, int defaults) {
        this.kind = 0;
        this.navigator = articleNavigationListener;
        this.headerOrTitle = headerItem;
        this.viewModelOrGender = articleDetailScreenViewModel;
        this.firstNumber = firstNumber;
        this.listOrSubScreen = items;
        this.flag = flag;
        this.listOrUiState = otherItems;
        this.sponsorBarOrPermissionViewModel = sponsorBarComponentData;
        this.callback = onClick;
        this.paramsOrCallback = articleDetailParams;
        this.content = content;
        this.listOrStateFlow = extraItems;
        this.secondNumber = secondNumber;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only kind 0 reaches ArticleContent. Every other value falls into the default branch and
        // is treated as the LandeLia form.
        switch (this.kind) {
            case 0: {
                ArticleNavigationListener listener = (ArticleNavigationListener) this.navigator;
                HeaderItem header = (HeaderItem) this.headerOrTitle;
                ArticleDetailScreenViewModel viewModel = (ArticleDetailScreenViewModel) this.viewModelOrGender;
                List items = (List) this.listOrSubScreen;
                List otherItems = (List) this.listOrUiState;
                SponsorBarComponentData sponsorBar = (SponsorBarComponentData) this.sponsorBarOrPermissionViewModel;
                Function0 onClick = (Function0) this.callback;
                ArticleDetailParams params = (ArticleDetailParams) this.paramsOrCallback;
                List extraItems = (List) this.listOrStateFlow;
                Composer composer = (Composer) object;
                // Fixed changed flags, computed the same way on every invoke; nothing from the
                // caller feeds them.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1073741825);
                ArticleDetailScreenKt.ArticleContent(listener, header, viewModel, firstNumber, items, flag, otherItems, sponsorBar, onClick, params, content, extraItems, secondNumber, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                NavHostController navController = (NavHostController) this.navigator;
                String title = (String) this.headerOrTitle;
                Gender gender = (Gender) this.viewModelOrGender;
                LandeLiaSubScreen subScreen = (LandeLiaSubScreen) this.listOrSubScreen;
                UIState uiState = (UIState) this.listOrUiState;
                MutableStateFlow stateFlow = (MutableStateFlow) this.listOrStateFlow;
                INotificationPermissionViewModel permissionViewModel = (INotificationPermissionViewModel) this.sponsorBarOrPermissionViewModel;
                Function1 onAction = (Function1) this.callback;
                Function1 onResult = (Function1) this.paramsOrCallback;
                Composer composer = (Composer) object;
                // The LandeLia call uses its own fixed constant, different from the one in the
                // article form.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1572865);
                LandeLiaScreenKt.LandeLiaStateContent(navController, firstNumber, secondNumber, title, gender, flag, subScreen, uiState, stateFlow, permissionViewModel, onAction, content, onResult, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
