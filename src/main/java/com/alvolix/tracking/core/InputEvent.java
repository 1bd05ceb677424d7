package com.alvolix.tracking.core;

/**
 * A tracked input field: its content changes and its focus changes. The constants are in BehaviorEvent.
 */
public class InputEvent extends BehaviorEvent {

    InputEvent(EventName en) {
        super(en);
    }
}
