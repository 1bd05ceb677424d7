/*
 * Base class for list-item delegates that show banners: it keeps the host Activity and its
 * LayoutInflater for subclasses and gives them shared click handling. A banner click either opens
 * a web page or hands a small JSON action string to ActionRouter. A classify click reports a label
 * to the server and only logs the reply.
 */
package com.jieli.haigou.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;
import com.jieli.haigou.manager.ActionRouter;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.base.AppLogger;
import com.jieli.haigou.okhttp.callback.StringCallback;
import com.jieli.haigou.ui.activity.MyBannerWebView;
import com.jieli.haigou.ui.bean.BannerData;
import com.jieli.haigou.ui.bean.UserData;

import java.util.List;

public abstract class BaseBannerDelegate implements AdapterDelegate<List<Object>> {

	protected LayoutInflater inflater;

	public Activity activity;

	/**
	 * Rejects a null Activity at construction, so every delegate that is built has both activity
	 * and inflater set.
	 */
	public BaseBannerDelegate(Activity activity){
		if(activity != null){
			this.activity = activity;
			inflater = activity.getLayoutInflater();
		} else {
			throw new IllegalArgumentException("activity不可为空");
		}

	}
	public void handleBannerClick(Context context, BannerData banner){
		// Jump type 0 opens a web page, and only when the URL is non-empty; any other value routes
		// to a native screen.
		if (banner.getJumpType() == 0) { //跳转网页
			if (!TextUtils.isEmpty(banner.getHttpUrl())){
				MyBannerWebView.start(context, banner.getHttpUrl(), banner.getTitle(),
						banner.getImgUrl());
			}
		} else {  //跳转原生
			String actionJson = "{\"type\":\"" + banner.getJumpPage() + "\"}";
			// With a parameter, the same value goes into both productID and orderID; for example,
			// page P and parameter 42 give {"type":"P","productID":"42","orderID":"42"}.
			if (banner != null && !TextUtils.isEmpty(banner.getParameter())){
				actionJson = "{\"type\":\"" + banner.getJumpPage() + "\",\"productID\":\""
						+ banner.getParameter()+ "\",\"orderID\":\"" + banner.getParameter() + "\"}";
			}
			ActionRouter.handleAction(context, actionJson);
		}
	}

	public void handleClassifyClick(final UserData userData, String postLabel) {
		ApiRequests.saveSpecialFlow(userData, postLabel, new StringCallback() {
			@Override
			public void onSuccess(String response, int id) {
				AppLogger.formatMessage("classifyClick:" + response);
			}
		});
	}
}
