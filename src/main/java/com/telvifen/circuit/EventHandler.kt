package com.telvifen.circuit

/**
 * Single entry point through which callers pass events to a handler.
 */
interface EventHandler<Event> {
    /**
     * This function is used to handle events.
     * @param event the event to be handled
     */
    fun onEvent(event: Event)
}
