package com.ralvovio;

/**
 * Turns tracked requests into the states the app shows.
 */
public final class StateConverter {
    private StateConverter() {
    }

    /** PENDING until an answer came, SUCCEEDED for a 2xx status, FAILED for any other. */
    public static String fromRequest(Request request) {
        int status = request.getStatusCode();
        return status == 0 ? "PENDING" : status / 100 == 2 ? "SUCCEEDED" : "FAILED";
    }
}
