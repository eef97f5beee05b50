/*
 * Kodein module that wires the search infrastructure: a search-term cache, two API clients and a
 * search repository. Each instance() argument is resolved by type from the DI container that
 * includes this module.
 */
package com.telvifen.merchant.search.infrastructure

import com.telvifen.merchant.search.domain.SearchRepository
import com.telvifen.merchant.search.infrastructure.api.HttpClientSearchApi
import com.telvifen.merchant.search.infrastructure.api.SearchApi
import com.telvifen.merchant.search.infrastructure.cache.SearchTermCache
import com.telvifen.merchant.search.infrastructure.cache.SearchTermCacheImpl
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object SearchInfrastructureDI {
 val module = DI.Module(name = "Search Infrastructure Module") {
  // bindProvider calls its block again on each retrieval, so consumers do not share cache
  // instances.
  bindProvider<SearchTermCache> {
   SearchTermCacheImpl(
    settings = instance()
   )
  }
  bindProvider<HttpClientSearchApi> {
   HttpClientSearchApi(
    httpClient = instance()
   )
  }
  bindProvider<SearchApi> {
   SearchApi(
    httpClient = instance()
   )
  }
  // bindSingleton builds the repository on first retrieval and reuses it afterwards.
  bindSingleton<SearchRepository> {
   SearchRepositoryImpl(
    searchApi = instance(),
    productsRepository = instance(),
    searchTermCache = instance(),
    countriesRepository = instance(),
    getPreOrderProducts = instance()
   )
  }
 }
}
