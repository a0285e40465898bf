package com.alletec.doris.common.ad.sdk;

/**
 * Marks a class that handles an advert session's analytic events; {@link AdvertSessionManager}
 * is one. Its callers use no member of it.
 */
public interface AnalyticEventHandler {
}
