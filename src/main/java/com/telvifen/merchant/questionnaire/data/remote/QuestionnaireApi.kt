package com.telvifen.merchant.questionnaire.data.remote

/**
 * Relative path with no leading slash, resolved against the requests' base URL.
 */
private const val QUESTIONNAIRE_PATH = "api/questionnaires"
