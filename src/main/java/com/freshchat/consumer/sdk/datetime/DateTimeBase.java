/*
 * Empty abstract base type with no members or behaviour.
 */
package com.freshchat.consumer.sdk.datetime;

public abstract class DateTimeBase {
}
