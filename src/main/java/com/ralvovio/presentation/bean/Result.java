package com.ralvovio.presentation.bean;

/**
 * The panel's answer to an action with an outcome, such as a check-in.
 */
public final class Result extends Response {
}
