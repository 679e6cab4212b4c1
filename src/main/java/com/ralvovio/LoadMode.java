package com.ralvovio;

/**
 * How a list loads: a first load or retry shows the loading view, a refresh the pull-to-refresh
 * spinner over the rows.
 */
public enum LoadMode {
    Get,
    Refresh
}
