/*
 * Holds the SDK's single agent and exposes static entry points that forward app events to an
 * EventCollector once initialisation has succeeded. init builds the shared services in dependency
 * order: user manager, storage, a SessionManager over that storage, error reporting, the
 * collectors, the scheduler, lifecycle tracking and a background uploader thread. Every public
 * event method first checks the initialized flag, which doInit sets only as its last step. Each
 * one also catches any Throwable, so tracking failures are reported and logged instead of reaching
 * the host app.
 */
package com.alvolix.tracking.core;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.alvolix.tracking.core.collector.EventCollector;
import com.alvolix.tracking.core.service.ErrorReporter;
import com.alvolix.tracking.core.service.EventUploader;
import com.alvolix.tracking.core.service.Scheduler;
import com.alvolix.tracking.core.service.SessionManager;
import com.alvolix.tracking.core.service.Storage;
import com.alvolix.tracking.core.service.UserManager;
import com.alvolix.tracking.core.util.Logger;

public class BehaviorAgent {
    private static Logger log = new Logger(BehaviorAgent.class.getSimpleName());

    /**
     * Sole instance; the constructor is private, and ForegroundTracker reaches the uploader
     * through it.
     */
    static final BehaviorAgent INSTANCE = new BehaviorAgent();

    private EventCollector eventCollector;

    private WebTracker webTracker;

    private Storage storage;

    private SessionManager sessionInfo;

    EventUploader uploader;

    /**
     * Static, but assigned in doInit, so it is only usable after initialisation.
     */
    private static ApiUsageChecker apiChecker;

    private String channel;

    private String appKey;

    private boolean initialized;

    private BehaviorAgent() {
    }

    public static DeviceInfo getDeviceInfo(Context context) {
        return DeviceInfoProvider.getDeviceInfo(context);
    }

    public static String getAppKey() {
        // Returns an empty string, and logs an error, when the SDK is not initialised.
        return !isInitialized() ? "" : INSTANCE.appKey;
    }

    public static String getChannel() {
        return !isInitialized() ? "" : INSTANCE.channel;
    }

    public static String getUserId() {
        return !isInitialized() ? "" : UserManager.getInstance().getUserId();
    }

    /**
     * Swallows any failure from doInit, so a failed init leaves the SDK uninitialised. Later calls
     * are then ignored with an error log rather than crashing.
     */
    public static void init(Application application, String channel, String appKey) {
        try {
            INSTANCE.doInit(application, channel, appKey);
        } catch (Throwable e) {
            final String tag = "Fintrace";
            Log.e(tag, "Fail to init " + tag + " XBehavior SDK.", e);
            log.logException(e);
        }
    }

    /**
     * Synchronized together with the initialized check, so concurrent init calls build the
     * services only once; calls after a success return immediately.
     */
    private synchronized void doInit(Application application, String channel, String appKey) {
        if (initialized) {
            return;
        }

        DeviceInfo deviceInfo = getDeviceInfo(application.getApplicationContext());
        Log.i("Fintrace", String.format("Init %s XBehavior SDK with appKey: %s, channel: %s; SDK Version: %s; Device ID: %s(%s)",
                "Fintrace", appKey, channel, "1.6.0", deviceInfo.getDeviceId(), deviceInfo.getDeviceIdType()));

        // An empty channel aborts before anything is stored and without setting initialized, so
        // init can be retried with a valid value.
        if (TextUtils.isEmpty(channel)) {
            Log.e("Fintrace", "Invalid app key '" + channel + "'");
            return;
        }

        this.channel = channel;
        this.appKey = appKey;

        final Context context = application.getApplicationContext();

        // Init user manager
        UserManager.init(context);

        // Init API usage checker to validate caller of the API functions of SDK.
        apiChecker = new ApiUsageChecker();

        // A Storage failure is logged and rethrown, ending doInit before SessionManager and
        // everything after it is created.
        try {
            this.storage = new Storage(context);
        } catch (Throwable e) {
            log.error(e.getMessage());
            throw e;
        }
        // SessionManager must exist before ErrorReporter.init, which takes it, and ErrorReporter
        // must be ready before checkDependencies reports through it.
        sessionInfo = new SessionManager(this.storage);

        // Init ErrorReporter.
        ErrorReporter.init(context, this.sessionInfo);

        // Check dependencies
        checkDependencies();

        // Both collectors receive the same SessionManager instance.
        this.eventCollector = new EventCollector(context, sessionInfo);
        this.webTracker = new WebTracker(context, sessionInfo);

        Scheduler.getInstance().start(context);

        // The WebView user agent can only be read on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            EventUploader.userAgent = new WebView(context).getSettings().getUserAgentString();
        }

        application.registerActivityLifecycleCallbacks(new ForegroundTracker(this, application));

        this.uploader = new EventUploader(context, storage, sessionInfo);
        // The uploader runs on its own thread; it is assigned before that thread starts and before
        // initialized is set.
        new Thread(uploader).start();

        // Set last, so a Throwable in any earlier step keeps every public method a no-op.
        initialized = true;
    }

    private void checkDependencies() {
        String[] classNames = {
                "androidx.core.content.PermissionChecker",
                "com.google.gson.Gson"
        };
        String[] jarNames = {
                "androidx.core:core",
                "com.google.code.gson:gson"
        };
        // classNames and jarNames are parallel arrays: jarNames[i] names the artifact that
        // provides classNames[i], so both must be edited together.
        for (int i = 0; i < classNames.length; i++) {
            String name = classNames[i];
            try {
                // Only checks that the class loads; a missing one is logged and reported but does
                // not stop initialisation.
                Class.forName(name);
            } catch (Throwable e) {
                String errorMessage = "Missing dependency on '" + jarNames[i] + "'";
                Log.e("Fintrace", errorMessage);
                ErrorReporter.reportError(errorMessage);
            }
        }
    }

    /**
     * Logs an error on every call made before init has succeeded.
     */
    private static boolean isInitialized() {
        if (!INSTANCE.initialized) {
            Log.e("Fintrace", "Fintrace XBehavior SDK is not properly initialized. Please call 'CreditXAgent.init' first.");
        }

        return BehaviorAgent.INSTANCE.initialized;
    }

    /**
     * Invoke in Activity.onResume or Fragment.onResume
     */
    public static void onEnteringPage(Page page) {
        // isInitialized guarantees that apiChecker and eventCollector were assigned; the usage
        // check runs before the event is recorded.
        if (isInitialized()) {
            try {
                apiChecker.checkOnEnteringPage();
                INSTANCE.eventCollector.enterPage(page, null);
            } catch (Throwable e) {
                ErrorReporter.reportException(e, "onEnteringPage");
                log.logException(e);
            }
        }
    }

    /**
     * Invoke in Activity.onPause or Fragment.onPause
     */
    public static void onLeavingPage(Page page) {
        if (isInitialized()) {
            try {
                apiChecker.checkOnLeavingPage();
                INSTANCE.eventCollector.leavePage(page);
            } catch (Throwable e) {
                ErrorReporter.reportException(e, "onLeavingPage");
                log.logException(e);
            }
        }
    }

    /**
     * Invoke in click event callback method.
     */
    public static void onClick(ClickEvent clickEvent) {
        if (isInitialized()) {
            try {
                apiChecker.checkOnClick();
                INSTANCE.eventCollector.click(clickEvent);
            } catch (Throwable e) {
                ErrorReporter.reportException(e, "onClick");
                log.logException(e);
            }
        }
    }

    /**
     * @param submitEvent
     * @param result:     Submit result to be tracked.
     * @param message:    Submit message to be tracked.
     */
    public static void onSubmit(SubmitEvent submitEvent, SubmitResult result, String message) {
        if (isInitialized()) {
            try {
                INSTANCE.eventCollector.submit(submitEvent, result, message);
            } catch (Throwable e) {
                ErrorReporter.reportException(e, "onSubmit");
                log.logException(e);
            }
        }
    }

    /**
     * Variation of onSubmit with boolean result parameter.
     *
     * @param submitEvent
     * @param success:    Submit success or failure.
     * @param message:    Submit message to be tracked.
     */
    public static void onSubmitWithResult(SubmitEvent submitEvent, boolean success, String message) {
        // Maps true to SUCCESS and false to FAILED, then takes the normal onSubmit path.
        onSubmit(submitEvent, success ? SubmitResult.SUCCESS : SubmitResult.FAILED, message);
    }

    /**
     * @param inputEvent
     * @param content:   Input content that user enter.
     */
    public static void onInputContentChanged(InputEvent inputEvent, String content) {
        if (isInitialized()) {
            try {
                INSTANCE.eventCollector.inputContentChanged(inputEvent, content);
            } catch (Throwable e) {
                ErrorReporter.reportException(e, "onInputContentChanged");
                log.logException(e);
            }
        }
    }

    public static void onInputFocusChange(InputEvent inputEvent, boolean focused) {
        if (isInitialized()) {
            try {
                INSTANCE.eventCollector.inputFocusChanged(inputEvent, focused);
            } catch (Throwable e) {
                ErrorReporter.reportException(e, "onInputFocusChange");
                log.logException(e);
            }
        }
    }

    public static void onUserLoginSuccess(LoginEvent2 loginEvent, String userId) {
        if (isInitialized()) {
            try {
                INSTANCE.eventCollector.loginSuccess(loginEvent, userId);
            } catch (Throwable e) {
                ErrorReporter.reportException(e, "onUserLoginSuccess");
                log.logException(e);
            }
        }
    }

    public static void onUserLogout() {
        if (isInitialized()) {
            try {
                // Logout only resets the user ID to an empty string; no event is sent to the
                // collector here.
                UserManager.getInstance().setUserId("");
            } catch (Throwable e) {
                ErrorReporter.reportException(e, "onUserLogout");
                log.logException(e);
            }
        }
    }

    public enum SubmitResult {
        SUCCESS,
        FAILED
    }
}
