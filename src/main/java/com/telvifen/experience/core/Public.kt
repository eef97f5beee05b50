/*
 * Declares a marker annotation that takes no parameters.
 */
package com.telvifen.experience.core

annotation class Public
