/*
 * Keeps in-memory caches of in-app messages, in-app content grouped by category, pending events
 * and the latest notification, and writes each to storage under its own key through a lazily
 * created StorageManager. loadCache reads every cache at once and replaces the in-memory values.
 * Each async loader reads one cache, merges it with anything added in the meantime, then sets its
 * loaded flag and runs the callback. In-app messages get a timestamp when added and are pruned by
 * age from itemLifeSpan. init must run first, because it sets the context used for storage and
 * fixes the lifespan.
 */
package com.melvarel.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class CacheManager {
    static final String IN_APP_MESSAGES_CACHE = "SMInAppMessagesCache";
    static final String IN_APP_CONTENT_CACHE = "SMInAppContentCache";
    static final String EVENTS_CACHE = "SMEventsCache";
    static final String NOTIFICATIONS_CACHE = "SMNotificationsCache";
    static final String LAST_CLEAR_TIME = "SMLastClearTime";
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day: the shortest gap between two prunes started
     * from the load paths.
     */
    private final long CLEAR_INTERVAL = 24 * 60 * 60 * 1000;

    Context context;
    /**
     * Resolved once in init, so changing SMManager.CACHE_ITEM_LIFE_SPAN later does not affect this
     * instance.
     */
    SMClearCache itemLifeSpan;
    HashMap<String, InternalInAppMessage> inAppMessagesCache = new HashMap<>();
    HashMap<String, ArrayList<SMInAppContent>> inAppContentCache = new HashMap<>();
    /**
     * A copy-on-write list lets code iterate the events (for example through getEventsCache) while
     * others add or remove, because iterators see a snapshot.
     */
    CopyOnWriteArrayList<SMEvent> eventsCache = new CopyOnWriteArrayList<>();
    NotificationMessage latestNotification;
    /**
     * Callbacks waiting for the content cache while its file is being read; they are run and the
     * list is dropped once the read completes.
     */
    ArrayList<GlobalCallback> inAppContentCallbacks = new ArrayList<>();

    boolean inAppMessageCacheLoaded = false;
    boolean inAppContentCacheLoaded = false;
    /**
     * Set while the content read is pending, so a second caller queues its callback instead of
     * starting another read.
     */
    boolean inAppContentCacheLoading = false;
    boolean eventCacheLoaded = false;
    boolean notificationCacheLoaded = false;

    private StorageManager storageManager;

    /**
     * Leaves context null; init must be called before any storage access, since getStorageManager
     * passes context to StorageManager.
     */
    CacheManager() {
    }

    CacheManager(Context context) {
        init(context);
    }

    /**
     * Created on first use with whatever context is set at that moment.
     */
    StorageManager getStorageManager() {
        if (storageManager == null) {
            storageManager = new StorageManager(context);
        }
        return storageManager;
    }

    /**
     * The single source of "now" for both reception timestamps and clear times, so every age
     * comparison uses the same clock.
     */
    Date getDate() {
        return new Date();
    }

    void init(Context context) {
        this.context = context;

        itemLifeSpan = getItemLifeSpan();
    }

    /**
     * Get the cache expiracy delay
     *
     * @return The configured expiracy delay
     */
    SMClearCache getItemLifeSpan() {
        // Auto becomes Week when in-app messages are activated and Day otherwise; any explicit
        // setting is returned unchanged.
        if (SMManager.CACHE_ITEM_LIFE_SPAN == SMClearCache.Auto) {
            if (SMManager.inAppMessagesActivated) {
                return SMClearCache.Week;
            } else {
                return SMClearCache.Day;
            }
        } else {
            return SMManager.CACHE_ITEM_LIFE_SPAN;
        }
    }

    /**
     * Load the caches
     */
    void loadCache() {
        // Synchronous counterpart of the async loaders: every loaded flag is set even when a read
        // fails, because loadSingleCache falls back to an empty instance.
        SMLog.i("SM_SDK", "All cache loading...");
        StorageManager storage = getStorageManager();

        // Load the different cache
        inAppMessagesCache = loadSingleCache(HashMap.class, IN_APP_MESSAGES_CACHE);
        inAppMessageCacheLoaded = true;
        inAppContentCache = loadSingleCache(HashMap.class, IN_APP_CONTENT_CACHE);
        inAppContentCacheLoaded = true;
        eventsCache = loadSingleCache(CopyOnWriteArrayList.class, EVENTS_CACHE);
        eventCacheLoaded = true;
        try {
            latestNotification = (NotificationMessage) storage.readFromPrivateFile(NOTIFICATIONS_CACHE);
        } catch (Exception e) {
            // A failed notification read leaves no latest notification rather than stopping the
            // other loads.
            latestNotification = null;
            SMLog.e("SM_SDK", "An error occurred while reading the cache", e);
        }
        notificationCacheLoaded = true;
        SMLog.i("SM_SDK", "All cache loaded");

        // Clear the cache if it is time
        if (isLastClearTooOld()) {
            clearInAppMessageCache();
        }
    }

    <T> void asyncLoadSingleCache(final Class<T> cacheClass, final String cacheType, final GlobalCallback callback) {
        // Reads one cache in the background and hands the callback either the stored object or,
        // when nothing is stored, a new empty instance of cacheClass. If that instance cannot be
        // created, or starting the read throws, the error is logged and the callback is not
        // called.
        try {
            StorageManager storage = getStorageManager();
            storage.asyncReadFromPrivateFile(cacheType, new GlobalCallback() {
                @Override
                public void onAfterProcess(Object result) {
                    // saveEventsCache writes a plain ArrayList, so the stored events come back in
                    // that form and are converted to the list type the field needs.
                    if (cacheType.equals(EVENTS_CACHE) && result instanceof ArrayList) {
                        result = convertArrayListToCopyOnWriteArrayList((ArrayList<SMEvent>) result);
                    }
                    if (result == null) {
                        try {
                            result = cacheClass.newInstance();
                            callback.onAfterProcess(result);
                        } catch (Exception e) {
                            SMLog.e("SM_SDK", "An error occurred while instantiating a cache object", e);
                        }
                    } else {
                        callback.onAfterProcess(result);
                    }
                }
            });
        } catch (Exception e) {
            SMLog.e("SM_SDK", "An error occurred while reading the cache", e);
        }
    }

    <T> T loadSingleCache(Class<T> cacheClass, String cacheType) {
        // Synchronous read. Any read error becomes null, and null is replaced by a new empty
        // instance, so the result is null only if that instantiation also fails.
        T cache = null;
        try {
            StorageManager storage = getStorageManager();
            cache = (T)storage.readFromPrivateFile(cacheType);
            // Same ArrayList-to-copy-on-write conversion as the async path, for the same reason.
            if (cacheType.equals(EVENTS_CACHE) && cache instanceof ArrayList) {
                cache = (T)convertArrayListToCopyOnWriteArrayList((ArrayList<SMEvent>)cache);
            }
        } catch (Exception e) {
            SMLog.e("SM_SDK", "An error occurred while reading the cache", e);
            cache = null;
        }
        if (cache == null) {
            try {
                cache = cacheClass.newInstance();
            } catch (Exception e) {
                SMLog.e("SM_SDK", "An error occurred while instantiating a cache object", e);
            }
        }
        return cache;
    }

    // The stored events cache may be read back as a plain ArrayList
    private CopyOnWriteArrayList<SMEvent> convertArrayListToCopyOnWriteArrayList(ArrayList<SMEvent> arrayList) {
        return new CopyOnWriteArrayList<>(arrayList);
    }

    /**
     * Check if the last cache clear was too long ago
     *
     * @return Whether the last cache clear was too long ago
     */
    boolean isLastClearTooOld() {
        String lastClearTime = getStorageManager().read(LAST_CLEAR_TIME);
        // A missing or empty stored time counts as too old. Example: stored 1,000,000 and now
        // 86,401,001 give a difference of 86,400,001, which is more than 86,400,000, so the result
        // is true.
        return TextUtils.isEmpty(lastClearTime) || getDate().getTime() - Long.parseLong(lastClearTime) > CLEAR_INTERVAL;
    }

    // *************************************************************************** //
    // ********************************* IN-APPS ********************************* //
    // *************************************************************************** //
    /**
     * Load the in-app message cache asynchronously
     * @param callback The callback to call after loading the messages cache
     */
    void asyncLoadInAppMessageCache(final GlobalCallback callback) {
        // Only the first load reads the file; once loaded, the callback runs at once on the
        // calling thread.
        if (!inAppMessageCacheLoaded) {
            SMLog.i("SM_SDK", "Loading In-App message cache...");
            asyncLoadSingleCache(HashMap.class, IN_APP_MESSAGES_CACHE, new GlobalCallback() {
                @Override
                public void onAfterProcess(Object result) {
                    // Messages added while the file was loading are kept and win over stored ones.
                    HashMap<String, InternalInAppMessage> loaded = (HashMap<String, InternalInAppMessage>) result;
                    // If messages were added while the file was loading, the merged map differs
                    // from what is stored, so it is written back.
                    boolean addedDuringLoad = !inAppMessagesCache.isEmpty();
                    // putAll lets in-memory messages replace stored ones that have the same id.
                    loaded.putAll(inAppMessagesCache);
                    inAppMessagesCache = loaded;
                    if (addedDuringLoad) {
                        saveInAppMessageCache();
                    }
                    inAppMessageCacheLoaded = true;
                    SMLog.i("SM_SDK", "In-App message cache loaded");
                    // Expiry is checked only after the loaded map is merged into the in-memory one.
                    if (isLastClearTooOld()) {
                        clearInAppMessageCache();
                    }
                    if (callback != null) {
                        callback.onAfterProcess(null);
                    }
                }
            });
        } else if (callback != null) {
            callback.onAfterProcess(null);
        }
    }

    /**
     * Clear the message cache of not valid in-apps
     */
    void clearInAppMessageCache() {
        // Cutoff example for Week: if now is 1,000,000,000,000, the cutoff is now minus
        // 604,800,000, and messages received before it are dropped. Month counts as 30 days and
        // Quarter as 90. With None nothing happens, not even the write of the clear time.
        long currentTime = getDate().getTime();
        if (itemLifeSpan != SMClearCache.None) {
            long clearInAppTime = 0;
            switch (itemLifeSpan) {
                case Day:
                    clearInAppTime = currentTime - 24 * 60 * 60 * 1000L;
                    break;
                case Week:
                    clearInAppTime = currentTime - 7 * 24 * 60 * 60 * 1000L;
                    break;
                case Month:
                    clearInAppTime = currentTime - 30 * 24 * 60 * 60 * 1000L;
                    break;
                case Quarter:
                    clearInAppTime = currentTime - 3 * 30 * 24 * 60 * 60 * 1000L;
                    break;
                default:
                    // With any other lifespan value the cutoff is now, so every message received
                    // before this call is removed.
                    clearInAppTime = currentTime;
                    break;
            }

            StorageManager storage = getStorageManager();
            boolean inAppRemoved = false;
            // Removes through the iterator so the HashMap can be changed while it is being walked.
            for (Iterator<Map.Entry<String, InternalInAppMessage>> i = inAppMessagesCache.entrySet().iterator(); i.hasNext(); ) {
                final InternalInAppMessage message = i.next().getValue();
                if (message.receptionDate < clearInAppTime) {
                    i.remove();
                    inAppRemoved = true;
                }
            }
            if (inAppRemoved) {
                // The file is rewritten only when something was actually removed.
                saveInAppMessageCache();
            }
            // The clear time is recorded even when nothing was removed, so the next load waits a
            // full interval before pruning again.
            storage.write(LAST_CLEAR_TIME, String.valueOf(currentTime));
        }
    }

    /**
     * Add one in-app message to the cache
     *
     * @param inAppMessage The message to add
     */
    void addToInAppMessageCache(InternalInAppMessage inAppMessage) {
        // With None, messages are not cached at all. Otherwise receptionDate is overwritten, so a
        // message's age counts from when it was inserted, and a message with the same id replaces
        // the older one.
        if (itemLifeSpan != SMClearCache.None) {
            inAppMessage.receptionDate = getDate().getTime();
            inAppMessagesCache.put(inAppMessage.id, inAppMessage);
            saveInAppMessageCache();
        }
    }

    /**
     * Add multiple in-app messages to the cache
     *
     * @param inAppMessages The messages to add
     */
    void addToInAppMessageCache(ArrayList<InternalInAppMessage> inAppMessages) {
        if (itemLifeSpan != SMClearCache.None) {
            // The whole batch shares one timestamp and is written to storage once, after the loop.
            long currentTime = getDate().getTime();
            for (InternalInAppMessage message : inAppMessages) {
                message.receptionDate = currentTime;
                inAppMessagesCache.put(message.id, message);
            }
            saveInAppMessageCache();
        }
    }

    /**
     * Get an in-app message from the cache
     *
     * @param messageId The in-app message id to find
     * @return The in-app message if found, null otherwise
     */
    InternalInAppMessage getFromInAppMessageCache(String messageId) {
        return inAppMessagesCache.get(messageId);
    }

    /**
     * Save the in-app message in the cache file on the phone
     */
    void saveInAppMessageCache() {
        try {
            StorageManager storage = getStorageManager();
            // A copy of the map is written, so later changes to the in-memory map do not change
            // the object given to storage.
            storage.writeInPrivateFile(IN_APP_MESSAGES_CACHE, new HashMap<>(inAppMessagesCache));
        } catch (Exception e) {
            // Getting the error text needs a non-null context.
            SMLog.e("SM_SDK", context.getString(R.string.sm_error_writing_cache), e);
        }
    }

    /**
     * Load the in-app content cache asynchronously
     * @param callback The callback to call after loading the cache
     */
    void asyncLoadInAppContentCache(final GlobalCallback callback) {
        // Only the first caller starts the read; callers arriving while it is pending are queued,
        // and later callers are answered at once.
        if (!inAppContentCacheLoaded && !inAppContentCacheLoading) {
            inAppContentCacheLoading = true;
            if (callback != null) {
                inAppContentCallbacks.add(callback);
            }

            SMLog.i("SM_SDK", "Loading In-App content cache...");
            asyncLoadSingleCache(HashMap.class, IN_APP_CONTENT_CACHE, new GlobalCallback() {
                @Override
                @SuppressWarnings("unchecked")
                public void onAfterProcess(Object result) {
                    // Stored content is used only if nothing was added in memory during the load;
                    // otherwise the stored map is discarded, not merged.
                    if (inAppContentCache.isEmpty()) {
                        inAppContentCache = (HashMap<String, ArrayList<SMInAppContent>>) result;
                    }
                    inAppContentCacheLoading = false;
                    inAppContentCacheLoaded = true;
                    SMLog.i("SM_SDK", "In-App content cache loaded");
                    GlobalCallback cb = null;
                    // Each callback is wrapped separately so that one throwing does not stop the
                    // rest from running.
                    for (Iterator<GlobalCallback> i = inAppContentCallbacks.iterator(); i.hasNext();) {
                        try {
                            cb = i.next();
                            cb.onAfterProcess(null);
                        } catch (Exception e) {
                            SMLog.e("SM_SDK", "Error while executing callback", e);
                        }
                    }
                    inAppContentCallbacks = null;
                }
            });
        } else {
            // A null callback is ignored in both the loading and the loaded state.
            if (!inAppContentCacheLoaded && callback != null) {
                inAppContentCallbacks.add(callback);
            } else if (inAppContentCacheLoaded && callback != null) {
                callback.onAfterProcess(null);
            }
        }
    }

    /**
     * Add some in-app content to the cache
     *
     * @param inAppContent The content to add to the cache
     */
    void addToInAppContentCache(ArrayList<SMInAppContent> inAppContent) {
        // A null list does nothing. Each item goes into its category's list, which is created the
        // first time that category appears.
        if (inAppContent != null) {
            for (SMInAppContent content : inAppContent) {
                if (!inAppContentCache.containsKey(content.category)) {
                    inAppContentCache.put(content.category, new ArrayList<SMInAppContent>());
                }
                // Items are not checked for duplicates, so adding the same content twice stores it
                // twice.
                inAppContentCache.get(content.category).add(content);
            }

            // sort the in-app content list (the newest first)
            for (Map.Entry<String, ArrayList<SMInAppContent>> entry : inAppContentCache.entrySet()) {
                Collections.sort(entry.getValue(), new Comparator<SMInAppContent>() {
                    @Override
                    public int compare(SMInAppContent content1, SMInAppContent content2) {
                        if (content1.creation > content2.creation) {
                            return -1;
                        } else if (content1.creation == content2.creation) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                });
            }
        }
    }

    /**
     * Get the in-app content stored in the cache for a category
     *
     * @param contentCategory The category to get
     * @return The in-app content ordered by most recent
     */
    ArrayList<SMInAppContent> getInAppContents(String contentCategory) {
        // Returns the cached list itself, so changing it changes the cache. An unknown category
        // gets a new empty list that is not stored.
        return inAppContentCache.containsKey(contentCategory) ? inAppContentCache.get(contentCategory) : new ArrayList<SMInAppContent>();
    }

    /**
     * Get the list of in-app content images
     *
     * @return the in-app content images
     */
    HashMap<String, Bitmap> getDownloadedImages() {
        // Images are keyed by content id across all categories, so when the same id appears twice,
        // only one image is kept.
        HashMap<String, Bitmap> images = new HashMap<>();
        for (Map.Entry<String, ArrayList<SMInAppContent>> entry : inAppContentCache.entrySet()) {
            for (SMInAppContent content : entry.getValue()) {
                if (content.image != null) {
                    images.put(content.id, content.image);
                }
            }
        }
        return images;
    }

    /**
     * Clear the in-app content cache
     */
    void clearInAppContentCache() {
        // Clears memory only; the stored file keeps its content until saveInAppContentCache runs.
        inAppContentCache = new HashMap<>();
    }

    /**
     * Save the in-app content on the phone
     */
    void saveInAppContentCache() {
        try {
            StorageManager storage = getStorageManager();
            storage.writeInPrivateFile(IN_APP_CONTENT_CACHE, new HashMap<>(inAppContentCache));
        } catch (Exception e) {
            SMLog.e("SM_SDK", context.getString(R.string.sm_error_writing_cache), e);
        }
    }

    // *************************************************************************** //
    // ***********************************EVENTS********************************** //
    // *************************************************************************** //
    void asyncLoadEventCache(final GlobalCallback callback) {
        // Loads the event list once and then merges in events that were added while it was
        // loading.
        if (!eventCacheLoaded) {
            SMLog.i("SM_SDK", "Loading event cache...");
            asyncLoadSingleCache(CopyOnWriteArrayList.class, EVENTS_CACHE, new GlobalCallback() {
                @Override
                @SuppressWarnings("unchecked")
                public void onAfterProcess(Object result) {
                    if (eventsCache.isEmpty()) {
                        eventsCache = (CopyOnWriteArrayList<SMEvent>) result;
                    } else {
                        // put the stored events before the ones added while the cache was loading
                        CopyOnWriteArrayList<SMEvent> tmpCache = eventsCache;
                        eventsCache = (CopyOnWriteArrayList<SMEvent>) result;
                        eventsCache.addAll(tmpCache);
                    }
                    eventCacheLoaded = true;
                    SMLog.i("SM_SDK", "Event cache loaded");
                    if (callback != null) {
                        callback.onAfterProcess(null);
                    }
                }
            });
        } else if (callback != null) {
            callback.onAfterProcess(null);
        }
    }

    /**
     * Add an event to the cache
     *
     * @param event The event to add
     */
    void addToEventsCache(SMEvent event) {
        // Every add rewrites the whole event list in storage.
        eventsCache.add(event);
        saveEventsCache();
    }

    /**
     * Get the events recorded in the cache
     *
     * @return The events recorded in the cache
     */
    CopyOnWriteArrayList<SMEvent> getEventsCache() {
        // Returns the live list; after clearEventsCache replaces the field, a reference obtained
        // earlier no longer reflects the cache.
        return eventsCache;
    }

    /**
     * Remove the specified event from the cache
     *
     * @param event The event to remove from the cache
     */
    void removeFromEventsCache(SMEvent event) {
        // Removal uses equals and removes only the first matching event.
        eventsCache.remove(event);
        saveEventsCache();
    }

    /**
     * Clear the events cache
     */
    void clearEventsCache() {
        // A new list replaces the field rather than emptying the old one, so lists handed out
        // earlier keep their events.
        eventsCache = new CopyOnWriteArrayList<>();
        saveEventsCache();
    }

    /**
     * Save the events cache into the cache file on the phone
     */
    void saveEventsCache() {
        try {
            StorageManager storage = getStorageManager();
            // Written as an ArrayList copy, which is why both load paths convert it back when
            // reading.
            storage.writeInPrivateFile(EVENTS_CACHE, new ArrayList<>(eventsCache));
        } catch (Exception e) {
            SMLog.e("SM_SDK", context.getString(R.string.sm_error_writing_cache), e);
        }
    }

    // *************************************************************************** //
    // *********************************NOTIFICATION******************************** //
    // *************************************************************************** //
    /**
     * Load the notification cache asynchronously
     * @param callback The callback to call after loading the notification
     */
    void asyncLoadNotificationCache(final GlobalCallback callback) {
        if (!notificationCacheLoaded) {
            SMLog.i("SM_SDK", "Loading notification cache...");
            StorageManager storage = getStorageManager();
            // Reads the stored notification directly, without asyncLoadSingleCache, so nothing is
            // stored there means null rather than an empty object.
            storage.asyncReadFromPrivateFile(NOTIFICATIONS_CACHE, new GlobalCallback() {
                @Override
                public void onAfterProcess(Object result) {
                    // A notification set while the read was pending wins over the stored one.
                    if (latestNotification == null) {
                        latestNotification = (NotificationMessage) result;
                    }
                    notificationCacheLoaded = true;
                    SMLog.i("SM_SDK", "Notification cache loaded");
                    if (callback != null) {
                        callback.onAfterProcess(null);
                    }
                }
            });
        } else if (callback != null) {
            callback.onAfterProcess(null);
        }
    }

    /**
     * Set the latest notification
     *
     * @param notification The latest notification arrived
     */
    void setLatestNotification(NotificationMessage notification) {
        // The field is updated before the write, so memory holds the new notification even if
        // storage fails.
        latestNotification = notification;
        try {
            StorageManager storage = getStorageManager();
            storage.writeInPrivateFile(NOTIFICATIONS_CACHE, latestNotification);
        } catch (Exception e) {
            SMLog.e("SM_SDK", context.getString(R.string.sm_error_writing_cache), e);
        }
    }

    /**
     * Get the latest notification recorded in the cache
     *
     * @return The latest notification recorded in the cache
     */
    NotificationMessage getLatestNotification() {
        return latestNotification;
    }
}
