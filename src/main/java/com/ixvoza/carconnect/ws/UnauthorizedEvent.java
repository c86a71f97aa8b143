package com.ixvoza.carconnect.ws;

/**
 * Posted on the EventBus (main thread) when the backend answers HTTP 401: the session token is no
 * longer valid.
 */
public class UnauthorizedEvent {
}
