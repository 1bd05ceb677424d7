/*
 * Builds a focusable PopupWindow from the share layout and turns taps on four share rows into a
 * numeric platform code for a listener. createPopup must run first, because it inflates the view
 * and binds the click handlers through ButterKnife; each call inflates and binds a fresh view.
 * Tapping the shadow view dismisses the window. onClick reads listener at tap time, so setListener
 * may be called before or after createPopup.
 */
package com.jieli.haigou.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.util.LogUtils;

/**
 * 分享_弹出框
 */

public class
SharePopup {
	private Activity activity;
	public ShareListener listener;
	private View popupWindowView;

	public PopupWindow createPopup(Activity activity) {
		this.activity = activity;
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popupWindowView = inflater.inflate(R.layout.dialog_share, null);
		View shadowView = popupWindowView.findViewById(R.id.v_shadow);
		ButterKnife.bind(this,popupWindowView);
		PopupWindow popupWindow = PopupUtils.createWindow(popupWindowView);
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.popWindowAnimation);
		shadowView.setOnClickListener(v -> popupWindow.dismiss());
		return popupWindow;
	}

	/**
	 * The codes run 0 to 3 in the order ly_wechat, ly_friend, ly_qq, ly_weibo. With no listener
	 * set, a tap is silently ignored.
	 */
	@OnClick({R.id.ly_wechat, R.id.ly_friend, R.id.ly_qq, R.id.ly_weibo})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ly_wechat://微信
				LogUtils.logInfo("fxf---点击了分享微信");
				if (listener != null) {
					listener.onShare(0);
				}
				break;
			case R.id.ly_friend://朋友圈
				if (listener != null) {
					listener.onShare(1);
				}
				break;
			case R.id.ly_qq://QQ
				if (listener != null) {
					listener.onShare(2);
				}
				break;
			case R.id.ly_weibo://微博
				if (listener != null) {
					listener.onShare(3);
				}
				break;
		}
	}

	public void setListener(ShareListener listener) {
		this.listener = listener;
	}

	/**
	 * Receives the code chosen in onClick, a value from 0 to 3.
	 */
	public interface ShareListener {
		void onShare(int platform);
	}
}
