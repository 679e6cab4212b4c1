/*
 * Abstract subclass of ComponentBase that adds no members of its own.
 */
package com.ralvovio;

public abstract class BaseComponent extends ComponentBase {
}
