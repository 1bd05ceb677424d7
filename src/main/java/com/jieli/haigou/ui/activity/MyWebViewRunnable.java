/*
 * Defers loading a page in a MyWebView: the captured URL is opened through the view's openUrl when
 * run is invoked.
 */
package com.jieli.haigou.ui.activity;

final class MyWebViewRunnable implements Runnable {
  private final MyWebView view;
  private final String url;

  private MyWebViewRunnable(MyWebView view, String url) {
    this.view = view;
    this.url = url;
  }

  public static Runnable create(MyWebView view, String url) {
    return new MyWebViewRunnable(view, url);
  }

  @Override
  public void run() {
    view.openUrl(url);
  }
}
