/*
 * Fetches the province list with a GET over the injected Ktor client and suspends until the reply
 * is read.
 */
package com.telvifen.experience.provinces.data.remote

import com.telvifen.experience.provinces.data.remote.model.GetProvincesResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

private const val GET_PROVINCES_PATH = "api/province/getProvinces"

class ProvinceApi(
    private val client: HttpClient,
) {
    suspend fun getProvinces(): GetProvincesResponse {
        // body() reads the reply as GetProvincesResponse.
        return client.get(GET_PROVINCES_PATH).body()
    }
}
