package com.ralvovio;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.events.Event;

/**
 * A YAML parser event that spans part of the input, from its start mark to its end mark.
 */
public abstract class NodeEvent extends Event {
    public NodeEvent(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }
}
