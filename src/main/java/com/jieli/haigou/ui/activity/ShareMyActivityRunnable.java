/*
 * Holds a ShareMyActivity and a share string, and on run passes that string to the activity's
 * share method, so the share can be posted and run later.
 */
package com.jieli.haigou.ui.activity;

final class ShareMyActivityRunnable implements Runnable {
  private final ShareMyActivity activity;
  private final String shareContent;

  private ShareMyActivityRunnable(ShareMyActivity activity, String shareContent) {
    this.activity = activity;
    this.shareContent = shareContent;
  }

  public static Runnable create(ShareMyActivity activity, String shareContent) {
    return new ShareMyActivityRunnable(activity, shareContent);
  }

  @Override
  public void run() {
    activity.share(shareContent);
  }
}
