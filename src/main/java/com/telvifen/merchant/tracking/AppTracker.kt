/*
 * Declares AppTracker as a subtype of Tracking, adding no members of its own.
 */
package com.telvifen.merchant.tracking

interface AppTracker : Tracking
