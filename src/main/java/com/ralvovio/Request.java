package com.ralvovio;

/**
 * A request the app tracks, with the status code its answer came back with (0 while pending).
 */
public final class Request {
    private final int statusCode;

    public Request(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
