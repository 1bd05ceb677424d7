// Stand-in for the BGABanner fork in common.feteing.commonutils (bannner package): a small working replacement.
package common.feteing.commonutils.bannner;

import android.os.CountDownTimer;

/**
 * Count-down helpers.
 */
public class CountDownTime {

    /**
     * Counts down a span of time, telling its listener every second and at the end.
     */
    public static class CountDownTimer2 {

        private long millisInFuture;
        private TickListener tickListener;
        private CountDownTimer timer;

        public void setMillisInFuture(long millisInFuture) {
            this.millisInFuture = millisInFuture;
        }

        public void setTickListener(TickListener tickListener) {
            this.tickListener = tickListener;
        }

        /** Starts (or restarts) counting down from the span set. */
        public void start() {
            cancel();
            timer = new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tickListener != null) {
                        tickListener.onTick(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    if (tickListener != null) {
                        tickListener.onFinish();
                    }
                }
            };
            timer.start();
        }

        public void cancel() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

        /** Seconds as text: 3725 gives "01小时02分05秒", 90061 gives "1天01小时01分01秒". */
        public String formatTime(long seconds) {
            long days = seconds / 86400;
            long hours = seconds % 86400 / 3600;
            long minutes = seconds % 3600 / 60;
            long secs = seconds % 60;
            String hms = String.format("%02d小时%02d分%02d秒", hours, minutes, secs);
            return days > 0 ? days + "天" + hms : hms;
        }

        public interface TickListener {
            void onTick(long millisUntilFinished);

            void onFinish();
        }
    }
}
