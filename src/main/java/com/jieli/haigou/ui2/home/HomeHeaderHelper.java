/*
 * Fills the home page header: a banner carousel, an activity block of three lists, a notice line
 * and a section title, each shown or hidden from the data passed in. Clicks on banners and
 * activity items are turned into a BannerData and sent through openBannerTarget, which either
 * opens a web page or routes a JSON action. reportBannerClick and reportActivityClick send click
 * reports in the background. One lazily created instance keeps the navigation and theme adapters
 * between calls, so later showActivity calls only swap their data until reset clears them.
 */
package com.jieli.haigou.ui2.home;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.R;
import com.jieli.haigou.manager.ActionRouter;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.bean.HomeActivityModel;
import com.jieli.haigou.okhttp.bean.HomeGuessLikeModel;
import com.jieli.haigou.okhttp.base.AppLogger;
import com.jieli.haigou.okhttp.callback.StringCallback;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.ui.activity.MessageDetailActivity;
import com.jieli.haigou.ui.activity.MyBannerWebView;
import com.jieli.haigou.ui.bean.BannerData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.XiaoxiData;
import com.jieli.haigou.ui2.adapter.HomeAdapter;
import com.jieli.haigou.ui2.bean.BannerClick;
import com.jieli.haigou.ui2.bean.NoticeEvent;
import com.jieli.haigou.ui2.bean.NoticeInfo;
import com.jieli.haigou.util.LogUtils2;

import org.greenrobot.eventbus.EventBus;

import common.feteing.commonutils.bannner.BGABanner;

import java.util.ArrayList;
import java.util.List;

public class HomeHeaderHelper {
    /**
     * Created on the first getInstance call and never cleared, so the adapter fields below live as
     * long as it does.
     */
    private static HomeHeaderHelper sInstance = null;
    /**
     * Rebuilt on every showActivity call that has transverse data, so this always points at the
     * latest one.
     */
    TransverseAdapter transverseAdapter;
    /**
     * Built once, with the first call's data, context and user. Later calls pass new lists through
     * setNewData and keep the original click listener.
     */
    NavigationAdapter navigationAdapter;
    /**
     * Same lifetime as navigationAdapter, but for the two-column theme grid.
     */
    ThemeAdapter themeAdapter;
    private HomeHeaderHelper(){}
    /**
     * Drops the adapters so the next showActivity builds fresh ones, with listeners bound to that
     * call's context and user.
     */
    public void reset(){
        navigationAdapter=null;
        themeAdapter=null;
        transverseAdapter=null;
    }
    /**
     * Double-checked creation: the unlocked test skips the lock once the instance exists. The
     * second test inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static HomeHeaderHelper getInstance(){
        if(sInstance==null){
            synchronized (HomeHeaderHelper.class){
                if(sInstance==null){
                    sInstance=new HomeHeaderHelper();
                }
            }
        }
        return sInstance;
    }


    /**
     * Null or empty data returns without touching the banner, so a banner hidden or filled earlier
     * stays that way. Each page's model is its image URL, which the click handler later matches
     * back to its BannerData.
     */
    public void showBanner(final Context context, BGABanner banner, List<BannerData> data, UserData user) {
        if(data!=null&&data.size()>0){
            banner.setVisibility(View.VISIBLE);
            banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // DATA caches the downloaded source data on disk, and dontAnimate shows the
                    // image without a transition.
                    Glide.with(context).load(model).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().into(itemView);
                }
            });

            List<String> listImg = new ArrayList<>();
            List<String> listTitle = new ArrayList<>();
            for(int i=0;i<data.size();i++){
                BannerData model = data.get(i);
                listImg.add(model.getImgUrl());
                // Ids go into the second list in the same order, so index i of both lists
                // describes data.get(i).
                listTitle.add(model.getId());
            }
            banner.setData(listImg,listTitle);
            // A new delegate per call binds this call's list and user to the clicks.
            banner.setDelegate(BannerClickDelegate.create(this,data,user,context));
        }
    }

    // Handles a click on a banner page: reports it and opens its target, asking for login where needed.
    static void onBannerItemClick(HomeHeaderHelper helper, List items, UserData user, Context context, BGABanner banner, View itemView, Object item, int position) {
        // Entries are matched by image URL, not by position, and the loop does not stop at a
        // match. With the list [A(url1), B(url2)] and a click on url2, only B is reported and
        // opened; two entries sharing one URL would each be reported and opened.
        for (int i = 0; i < items.size(); i++) {
            BannerData model = (BannerData) items.get(i);
            if (item.equals(model.getImgUrl())) {
                helper.reportBannerClick(user,model.getId());
                // When needLogin is 1, a logged-out user is sent to LoginActivity instead of the
                // target. The click is still reported first, with an empty user id.
                if (model.getNeedLogin()==1){
                    if(user!=null){
                        helper.openBannerTarget(context,model);
                    }else {
                        LoginActivity.start(context, "1");
                    }
                }else {
                    helper.openBannerTarget(context,model);
                }
            }
        }
    }

    /**
     * A null body hides the whole activity header. Otherwise the transverse list shows at most one
     * item, and the navigation and theme lists fill a three-column and a two-column grid.
     */
    public void showActivity(Context context, HomeAdapter.HeaderViewHolder headerViewHolder, HomeActivityModel.DataBean body,UserData user){
        if(body!=null){
            headerViewHolder.homeActivityHeader.setVisibility(View.VISIBLE);

            List<HomeActivityModel.DataBean.TransverseBean> transverse = body.getTransverse();
            if(transverse!=null&&transverse.size()>0){
                List<HomeActivityModel.DataBean.TransverseBean> showData = new ArrayList<>();
                // Only the first transverse entry is shown: a list of five yields a one-row
                // vertical list.
                showData.add(transverse.get(0));
                transverseAdapter = new TransverseAdapter(R.layout.item_home_header_eight,showData);
                headerViewHolder.homeActivityEightRecycler.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                headerViewHolder.homeActivityEightRecycler.setVisibility(View.VISIBLE);
                headerViewHolder.homeActivityEightRecycler.setAdapter(transverseAdapter);
                transverseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Each of the three click handlers copies the item's fields into a
                        // BannerData, so openBannerTarget serves these items the same way as
                        // banners.
                        HomeActivityModel.DataBean.TransverseBean transverse = transverseAdapter.getItem(position);
                        if(transverse!=null){
                            reportActivityClick(user,transverse.getId());
                            BannerData bannerData = new BannerData();
                            bannerData.setHttpUrl(transverse.getHttpUrl());
                            bannerData.setId(transverse.getId());
                            bannerData.setImgUrl(transverse.getImgUrl());
                            bannerData.setJumpType(transverse.getJumpType());
                            bannerData.setJumpPage(transverse.getJumpPage());
                            bannerData.setNeedLogin(transverse.getNeedLogin());
                            bannerData.setTitle(transverse.getTitle());
                            bannerData.setParameter(transverse.getParameter());
                            openBannerTarget(context,bannerData);
                        }
                    }
                });
            }else {
                headerViewHolder.homeActivityEightRecycler.setVisibility(View.GONE);
            }

            List<HomeActivityModel.DataBean.NavigationBean> data = body.getNavigation();
            // The grid and listener are set up only when no adapter exists, and the listener keeps
            // this call's context and user until reset.
            if(navigationAdapter==null){
                GridLayoutManager layoutManager=new GridLayoutManager(context,3);
                headerViewHolder.homeActivityRecycler.setLayoutManager(layoutManager);
                navigationAdapter = new NavigationAdapter(R.layout.home_header_activity_item,data);
                headerViewHolder.homeActivityRecycler.setAdapter(navigationAdapter);
                navigationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Any exception from building or opening the target is printed and the
                        // click is dropped. The report after it runs only if opening succeeded.
                        try {
                            HomeActivityModel.DataBean.NavigationBean dataBean = navigationAdapter.getItem(position);
                            if(dataBean!=null){

                                BannerData bannerData = new BannerData();
                                bannerData.setHttpUrl(dataBean.getHttpUrl());
                                bannerData.setId(dataBean.getId());
                                bannerData.setImgUrl(dataBean.getImgUrl());
                                bannerData.setJumpType(dataBean.getJumpType());
                                bannerData.setJumpPage(dataBean.getJumpPage());
                                bannerData.setNeedLogin(dataBean.getNeedLogin());
                                bannerData.setTitle(dataBean.getTitle());
                                bannerData.setParameter(dataBean.getParameter());
                                openBannerTarget(context,bannerData);
                                reportActivityClick(user,dataBean.getId());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            }else {
                // A null list leaves the previous items on screen.
                if(data!=null)
                    navigationAdapter.setNewData(data);
            }

            List<HomeActivityModel.DataBean.ThemeBean> theme = body.getTheme();


            // Same one-time setup as the navigation grid, but with two columns.
            if(themeAdapter==null){
                GridLayoutManager layoutManager=new GridLayoutManager(context,2);
                headerViewHolder.homeActivityRecycler2.setLayoutManager(layoutManager);
                themeAdapter = new ThemeAdapter(R.layout.home_header_activity_theme_item,theme);
                headerViewHolder.homeActivityRecycler2.setAdapter(themeAdapter);
                themeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HomeActivityModel.DataBean.ThemeBean onclick = themeAdapter.getItem(position);
                        if(onclick!=null){
                            reportActivityClick(user,onclick.getId());
                            BannerData bannerData = new BannerData();
                            bannerData.setHttpUrl(onclick.getHttpUrl());
                            bannerData.setId(onclick.getId());
                            bannerData.setImgUrl(onclick.getImgUrl());
                            bannerData.setJumpType(onclick.getJumpType());
                            bannerData.setJumpPage(onclick.getJumpPage());
                            bannerData.setNeedLogin(onclick.getNeedLogin());
                            bannerData.setTitle(onclick.getTitle());
                            bannerData.setParameter(onclick.getParameter());
                            openBannerTarget(context,bannerData);
                        }
                    }
                });
            }else {
                // As with navigation, null theme data keeps the old items.
                if(theme!=null)
                    themeAdapter.setNewData(theme);
            }

        }else {
            headerViewHolder.homeActivityHeader.setVisibility(View.GONE);
        }

    }


    private void openBannerTarget(Context context,BannerData data) {
        // jumpType 0 opens the HTTP URL in the banner web view and does nothing when that URL is
        // empty. Any other value builds a JSON action for ActionRouter.
        if(data.getJumpType()==0){
            if(!TextUtils.isEmpty(data.getHttpUrl())){
                MyBannerWebView.start(context,data.getHttpUrl(),data.getTitle(),data.getImgUrl());
            }

        }else {
            // Example: jumpPage 12 with parameter 88 gives
            // {"type":"12","productID":"88","orderID":"88"}, the same parameter under both keys.
            // With an empty parameter, only {"type":"12"} is sent.
            String target = "{\"type\":\"" + data.getJumpPage() + "\"}";
            if(data!=null&&!TextUtils.isEmpty(data.getParameter())){
                target = "{\"type\":\"" + data.getJumpPage() + "\",\"productID\":\"" + data.getParameter()
                        + "\",\"orderID\":\"" + data.getParameter() + "\"}";
            }
            ActionRouter.handleAction(context, target);
        }
    }


    final void reportBannerClick(UserData user, String id){
        // A null user is reported with an empty user id instead of failing.
        String id1="";
        if(user!=null){
            id1=user.getId();
        }
        // The request runs on the IO scheduler and its result comes back on the main thread.
        // onError and onCompleted do nothing, so a failed report has no effect on the click it
        // came from.
        BaseApplication.getInstance().getAppComponent().getApiService().reportBannerClick(id,id1).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object bannerClickModelResult) {
                        // The result is cast to BannerClick, and only its code is logged.
                        handleClick((BannerClick) bannerClickModelResult);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void handleClick(BannerClick data) {
                        LogUtils2.error("====<homebannerclick:"+data.getCode());
                    }
                });
    }

    /**
     * Sends the activity item id with the user through ApiRequests; only a successful response is
     * logged.
     */
    public void reportActivityClick(UserData user, String id){
        ApiRequests.saveNavigationFlow(user,id, new StringCallback() {
            @Override
            public void onSuccess(String response, int id) {
                AppLogger.formatMessage("activityClick:"+response);
            }
        });
    }



    public void showNotice(final Context context, HomeAdapter.HeaderViewHolder headerViewHolder, NoticeInfo noticeInfo, UserData userdata){
        try {
            // A null info or null data hides the notice line. Any exception in this method is
            // printed, and the view is left as far as it was set up.
            if(noticeInfo!=null&&noticeInfo.getData()!=null){
                headerViewHolder.tvHomeNotice.setVisibility(View.VISIBLE);
                final NoticeInfo.DataBean dataBean = noticeInfo.getData();
                headerViewHolder.tvHomeNotice.setText(dataBean.getName());
                headerViewHolder.tvHomeNotice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks need a non-empty notice id. A logged-in user gets the notice
                        // copied into XiaoxiData, opened in MessageDetailActivity and posted on
                        // the default EventBus; a logged-out user is sent to login instead.
                        if(!TextUtils.isEmpty(dataBean.getId())){
                            if(userdata != null){
                                XiaoxiData data1 = new XiaoxiData();
                                data1.setId(dataBean.getId());
                                data1.setContent(dataBean.getContent());
                                data1.setGmtCreate(dataBean.getGmtCreate() + "");
                                data1.setName(dataBean.getName());
                                data1.setPushType(dataBean.getPushType());
                                data1.setPushUrl(dataBean.getPushUrl());
                                data1.setStatus(dataBean.getStatus());
                                data1.setTimeZone(dataBean.getTimeZone());
                                MessageDetailActivity.start(context, data1);
                                EventBus.getDefault().post(new NoticeEvent(data1));
                            }else {
                                LoginActivity.start(context, "1");
                            }
                        }else {
                            LogUtils2.error("====<公告id为null");
                        }
                    }
                });
            }else {
                headerViewHolder.tvHomeNotice.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showGuessLikeHeader(Context context, HomeAdapter.HeaderViewHolder headerViewHolder, HomeGuessLikeModel.DataBean.SpecialInfoBean specialInfo, UserData user){
        // Shows the section title when special info exists and hides the line otherwise; the
        // context and user are not used.
        if(specialInfo!=null){
            headerViewHolder.guessLickHeader.setVisibility(View.VISIBLE);
            headerViewHolder.guessLickHeader.setText(specialInfo.getTitle());
        }else {
            headerViewHolder.guessLickHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Each adapter binds only an image: the item's image URL is loaded into its layout's image
     * view, and a load error is printed instead of breaking the list.
     */
    public class NavigationAdapter extends BaseQuickAdapter<HomeActivityModel.DataBean.NavigationBean, BaseViewHolder> {
        public NavigationAdapter(int layoutResId, @Nullable List<HomeActivityModel.DataBean.NavigationBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, HomeActivityModel.DataBean.NavigationBean item) {
            try{
                Glide.with(mContext).load(item.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).into((ImageView) helper.getView(R.id.home_activity_item_image));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * fitCenter scales each theme image to fit inside its view.
     */
    public class ThemeAdapter extends BaseQuickAdapter<HomeActivityModel.DataBean.ThemeBean, BaseViewHolder> {
        public ThemeAdapter(int layoutResId, @Nullable List<HomeActivityModel.DataBean.ThemeBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, HomeActivityModel.DataBean.ThemeBean item) {
            try {
                Glide.with(mContext).load(item.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).fitCenter().into((ImageView) helper.getView(R.id.home_activity_theme_item_image));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Backs the single-row transverse list built in showActivity.
     */
    public class TransverseAdapter extends BaseQuickAdapter<HomeActivityModel.DataBean.TransverseBean,BaseViewHolder>{

        public TransverseAdapter(int layoutResId, @Nullable List<HomeActivityModel.DataBean.TransverseBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, HomeActivityModel.DataBean.TransverseBean item) {
            try {
                Glide.with(mContext).load(item.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).into((ImageView) helper.getView(R.id.home_activity_eight_header));
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

}
