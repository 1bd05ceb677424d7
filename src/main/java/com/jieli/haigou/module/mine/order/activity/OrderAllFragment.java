/*
 * Shows the signed-in user's orders for one status code in a pull-to-refresh list, and lets the
 * user pay, cancel or confirm receipt from each row. initData reads the user id from AppPrefs and
 * calls loadOrders, which fetches on an io thread and passes the result to handleOrderList on the
 * main thread, where the adapter data is replaced. OrderAdapter binds each row and calls
 * bindButtons to pick the visible action buttons from the status. Row and button taps come back to
 * the listeners set in initAdapter. Cancel and confirm-receipt go through a CommonDialog and an
 * API call, and on a success code reload fetches the list again.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jieli.haigou.R;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.callback.RefreshListener;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.components.view.dialog.CommonDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.module.mine.order.fragment.BaseOrderFragment;
import com.jieli.haigou.network.api.ApiClient;
import com.jieli.haigou.network.bean.OrderDetailBean;
import com.jieli.haigou.network.bean.OrderListData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.MoneyUtils;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.model.OrderStatus;

public class OrderAllFragment extends BaseOrderFragment {

    @BindView(R.id.recycle)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;
    private OrderAdapter adapter;
    /**
     * Stays null when AppPrefs has no stored user; requests are still sent with it.
     */
    private String userId;
    /**
     * Starts as the empty list handed to the adapter; handleOrderList later reassigns it to
     * whatever list the server returned.
     */
    List<OrderDetailBean> orderList = new ArrayList<>();
    /**
     * Sent as the status filter in getOrders; it is 0 until setOrderStatus is called, so set it
     * before the first load.
     */
    private int orderStatus;

    public static OrderAllFragment newInstance() {
        return new OrderAllFragment();
    }

    @Override
    public void initViews() {
        initAdapter();
        // loadOrders takes no page argument, so only pull-to-refresh is wired and it re-runs the
        // same full query.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadOrders();
            }

        });


    }

    public void setOrderStatus(int status){
        this.orderStatus = status;
    }

    public void initListener() {

    }

    @Override
    public void initData() {
        // With no stored user, userId keeps its previous value (null at first) and loadOrders
        // still runs.
        UserData user = AppPrefs.getUser(context);
        if (user != null) {
            userId = user.getId();
        }
        loadOrders();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_all;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds its own component with an ActivityModule for the host activity; the appComponent
        // parameter is not used here.
        ComponentBuilder.builder().activityModule(new ActivityModule(getActivity())).build().inject(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only delegates, so showing the fragment again does not refetch the list.
        super.onHiddenChanged(hidden);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new OrderAdapter(R.layout.item_order_center, orderList);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The null check guards against a missing item; in that case a toast asks the user
                // to refresh instead of opening the detail page.
                OrderDetailBean order = adapter.getItem(i);
                if (StringUtils.isNotNull(order)) {
                    // The third argument 1 is stored as the "returnType" extra by
                    // OrderDetailActivity.start.
                    OrderDetailActivity.start(context, order.getId(),1);
                } else {
                    ToastUtils.getInstance().showToast(getActivity(),"数据异常，请刷新后再试");
                }
            }
        });

        // Child clicks arrive only for the three ids that convert registers with
        // addOnClickListener.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                OrderDetailBean orderDetailData = adapter.getItem(i);

                if (view.getId() == R.id.tv_cancle) {
                    // The item is passed on unchecked; showCancelDialog checks for null before
                    // sending the request.
                    showCancelDialog(orderDetailData);
                } else if (view.getId() == R.id.tv_sale) {
                    if (StringUtils.isNotNull(orderDetailData)) {
                        // The amount passed to the payment page is getPayAmount formatted by
                        // MoneyUtils, the same value the row shows in tv_heji.
                        ConfirmPayShopActivity.start(getActivity(), orderDetailData.getId(), MoneyUtils.formatMoney(orderDetailData.getPayAmount()));
                    } else {
                        ToastUtils.getInstance().showToast(getActivity(),"数据异常，请刷新后再试");
                    }
                } else if (view.getId() == R.id.tv_confirm_receipt) {
                    showConfirmReceiptDialog(orderDetailData);
                }
            }
        });

        // Shown by the adapter when its data is empty; its retry runs the same query as
        // pull-to-refresh.
        adapter.setEmptyView(createEmptyView(new RefreshListener() {
            @Override
            public void onRefresh() {
                loadOrders();
            }
        }));
    }

    private void loadOrders() {
        // Work runs on an io thread and results are observed on the main thread, so
        // handleOrderList can touch views directly.
        ApiClient.getInstance().getOrders(userId, orderStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderListData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After unbind sets refreshLayout to null, these finish calls would throw;
                        // the catch reports that instead of crashing.
                        CrashReport.postCatchedException(e);
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();

                        } catch (Exception e1) {
                            CrashReport.postCatchedException(e1);
                        }
                    }

                    @Override
                    public void onNext(OrderListData orderListData) {
                        handleOrderList(orderListData);
                    }
                });
    }

    public void handleOrderList(OrderListData orderListData) {
        // On a null response or a code other than SUCCESS_CODE, the current rows stay and only the
        // refresh indicator is stopped.
        if (orderListData != null && orderListData.getCode().equals(AppConstants.SUCCESS_CODE)) {
            // A null data list goes to setNewData as is.
            orderList = orderListData.getData();
            // Both branches stop refresh and load-more in the same way; an empty list only matters
            // through the adapter's empty view.
            if (orderList != null && orderList.size() > 0) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            adapter.setNewData(orderList);
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void reload() {
        // Called after a successful cancel or confirm so each row's new status and buttons are
        // drawn.
        loadOrders();
    }

    /**
     * Inner non-static class so convert can reach the fragment's bindButtons.
     */
    public class OrderAdapter extends BaseQuickAdapter<OrderDetailBean, BaseViewHolder> {

        public OrderAdapter(int layoutResId, @Nullable List<OrderDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailBean item) {
            // Read once and reused for bindButtons below.
            int status = item.getStatus();

            helper.setText(R.id.tv_order_no, item.getId());
            // The result of OrderStatus.fromCode is used without a check, so it must return an item
            // for every status the server sends.
            helper.setText(R.id.tv_status, OrderStatus.fromCode(item.getStatus()).getDescription());

            // Shows the square placeholder until Glide loads the goods image into iv_goods.
            Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().placeholder(R.drawable.default_image_square)).into((ImageView) helper.getView(R.id.iv_goods));
            helper.setText(R.id.tv_goods_name, item.getGoodsTitle());
            helper.setText(R.id.tv_guige, "规格：" + item.getGoodsSpec());
            // The row total uses the same formatter as the pay button's amount.
            helper.setText(R.id.tv_heji, MoneyUtils.formatMoney(item.getPayAmount()));
            bindButtons(helper, status);

            // Without these registrations, taps on the three buttons would not reach
            // onItemChildClick.
            helper.addOnClickListener(R.id.tv_cancle);
            helper.addOnClickListener(R.id.tv_sale);
            helper.addOnClickListener(R.id.tv_confirm_receipt);
        }
    }

    /**
     * 按订单状态显示操作按钮：0 显示取消和立即支付，2、3 显示确认收货，其余状态不显示按钮栏
     */
    private void bindButtons(BaseViewHolder helper, int status) {
        //默认按钮都不显示
        helper.setVisible(R.id.tv_confirm_receipt, false);
        // Rows are recycled, so every button is hidden first; otherwise a view last bound for
        // status 0 would keep its cancel and pay buttons when rebound for status 4.
        helper.setVisible(R.id.tv_cancle, false);
        helper.setVisible(R.id.tv_sale, false);
        helper.setVisible(R.id.ly_button, false);

        // Only statuses 0, 2 and 3 end with anything visible; -1, 4 to 7 and any other code keep
        // the whole bar hidden.
        if (status == -1) {
            helper.setVisible(R.id.ly_button, false);//都不显示
        }

        //待付款:  status=0
        if (status == 0) {
            helper.setVisible(R.id.ly_button, true);
            helper.setVisible(R.id.tv_cancle, true);
            helper.setVisible(R.id.tv_sale, true);
            // The pay button's text is set only here, since every other status hides it.
            helper.setText(R.id.tv_sale, "立即支付");
        }


        // For example, status 3 leaves ly_button and tv_confirm_receipt visible, with cancel and
        // pay hidden.
        if (status == 2 || status == 3) {
            helper.setVisible(R.id.ly_button, true);
            helper.setVisible(R.id.tv_cancle, false);
            helper.setVisible(R.id.tv_sale, false);
            helper.setVisible(R.id.tv_confirm_receipt, true);
        }


        //已收货:  status=4
        if (status == 4) {
            helper.setVisible(R.id.ly_button, false);
        }

        if (status == 5) {
            helper.setVisible(R.id.ly_button, false);
        }

        if (status == 6) {
            helper.setVisible(R.id.ly_button, false);
        }

        if (status == 7) {
            helper.setVisible(R.id.ly_button, false);
        }
    }

    /**
     * The request is sent only when the dialog's positive button is pressed.
     */
    private void showConfirmReceiptDialog(OrderDetailBean order) {
        new CommonDialog.Builder(context)
                .setFirstContent("确认您已收到货了么?")
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The progress is hidden either by onError or by handleConfirmResult;
                        // onCompleted does nothing.
                        showProgress("");
                        ApiClient.getInstance().confirmReceipt(userId, order.getId())
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                hideProgress();
                                CrashReport.postCatchedException(e);
                            }

                            @Override
                            public void onNext(BaseBean baseBean) {
                                handleConfirmResult(baseBean);
                            }
                        });
                    }
                }).show();
    }

    public void handleConfirmResult(BaseBean baseBean) {
        // The progress is hidden on every result, but a non-success code shows no message and
        // leaves the list unchanged.
        hideProgress();

        if (baseBean != null && AppConstants.SUCCESS_CODE.equals(baseBean.getCode())) {
            ToastUtils.getInstance().showToast(context, "确认收货成功");
            // Refetches with the same status filter, so a confirmed order shows its new state or
            // leaves a filtered list.
            reload();
        }
    }

    private void showCancelDialog(OrderDetailBean order) {

        new CommonDialog.Builder(context)
                .setFirstContent("确定取消该订单吗?")
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The progress is shown before the null check, so with a null order no
                        // request is sent and nothing here hides it.
                        showProgress("");
                        if (order != null) {
                            ApiClient.getInstance().cancelOrder(userId, order.getId())
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideProgress();
                                    CrashReport.postCatchedException(e);
                                }

                                @Override
                                public void onNext(BaseBean bean) {
                                    handleCancelResult(bean);
                                }
                            });
                        }
                    }
                }).show();
    }

    public void handleCancelResult(BaseBean orderCancel) {
        // As with confirm receipt, only a success code shows a toast and refetches the list.
        hideProgress();
        if (orderCancel != null && AppConstants.SUCCESS_CODE.equals(orderCancel.getCode())) {
            ToastUtils.getInstance().showToast(context, "取消成功");
            reload();
        }
    }

}
