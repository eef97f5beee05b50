/*
 * Sends product-related HTTP requests through the shared HttpClient wrapper and returns each one
 * as a Reaktive Single or Completable. Most methods follow the same path. They fix a body map, an
 * HTTP method and a query map, and escape one string through the wrapper. Then, inside
 * singleFromCoroutine, they fetch the underlying Ktor client, let the wrapper fill in the URL and
 * headers, attach a JSON or empty body, add query parameters and decode the response into the
 * declared type. addToFavourites and requestProduct hand the whole call to the wrapper's PATCH and
 * POST helpers instead. The only state shared across calls is the injected wrapper.
 */
package com.telvifen.product.api

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asCompletable
import com.telvifen.network.HttpClient
import com.telvifen.product.api.model.ApiBaseVariantGroup
import com.telvifen.product.api.model.ApiCategory
import com.telvifen.product.api.model.ApiFavouritedProduct
import com.telvifen.product.api.model.ApiFeaturedProductsResponse
import com.telvifen.product.api.model.ApiProduct
import com.telvifen.product.api.model.ApiRequestProduct
import com.telvifen.product.api.model.ApiResponse
import com.telvifen.product.api.model.ApiVariantResponse
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Holds no per-call state, so one instance can serve concurrent calls as far as the wrapper
 * allows.
 */
class HttpClientProductsApi(
  private val httpClient: HttpClient,
) {

  /**
   * Sends a PATCH to path with no body and completes when the wrapper's helper finishes; the
   * response content is not read here.
   */
  fun addToFavourites(path: String):  Completable {
    return httpClient.patchToCompletable<Unit>(path)
  }

  /**
   * Performs a GET on path with no body and no query parameters, and decodes the reply as a
   * wrapped list of categories.
   */
  fun categories(path: String):  Single<ApiResponse<List<ApiCategory>>> {
    val _body: Map<String, Any?>? = null
    val _method: HttpMethod = HttpMethod.Get
    val _finalizedParams: Map<String, Any?> = emptyMap()
    // The wrapper's escape extension is only reachable inside its scope, hence with(httpClient);
    // here it escapes an empty string because this call has no path argument.
    val _paramRepository: String = with(httpClient) { "".escape() }
    
    

    // The coroutine starts only when the returned Single is subscribed, so building the Single
    // sends nothing, and each subscription issues a fresh request.
    return singleFromCoroutine<ApiResponse<List<ApiCategory>>> {
      val _client: io.ktor.client.HttpClient = httpClient.httpClient()
      val response = _client.request {
        // URL building must come before the method and body so the wrapper works on an untouched
        // request builder; path and the escaped value are both handed to it.
        httpClient.buildUrl(this, path, _paramRepository)
        httpClient.buildHeaders(this)
        method = _method
        // Properties are sent as a flat JSON object; without them the request has no body.
        val content: OutgoingContent = if (_body != null) {
          // Numbers and booleans stay typed JSON primitives and every other value is turned into a
          // JSON string, so a map like price to 12.5 serialises as {"price":12.5}.
          TextContent(
            JsonObject(_body.mapValues { (_, value) ->
              when (value) {
                is Number -> JsonPrimitive(value)
                is Boolean -> JsonPrimitive(value)
                else -> JsonPrimitive(value.toString())
              }
            }).toString(),
            ContentType.Application.Json
          )
        } else {
          EmptyContent
        }
        setBody(content)
        // Each map entry becomes a URL query parameter; with the empty map used here, no
        // parameters are added.
        _finalizedParams.forEach {
          parameter(it.key, it.value)
        }
      }
      // Decoding fails, and the Single errors, if the response does not match the expected shape;
      // network failures surface the same way.
      response.body<ApiResponse<List<ApiCategory>>>()
    }
  }

  /**
   * PATCHes path with a one-field JSON body holding the new price, for example {"price":9.99} for
   * price 9.99.
   */
  fun editCatalogPrice(path: String, price: Double):  Completable {
    // Double is a Number, so the price takes the numeric branch below rather than being sent as
    // quoted text.
    val _body: Map<String, Any?>? = mapOf("price" to price,)
    val _method: HttpMethod = HttpMethod.Patch
    val _finalizedParams: Map<String, Any?> = emptyMap()
    val _paramRepository: String = with(httpClient) { "".escape() }
    

    // The request is typed as a Single of Unit and then turned into a Completable, so callers
    // learn only success or failure.
    return singleFromCoroutine<Unit> {
      val _client: io.ktor.client.HttpClient = httpClient.httpClient()
      val response = _client.request {
        httpClient.buildUrl(this, path, _paramRepository)
        httpClient.buildHeaders(this)
        method = _method
        val content: OutgoingContent = if (_body != null) {
          TextContent(
            JsonObject(_body.mapValues { (_, value) ->
              when (value) {
                is Number -> JsonPrimitive(value)
                is Boolean -> JsonPrimitive(value)
                else -> JsonPrimitive(value.toString())
              }
            }).toString(),
            ContentType.Application.Json
          )
        } else {
          EmptyContent
        }
        setBody(content)
        _finalizedParams.forEach {
          parameter(it.key, it.value)
        }
      }
      // Reading the body as Unit consumes the response without parsing a payload.
      response.body<Unit>()
    }.asCompletable()
  }

  /**
   * Performs a GET on path and decodes the reply directly as a list of favourited products, with
   * no ApiResponse wrapper around it.
   */
  fun favourites(path: String):  Single<List<ApiFavouritedProduct>> {
    val _body: Map<String, Any?>? = null
    val _method: HttpMethod = HttpMethod.Get
    val _finalizedParams: Map<String, Any?> = emptyMap()
    val _paramRepository: String = with(httpClient) { "".escape() }
    
    

    return singleFromCoroutine<List<ApiFavouritedProduct>> {
      val _client: io.ktor.client.HttpClient = httpClient.httpClient()
      val response = _client.request {
        httpClient.buildUrl(this, path, _paramRepository)
        httpClient.buildHeaders(this)
        method = _method
        val content: OutgoingContent = if (_body != null) {
          TextContent(
            JsonObject(_body.mapValues { (_, value) ->
              when (value) {
                is Number -> JsonPrimitive(value)
                is Boolean -> JsonPrimitive(value)
                else -> JsonPrimitive(value.toString())
              }
            }).toString(),
            ContentType.Application.Json
          )
        } else {
          EmptyContent
        }
        setBody(content)
        _finalizedParams.forEach {
          parameter(it.key, it.value)
        }
      }
      response.body<List<ApiFavouritedProduct>>()
    }
  }

  /**
   * Performs a GET on path and decodes the whole reply as a featured-products response.
   */
  fun featuredProducts(path: String):  Single<ApiFeaturedProductsResponse> {
    val _body: Map<String, Any?>? = null
    val _method: HttpMethod = HttpMethod.Get
    val _finalizedParams: Map<String, Any?> = emptyMap()
    val _paramRepository: String = with(httpClient) { "".escape() }
    
    

    return singleFromCoroutine<ApiFeaturedProductsResponse> {
      val _client: io.ktor.client.HttpClient = httpClient.httpClient()
      val response = _client.request {
        httpClient.buildUrl(this, path, _paramRepository)
        httpClient.buildHeaders(this)
        method = _method
        val content: OutgoingContent = if (_body != null) {
          TextContent(
            JsonObject(_body.mapValues { (_, value) ->
              when (value) {
                is Number -> JsonPrimitive(value)
                is Boolean -> JsonPrimitive(value)
                else -> JsonPrimitive(value.toString())
              }
            }).toString(),
            ContentType.Application.Json
          )
        } else {
          EmptyContent
        }
        setBody(content)
        _finalizedParams.forEach {
          parameter(it.key, it.value)
        }
      }
      response.body<ApiFeaturedProductsResponse>()
    }
  }

  /**
   * Builds a typed request model from category and productDetails and POSTs it with its
   * serializer, rather than using the flat map body the other methods use.
   */
  fun requestProduct(path: String, category: String, productDetails: String):  Completable {
    val _body: ApiRequestProduct = ApiRequestProduct(category,productDetails,)

    

    // The explicit serializer lets the wrapper encode the model without reflection; the returned
    // Completable carries only success or failure.
    return httpClient.postToCompletable(path, ApiRequestProduct.serializer(), _body)
  }

  /**
   * Performs a GET on path with an empty escaped value and decodes the reply as variant data.
   */
  fun variantByProdId(path: String):  Single<ApiVariantResponse> {
    val _body: Map<String, Any?>? = null
    val _method: HttpMethod = HttpMethod.Get
    val _finalizedParams: Map<String, Any?> = emptyMap()
    val _paramRepository: String = with(httpClient) { "".escape() }
    
    

    return singleFromCoroutine<ApiVariantResponse> {
      val _client: io.ktor.client.HttpClient = httpClient.httpClient()
      val response = _client.request {
        httpClient.buildUrl(this, path, _paramRepository)
        httpClient.buildHeaders(this)
        method = _method
        val content: OutgoingContent = if (_body != null) {
          TextContent(
            JsonObject(_body.mapValues { (_, value) ->
              when (value) {
                is Number -> JsonPrimitive(value)
                is Boolean -> JsonPrimitive(value)
                else -> JsonPrimitive(value.toString())
              }
            }).toString(),
            ContentType.Application.Json
          )
        } else {
          EmptyContent
        }
        setBody(content)
        _finalizedParams.forEach {
          parameter(it.key, it.value)
        }
      }
      response.body<ApiVariantResponse>()
    }
  }

  /**
   * Performs a GET for the variant group of one variant; the identifier reaches the request only
   * through the escaped value given to buildUrl.
   */
  fun variantGroupByVariant(path: String, variantId: String):  Single<ApiBaseVariantGroup> {
    val _body: Map<String, Any?>? = null
    val _method: HttpMethod = HttpMethod.Get
    val _finalizedParams: Map<String, Any?> = emptyMap()
    // The variant id is escaped first, so characters that are special in URLs do not break the
    // request address.
    val _paramRepository: String = with(httpClient) { variantId.escape() }
    

    return singleFromCoroutine<ApiBaseVariantGroup> {
      val _client: io.ktor.client.HttpClient = httpClient.httpClient()
      val response = _client.request {
        httpClient.buildUrl(this, path, _paramRepository)
        httpClient.buildHeaders(this)
        method = _method
        val content: OutgoingContent = if (_body != null) {
          TextContent(
            JsonObject(_body.mapValues { (_, value) ->
              when (value) {
                is Number -> JsonPrimitive(value)
                is Boolean -> JsonPrimitive(value)
                else -> JsonPrimitive(value.toString())
              }
            }).toString(),
            ContentType.Application.Json
          )
        } else {
          EmptyContent
        }
        setBody(content)
        _finalizedParams.forEach {
          parameter(it.key, it.value)
        }
      }
      response.body<ApiBaseVariantGroup>()
    }
  }

  /**
   * Performs a GET for a single product and decodes it wrapped in ApiResponse.
   */
  fun view(path: String, productId: String):  Single<ApiResponse<ApiProduct>> {
    val _body: Map<String, Any?>? = null
    val _method: HttpMethod = HttpMethod.Get
    val _finalizedParams: Map<String, Any?> = emptyMap()
    // The product id is escaped through the wrapper before it is handed to buildUrl with path.
    val _paramRepository: String = with(httpClient) { productId.escape() }
    

    return singleFromCoroutine<ApiResponse<ApiProduct>> {
      val _client: io.ktor.client.HttpClient = httpClient.httpClient()
      val response = _client.request {
        httpClient.buildUrl(this, path, _paramRepository)
        httpClient.buildHeaders(this)
        method = _method
        val content: OutgoingContent = if (_body != null) {
          TextContent(
            JsonObject(_body.mapValues { (_, value) ->
              when (value) {
                is Number -> JsonPrimitive(value)
                is Boolean -> JsonPrimitive(value)
                else -> JsonPrimitive(value.toString())
              }
            }).toString(),
            ContentType.Application.Json
          )
        } else {
          EmptyContent
        }
        setBody(content)
        _finalizedParams.forEach {
          parameter(it.key, it.value)
        }
      }
      response.body<ApiResponse<ApiProduct>>()
    }
  }

}
