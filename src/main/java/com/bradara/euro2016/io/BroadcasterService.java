/*
 * Retrofit declaration that fetches a match's broadcaster page as a raw HTTP response wrapped in
 * an Observable.
 */
package com.bradara.euro2016.io;

import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Path;
import rx.Observable;

public interface BroadcasterService {

    @GET("/tools/broadcaster/idmatch={matchId}/index.html")
    Observable<Response> getBroadcasters(@Path("matchId") int matchId);

}
