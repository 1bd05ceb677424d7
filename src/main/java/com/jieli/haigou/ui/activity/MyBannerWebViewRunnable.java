/*
 * Defers loading a page: it keeps a MyBannerWebView and a URL, and running it calls openUrl on
 * that view with that URL.
 */
package com.jieli.haigou.ui.activity;

final class MyBannerWebViewRunnable implements Runnable {
  private final MyBannerWebView view;
  private final String url;

  private MyBannerWebViewRunnable(MyBannerWebView view, String url) {
    this.view = view;
    this.url = url;
  }

  public static Runnable create(MyBannerWebView view, String url) {
    return new MyBannerWebViewRunnable(view, url);
  }

  @Override
  public void run() {
    view.openUrl(url);
  }
}
