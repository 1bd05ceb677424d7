package com.alvolix.tracking.core;

/**
 * A tap on a tracked control, reported with onClick. The constants are in BehaviorEvent.
 */
public class ClickEvent extends BehaviorEvent {

    ClickEvent(EventName en) {
        super(en);
    }
}
