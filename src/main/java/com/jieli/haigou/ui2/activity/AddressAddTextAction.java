/*
 * Adapts an RxJava Action1 to AddressAddActivity: each emitted value is cast to CharSequence and
 * passed to access$4200, together with the activity captured by create.
 */
package com.jieli.haigou.ui2.activity;

import rx.functions.Action1;

final class AddressAddTextAction implements Action1 {
    private final AddressAddActivity activity;

    private AddressAddTextAction(AddressAddActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(AddressAddActivity activity) {
        return new AddressAddTextAction(activity);
    }

    @Override
    public void call(Object text) {
        AddressAddActivity.access$4200(this.activity, (CharSequence) text);
    }
}
