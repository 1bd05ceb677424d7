/*
 * Shows one tab of the order center: a pull-to-refresh list of orders fetched for the stored user
 * and a status filter set through setOrderStatus before the first load. loadOrderList posts the
 * query and, on a success code, swaps the response rows into OrderDetailAdapter. The adapter's
 * convert fills each row and calls updateButtons, which picks the visible buttons and the sale
 * button's label from the order status and delayed-payment state. Button taps come back through
 * the child-click listener: cancel and confirm-receipt open dialogs, while the sale button is
 * dispatched by its displayed text in handleButtonAction. A successful cancel or receipt
 * confirmation reloads the list.
 */
package com.jieli.haigou.ui2.activity.order;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.model.OrderStatus;
import com.jieli.haigou.okhttp.base.AppLogger;
import com.jieli.haigou.okhttp.base.CommonFragment;
import com.jieli.haigou.okhttp.base.JsonParser;
import com.jieli.haigou.okhttp.callback.DefaultCallback;
import com.jieli.haigou.okhttp.callback.DefaultVoidCallback;
import com.jieli.haigou.okhttp.callback.StringCallback;
import com.jieli.haigou.okhttp.helper.CoreBusinessUtil;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.dialog.ExitDialog;
import com.jieli.haigou.ui2.activity.OrderDetailActivity;
import com.jieli.haigou.ui2.bean.OrderDetailData;
import com.jieli.haigou.ui2.bean.OrderList;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class OrderAllFragment extends OrderBaseFragment {

    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;

    @BindView(R.id.recycle)
    SmartRefreshLayout refreshLayout;

    /**
     * Rows from the last successful response; null until then, and passed to the adapter as its
     * initial data.
     */
    List<OrderDetailData> orderList;
    OrderDetailAdapter adapter;

    /**
     * Status filter sent with every query; OrderListActivity gives -1 to the all-orders tab and 1
     * to 5 to the others, so it must be set before loadOrderList first runs.
     */
    int orderStatus;
    /**
     * User read from preferences in initData and sent with the list query and with the ApiRequests
     * cancel call.
     */
    UserData userData;

    public static OrderAllFragment newInstance() {
        return new OrderAllFragment();
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_all;
    }

    @Override
    public void initData() {
        this.userData = AppPrefs.getUser(context);
        loadOrderList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initView() {
        setupList();
        // Only pull-down refresh is wired, and each refresh reloads the whole list with no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadOrderList();
            }
        });
    }

    private void setupList() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // orderList is normally still null here; rows arrive later through setNewData in
        // loadOrderList.
        adapter = new OrderDetailAdapter(R.layout.item_order_center, orderList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                OrderDetailData data = OrderAllFragment.this.adapter.getItem(position);
                int delayPayStatus = data.getDelayPayStatus();

                // Opens the detail screen for the tapped row and passes its delayed-payment state
                // along.
                OrderDetailActivity.start(context, data.getId(), 1, false, delayPayStatus);
            }
        });

        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                OrderDetailData data = OrderAllFragment.this.adapter.getItem(position);
                // Only the three ids registered through addOnClickListener in convert reach this
                // listener.
                if (view.getId() == R.id.tv_cancle) {
                    showCancelDialog(data);
                } else if (view.getId() == R.id.tv_sale) { //在这里处理操作
                    // The sale button's action depends on the label updateButtons wrote, so a
                    // label changed there must be changed in handleButtonAction too.
                    String txt = ((TextView) view).getText().toString();

                    handleButtonAction(data, txt);
                } else if (view.getId() == R.id.tv_confirm_receipt) {
                    showConfirmReceiptDialog(data);
                }
            }
        });
        // The adapter shows this view whenever its list is empty, for example after a success
        // response with no rows.
        adapter.setEmptyView(createEmptyView(new CommonFragment.EmptyViewCallback() {
        }));
    }

    private void loadOrderList() {

        AppLogger.formatMessage("orderlisttest:" + this.orderStatus);

        // The status goes out as text, so the all-orders tab sends "-1".
        ApiRequests.queryOrderList(this.userData, this.orderStatus + "", new DefaultCallback() {
            @Override
            public void onError(Exception e, int id) {
                try {
                    // On failure only the refresh spinner is stopped; the rows already shown stay.
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String response, int id) {

                try {
                    // The spinner is stopped before parsing, so a null parse result or a
                    // non-success code still ends the refresh.
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                    OrderList orderListObj = JsonParser.parse(response, OrderList.class);

                    if (orderListObj == null) return;

                    AppLogger.formatMessage("orderlisttest:" + orderListObj.toString());
                    // Only a code equal to AppConfig.successCode replaces the list; any other code
                    // leaves the current rows untouched.
                    if (orderListObj.getCode().equals(AppConfig.successCode)) {

                        orderList = orderListObj.getData();
                        if (orderList == null || orderList.size() <= 0) {

                            refreshLayout.finishRefresh();
                            refreshLayout.resetNoMoreData();

                        } else {
                            AppLogger.formatMessage("ordercenterlist:" + orderList.toString());
                            refreshLayout.finishRefresh();
                            refreshLayout.resetNoMoreData();

                        }

                        // Runs for empty results too, so old rows are cleared and the empty view
                        // appears.
                        adapter.setNewData(orderList);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void refreshData() {
        AppLogger.formatMessage("orderFrame_refreshData");
        loadOrderList();
    }

    // Shows the action buttons that fit the order's status and its delayed-payment state.
    private void updateButtons(com.chad.library.adapter.base.BaseViewHolder helper, OrderDetailData orderDetailData, int status, int delayStatus) {

        // Views are recycled between rows, so every button and the button row start hidden;
        // setGone(id, true) shows a view and false hides it, and each case below turns on only
        // what it needs.
        helper.setGone(R.id.tv_confirm_receipt, false);
        helper.setGone(R.id.tv_cancle, false);
        helper.setGone(R.id.tv_sale, false);
        helper.setGone(R.id.ly_button, false);


        // The if/else chain sets a base layout; the separate checks after it run later and
        // override it for specific status and delay pairs.
        if (status == 0) {
            helper.setGone(R.id.ly_button, true);
            helper.setGone(R.id.tv_cancle, true);
            helper.setGone(R.id.tv_sale, true);

            // Status 0 shows cancel plus the sale button, labelled 立即支付 when the delayed-payment
            // state is 0 and 卖了换钱 otherwise.
            helper.setText(R.id.tv_sale, "卖了换钱");
            if (orderDetailData.getDelayPayStatus() == 0) {
                helper.setText(R.id.tv_sale, "立即支付");
            }
        } else if (status >= 6 && status != 8 && status != 11 && delayStatus == 1) {
            helper.setGone(R.id.ly_button, true);
            helper.setGone(R.id.tv_sale, true);
            helper.setText(R.id.tv_sale, "立即支付");
        } else if (status == 14 && delayStatus == 0) {
            helper.setGone(R.id.ly_button, true);
            helper.setGone(R.id.tv_confirm_receipt, true);
        } else {
            helper.setGone(R.id.ly_button, false);
        }

        // Example: status 18 with delay 1 first gets 立即支付 from the chain; this block then adds the
        // cancel button and relabels the sale button 卖了换钱.
        if (status == 18 && delayStatus == 1) {
            helper.setGone(R.id.ly_button, true);
            helper.setGone(R.id.tv_cancle, true);
            helper.setGone(R.id.tv_sale, true);
            helper.setText(R.id.tv_sale, "卖了换钱");
        }

        if (status == 0 && delayStatus == 0) {
            helper.setGone(R.id.ly_button, true);
            helper.setGone(R.id.tv_cancle, true);
            helper.setGone(R.id.tv_sale, true);
            helper.setText(R.id.tv_sale, "立即支付");
        }

        if (status == 6 && delayStatus == 1) {
            helper.setGone(R.id.ly_button, true);
            helper.setGone(R.id.tv_sale, true);
            helper.setText(R.id.tv_sale, "立即支付");
        }

        if (status == 7 && delayStatus == 1) {
            helper.setGone(R.id.ly_button, true);
            helper.setGone(R.id.tv_sale, true);
            helper.setText(R.id.tv_sale, "立即支付");
        }
        if (status == 21 && delayStatus == 2) {
            helper.setGone(R.id.ly_button, true);
            helper.setGone(R.id.tv_confirm_receipt, true);
            helper.setGone(R.id.tv_sale, true);
            helper.setText(R.id.tv_sale, "立即支付");

        }
        if (status == 22 && delayStatus == 2) {
            helper.setGone(R.id.ly_button, true);
            // Unlike status 21, status 22 with delay 2 shows only the sale button and keeps
            // confirm-receipt hidden.
            helper.setGone(R.id.tv_confirm_receipt, false);
            helper.setGone(R.id.tv_sale, true);
            helper.setText(R.id.tv_sale, "立即支付");
        }
        if (status == 9 && delayStatus == 2) {
            helper.setGone(R.id.ly_button, true);
            helper.setGone(R.id.tv_sale, true);
            helper.setText(R.id.tv_sale, "立即支付");
        }
        if (status == 14 && delayStatus == 0) {
            helper.setGone(R.id.ly_button, true);
            helper.setGone(R.id.tv_confirm_receipt, true);
        }

        if (status == 23 && delayStatus == 2) {
            helper.setGone(R.id.ly_button, true);
            helper.setGone(R.id.tv_confirm_receipt, true);
        }

        if (status == 25 && delayStatus == 2) {
            helper.setGone(R.id.ly_button, true);
            helper.setGone(R.id.tv_confirm_receipt, true);
            helper.setGone(R.id.tv_sale, true);
            helper.setText(R.id.tv_sale, "立即支付");
        }

        // Runs last, so statuses 30 and -1 end with the button row hidden whatever was shown
        // before; status 30 with delay 1, for instance, matched the chain's payment branch but is
        // hidden here.
        if (status == 30 || status == -1) {
            helper.setGone(R.id.ly_button, false);
        }

    }


    private void showConfirmReceiptDialog(OrderDetailData orderDetail) {
        new ExitDialog(context, "确认您已收到货了么?", "确认", "取消") {
            @Override
            public void onConfirm() {
                super.onConfirm();

                // Only a success result shows the toast and reloads the list.
                CoreBusinessUtil.getInstance().confirmOrderReceipt(OrderAllFragment.this.context, orderDetail.getId(), new DefaultVoidCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.getInstance().show(OrderAllFragment.this.context, "确认收货成功");
                        OrderAllFragment.this.refreshData();
                    }
                });
            }
        }.show();
    }


    public void showCancelDialog(OrderDetailData orderDetail) {


        new ExitDialog(this.context, "是否取消该订单", "是", "否") {

            @Override
            public void onConfirm() {
                super.onConfirm();

                // Nothing happens for a null order, though the dialog has already been confirmed.
                if (orderDetail == null) return;

                // Delayed-payment states 0 and 2 cancel through CoreBusinessUtil; any other value,
                // such as 1, uses the direct ApiRequests call and checks the response code itself.
                if (orderDetail.getDelayPayStatus() != 0 && orderDetail.getDelayPayStatus() != 2) {
                    ApiRequests.cancelOrder(OrderAllFragment.this.userData, orderDetail.getId(), new StringCallback() {
                        @Override
                        public void onSuccess(String response, int id) {

                            try {
                                BaseBean cancelOrderBack = JsonParser.parse(response, BaseBean.class);

                                // A non-success code shows nothing and keeps the list; parse
                                // errors are caught and printed below.
                                if (cancelOrderBack.getCode().equals(AppConfig.successCode)) {

                                    ToastUtils.getInstance().show(OrderAllFragment.this.context, "取消成功");
                                    // Same effect as refreshData, which also just calls
                                    // loadOrderList.
                                    OrderAllFragment.this.loadOrderList();
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    });
                } else {
                    CoreBusinessUtil.getInstance().cancelOrder(OrderAllFragment.this.context, orderDetail.getId(), new DefaultVoidCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtils.getInstance().show(OrderAllFragment.this.context, "取消成功");
                            OrderAllFragment.this.refreshData();
                        }
                    });
                }
            }
        }.show();
    }


    public void handleButtonAction(OrderDetailData data, String txt) {
        if (data == null) return;

        // Any label other than these two is ignored.
        if ("卖了换钱".equals(txt)) {
            CoreBusinessUtil.getInstance().sellForCash(context, data.getId());
        } else if ("立即支付".equals(txt)) {

            int delayPayStatus = data.getDelayPayStatus();

            // Payment goes through the same detail screen that a row tap opens.
            OrderDetailActivity.start(context, data.getId(), 1, false, delayPayStatus);
        }
    }


    /**
     * An inner class so convert can reach the fragment's updateButtons.
     */
    public class OrderDetailAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<OrderDetailData, com.chad.library.adapter.base.BaseViewHolder> {
        public OrderDetailAdapter(int layoutResId, @Nullable List<OrderDetailData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, OrderDetailData item) {

            int status = item.getStatus();
            int delayPayStatus = item.getDelayPayStatus();

            helper.setText(R.id.tv_order_no, item.getId());
            helper.setText(R.id.tv_status, OrderStatus.fromCode(item.getStatus()).getDescription());
            // Status 1 with delayed-payment state 2 shows 审核中 instead of the OrderStatus
            // description.
            if (delayPayStatus == 2 && status == 1) {
                helper.setText(R.id.tv_status, "审核中");
            }

            Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_goods));
            helper.setText(R.id.tv_goods_name, item.getGoodsTitle());
            helper.setText(R.id.tv_guige, "规格：" + item.getGoodsSpec());
            helper.setText(R.id.tv_money, item.getBorrowingAmount());
            helper.setText(R.id.tv_heji, item.getActualReimAmount());
            // The tv_yan tag shows for any nonzero delayed-payment state: state 2 uses
            // order_status_share, other nonzero values order_status_yanqi.
            if (item.getDelayPayStatus() != 0) {
                helper.setGone(R.id.tv_yan, true);
                if (item.getDelayPayStatus() == 2) {
                    helper.setText(R.id.tv_yan, R.string.order_status_share);
                } else {
                    helper.setText(R.id.tv_yan, R.string.order_status_yanqi);
                }
            } else {
                helper.setGone(R.id.tv_yan, false);
            }
            helper.setGone(R.id.tv_yan, item.getDelayPayStatus() == 0 ? false : true);

            // Buttons are set from the same status and delay values read at the top of convert.
            updateButtons(helper, item, status, delayPayStatus);

            // Registers the three buttons so their taps reach onItemChildClick set up in
            // setupList.
            helper.addOnClickListener(R.id.tv_cancle);
            helper.addOnClickListener(R.id.tv_sale);
            helper.addOnClickListener(R.id.tv_confirm_receipt);
        }
    }

}
