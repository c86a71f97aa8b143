package com.ixvoza.carconnect.ws;

/**
 * Result of one web service call, delivered on the main thread: onSuccess with the parsed body,
 * or onError with a message to show.
 */
public interface RequestCallback<T> {
    void onSuccess(T response);

    void onError(String error);
}
