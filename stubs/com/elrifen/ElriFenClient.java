// Stand-in for the ElriFen analytics SDK (com.elrifen), which the registry does not serve. An
// analytics service is not rebuilt: this client sends nothing and fetches nothing. The profile
// (values, objectives, its id) is kept on the device in shared preferences, and the events are
// kept in memory. No server puts the profile in segments or hands out interactions, so there
// are no segments and registered plugins are never loaded.
package com.elrifen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.elrifen.impl.configuration.ElriFenConfiguration;
import com.elrifen.plugin.events.ElriFenEventManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ElriFenClient {
    private static final String PREFS = "elrifen_profile";
    private static final String KEY_PROFILE_ID = "profile_id";
    private static final String KEY_VALUES = "values";
    private static final String KEY_CONSENTED = "consented_objectives";
    private static final String KEY_REFUSED = "refused_objectives";

    private static final ElriFenClient INSTANCE = new ElriFenClient();

    /** One event as recorded on the device. */
    private static final class RecordedEvent {
        final String type;
        final String name;
        final Map<String, ?> attributes;

        RecordedEvent(String type, String name, Map<String, ?> attributes) {
            this.type = type;
            this.name = name;
            this.attributes = attributes;
        }
    }

    private Context context;
    private ElriFenConfiguration configuration;
    private boolean enabled = true;
    private String profileId;
    private final Map<String, List<String>> profileValues = new LinkedHashMap<>();
    private final Set<String> consentedObjectives = new LinkedHashSet<>();
    private final Set<String> refusedObjectives = new LinkedHashSet<>();
    private final List<RecordedEvent> events = new ArrayList<>();
    private final Map<String, Class<? extends Plugin>> pluginClasses = new HashMap<>();
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private String screenName;
    private String locale;
    private String privacyLegislation;

    protected ElriFenClient() {
    }

    public static ElriFenClient getInstance() {
        return INSTANCE;
    }

    /** Sets the client up and loads the profile kept on the device. */
    public synchronized void initialize(ElriFenConfiguration configuration, Callback callback) {
        this.configuration = configuration;
        attach(configuration.getContext());
        callback.onSuccess();
    }

    synchronized void attach(Context context) {
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        load();
    }

    void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ElriFenEventManager getEventManager() {
        return ElriFenEventManager.getInstance(this);
    }

    /* Profile ------------------------------------------------------------------------------ */

    public synchronized String getProfileId() {
        return profileId;
    }

    /** Forgets the profile id and everything kept under it; the next profile gets a new id. */
    public void clearProfileId(Callback callback) {
        if (refuse(callback)) return;
        synchronized (this) {
            profileId = UUID.randomUUID().toString();
            profileValues.clear();
            save();
        }
        callback.onSuccess();
    }

    /** The first value kept under the key, or null. */
    public synchronized String getProfileValue(String key) {
        List<String> values = profileValues.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public synchronized Collection<String> getProfileValues(String key) {
        List<String> values = profileValues.get(key);
        return values == null ? Collections.emptyList() : new ArrayList<>(values);
    }

    public void setProfileValue(String key, String value) {
        setProfileValues(key, value == null ? Collections.emptyList() : Collections.singletonList(value));
    }

    public void setProfileValue(String key, String value, Callback callback) {
        if (refuse(callback)) return;
        setProfileValue(key, value);
        callback.onSuccess();
    }

    /** Replaces what is kept under the key; no values removes the key. */
    public void setProfileValues(String key, Collection<String> values) {
        if (!enabled) return;
        synchronized (this) {
            if (values.isEmpty()) {
                profileValues.remove(key);
            } else {
                profileValues.put(key, new ArrayList<>(values));
            }
            save();
        }
    }

    public void setProfileValues(String key, Collection<String> values, Callback callback) {
        if (refuse(callback)) return;
        setProfileValues(key, values);
        callback.onSuccess();
    }

    public void addProfileValue(String key, String value, Callback callback) {
        addProfileValues(key, Collections.singletonList(value), callback);
    }

    /** Adds the values that the key does not hold yet. */
    public void addProfileValues(String key, Collection<String> values, Callback callback) {
        if (refuse(callback)) return;
        synchronized (this) {
            List<String> kept = profileValues.get(key);
            if (kept == null) {
                kept = new ArrayList<>();
                profileValues.put(key, kept);
            }
            for (String value : values) {
                if (!kept.contains(value)) kept.add(value);
            }
            save();
        }
        callback.onSuccess();
    }

    /** Adds the number (1 when null) to the key's number; a key that holds none counts from 0. */
    public void incrementProfileValue(String key, String value, Callback callback) {
        if (refuse(callback)) return;
        BigDecimal step;
        BigDecimal current;
        try {
            step = value == null ? BigDecimal.ONE : new BigDecimal(value.trim());
            String kept = getProfileValue(key);
            current = kept == null ? BigDecimal.ZERO : new BigDecimal(kept.trim());
        } catch (NumberFormatException e) {
            callback.onError(new Error("Not a number: " + key));
            return;
        }
        setProfileValue(key, current.add(step).toPlainString());
        callback.onSuccess();
    }

    /** The profile lives on the device, so it is always up to date. */
    public void updateProfile(Callback callback) {
        if (refuse(callback)) return;
        callback.onSuccess();
    }

    /* Objectives (what the user consented to or refused) ------------------------------------ */

    public synchronized Collection<String> getConsentedObjectives() {
        return new ArrayList<>(consentedObjectives);
    }

    public synchronized void setConsentedObjectives(Collection<String> objectives) {
        consentedObjectives.clear();
        consentedObjectives.addAll(objectives);
        refusedObjectives.removeAll(objectives);
        save();
    }

    public void addConsentedObjective(String objective, Callback callback) {
        if (refuse(callback)) return;
        synchronized (this) {
            consentedObjectives.add(objective);
            refusedObjectives.remove(objective);
            save();
        }
        callback.onSuccess();
    }

    public synchronized Collection<String> getRefusedObjectives() {
        return new ArrayList<>(refusedObjectives);
    }

    public synchronized void setRefusedObjectives(Collection<String> objectives) {
        refusedObjectives.clear();
        refusedObjectives.addAll(objectives);
        consentedObjectives.removeAll(objectives);
        save();
    }

    public void addRefusedObjective(String objective, Callback callback) {
        if (refuse(callback)) return;
        synchronized (this) {
            refusedObjectives.add(objective);
            consentedObjectives.remove(objective);
            save();
        }
        callback.onSuccess();
    }

    /* Segments: made by the server, so there are none on the device ------------------------- */

    public Collection<Segment> getSegments() {
        return Collections.emptyList();
    }

    public boolean hasSegment(String segmentId) {
        return false;
    }

    /* Events --------------------------------------------------------------------------------- */

    public void createEvent(String eventName, Map<String, ?> attributes) {
        record("event", eventName, attributes);
    }

    public void createEvent(String eventName, Map<String, ?> attributes, Activity activity, Callback callback) {
        createEvent("event", eventName, attributes, activity, callback);
    }

    public void createClickEvent(String eventName, Map<String, ?> attributes, Activity activity, Callback callback) {
        createEvent("click", eventName, attributes, activity, callback);
    }

    public void createConversionEvent(String conversionName, Map<String, ?> attributes, Activity activity, Callback callback) {
        createEvent("conversion", conversionName, attributes, activity, callback);
    }

    public void createViewEvent(String viewName, Map<String, ?> attributes, Activity activity, Callback callback) {
        createEvent("view", viewName, attributes, activity, callback);
    }

    /** The view of an interaction, counted under its id. */
    public void createViewEvent(String interactionId) {
        record("view", interactionId, Collections.emptyMap());
    }

    /** A page view also makes the page the current screen. */
    public void createPageViewEvent(String pageName, Activity activity, Map<String, ?> attributes, Callback callback) {
        if (refuse(callback)) return;
        synchronized (this) {
            screenName = pageName;
        }
        createEvent("pageview", pageName, attributes, activity, callback);
    }

    private void createEvent(String type, String name, Map<String, ?> attributes, Activity activity, Callback callback) {
        if (refuse(callback)) return;
        if (activity != null) setActivity(activity);
        record(type, name, attributes);
        callback.onSuccess();
    }

    private synchronized void record(String type, String name, Map<String, ?> attributes) {
        if (!enabled) return;
        events.add(new RecordedEvent(type, name, new HashMap<>(attributes)));
    }

    /* Screen, plugins, settings -------------------------------------------------------------- */

    public Activity getActivity() {
        return activity.get();
    }

    public synchronized String getScreenName() {
        return screenName;
    }

    /** The view of the current activity whose tag is the selector, or null. */
    public View getView(String selector) {
        Activity current = activity.get();
        if (current == null || current.getWindow() == null) return null;
        return current.getWindow().getDecorView().findViewWithTag(selector);
    }

    public synchronized void registerPluginClass(Class<? extends Plugin> pluginClass) {
        registerPluginClass(pluginClass, pluginClass.getName());
    }

    public synchronized void registerPluginClass(Class<? extends Plugin> pluginClass, String className) {
        pluginClasses.put(className, pluginClass);
    }

    public synchronized void setLocale(String locale) {
        this.locale = locale;
    }

    public synchronized String getPrivacyLegislation() {
        return privacyLegislation;
    }

    public synchronized void setPrivacyLegislation(String legislation) {
        this.privacyLegislation = legislation;
    }

    /* Keeping the profile on the device ------------------------------------------------------ */

    private boolean refuse(Callback callback) {
        if (enabled) return false;
        callback.onError(new Error("The client is disabled"));
        return true;
    }

    private void load() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        profileId = prefs.getString(KEY_PROFILE_ID, null);
        if (profileId == null) {
            profileId = UUID.randomUUID().toString();
        }
        try {
            JSONObject values = new JSONObject(prefs.getString(KEY_VALUES, "{}"));
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                profileValues.put(key, toList(values.getJSONArray(key)));
            }
            consentedObjectives.addAll(toList(new JSONArray(prefs.getString(KEY_CONSENTED, "[]"))));
            refusedObjectives.addAll(toList(new JSONArray(prefs.getString(KEY_REFUSED, "[]"))));
        } catch (JSONException e) {
            profileValues.clear();
        }
        save();
    }

    private void save() {
        if (context == null) return;
        JSONObject values = new JSONObject();
        try {
            for (Map.Entry<String, List<String>> entry : profileValues.entrySet()) {
                values.put(entry.getKey(), new JSONArray(entry.getValue()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_PROFILE_ID, profileId)
            .putString(KEY_VALUES, values.toString())
            .putString(KEY_CONSENTED, new JSONArray(consentedObjectives).toString())
            .putString(KEY_REFUSED, new JSONArray(refusedObjectives).toString())
            .apply();
    }

    private static List<String> toList(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
