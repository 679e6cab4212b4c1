/*
 * Maps Glide Option keys to values and falls back to each key's default when no value is stored.
 * updateDigest passes every stored pair to its key's update method, and equality and hashing use
 * only the stored map.
 */
package com.ralvovio;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Option;

import java.security.MessageDigest;

public final class Options implements DigestUpdatable {

  private final SimpleArrayMap values = new ArrayMap();

  private static void updateEntry(
      Option key, Object value, MessageDigest messageDigest) {
    key.update(value, messageDigest);
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option key = (Option) values.keyAt(i);
      Object value = values.valueAt(i);
      updateEntry(key, value, messageDigest);
    }
  }

  /** Returns the stored value, or the key's default when none is set. */
  public Object get(Option key) {
    // The check uses containsKey rather than a null result, so a key stored with a null value
    // returns null instead of its default.
    return values.containsKey(key) ? values.get(key) : key.getDefaultValue();
  }

  public void putAll(Options other) {
    // Entries from other replace existing values for the same keys.
    values.putAll(other.values);
  }

  public Options put(Option key, Object value) {
    values.put(key, value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
