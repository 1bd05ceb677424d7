/*
 * Turns a platform choice from the share popup into a web-link share. onShare maps indices 0 to 3
 * to WeChat, WeChat Moments, QQ and Weibo, and checks through ActionRouter that the first three
 * apps are installed. A missing app gets a toast, and an unknown index does nothing, so the popup
 * stays open. The link gets the user's id appended, and the share callback dismisses the popup
 * once the share succeeds, fails or is cancelled.
 */
package com.jieli.haigou.manager;

import android.app.Activity;
import android.content.Context;
import android.widget.PopupWindow;

import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.dialog.SharePopup;
import com.jieli.haigou.util.LogUtils;
import com.jieli.haigou.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

final class SharePlatformListener implements SharePopup.ShareListener {
    /**
     * These fields hold the share content and popup captured by create. The context must be an
     * Activity because onShare casts it when building the ShareAction.
     */
    private final Context context;
    private final String shareUrl;
    private final UserData userData;
    private final String shareTitle;
    private final String imageUrl;
    private final String shareContent;
    private final PopupWindow popupWindow;

    private SharePlatformListener(Context context, String shareUrl, UserData userData,
                                  String shareTitle, String imageUrl, String shareContent,
                                  PopupWindow popupWindow) {
        this.context = context;
        this.shareUrl = shareUrl;
        this.userData = userData;
        this.shareTitle = shareTitle;
        this.imageUrl = imageUrl;
        this.shareContent = shareContent;
        this.popupWindow = popupWindow;
    }

    public static SharePopup.ShareListener create(Context context, String shareUrl,
                                                   UserData userData, String shareTitle,
                                                   String imageUrl, String shareContent,
                                                   PopupWindow popupWindow) {
        return new SharePlatformListener(context, shareUrl, userData,
                shareTitle, imageUrl, shareContent, popupWindow);
    }

    @Override
    public void onShare(int platform) {
        SHARE_MEDIA share_media = null;
        switch (platform) {
            case 0: // WeChat
                LogUtils.logInfo("lmn---点击了分享微信---1");
                if (ActionRouter.isWeChatInstalled(context, BaseApplication.wxApi)) {
                    share_media = SHARE_MEDIA.WEIXIN;
                    LogUtils.logInfo("lmn---点击了分享微信---2");
                } else {
                    ToastUtils.getInstance().show(context, "您尚未安装微信");
                }
                break;
            case 1: // WeChat Moments
                if (ActionRouter.isWeChatInstalled(context, BaseApplication.wxApi)) {
                    share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                } else {
                    ToastUtils.getInstance().show(context, "您尚未安装微信");
                }
                break;
            case 2: // QQ
                if (ActionRouter.isQqInstalled(context, BaseApplication.wxApi)) {
                    share_media = SHARE_MEDIA.QQ;
                } else {
                    ToastUtils.getInstance().show(context, "您尚未安装QQ");
                }
                break;
            // Weibo is chosen without any install check.
            case 3: // Weibo
                share_media = SHARE_MEDIA.SINA;
                break;
        }

        if (share_media != null) {
            // A logged-in user's id is appended as a userId query parameter, joined with & when
            // the URL already has a query: "page?from=app" becomes "page?from=app&userId=7", while
            // "page" becomes "page?userId=7". Without a user, the URL is shared as given.
            StringBuilder url = new StringBuilder(shareUrl);
            if (userData != null) {
                url.append(shareUrl.contains("?") ? "&" : "?");
                url.append("userId=" + userData.getId());
            }
            UMWeb web = new UMWeb(url.toString());
            web.setTitle(shareTitle);
            web.setThumb(new UMImage(context, imageUrl));
            web.setDescription(shareContent);

            // The content text is sent both as plain text and as the web card's description.
            new ShareAction((Activity) context)
                    .withText(shareContent)
                    .withMedia(web)
                    .setPlatform(share_media)
                    .setCallback(new UMShareListener() {
                        // onStart leaves the popup open. Only the three end callbacks dismiss it:
                        // with a success toast, with a failure toast carrying the error message,
                        // or silently on cancel.
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            LogUtils.logInfo("lmn---点击了分享微信---3");
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            LogUtils.logInfo("lmn---点击了分享微信---4");
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                            ToastUtils.getInstance().show(context, "分享成功");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            LogUtils.logInfo("lmn---点击了分享微信---5");
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                            ToastUtils.getInstance().show(context, "分享失败" + throwable.getMessage());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            LogUtils.logInfo("lmn---点击了分享微信---6");
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        }
                    })
                    .share();
        }
    }
}
