/*
 * Warns when the SDK's page and click entry points are called from an unexpected app method, which
 * it finds by reading the thread's stack trace at a fixed depth. Mismatches are logged and sent to
 * ErrorReporter as warnings, and any failure inside a check is reported instead of thrown.
 */
package com.alvolix.tracking.core;

import android.app.Activity;
import android.app.Fragment;
import android.util.Log;

import com.alvolix.tracking.core.service.ErrorReporter;

/**
 * Checks from which methods the page and click callbacks of the SDK are called.
 */
class ApiUsageChecker {

    /**
     * Support-library Fragment class, or null when that library is absent.
     */
    private Class fragmentClass;

    ApiUsageChecker() {
        try {
            // The support library Fragment is loaded if available
            this.fragmentClass = Class.forName("android.support.v4.app.Fragment").newInstance().getClass();
        } catch (Exception e) {  //ignore exceptions, the library is optional
        }
    }

    /**
     * Lifecycle names need an Activity or Fragment subclass, and web names need exactly
     * WebTracker. For example, onResume on a class extending Activity passes, while onResume on a
     * plain helper class fails, and so does a class that cannot be loaded.
     */
    private boolean isCallerValid(String callerClassName, String callerMethodName, String validMethodNameForActivity, String validMethodNameForWebTracker) {
        boolean validCaller = false;
        if (callerMethodName.equals(validMethodNameForActivity)) {
            try {
                Class<?> callerClass = Class.forName(callerClassName);
                validCaller = (Fragment.class.isAssignableFrom(callerClass)
                        || Activity.class.isAssignableFrom(callerClass)
                        || (this.fragmentClass != null && this.fragmentClass.isAssignableFrom(callerClass)));
            } catch (Exception e) {  //ignore exceptions
            }
        } else if (callerMethodName.equals(validMethodNameForWebTracker)
                && callerClassName.equals(WebTracker.class.getName())) {
            validCaller = true;
        }
        return validCaller;
    }

    private StackTraceElement getCaller() {
        // Depth 5 skips getStackTrace's own frames, this method, the checkOnX method and the
        // BehaviorAgent entry point, landing on the app's method; adding a wrapper in that chain
        // shifts which frame is inspected.
        return Thread.currentThread().getStackTrace()[5];
    }

    void checkOnEnteringPage() {
        try {
            // Each getCaller call here runs at the same stack depth, so all of them return the
            // same frame.
            if (!isCallerValid(
                    getCaller().getClassName(), getCaller().getMethodName(),
                    "onResume", "onEnteringPage")) {
                Log.w("Fintrace",
                        "Please call 'CreditXAgent.onEnteringPage' in method 'onResume' of subclass of "
                                + "Activity or Fragment");
                ErrorReporter.reportWarning("'onEnteringPage' caller: " + getCaller());
            }
        } catch (Throwable e) {
            ErrorReporter.reportException(e, "APIUsageChecker");
        }
    }

    void checkOnLeavingPage() {
        try {
            if (!isCallerValid(
                    getCaller().getClassName(), getCaller().getMethodName(),
                    "onPause", "onLeavingPage")) {
                Log.w("Fintrace",
                        "Please call 'CreditXAgent.onLeavingPage' in method 'onPause' of subclass of "
                                + "Activity or Fragment");
                ErrorReporter.reportWarning("'onLeavingPage' caller: " + getCaller());
            }
        } catch (Throwable e) {
            ErrorReporter.reportException(e, "APIUsageChecker");
        }
    }

    /**
     * Warns unless BehaviorAgent.onClick() is called from a method named onTouch or onClick.
     */
    void checkOnClick() {
        try {
            StackTraceElement ste = getCaller();
            String methodName = ste.getMethodName();
            // Only the method name is checked here, so an onTouch or onClick in any class is
            // accepted.
            if (!methodName.equals("onTouch") && !methodName.equals("onClick")) {
                Log.w("Fintrace", "Call 'CreditXAgent.onClick' in " + ste);
                ErrorReporter.reportWarning("'onClick' caller: " + ste);
            }
        } catch (Throwable e) {
            ErrorReporter.reportException(e, "APIUsageChecker");
        }
    }
}
