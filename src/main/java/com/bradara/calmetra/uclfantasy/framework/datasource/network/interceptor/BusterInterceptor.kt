/*
 * Adds a "buster" query parameter to GET requests and, after successful POST calls, reads the JSON
 * reply to decide which cached endpoints to bust. intercept first rewrites the outgoing request.
 * It then sends it down the chain and passes the response to one of two handlers. The Store config
 * flag optimizeBusterChanges picks both the slug-mapping function and the response handler. The
 * suspend use cases are called through runBlocking, so the OkHttp thread waits for them. Any
 * response body that gets read is rebuilt from the read string before it is returned.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor

import com.google.gson.reflect.TypeToken
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.buster.GetEndpointSlug
import com.bradara.calmetra.uclfantasy.business.domain.buster.PostEndpointSlug
import com.bradara.calmetra.uclfantasy.business.domain.buster.isBusterPostEndPointSlug
import com.bradara.calmetra.uclfantasy.business.domain.buster.toBusterGetEndpointSlug
import com.bradara.calmetra.uclfantasy.business.domain.buster.toBusterGetEndpointSlugOptimized
import com.bradara.calmetra.uclfantasy.business.domain.buster.toBusterPostEndPointSlug
import com.bradara.calmetra.uclfantasy.business.interactor.buster.BustEndpointUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.buster.GetOrUpdateGetBusterStringUseCase
import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class BusterInterceptor @Inject constructor(
    private val bustEndpointUseCase: BustEndpointUseCase,
    private val getOrUpdateGetBusterStringUseCase: GetOrUpdateGetBusterStringUseCase,
    private val dataSerializer: DataSerializer,
    private val store: Store,
) : Interceptor {
    companion object {
        private const val TAG = "BusterResponseIntercept"
    }

    /**
     * Built once, so every parse reuses the same BaseResponse<Any> Gson type instead of rebuilding
     * it per response.
     */
    private val baseResponseType = TypeToken.getParameterized(BaseResponse::class.java, Any::class.java).type

    private suspend fun getBuster(pathSegment: String?): String? {
        // The mapping follows the same config flag that shouldUseBuster checks. A null segment, or
        // one that maps to no slug, gives null.
        val getBusterType = if (store.config?.optimizeBusterChanges == true) pathSegment?.toBusterGetEndpointSlugOptimized() else pathSegment?.toBusterGetEndpointSlug()

        // The elvis return exits with null before the use case runs when no slug was found.
        return getOrUpdateGetBusterStringUseCase(slug = getBusterType ?: return null)
    }

    /**
     * The flag is read here again after the request has been rewritten, so the response handler is
     * chosen independently of the request step.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = performRequestBustingAndGetNewRequest(chain = chain)
        return if (store.config?.optimizeBusterChanges == true) {
            performResponseBustingOptimize(chain = chain, request = newRequest)
        } else {
            performResponseBusting(chain = chain, request = newRequest)
        }
    }

    private fun performRequestBustingAndGetNewRequest(chain: Interceptor.Chain): Request {
        val oldRequest = chain.request()
        val oldUrl = oldRequest.url
        // The endpoint is identified only by the last path segment. For example, a URL ending in
        // ".../leagues/joined" yields "joined".
        val endPointSlug = oldUrl.pathSegments.lastOrNull()

        if (oldRequest.method == "GET" && shouldUseBuster(endPointSlug)) {
            // runBlocking blocks this network thread until the use case returns the buster string.
            val buster = runBlocking { getBuster(endPointSlug) }

            val newUrl = oldUrl.newBuilder()
                .addQueryParameter("buster", buster)
                .build()

            return oldRequest
                .newBuilder()
                .url(newUrl)
                .build()
        }
        // Requests that are not GET, or that have no mapped slug, go on as an unchanged rebuilt
        // copy.
        return oldRequest.newBuilder().build()
    }

    /**
     * This variant reads the body of every response, whatever its method or status. It parses the
     * body only when the call succeeded and the slug maps to a POST slug.
     */
    private fun performResponseBusting(chain: Interceptor.Chain, request: Request): Response {

        val endPointSlug = request.url.pathSegments.lastOrNull()

        val response = chain.proceed(request)

        // Calling toString on a null body string yields the text "null". That text is then what
        // the rebuilt body carries.
        val responseString = response.body?.string().toString()
        if (response.isSuccessful) {
            if ((endPointSlug ?: "").isBusterPostEndPointSlug()) {
                try {
                    Logger.i("performResponseBusting: PostEndpointSlug:${endPointSlug?.toBusterPostEndPointSlug()}")
                    val baseResponse = dataSerializer.fromJson<BaseResponse<*>>(responseString, baseResponseType)
                    // A retVal of 1 busts the endpoint that was just posted to.
                    if (baseResponse.meta.retVal == 1) {
                        endPointSlug?.toBusterPostEndPointSlug()?.let { runBlocking { bustEndpointUseCase(it) } }
                    }
                    if (endPointSlug?.toBusterPostEndPointSlug() == PostEndpointSlug.RE_JOIN) {
                        // For RE_JOIN, retVal 1, 2 or 3 triggers busting. With retVal 1, RE_JOIN
                        // is therefore busted twice: once at the step above and once here. With
                        // retVal 2, it is busted only here.
                        if (listOf(1, 2, 3).contains(baseResponse.meta.retVal)) {
                            runBlocking { bustEndpointUseCase(PostEndpointSlug.RE_JOIN) }
                        }
                    }
                    // A failed team creation, for example retVal 0, busts TEAM_CREATE_ERROR
                    // instead of TEAM_CREATE.
                    if (endPointSlug?.toBusterPostEndPointSlug() == PostEndpointSlug.TEAM_CREATE && baseResponse.meta.retVal != 1) {
                        runBlocking { bustEndpointUseCase(PostEndpointSlug.TEAM_CREATE_ERROR) }
                    }
                } catch (e: Exception) {
                    // Parse and use-case failures are only logged, so the response still reaches
                    // the caller.
                    Logger.e(TAG, "intercept: ", e)
                } catch (e: Throwable) {
                    Logger.e(TAG, "intercept: ", e)
                }
            }
        }
        // The body was consumed above, so it is rebuilt from the read string.
        return response.newBuilder()
            .body(
                responseString.toResponseBody(response.body?.contentType())
            )
            .build()
    }

    /**
     * Unlike the plain variant, this one reads the body only for a successful POST whose slug is
     * mapped. Every other response is returned as received, with its body unread.
     */
    private fun performResponseBustingOptimize(chain: Interceptor.Chain, request: Request): Response {

        val endPointSlug = request.url.pathSegments.lastOrNull()

        var response = chain.proceed(request)

        if (response.isSuccessful && request.method == "POST") {
            if ((endPointSlug ?: "").isBusterPostEndPointSlug()) {
                val responseString = response.body?.string().toString()

                try {
                    Logger.i("performResponseBusting: PostEndpointSlug:${endPointSlug?.toBusterPostEndPointSlug()}")
                    val baseResponse = dataSerializer.fromJson<BaseResponse<*>>(responseString, baseResponseType)
                    if (baseResponse.meta.retVal == 1) {
                        endPointSlug?.toBusterPostEndPointSlug()?.let { runBlocking { bustEndpointUseCase(it) } }
                    }
                    if (endPointSlug?.toBusterPostEndPointSlug() == PostEndpointSlug.RE_JOIN) {
                        if (listOf(1, 2, 3).contains(baseResponse.meta.retVal)) {
                            runBlocking { bustEndpointUseCase(PostEndpointSlug.RE_JOIN) }
                        }
                    }
                    if (endPointSlug?.toBusterPostEndPointSlug() == PostEndpointSlug.TEAM_CREATE && baseResponse.meta.retVal != 1) {
                        runBlocking { bustEndpointUseCase(PostEndpointSlug.TEAM_CREATE_ERROR) }
                    }
                } catch (e: Exception) {
                    Logger.e(TAG, "intercept: ", e)
                } catch (e: Throwable) {
                    Logger.e(TAG, "intercept: ", e)
                }
                // The body stream was consumed by string(), so a new body is built from the same
                // text and content type.
                response = response.newBuilder()
                    .body(
                        responseString.toResponseBody(response.body?.contentType())
                    )
                    .build()
            }
        }
        return response
    }

    private fun shouldUseBuster(pathSegment: String?): Boolean {
        val endpointSlugOptimize = if (store.config?.optimizeBusterChanges == true) pathSegment?.toBusterGetEndpointSlugOptimized() else pathSegment?.toBusterGetEndpointSlug()

        // NEW_JOINED_LEAGUES is gated by useBusterForNewlyJoinedLeagueApi. If config or that flag
        // is null, the default is true.
        return if (endpointSlugOptimize == GetEndpointSlug.NEW_JOINED_LEAGUES) {
            store.config?.useBusterForNewlyJoinedLeagueApi ?: true
        } else {
            // Any other segment uses the buster only if it maps to a GET slug.
            endpointSlugOptimize != null
        }
    }
}
