package com.telvifen.merchant.utils

import kotlinx.serialization.json.Json

/**
 * The app's shared parser for JSON it reads outside the HTTP client (JWT payloads, JSON values
 * from remote config). Keys a model does not declare are skipped.
 */
val json: Json = Json { ignoreUnknownKeys = true }
