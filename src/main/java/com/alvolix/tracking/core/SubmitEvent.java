package com.alvolix.tracking.core;

/**
 * A tracked form submission, reported with its result and message. The constants are in BehaviorEvent.
 */
public class SubmitEvent extends BehaviorEvent {

    SubmitEvent(EventName en) {
        super(en);
    }
}
