/*
 * Bundles the results of an ID card capture, a File, an IDCardViewData and a Bitmap, with the
 * IdCardCallback that receives them. On run it hands all three to onIdCardCaptured in that order,
 * so the delivery can be posted and run later.
 */
package com.jieli.haigou.ui.activity;

import android.graphics.Bitmap;

import com.linkface.idcards.IDCardViewData;

import java.io.File;

final class YiTuIdCardRunnable implements Runnable {
  private final YiTuShenfenzhengActivity.IdCardCallback owner;
  private final File file;
  private final IDCardViewData idCardData;
  private final Bitmap bitmap;

  private YiTuIdCardRunnable(com.jieli.haigou.ui.activity.YiTuShenfenzhengActivity.IdCardCallback owner, File file, IDCardViewData idCardData, Bitmap bitmap) {
    this.owner = owner;
    this.file = file;
    this.idCardData = idCardData;
    this.bitmap = bitmap;
  }

  public static Runnable create(YiTuShenfenzhengActivity.IdCardCallback owner, File file, IDCardViewData idCardData, Bitmap bitmap) {
    return new YiTuIdCardRunnable(owner, file, idCardData, bitmap);
  }

  @Override
  public void run() {
    // Nothing is checked here, so null values reach the callback exactly as they were given to
    // create.
    owner.onIdCardCaptured(file,idCardData, bitmap);
  }
}
