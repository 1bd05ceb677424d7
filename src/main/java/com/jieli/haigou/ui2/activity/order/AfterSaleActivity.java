/*
 * Shows an order list in a pull-to-refresh RecyclerView and sends each row's buttons to cancel,
 * pay, sell or detail actions. loadOrderList fetches the list with ApiRequests.queryOrderList and
 * hands it to OrderAdapter through setNewData; each pull-to-refresh and each successful cancel
 * calls it again. OrderAdapter.convert fills one row and calls updateButtons, which uses status
 * and delayPayStatus to decide which buttons show and what the tv_sale button reads. The
 * child-click listener reads that label back, so handleOrderAction acts on exactly the text
 * updateButtons wrote. userData, read in initListeners, is the account every request sends.
 */
package com.jieli.haigou.ui2.activity.order;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.model.OrderStatus;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.base.AppLogger;
import com.jieli.haigou.okhttp.base.CommonActivity;
import com.jieli.haigou.okhttp.base.EmptyView;
import com.jieli.haigou.okhttp.base.JsonParser;
import com.jieli.haigou.okhttp.base.TitleBar;
import com.jieli.haigou.okhttp.callback.DefaultCallback;
import com.jieli.haigou.okhttp.callback.DefaultVoidCallback;
import com.jieli.haigou.okhttp.callback.StringCallback;
import com.jieli.haigou.okhttp.helper.CoreBusinessUtil;
import com.jieli.haigou.ui.activity.BankCardAddActivity;
import com.jieli.haigou.ui.bean.BankCard;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.dialog.ExitDialog;
import com.jieli.haigou.ui2.activity.OrderDetailActivity;
import com.jieli.haigou.ui2.activity.SellToMoneyActivity;
import com.jieli.haigou.ui2.activity.ZhiShowOrderActivity;
import com.jieli.haigou.ui2.bean.OrderDetailData;
import com.jieli.haigou.ui2.bean.OrderList;
import com.jieli.haigou.ui2.bean.SoldForCash;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AfterSaleActivity extends CommonActivity {
    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycle)
    SmartRefreshLayout refreshLayout;
    /**
     * Set to the activity in initViews. Every request callback, dialog and start call below uses
     * it, so it must be set before loadOrderList runs.
     */
    Context context;
    OrderAdapter adapter;
    /**
     * Holds the last data list taken from a successful query and is null until then. The adapter
     * is given this field at creation and on each setNewData.
     */
    List<OrderDetailData> orderList;
    /**
     * Account read from AppPrefs in initListeners and sent with every request here. loadOrderList
     * and the button actions rely on it having been read first.
     */
    UserData userData;
    @Override
    protected boolean useImmersionBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarTinted() {
        return true;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_aftersale;
    }

    @Override
    public void initViews() {
        context=this;
        setStatusBarMode(1);
        TitleBar.getInstance().show(this,"售后列表");
    }

    @Override
    public void initListeners() {
        userData =AppPrefs.getUser(context);
        // First load of the list. Its callback touches adapter and refreshLayout, so both must
        // exist by the time the response arrives.
        loadOrderList();
    }

    @Override
    public void initData() {
        initRecyclerView();
        // Only pull-to-refresh is used, because loadOrderList has no paging and replaces all rows
        // each time; load-more is turned off to match.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadOrderList();
            }
        });
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets whatever orderList holds at this moment; the rows are replaced later
        // when loadOrderList calls setNewData.
        adapter=new OrderAdapter(R.layout.item_order_center,orderList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row through the activity's adapter field, which is the same
                // OrderAdapter this listener is set on. A tap anywhere on a row except its buttons
                // opens AfterSaleDetailActivity with the order id.
                OrderDetailData data= AfterSaleActivity.this.adapter.getItem(position);
                AfterSaleDetailActivity.start(context,data.getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailData data= AfterSaleActivity.this.adapter.getItem(position);
                // Child clicks arrive only from the three views registered with addOnClickListener
                // in convert. Any other id falls through and does nothing.
                if (view.getId() == R.id.tv_cancle) {
                    cancelOrder(data);
                } else if (view.getId() == R.id.tv_sale) {
                    TextView textView= (TextView) view;
                    // The button's current text picks the action, so labels set in updateButtons
                    // must match the strings tested in handleOrderAction exactly (立即支付 and
                    // 立即付款 both pay).
                    handleOrderAction(data,textView.getText().toString());
                } else if(view.getId()==R.id.tv_confirm_receipt){
                    // The confirm-receipt button opens the order detail screen rather than
                    // confirming anything itself.
                    openOrderDetail(data);
                }
            }
        });
        adapter.setEmptyView(createEmptyView(new EmptyView.OnReloadListener() {
        }));

    }

    /**
     * Both callbacks must end the refresh spinner, or a pull-to-refresh would keep spinning. Every
     * path below calls finishRefresh.
     */
    private void loadOrderList(){
        ApiRequests.queryOrderList(userData, "6", new DefaultCallback() {
            @Override
            public void onError(Exception e, int id) {
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                try {
                    OrderList orderListResult=JsonParser.parse(response,OrderList.class);
                    // Only a code equal to AppConfig.successCode is taken in. Other codes and
                    // parse failures only stop the refresh.
                    if(orderListResult!=null&&orderListResult.getCode().equals(AppConfig.successCode)){
                        // The field is replaced, not merged, so each refresh shows only the latest
                        // response.
                        orderList=orderListResult.getData();
                        // A null or empty data list clears the rows already shown.
                        if(orderList!=null&&orderList.size()>0){
                            AppLogger.formatMessage("orderlist:"+orderList.toString());
                            refreshLayout.finishRefresh();
                            refreshLayout.resetNoMoreData();
                            adapter.setNewData(orderList);
                        }else{
                            refreshLayout.finishRefresh();
                            refreshLayout.resetNoMoreData();
                            adapter.setNewData(orderList);
                        }
                    }else{
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }

                }catch(Exception ex){
                    ex.printStackTrace();
                    // A parse failure or a null code ends the refresh but keeps the rows already
                    // shown.
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * 根据订单状态和支付方式设置按钮的显示与文字
     * orderStatus 当前订单状态
     * payStatus 当前支付方式
     */
    private void updateButtons(BaseViewHolder baseViewHolder,OrderDetailData orderDetailData,int orderStatus,int payStatus){
        // Starts by hiding all three buttons and their container, because rows are reused and a
        // previous order's buttons would otherwise stay visible. The if/else chain then sets a
        // base state. Each later if only shows views or overwrites the tv_sale text, so the last
        // matching block decides the label. Example: status 0 with delayPayStatus 0 first shows
        // cancel and sale reading 卖了换钱, then gets 立即支付 from the nested check, and ends as 立即付款
        // from the status 0, payStatus 0 block.
        baseViewHolder.setGone(R.id.tv_confirm_receipt,false);
        baseViewHolder.setGone(R.id.tv_cancle,false);
        baseViewHolder.setGone(R.id.tv_sale,false);
        baseViewHolder.setGone(R.id.ly_button,false);
        // Status 0 shows cancel and sale whatever payStatus is. payStatus always equals
        // orderDetailData's delayPayStatus, because convert passes it that way.
        if(orderStatus==0){
            baseViewHolder.setGone(R.id.ly_button,true);
            baseViewHolder.setGone(R.id.tv_cancle,true);
            baseViewHolder.setGone(R.id.tv_sale,true);
            baseViewHolder.setText(R.id.tv_sale,"卖了换钱");
            if(orderDetailData.getDelayPayStatus()==0){
                baseViewHolder.setText(R.id.tv_sale,"立即支付");
            }
        }else if(orderStatus>=6 && orderStatus!=8&&orderStatus!=11&& payStatus==1){
            baseViewHolder.setGone(R.id.ly_button,true);
            baseViewHolder.setGone(R.id.tv_sale,true);
            baseViewHolder.setText(R.id.tv_sale,"立即支付");
        }else if (orderStatus==14&&payStatus==0){
            baseViewHolder.setGone(R.id.ly_button,true);
            baseViewHolder.setGone(R.id.tv_confirm_receipt,true);
        }else{
            // The remaining statuses show no buttons unless one of the blocks that follow matches.
            baseViewHolder.setGone(R.id.ly_button,false);
        }
        if(orderStatus==18&& payStatus==1){
            baseViewHolder.setGone(R.id.ly_button,true);
            baseViewHolder.setGone(R.id.tv_cancle,true);
            baseViewHolder.setGone(R.id.tv_sale,true);
            baseViewHolder.setText(R.id.tv_sale,"卖了换钱");
        }
        if(orderStatus==0&& payStatus==0){
            baseViewHolder.setGone(R.id.ly_button,true);
            baseViewHolder.setGone(R.id.tv_cancle,true);
            baseViewHolder.setGone(R.id.tv_sale,true);
            baseViewHolder.setText(R.id.tv_sale,"立即付款");
        }

        // Relabels the 立即支付 set by the chain above, so status 6 and 7 with payStatus 1 read 立即付款.
        // Both strings start payment in handleOrderAction.
        if(orderStatus==6&& payStatus==1){
            baseViewHolder.setGone(R.id.ly_button,true);
            baseViewHolder.setGone(R.id.tv_sale,true);
            baseViewHolder.setText(R.id.tv_sale,"立即付款");
        }

        if(orderStatus==7&& payStatus==1){
            baseViewHolder.setGone(R.id.ly_button,true);
            baseViewHolder.setGone(R.id.tv_sale,true);
            baseViewHolder.setText(R.id.tv_sale,"立即付款");
        }

        if (orderStatus==21 && payStatus==2){
            baseViewHolder.setGone(R.id.ly_button,true);
            baseViewHolder.setGone(R.id.tv_confirm_receipt,true);
            baseViewHolder.setGone(R.id.tv_sale,true);
            baseViewHolder.setText(R.id.tv_sale,"立即付款");
        }

        if (orderStatus==21 && payStatus==2){
            baseViewHolder.setGone(R.id.ly_button,true);
            baseViewHolder.setGone(R.id.tv_confirm_receipt,true);
            baseViewHolder.setGone(R.id.tv_sale,true);
            baseViewHolder.setText(R.id.tv_sale,"立即付款");
        }

        if (orderStatus==7 && payStatus==2){
            baseViewHolder.setGone(R.id.ly_button,true);
            baseViewHolder.setGone(R.id.tv_sale,true);
            baseViewHolder.setText(R.id.tv_sale,"立即付款");
        }

        if (orderStatus==14 && payStatus==0){
            baseViewHolder.setGone(R.id.ly_button,true);
            baseViewHolder.setGone(R.id.tv_confirm_receipt,true);
        }

        // tv_confirm_receipt keeps its text from the layout; only its visibility is set here.
        if (orderStatus==23 && payStatus==2){
            baseViewHolder.setGone(R.id.ly_button,true);
            baseViewHolder.setGone(R.id.tv_confirm_receipt,true);
        }

        if (orderStatus==25 && payStatus==2){
            baseViewHolder.setGone(R.id.ly_button,true);
            baseViewHolder.setGone(R.id.tv_confirm_receipt,true);
            baseViewHolder.setGone(R.id.tv_sale,true);
            baseViewHolder.setText(R.id.tv_sale,"立即付款");
        }
    }
    /**
     * Binds one OrderDetailData to each row of item_order_center. Button visibility and the button
     * label come from updateButtons each time a row is bound.
     */
    public class OrderAdapter extends BaseQuickAdapter<OrderDetailData,BaseViewHolder>{


        public OrderAdapter(int layoutResId, @Nullable List<OrderDetailData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, OrderDetailData orderDetailData) {
            baseViewHolder.setText(R.id.tv_order_no,orderDetailData.getId());
            baseViewHolder.setText(R.id.tv_status, OrderStatus.fromCode(orderDetailData.getStatus()).getDescription());
            Glide.with(mContext).load(orderDetailData.getImage()).into((ImageView) baseViewHolder.getView(R.id.iv_goods));
            baseViewHolder.setText(R.id.tv_goods_name,orderDetailData.getGoodsTitle());
            baseViewHolder.setText(R.id.tv_guige,"规格："+orderDetailData.getGoodsSpec());
            baseViewHolder.setText(R.id.tv_money,orderDetailData.getBorrowingAmount());
            baseViewHolder.setText(R.id.tv_heji,orderDetailData.getActualReimAmount());

            // tv_yan shows the 先享后付 tag only when delayPayStatus is 2; setGone with true makes the
            // view visible.
            baseViewHolder.setGone(R.id.tv_yan, orderDetailData.getDelayPayStatus()==2);
            baseViewHolder.setText(R.id.tv_yan,"先享后付");
            int orderStatus=orderDetailData.getStatus();
            int payStatus=orderDetailData.getDelayPayStatus();
            updateButtons(baseViewHolder,orderDetailData,orderStatus,payStatus);
            // Registering the three ids on every bind is what sends their taps to the activity's
            // OnItemChildClickListener.
            baseViewHolder.addOnClickListener(R.id.tv_cancle);
            baseViewHolder.addOnClickListener(R.id.tv_sale);
            baseViewHolder.addOnClickListener(R.id.tv_confirm_receipt);
        }
    }





    /**
     * 打开订单
     */
    private void openOrderDetail(OrderDetailData orderDetailData){
        // delayPayStatus is passed as the last start argument, so the detail screen gets the
        // payment mode.
        int payStatus=orderDetailData.getDelayPayStatus();
        OrderDetailActivity.start(context,orderDetailData.getId(),1,false,payStatus);
    }

    /**
     * 取消订单
     */
    /**
     * 是否取消订单
     */
    public void cancelOrder(OrderDetailData order){
        // Nothing is sent unless the user taps 是. A null order does nothing even after confirming.
        new ExitDialog(context, "是否取消该订单", "是", "否") {
            @Override
            public void onConfirm() {
                super.onConfirm();
                // An order whose delayPayStatus is neither 0 nor 2 is cancelled through
                // ApiRequests.cancelOrder; 0 and 2 through CoreBusinessUtil, as OrderAllFragment does.
                if (order != null && order.getDelayPayStatus()!=0 && order.getDelayPayStatus()!=2) {
                    ApiRequests.cancelOrder(userData, order.getId(), new StringCallback() {
                        @Override
                        public void onSuccess(String response, int id) {
                            try {
                                BaseBean baseBean=JsonParser.parse(response,BaseBean.class);
                                // A code other than the success code gives no message and no
                                // reload.
                                if(baseBean.getCode().equals(AppConfig.successCode)){
                                    ToastUtils.getInstance().show(context,"取消成功");
                                    loadOrderList();
                                }
                            }catch(Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    });
                } else if (order != null) {
                    // Only success is handled here, and it reloads the list.
                    CoreBusinessUtil.getInstance().cancelOrder(context, order.getId(), new DefaultVoidCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtils.getInstance().show(context, "取消成功");
                            loadOrderList();
                        }
                    });
                }
            }
        }.show();
    }


    /**
     * Acts on the button label, not on the order status. 卖了换钱 starts the sell flow, and 立即支付 or
     * 立即付款 starts payment. Any other text, or a null order, does nothing.
     */
    public void handleOrderAction(OrderDetailData orderDetailData,String btndesc){
        if(orderDetailData!=null){
            // Selling first asks for the bound bank card. If one exists, soldForCash is sent with
            // an empty third argument and the returned data opens SellToMoneyActivity. If none
            // exists, the user is sent to add a card.
            if("卖了换钱".equals(btndesc)){
                ApiRequests.findDefaultBankCard(userData, new StringCallback() {
                    @Override
                    public void onSuccess(String response, int id) {
                        try {
                            BankCard bankCard= JsonParser.parse(response,BankCard.class);
                            // A missing code, a null card or a parse failure throws into the catch
                            // below, so the tap has no visible effect.
                            if(bankCard.getCode().equals(AppConfig.successCode)){
                                if(bankCard.getData()!=null){
                                    //已绑定银行卡
                                    ApiRequests.soldForCash(userData, orderDetailData.getId(), "", new StringCallback() {
                                        @Override
                                        public void onSuccess(String response, int id) {
                                            try{
                                                SoldForCash soldForCash=JsonParser.parse(response,SoldForCash.class);
                                                if(soldForCash.getCode().equals(AppConfig.successCode)){
                                                    // A success code with no data starts nothing.
                                                    if(soldForCash.getData()!=null){
                                                        SellToMoneyActivity.start(context,soldForCash.getData(),orderDetailData.getId(),false);
                                                    }
                                                }
                                            }catch (Exception ex){
                                                ex.printStackTrace();
                                            }
                                        }
                                    });

                                }else{
                                    ToastUtils.getInstance().show(context,"暂未绑定银行卡，请先进行绑定");
                                    BankCardAddActivity.start(context);
                                }
                            }
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                    }
                });
            }else if("立即支付".equals(btndesc) || "立即付款".equals(btndesc)){
                //判断付款方式
                if(orderDetailData.getDelayPayStatus()==0){
                    // delayPayStatus 0 pays directly through ZhiShowOrderActivity. Any other mode
                    // goes to OrderDetailActivity with the mode passed on, the same as
                    // openOrderDetail.
                    ZhiShowOrderActivity.startActivity(context,orderDetailData.getId(),1);
                }else{
                    OrderDetailActivity.start(context,orderDetailData.getId(),1,false,orderDetailData.getDelayPayStatus());
                }
            }

        }
    }
}
