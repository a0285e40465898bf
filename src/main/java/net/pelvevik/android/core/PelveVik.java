/*
 * Builds the SDK's objects from an Application and a Configuration: time handler, shared
 * preference store, device identity, API client, a Room database with its 7-to-8 migration, the
 * Core that ties them together, and an ApplicationObserver. loadConfiguration fills Core for
 * settings, beacons, surfaces and geo zones, reading the database first and the API as fallback,
 * and reports an error when a required part is missing. The is...Stale checks compare cached
 * update times against a 12-hour window. Errors are dispatched both to the main thread and to a
 * background executor.
 */
package net.pelvevik.android.core;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.bradara.feature.eventcompanion.crowd.PelveVikStartTrackingWorker$doWork$configuration$1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.pelvevik.android.core.database.AppDatabase;
import net.pelvevik.android.core.database.AppDatabaseWrapper;
import net.pelvevik.android.core.database.SettingsDao;
import net.pelvevik.android.core.modules.Beacon;
import net.pelvevik.android.core.modules.BeaconBatteryLevel;
import net.pelvevik.android.core.modules.Beacons;
import net.pelvevik.android.core.modules.GeoZones;
import net.pelvevik.android.core.modules.Module;
import net.pelvevik.android.core.modules.Settings;
import net.pelvevik.android.core.modules.Surfaces;

/**
 * Responsible for initializing the Android SDK, loading its configuration and reporting errors.
 */
public final class PelveVik {

    /**
     * Registered on the Room builder, so a version 7 database is migrated to version 8 when it is
     * opened.
     */
    public static final Migration migration7To8 = new DatabaseMigration(7, 8);
    /**
     * loadConfiguration posts its completion task through this static field, so it must be set
     * before loadConfiguration runs.
     */
    public static PelveVik instance;
    /**
     * Shared by all instances; it runs the background task from dispatchError.
     */
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    /**
     * Set to true only at the end of a successful loadConfiguration.
     */
    public static boolean initialized;

    public final HashMap<String, Module> enabledModules;
    public final String configKey;
    public final PelveVikStartTrackingWorker$doWork$configuration$1 errorListener;
    public final Handler mainHandler;

    public final int intervalMinutes;
    public final Context context;
    public final String serverKey;
    public final BeaconController beaconState;
    public final PreferenceStore cache;
    public final TimeHandler timeHandler;

    public final Core core;
    public final ApplicationObserver appObserver;

    /**
     * Both ends are inclusive, and a null time yields false. Example: with a start of 1,000 and an
     * end of 2,000, both 1,000 and 2,000 give true, while 2,001 gives false.
     */
    public static boolean isInRange(Long availableTime, long intervalStartTime, long intervalEndTime) {
        if (availableTime == null) {
            return false;
        } else {
            return availableTime >= intervalStartTime && availableTime <= intervalEndTime;
        }
    }

    public PelveVik(Application application, Configuration configuration) {
        // Bound to the main looper, so the tasks posted by loadConfiguration and dispatchError run
        // on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());

        this.context = application.getApplicationContext();
        this.configKey = configuration.appKey;
        this.errorListener = configuration.errorListener;
        this.enabledModules = configuration.modules;
        this.intervalMinutes = configuration.intervalMinutes;
        this.serverKey = configuration.serverKey;
        this.beaconState = new BeaconController(this.context);

        timeHandler = new TimeHandler();

        // One store is shared by DeviceIdentity, ApiClient, FirehoseManager and Core, so
        // timestamps that Core caches are seen by the checks here.
        this.cache = new PreferenceStore();
        DeviceIdentity deviceIdentity = new DeviceIdentity(context, configuration.identitySource, configuration.identityOptions, cache);

        ApiClient api = new ApiClient(context, deviceIdentity, configuration.appKey, timeHandler, cache);

        RoomDatabase.Builder<AppDatabase> builder;
        builder = Room.databaseBuilder(context, AppDatabase.class,
                Beacon.decode(""));

        builder.addMigrations(migration7To8);
        builder.d();

        AppDatabase db = builder.build();

        this.core = new Core(api, this.enabledModules, new AppDatabaseWrapper(db), new FirehoseManager(context, this.configKey, deviceIdentity, this.cache), this.cache, application, timeHandler, this.beaconState);
        // A null serverKey is passed to the ApplicationObserver as demo mode.
        boolean isDemoMode = serverKey == null;
        this.appObserver = new ApplicationObserver(this.core, isDemoMode);
    }

    /**
     * Returns true on failure and false on success. Each part is read from the database first;
     * only when it is absent or empty is it fetched, persisted and applied. Missing settings,
     * missing surfaces, or missing beacons when the module key is enabled end the load through
     * reportError.
     */
    public final boolean loadConfiguration() {
        Settings settings = null;
        SettingsDao settingsDao = this.core.database.appDatabase.settingsDao();
        settings = settingsDao.get(this.configKey);
        if (settings != null) {
            this.core.applyConfiguration(settings);
        } else {
            // A fetched result is handed to onSettingsReceived for saving before it is applied.
            settings = this.core.api.fetchSettings();
            if (settings == null) {
                reportError("");
                return true;
            }
            this.core.onSettingsReceived(settings);
            this.core.applyConfiguration(settings);
        }

        // Beacons are loaded only when enabledModules contains this key.
        if (this.enabledModules.containsKey(FirehoseManager.decode(""))) {
            ArrayList beaconsList = this.core.database.appDatabase.beaconDao().getAll(this.configKey);
            if (beaconsList.isEmpty()) {
                beaconsList = this.core.api.fetchBeacons();
                if (beaconsList == null || beaconsList.isEmpty()) {
                    reportError("");
                    return true;
                }
                Beacons beacons = new Beacons(beaconsList);
                this.core.onBeaconsReceived(beacons);
                this.core.applyConfiguration(beacons);
            } else {
                this.core.applyConfiguration(new Beacons(beaconsList));
            }
        }

        // Surfaces are required whatever modules are enabled; an empty result from both database
        // and API ends the load.
        ArrayList surfacesList = this.core.database.appDatabase.surfaceDao().getAll(this.configKey);
        if (surfacesList.isEmpty()) {
            surfacesList = this.core.api.fetchSurfaces();
            if (surfacesList == null || surfacesList.isEmpty()) {
                reportError("");
                return true;
            }

            this.core.onSurfacesReceived(surfacesList);
            this.core.applyConfiguration(new Surfaces(surfacesList));
        }
        this.core.applyConfiguration(new Surfaces(surfacesList));

        // Geo zones are optional: without any, loading goes on
        ArrayList geozonesList = this.core.database.appDatabase.geoZoneDao().getAll(this.configKey);
        if (geozonesList.isEmpty()) {
            geozonesList = this.core.api.fetchGeoZones();
            if (geozonesList != null && !geozonesList.isEmpty()) {
                this.core.onGeoZonesReceived(geozonesList);
                this.core.applyConfiguration(new GeoZones(geozonesList));
            }
        } else {
            this.core.applyConfiguration(new GeoZones(geozonesList));
        }

        /*
         * From this point, the configuration has been loaded.
         */

        PelveVik instance = PelveVik.instance;
        try {
            // Posts through the static instance rather than this one; a failure to post counts as
            // a failed load and leaves initialized false.
            instance.mainHandler.post(new PelveVikTask(instance, 2));
        } catch (Exception e) {
            Log.e(FirehoseManager.decode(""), Beacon.decode(""));
            return true;
        }

        PelveVik.initialized = true;
        return false;
    }

    /**
     * Returns true when the module key is absent; otherwise it is true only when beaconsUpdatedAt
     * lies within the last 12 hours. Example: at now = 100,000,000 ms the window starts at
     * 56,800,000, so a stamp of 50,000,000 gives false.
     */
    public final boolean isBeaconsStale() {
        if (!this.enabledModules.containsKey(FirehoseManager.decode(""))) {
            return true;
        }

        long currentTime = timeHandler.now();

        long intervalEndTime = currentTime;
        long halfDayInMs = 1000L * 60L * 60L * 12L;
        long intervalStartTime = intervalEndTime - halfDayInMs;

        // Loaded from preferences only while the cache is null; after that, the cached value is
        // used, which Core's onBeaconsReceived also updates.
        if (cache.beaconsUpdatedAt == null) {
            cache.beaconsUpdatedAt = PreferenceStore.getLong(context, BeaconBatteryLevel.decode(""));
        }
        Long availableTime = cache.beaconsUpdatedAt;

        return isInRange(availableTime, intervalStartTime, intervalEndTime);
    }

    /**
     * Uses the same 12-hour window as the beacon check, but without a module check.
     */
    public final boolean isSettingsStale() {
        long currentTime = timeHandler.now();

        long intervalEndTime = currentTime;
        long halfDayInMs = 1000L * 60L * 60L * 12L;
        long intervalStartTime = intervalEndTime - halfDayInMs;

        if (cache.settingsUpdatedAt == null) {
            cache.settingsUpdatedAt = PreferenceStore.getLong(context, BeaconBatteryLevel.decode(""));
        }

        Long availableTime = cache.settingsUpdatedAt;

        return isInRange(availableTime, intervalStartTime, intervalEndTime);
    }

    public final boolean isSurfacesStale() {
        // Returns true when enabledModules lacks this key; otherwise uses the same 12-hour window.
        if (!this.enabledModules.containsKey(Beacon.decode(""))) {
            return true;
        }

        long currentTime = timeHandler.now();

        long intervalEndTime = currentTime;
        long halfDayInMs = 1000L * 60L * 60L * 12L;
        long intervalStartTime = intervalEndTime - halfDayInMs;

        if (cache.surfacesUpdatedAt == null) {
            cache.surfacesUpdatedAt = PreferenceStore.getLong(context, BeaconBatteryLevel.decode(""));
        }

        Long availableTime = cache.surfacesUpdatedAt;

        return isInRange(availableTime, intervalStartTime, intervalEndTime);
    }

    public final void reportError(String message) {
        Log.e(FirehoseManager.decode(""), message);
        // Logs the message first, then notifies listeners on both threads.
        dispatchError();
    }

    public final void dispatchError() {
        // A failure to post to the main thread is only logged; the background task is submitted
        // either way.
        try {
            mainHandler.post(new PelveVikTask(this, 1));
        } catch (Exception e) {
            Log.e(FirehoseManager.decode(""), Beacon.decode(""), e);
        }
        backgroundExecutor.submit(new PelveVikTask(this, 0));
    }
}
