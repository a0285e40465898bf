/*
 * Groups an ad's ad, creative and universal ids, and each of them may be null.
 */
package com.alletec.doris.entity

data class DorisAdIds(val adId: String?, val creativeId: String?, val adUniversalId: String?)
