package com.ralvovio;

/**
 * The intent actions the app's service answers to.
 */
public final class ServiceActions {
    private ServiceActions() {
    }

    /** Asks the running service to close. */
    public static String closeRequest() {
        return "com.ralvovio.intent.action.CLOSE_REQUEST";
    }
}
