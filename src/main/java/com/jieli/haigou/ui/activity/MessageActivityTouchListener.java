/*
 * Routes every touch event on the view it is set on to MessageActivity.onTouch.
 */
package com.jieli.haigou.ui.activity;

import android.view.MotionEvent;
import android.view.View;

final class MessageActivityTouchListener implements View.OnTouchListener {
  private final MessageActivity activity;

  private MessageActivityTouchListener(MessageActivity activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener create(MessageActivity activity) {
    return new MessageActivityTouchListener(activity);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // The activity's answer is returned unchanged; true tells Android the touch was consumed, so
    // no further handling of that event takes place.
    return activity.onTouch(view,event);
  }
}
