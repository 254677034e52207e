/*
 * Requests the service root path and emits its response body as a String.
 */
package by.com.bratetra.facesim.api

import io.reactivex.Flowable

import retrofit2.http.GET

public interface IpApiInterface {

    @GET("/")
    fun getIp(): Flowable<String>
}
