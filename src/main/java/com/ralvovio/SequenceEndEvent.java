/*
 * SnakeYAML node event that carries start and end marks and whose ID is always SequenceEnd.
 */
package com.ralvovio;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.events.Event;

public final class SequenceEndEvent extends NodeEvent {

  public SequenceEndEvent(Mark startMark, Mark endMark) {
    super(startMark, endMark);
  }

  @Override
  public Event.ID getEventId() {
    return Event.ID.SequenceEnd;
  }
}
