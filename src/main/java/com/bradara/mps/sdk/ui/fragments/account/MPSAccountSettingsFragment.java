/*
 * Shows the user's account settings: read-only email and password fields with links to change
 * them, plus one row per identity provider, sorted into a linked container and a not-yet-linked
 * container. onViewCreated binds the views, builds the field holders, requests the settings
 * through ApiClient with a UserSettingsLoadCallback, and registers a group and a holder for each
 * provider type. displayUserSettings takes fetched settings, rebuilds the linked and unlinked
 * sets, and then displayLinkedIDPAccounts moves every provider group into the matching container.
 * onActivityResult refreshes the shown email when a change result comes back OK.
 */
package com.bradara.mps.sdk.ui.fragments.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bradara.mps.sdk.DrawableIds;
import com.bradara.mps.sdk.LayoutIds;
import com.bradara.mps.sdk.StringIds;
import com.bradara.mps.sdk.ViewIds;
import com.bradara.mps.sdk.model.MPSUserSettings;
import com.bradara.mps.sdk.ui.holders.EmailFieldHolder;
import com.bradara.mps.sdk.ui.holders.FieldHolder;
import com.bradara.mps.sdk.ui.holders.IdpHolder;
import com.bradara.mps.sdk.ui.holders.PasswordFieldHolder;
import com.bradara.mps.sdk.ui.fragments.MPSBaseFragment;
import com.bradara.mps.sdk.idp.IdpType;
import com.bradara.mps.sdk.idp.IdpUser;
import com.bradara.mps.sdk.ApiClient;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MPSAccountSettingsFragment extends MPSBaseFragment {
    /**
     * Request code that onActivityResult checks: only a result carrying 100 together with
     * RESULT_OK refreshes the email field.
     */
    private static final int CHG_REQUEST_CODE = 100;

    /**
     * Both maps are keyed by provider type and filled by setupIDPLink. LinkedHashMap keeps
     * registration order: Facebook, Google+, Windows Live, Yahoo, UEFA. The groups are the views
     * that get moved between containers; the holders are only switched visible or gone.
     */
    private Map<IdpType, ViewGroup> idpGroups = new LinkedHashMap<>();
    private Map<IdpType, IdpHolder> idpHolders = new LinkedHashMap<>();

    /**
     * Both sets are rebuilt on each displayUserSettings call. Because they are HashSets, the order
     * in which rows are added to a container is unspecified. They are package-private, so other
     * classes in this package can reach them.
     */
    Set<IdpType> linkedIDPTypes = new HashSet<>();
    Set<IdpType>  unlinkedIDPTypes = new HashSet<>();

    private FieldHolder emailHolder;
    private ViewGroup emailViewGroup;
    private ViewGroup passwordViewGroup;
    private ViewGroup UEFAAccountDetailsGroup;
    ProgressBar progressBar;
    private LinearLayout contentLayout;
    TextView empty;
    private LinearLayout linkedIDPsContainer;
    private LinearLayout unlinkedIDPsContainer;

    public static MPSAccountSettingsFragment newInstance() {
        return new MPSAccountSettingsFragment();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.mps_sdk_fragment_account_settings;
    }

    @Override
    protected int getToolbarTitle() {
        return StringIds.mps_sdk_toolbar_title_my_uefa_account;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view groups must be looked up before configureEmail and configurePassword run,
        // because those methods build holders on these fields.
        emailViewGroup = (ViewGroup) view.findViewById(ViewIds.email_view_group);
        passwordViewGroup = (ViewGroup) view.findViewById(ViewIds.password_view_group);
        UEFAAccountDetailsGroup = (ViewGroup) view.findViewById(ViewIds.card_view_uefa_account);
        progressBar = (ProgressBar) view.findViewById(ViewIds.progress_bar);
        contentLayout = (LinearLayout) view.findViewById(ViewIds.account_content);
        empty = (TextView) view.findViewById(android.R.id.empty);
        linkedIDPsContainer = (LinearLayout) view.findViewById(ViewIds.linked_idps_container);
        unlinkedIDPsContainer = (LinearLayout) view.findViewById(ViewIds.idps_to_link_container);

        TextView changeEmail = (TextView) view.findViewById(ViewIds.tv_change_email);
        changeEmail.setOnClickListener(new ChangeEmailClickListener(this));
        TextView changePassword = (TextView) view.findViewById(ViewIds.tv_change_password);
        changePassword.setOnClickListener(new ChangePasswordClickListener(this));

        // emailHolder is created here, and it must exist before displayUserSettings or
        // onActivityResult call setValue on it.
        configureEmail();
        configurePassword();
        loadUserSettings();
        // displayLinkedIDPAccounts looks up every type in idpGroups and idpHolders, so each of
        // these five types must be registered here before that method runs.
        setupIDPLink(IdpType.FACEBOOK, ViewIds.facebook_group, DrawableIds.mps_sdk_ic_facebook_icon, StringIds.mps_sdk_btn_facebook);
        setupIDPLink(IdpType.GOOGLE_PLUS, ViewIds.google_group, DrawableIds.mps_sdk_ic_google_plus_icon, StringIds.mps_sdk_btn_google);
        setupIDPLink(IdpType.WINDOWS_LIVE, ViewIds.windows_group, DrawableIds.mps_sdk_ic_windows_icon, StringIds.mps_sdk_btn_windows);
        setupIDPLink(IdpType.YAHOO, ViewIds.yahoo_group, DrawableIds.mps_sdk_ic_yahoo_icon, StringIds.mps_sdk_btn_yahoo);
        setupIDPLink(IdpType.UEFA, ViewIds.uefa_group, DrawableIds.mps_sdk_ic_uefa_icon, StringIds.mps_sdk_btn_uefa);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == CHG_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Reads the new email from ApiClient's current user instead of fetching the settings
            // again.
            emailHolder.setValue(ApiClient.getCurrentUser().getEmail());
        }
    }

    private void configureEmail() {
        emailHolder = new EmailFieldHolder(emailViewGroup, StringIds.mps_sdk_label_email_edit_text, StringIds.mps_sdk_hint_email);
        emailHolder.init();
        // The field is disabled, so it only displays the email; changing it goes through the
        // tv_change_email link.
        emailHolder.getEditText().setEnabled(false);
    }

    private void configurePassword(){
        // This holder is not kept in a field. It is built only to show the hidden-password hint,
        // and it is disabled like the email field.
        FieldHolder passwordHolder = new PasswordFieldHolder(passwordViewGroup, StringIds.mps_sdk_label_password_edit_text, StringIds.mps_sdk_hint_password_hidden);
        passwordHolder.init();
        passwordHolder.getEditText().setEnabled(false);
    }

    /**
     * Skips registration when getView() returns null. Calling it again for the same type replaces
     * both map entries, and the new IdpClickListener carries the type.
     */
    private void setupIDPLink(IdpType idpType, int groupId, int iconId, int textId){
        View view = getView();
        if (view  != null){
            ViewGroup group =  (ViewGroup) view.findViewById(groupId);
            IdpHolder holder = new IdpHolder(group, iconId, textId);
            holder.setClickListener(new IdpClickListener(this, idpType));
            idpGroups.put(idpType, group);
            idpHolders.put(idpType, holder);
        }
    }

    private void loadUserSettings() {
        ApiClient.fetchUserSettings(new UserSettingsLoadCallback(this));
    }

    /**
     * Also swaps the progress bar for the content layout, so the content stays hidden until
     * settings arrive.
     */
    final void displayUserSettings(MPSUserSettings userSettings) {
        emailHolder.setValue(userSettings.getEmail());

        progressBar.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

        emailHolder.setValue(userSettings.getEmail());

        // Every type starts unlinked, and each type in the settings' IdP list moves to linked.
        // Example: a list holding GOOGLE_PLUS and UEFA gives linked {GOOGLE_PLUS, UEFA} and
        // unlinked {FACEBOOK, WINDOWS_LIVE, YAHOO}. Duplicate entries in the list collapse because
        // these are sets.
        linkedIDPTypes.clear();
        unlinkedIDPTypes.clear();
        unlinkedIDPTypes.addAll(Arrays.asList(
                IdpType.FACEBOOK,
                IdpType.GOOGLE_PLUS,
                IdpType.WINDOWS_LIVE,
                IdpType.YAHOO,
                IdpType.UEFA));

        for(IdpUser idp : userSettings.getIdpsList()){
            linkedIDPTypes.add(idp.getIdpType());
            unlinkedIDPTypes.remove(idp.getIdpType());
        }

        displayLinkedIDPAccounts();
    }

    final void displayLinkedIDPAccounts(){
        // A container with no types in its set is hidden entirely.
        linkedIDPsContainer.setVisibility(linkedIDPTypes.isEmpty() ? View.GONE : View.VISIBLE);
        unlinkedIDPsContainer.setVisibility(unlinkedIDPTypes.isEmpty() ? View.GONE : View.VISIBLE);

        // Detaches every registered group from both containers first. ViewGroup.addView throws
        // IllegalStateException for a child that already has a parent, so without this a second
        // run would fail; removeView on a view that is not a child does nothing.
        for (View group : idpGroups.values()){
            linkedIDPsContainer.removeView(group);
            unlinkedIDPsContainer.removeView(group);
        }

        for (IdpType idpType : linkedIDPTypes){
            linkedIDPsContainer.addView(idpGroups.get(idpType));
            // Holders of linked providers are visible only when more than one provider is linked.
            // Example: linked {FACEBOOK} makes its holder GONE, while {FACEBOOK, UEFA} makes both
            // VISIBLE.
            if (linkedIDPTypes.size() > 1) {
                idpHolders.get(idpType).setVisibility(View.VISIBLE);
            }
            else {
                idpHolders.get(idpType).setVisibility(View.GONE);
            }
        }

        for (IdpType idpType : unlinkedIDPTypes){
            unlinkedIDPsContainer.addView(idpGroups.get(idpType));
            // Holders of unlinked providers are always set to GONE.
            idpHolders.get(idpType).setVisibility(View.GONE);
        }

        // The UEFA account details card shows only when UEFA is among the linked types.
        UEFAAccountDetailsGroup.setVisibility(linkedIDPTypes.contains(IdpType.UEFA) ? View.VISIBLE : View.GONE);
    }
}
