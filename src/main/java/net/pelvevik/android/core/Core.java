/*
 * Coordinates the SDK's modules around one shared state: the constructor wires in the API client,
 * database, Firehose manager, preference store and beacon controller, and later calls work through
 * them. refreshConfiguration posts a heartbeat, falls back to the stored heartbeat on failure, and
 * drives the beacon controller's enabled flag and interval. applyConfiguration pushes each
 * received configuration to every enabled module and keeps the events, background, surfaces and
 * geo zone state that isInAnyGeoZone and onPositionUpdate read. The on...Received methods queue
 * saves on the single-thread executor and stamp update times in the preference store. The service
 * and module start/stop methods guard against repeats with the started, serviceStarted and
 * lastStopTime fields.
 */
package net.pelvevik.android.core;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.AbstractKinesisRecorder;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder;
import com.bradara.calmetra.weurofantasy.framework.ui.TipsPlacementRunnable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.pelvevik.android.core.database.AppDatabaseWrapper;
import net.pelvevik.android.core.events.EventManager;
import net.pelvevik.android.core.modules.Beacon;
import net.pelvevik.android.core.modules.BeaconBatteryLevel;
import net.pelvevik.android.core.modules.BeaconLastSeen;
import net.pelvevik.android.core.modules.Beacons;
import net.pelvevik.android.core.modules.GeoZone;
import net.pelvevik.android.core.modules.GeoZones;
import net.pelvevik.android.core.modules.Module;
import net.pelvevik.android.core.modules.MonitoringInfo;
import net.pelvevik.android.core.modules.Settings;
import net.pelvevik.android.core.modules.Surface;
import net.pelvevik.android.core.modules.Surfaces;
import net.pelvevik.android.core.modules.Transferable;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The @Core class represents the core of the Crowd Connected SDK and is responsible for coordinating
 * various modules. It handles:
 * <p>
 * - Starting and stopping modules (Beacon, GPS, etc.).
 * - Refreshing configuration settings from the Crowd Connected backend.
 * - Processing and storing data in an AWS Kinesis data stream.
 */
public final class Core {

    /**
     * A single worker thread, so configuration saves queued by the on...Received methods run one
     * at a time, in the order they were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Holds the map reference passed to the constructor, not a copy, so the caller and Core see
     * the same modules.
     */
    public final HashMap<String, Module> enabledModules;

    public final ApiClient api;

    public final EventManager eventManager;
    public final AppDatabaseWrapper database;
    public final FirehoseManager firehose;
    public final PreferenceStore prefs;
    public final Application application;
    public final TimeHandler timeHandler;
    public final BeaconController beaconState;

    /**
     * Initializes the Core class with necessary components.
     * <p>
     *
     * @param api           The API instance used to refresh settings from the server.
     * @param enabledModules Map of all enabled modules.
     * @param database      Wrapper for the database to handle data persistence.
     * @param firehose      Handles data processing and storage to AWS Kinesis.
     * @param prefs         Manages preferences for different data types and update intervals.
     * @param application   The application context.
     * @param timeHandler   Source of the current time.
     * @param beaconState   Manages the state of the beacon module.
     */
    public Core(ApiClient api, HashMap<String, Module> enabledModules,
                AppDatabaseWrapper database, FirehoseManager firehose, PreferenceStore prefs,
                Application application, TimeHandler timeHandler, BeaconController beaconState) {

        this.api = api;
        this.enabledModules = enabledModules;
        // Created here rather than passed in, so each Core has its own EventManager.
        eventManager = new EventManager();
        this.database = database;
        this.firehose = firehose;
        this.prefs = prefs;
        this.application = application;
        this.timeHandler = timeHandler;
        this.beaconState = beaconState;
    }

    /**
     * Returns the parsed heartbeat, or the last stored one when the request or parsing fails; the
     * result then updates beaconState. It can return null when neither exists, and the interval
     * then falls back to 60 minutes.
     */
    public final HeartbeatResult refreshConfiguration() {
        HeartbeatResult batteryDetail = null;

        /**
         * Sending heartbeat
         */
        String androidId = api.deviceIdentity.getDeviceId(api.context);
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(Beacon.decode(""), androidId);
            String batLevel = api.getBatteryLevel();
            if (batLevel != null) {
                jsonBody.put(BeaconBatteryLevel.decode(""), batLevel);
            }

            // Only a 200 response with a body counts as success; any other response, null
            // included, takes the else branch and leads to the stored heartbeat.
            Response response = api.post(Beacon.decode(""), jsonBody);
            if (response != null && response.code() == 200 && response.body() != null) {
                JSONObject pulse = new JSONObject(response.body().string());
                batteryDetail = new HeartbeatResult(pulse.getInt(BeaconBatteryLevel.decode("")), api.timeHandler.now(), pulse.getBoolean(BeaconBatteryLevel.decode("")),
                        pulse.getBoolean(Beacon.decode("")));
            } else {
                Log.e(BeaconBatteryLevel.decode(""),
                        Beacon.decode(""));
                // An unsuccessful response is closed here because its body is never read.
                if (response != null) {
                    response.close();
                }
            }
        } catch (IOException |
                 JSONException e) {
            Log.e(Beacon.decode(""), BeaconBatteryLevel.decode(""), e);
        }

        // A successful result is kept both in prefs.heartbeatJson and in shared preferences, so a
        // later failing call can reload it through loadHeartbeat.
        if (batteryDetail == null) {
            batteryDetail = prefs.loadHeartbeat(application.getApplicationContext());
        } else {
            Context context = application.getApplicationContext();
            prefs.heartbeatJson = batteryDetail.toString();
            PreferenceStore.putString(context, BeaconBatteryLevel.decode(""), prefs.heartbeatJson);
        }

        // Interval used when no heartbeat, fresh or stored, is available.
        int intervalMinutes = 60;
        if (batteryDetail != null) {
            boolean beaconEnabled = batteryDetail.beaconEnabled;
            // Transitions act only while the controller is started: enabled to disabled stops it,
            // disabled to enabled starts it with true, and otherwise only the flag is copied.
            // Example: started=true, enabled=true, heartbeat beaconEnabled=false: the first branch
            // stops it, the second condition fails, and the else branch sets enabled=false again.
            if (beaconState.started && beaconState.enabled && !beaconEnabled) {
                beaconState.enabled = beaconEnabled;
                beaconState.stop();
            }
            if (beaconState.started && !beaconState.enabled && beaconEnabled) {
                beaconState.enabled = beaconEnabled;
                beaconState.start(true);
            } else {
                beaconState.enabled = beaconEnabled;
            }
            intervalMinutes = batteryDetail.intervalMinutes;
        }

        // A changed interval restarts the beacon module
        if (intervalMinutes != beaconState.intervalMinutes) {
            // Example: the controller holds 60 and the heartbeat says 15, so it is set to 15,
            // marked started and started with false, even if it was not started before.
            beaconState.intervalMinutes = intervalMinutes;
            beaconState.started = true;
            beaconState.start(false);
        }

        return batteryDetail;
    }

    public final void refreshBatteryModule() {
        Module batteryLevelMonitor = enabledModules.get(BeaconBatteryLevel.decode(""));
        // Returns early when no module is registered under this key or when it has no monitoring
        // info.
        if (batteryLevelMonitor == null || batteryLevelMonitor.getMonitoringInfo() == null) {
            return;
        }
        batteryLevelMonitor.getMonitoringInfo();
    }

    /**
     * Method to check if monitoring is within designated geozone
     *
     * @return boolean indicating if GPS device is within a Geozone
     */
    public final boolean isInAnyGeoZone() {
        // A null or empty zone list means there is nothing to match, so the location is never
        // looked up.
        if (geoZones == null || geoZones.isEmpty()) {
            return false;
        }
        Module gpsModule = enabledModules.get(DeviceIdentity.decode(""));
        if (gpsModule == null) {
            return false;
        }
        MonitoringInfo location = gpsModule.getMonitoringInfo();
        if (location == null) {
            return false;
        }
        boolean inGeoZone = false;

        for (GeoZone geoZone : geoZones) {
            // Converts degrees to radians; the half deltas are half the angular differences that
            // the haversine terms use.
            double fi1 = location.latitude * Math.PI / 180.0;
            double fi2 = geoZone.latitude * Math.PI / 180.0;
            double halfDeltaLat = (geoZone.latitude - location.latitude) * Math.PI / 180.0 / 2.0;
            double halfDeltaLon = (geoZone.longitude - location.longitude) * Math.PI / 180.0 / 2.0;

            // Haversine formula
            double haversine = Math.sin(halfDeltaLon) * (Math.sin(halfDeltaLon) * (Math.cos(fi2) * Math.cos(fi1)))
                    + Math.sin(halfDeltaLat) * Math.sin(halfDeltaLat);

            // The central angle 2·atan2(√a, √(1−a)) times the mean Earth radius of 6371.0088 km
            // times 1000 gives metres, so geoZone.radius is compared in metres. Example: a 0.001°
            // latitude difference is about 111 m, which is inside a 150 m zone.
            double distanceFromCentrum = Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0 - haversine)) * 2.0 * 6371.0088 * 1000.0;

            // The test is strictly less-than, so a point exactly on the radius counts as outside;
            // the first matching zone ends the loop.
            if (distanceFromCentrum < geoZone.radius) {
                inGeoZone = true;
                break;
            }
        }
        return inGeoZone;
    }

    /**
     * The last position seen for each source is kept across calls, and onPositionUpdate's
     * reporting rule reads it.
     */
    public Position lastBeaconPosition = null;
    public Position lastGeoPosition = null;

    public final void onPositionUpdate(Position position) {
        // Snapshots are taken before the fields are overwritten below, so both rules compare
        // against the previous positions.
        Position lastBeaconPositionCopy = lastBeaconPosition;
        Position lastGeoPositionCopy = lastGeoPosition;

        long beaconReportingIntervalMs = 30000; //30 seconds
        long geoReportingIntervalMs = 10000; //10 seconds


        boolean isBeaconPositionAfterGeoPosition;
        // A position with lastBeaconPosition's source key is reportable when no geo position
        // exists, the last one is older than 10 s, or its priority is strictly higher. Example: a
        // geo position 12,000 ms old gives 12,000 > 10,000, so it is reportable whatever the
        // priority.
        isBeaconPositionAfterGeoPosition = position.source.equals(BeaconBatteryLevel.decode("")) &&
                (lastGeoPositionCopy == null
                        || timeHandler.now() - lastGeoPositionCopy.timestamp > geoReportingIntervalMs
                        || position.priority > lastGeoPositionCopy.priority);

        boolean isGeoPositionAfterBeaconPosition;
        // Positions with the geo source use a 30 s window against the last beacon position, and an
        // equal priority also wins (>=). Example: a beacon position 5 s old with the same priority
        // still makes this one reportable.
        isGeoPositionAfterBeaconPosition = position.source.equals(DeviceIdentity.decode("")) &&
                (lastBeaconPositionCopy == null
                        || timeHandler.now() - lastBeaconPositionCopy.timestamp > beaconReportingIntervalMs
                        || position.priority >= lastBeaconPositionCopy.priority);


        position.reportable = isBeaconPositionAfterGeoPosition || isGeoPositionAfterBeaconPosition;

        // History is updated before the eventsEnabled check, so positions keep shaping later
        // reportable decisions even while events are off.
        if (position.source.equals(DeviceIdentity.decode(""))) {
            lastGeoPosition = position;
        } else if (position.source.equals(BeaconBatteryLevel.decode(""))) {
            lastBeaconPosition = position;
        }

        if (!eventsEnabled) {
            return;
        }

        // The record joins the device id, the position text and the app key with decoded strings
        // between them; sending runs on the firehose executor, not on the calling thread.
        String deviceId = firehose.deviceIdentity.getDeviceId(firehose.context);
        String record = new StringBuilder().insert(0, deviceId).append(EventManager.decode("")).append(position.toString())
                .append(BeaconLastSeen.decode("")).append(firehose.appKey).toString();
        firehose.executor.execute(new TipsPlacementRunnable(10, firehose.positionRecorder, record, firehose.positionStream));
    }

    /**
     * Publish all data currently in the queue.
     */
    public final void flushRecorders() {
        // For each stream, flushBuffer and prepareSubmit are called before the submit task is
        // queued on the firehose executor, so the three submissions run off the calling thread in
        // queue order.
        String positionStream = EventManager.decode("");
        KinesisFirehoseRecorder positionRecorder = firehose.positionRecorder;
        firehose.flushBuffer(positionRecorder, positionStream);
        firehose.prepareSubmit();
        Executor firehoseExecutor = firehose.executor;
        firehoseExecutor.execute(new TipsPlacementRunnable(11, firehose, positionRecorder, BeaconLastSeen.decode("")));

        String eventStream = EventManager.decode("");
        KinesisFirehoseRecorder eventRecorder = firehose.eventRecorder;
        firehose.flushBuffer(eventRecorder, eventStream);
        firehose.prepareSubmit();
        firehoseExecutor.execute(new TipsPlacementRunnable(11, firehose, eventRecorder, BeaconLastSeen.decode("")));

        firehose.prepareSubmit();
        AbstractKinesisRecorder kinesisRecorder = firehose.kinesisRecorder;
        firehoseExecutor.execute(new TipsPlacementRunnable(11, firehose, kinesisRecorder, EventManager.decode("")));
        // Both catch blocks only log, so a failure of the final recorder call never reaches the
        // caller.
        try {
            kinesisRecorder.e();
        } catch (AmazonClientException e) {
            Log.e(BeaconLastSeen.decode(""),
                    EventManager.decode(""), e);
        } catch (Exception e) {
            Log.e(BeaconLastSeen.decode(""),
                    EventManager.decode(""), e);
        }
    }

    /**
     * An elapsedRealtime stamp of the last stop; 0 until stopForegroundService first runs.
     */
    public long lastStopTime = 0;

    /**
     * Start foreground service.
     */
    public final void startForegroundService() {
        // If the bound service reports that it stopped, the flag is cleared so that a new start
        // can proceed.
        if (serviceConnection != null && serviceConnection.service != null && serviceConnection.service.stopped) {
            serviceStarted = false;
        }

        // Starts are refused within 60 s of the last stop. Example: stopped at 1,000,000 ms
        // elapsed and called at 1,050,000 gives 50,000 ≤ 60,000, so it returns. elapsedRealtime is
        // monotonic, so wall-clock changes do not shift this window.
        if (serviceStarted || SystemClock.elapsedRealtime() - lastStopTime <= 60 * 1000) {
            return;
        }

        // Set before the start attempt so a repeated call returns early; the catch below resets it
        // on failure.
        serviceStarted = true;

        NotificationManager mNotificationManager = (NotificationManager) application.getSystemService(BeaconBatteryLevel.decode(""));

        // Notification channels exist only from API 26 (O), so older devices skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id of the channel.
            String id = DeviceIdentity.decode("");
            // The user-visible name of the channel.
            String name = BeaconBatteryLevel.decode("");
            androidx.compose.ui.text.font.a_2.D();
            NotificationChannel mChannel = com.facebook.internal.g_2.g(id, name);
            // Configure the notification channel.
            // The user-visible description of the channel.
            mChannel.setDescription(DeviceIdentity.decode(""));
            mNotificationManager.createNotificationChannel(mChannel);
        }
        // A new connection replaces any previous one, and stopForegroundService reaches the
        // service through it.
        serviceConnection = new PelveVikServiceConnection();
        Intent intent = new Intent(application, PelveVikService.class);
        // Any exception from starting or binding clears serviceStarted, so a later call tries
        // again.
        try {
            application.startService(intent);
            application.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            this.serviceStarted = false;
            Log.e(BeaconBatteryLevel.decode(""),
                    DeviceIdentity.decode(""), e);
        }
    }

    /**
     * The first call starts every module with the application context, timeHandler and this Core;
     * later calls restart them, because started stays true until stopModules clears it.
     */
    public final void startModules() {
        if (!started) {
            for (Module module : enabledModules.values()) {
                module.start(application.getApplicationContext(),timeHandler, this);
            }
            started = true;
        } else {
            for (Module module : enabledModules.values()) {
                module.restart();
            }
        }
    }

    public final void stopForegroundService() {
        // Does nothing until a service has been bound; recording lastStopTime opens the 60 s
        // window that startForegroundService checks.
        if (serviceConnection == null || serviceConnection.service == null) {
            return;
        }
        lastStopTime = SystemClock.elapsedRealtime();
        this.serviceStarted = false;
        serviceConnection.service.stopForeground(true);
    }

    public final void stopModules() {
        if (started) {
            for (Module module : enabledModules.values()) {
                module.stop();
            }
            started = false;
        }
    }

    /**
     * started guards startModules and stopModules, serviceStarted guards startForegroundService,
     * and eventsEnabled (default true) gates sending positions.
     */
    public boolean started = false;
    public boolean serviceStarted = false;
    public boolean active = true;
    public boolean eventsEnabled = true;
    /**
     * Maps surface id to Surface and is rebuilt whenever a Surfaces configuration arrives.
     */
    public HashMap surfaces;
    public List<GeoZone> geoZones;
    public final HashMap<String, Object> attributes = new HashMap<>();
    public boolean backgroundEnabled;

    /**
     * Every enabled module receives every configuration, whatever its type; Core's own fields are
     * then updated by type.
     */
    public final void applyConfiguration(Transferable configuration) {
        //Modules instances to receive configuration
        for (Module module : enabledModules.values()) {
            module.configure(configuration);
        }

        //Internal state
        if (configuration instanceof Settings) {
            Settings settings = (Settings) configuration;

            {
                Boolean isEnabled = settings.eventsEnabled;
                // A null eventsEnabled counts as enabled, while a null backgroundEnabled below
                // counts as disabled.
                eventsEnabled = isEnabled == null || isEnabled;
            }
            {
                Boolean isAllowedEnabled = settings.backgroundEnabled;
                backgroundEnabled = isAllowedEnabled != null && isAllowedEnabled;
            }
        }

        if (configuration instanceof Surfaces) {
            Surfaces surfacesTransfer = (Surfaces) configuration;

            // A fresh map each time, so surfaces missing from the new list are dropped; with
            // duplicate ids, the last one wins.
            surfaces = new HashMap<>();
            for (Surface surface : (List<Surface>) surfacesTransfer.items) {
                surfaces.put(surface.id, surface);
            }
        } else if (configuration instanceof GeoZones) {
            GeoZones geozonesTransfer = (GeoZones) configuration;

            // Stores the list reference itself, and isInAnyGeoZone iterates over it.
            geoZones = geozonesTransfer.items;
        }
    }

    /**
     * API used internally to invoke save beacons as recive from the api
     *
     * @param beacons configuration
     */
    public final void onBeaconsReceived(Beacons beacons) {
        // The save runs later on the executor while the timestamp is written at once, so the
        // timestamp can be stored before the save finishes.
        executor.execute(new SaveConfigurationTask(2, this, beacons));

        Context context = application.getApplicationContext();
        long currentTimeInMs = timeHandler.now();
        Long currentTime = Long.valueOf(currentTimeInMs);

        // The timestamp goes both to the in-memory cache and to preferences; PelveVik's beacon
        // check reads the cached value first.
        prefs.beaconsUpdatedAt = currentTime;
        PreferenceStore.putLong(context, FirehoseManager.decode(""), currentTimeInMs);
    }

    /**
     * API used internally to invoke save settings as recive from the api
     *
     * @param settings configuration
     */
    public final void onSettingsReceived(final Settings settings) {
        // Same pattern as for beacons, with the settings timestamp that the settings check reads.
        executor.execute(new SaveConfigurationTask(3, this, settings));

        Context context = application.getApplicationContext();
        long currentTimeInMs = timeHandler.now();
        Long currentTime = Long.valueOf(currentTimeInMs);

        prefs.settingsUpdatedAt = currentTime;
        PreferenceStore.putLong(context, FirehoseManager.decode(""), currentTimeInMs);
    }

    /**
     * API used internally to invoke save surfaces configuration as recive from the api
     *
     * @param surfaces configuration
     */
    public final void onSurfacesReceived(final ArrayList<Surface> surfaces) {
        executor.execute(new SaveListTask(this, surfaces, 1));

        Context context = application.getApplicationContext();
        long currentTimeInMs = timeHandler.now();
        Long currentTime = Long.valueOf(currentTimeInMs);
        // The surfaces timestamp is kept in memory and in preferences, as for the other
        // configuration types.
        prefs.surfacesUpdatedAt = currentTime;

        PreferenceStore.putLong(context, FirehoseManager.decode(""), currentTimeInMs);
    }

    /**
     * API used internally to invoke save geoZone configuration as recive from the api
     *
     * @param geozones configuration
     */
    public final void onGeoZonesReceived(final ArrayList<GeoZone> geozones) {
        executor.execute(new SaveListTask(this, geozones, 0));

        Context context = application.getApplicationContext();
        long currentTimeInMs = timeHandler.now();
        Long currentTime = Long.valueOf(currentTimeInMs);
        // The geo zones timestamp is kept in memory and in preferences, as for the other
        // configuration types.
        prefs.geoZonesUpdatedAt = currentTime;

        PreferenceStore.putLong(context, FirehoseManager.decode(""), currentTimeInMs);
    }

    /**
     * Set by startForegroundService; while it is null, stopForegroundService does nothing.
     */
    public PelveVikServiceConnection serviceConnection;
}
