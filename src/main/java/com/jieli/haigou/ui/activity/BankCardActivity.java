/*
 * Lists the user's bank cards and opens the add-card screen. On start it loads the cards for the
 * saved user's id through the presenter, and showBankCards fills the adapter or shows the empty
 * placeholder. It listens on the default EventBus for card-added and card-removed events and
 * reloads the list after each one. It registers in initViews and unregisters in onDestroy.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.adapter.BankCardAdapter;
import com.jieli.haigou.ui.bean.BankCardData;
import com.jieli.haigou.ui.bean.BankCardList;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.support.BankCardEvent;
import com.jieli.haigou.ui.bean.support.BankCardUnEvent;
import com.jieli.haigou.ui.contract.BankCardListContract;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.BankCardListPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankCardActivity extends BaseRVActivity<BankCardListPresenter> implements BankCardListContract.BankCardView {

    @BindView(R.id.center_text)
    TextView centerText;

    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    @BindView(R.id.ly_nodata)
    LinearLayout lyNodata;

    @BindView(R.id.right_text)
    TextView rightText;

    private BankCardAdapter adapter;
    private String userId;
    private int pageIndex = 0;

    /**
     * Any exception from startActivity is caught and printed, so callers never see a failure to
     * open this screen.
     */
    public static void start(Context context){
        try {
            context.startActivity(new Intent(context,BankCardActivity.class));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bankcard;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        // Registration is paired with the unregister in onDestroy. Without it the @Subscribe
        // methods below would never be called.
        EventBus.getDefault().register(this);
        centerText.setText("银行卡");
        rightText.setVisibility(View.VISIBLE);
        Drawable drawable = ActivityCompat.getDrawable(this,R.mipmap.bankcard_add);
        // setCompoundDrawables draws the drawable only within its bounds, so the bounds are set to
        // its natural size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        rightText.setCompoundDrawables(null,null,drawable,null);
        // The single space gives the right-hand view some text beside the add icon, which is what
        // the user taps.
        rightText.setText(" ");
        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setLayoutManager(layoutManager);
        adapter = new BankCardAdapter(this);
        recyclerList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // If no user is saved, userId stays null and the load is still requested with null.
        UserData user = AppPrefs.getUser(this);
        if(user!=null){
            userId = user.getId();
        }
        presenter.loadBankCards(userId);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showError(String error) {
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().showToast(this, AppConfig.networkUnavailableMsg);
        } else if(AppPrefs.isChangeOnline(this)){
            ToastUtils.getInstance().showToast(this, AppConfig.serverBusyMsg);
        }else{
            JiekuanDialog jiekuanDialog = new JiekuanDialog(this,"失败原因",error);
            jiekuanDialog.show();
        }
    }

    @Override
    public void onEmptyData() {

    }

    /**
     * Runs on the main thread, after a card has been added. The placeholder is hidden at once,
     * before the reload result arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBankEvent(BankCardEvent event){
        presenter.loadBankCards(userId);
        lyNodata.setVisibility(View.GONE);
    }

    /**
     * Runs after a card has been removed. The reload decides whether the empty placeholder appears
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unBankEvent(BankCardUnEvent event){
        presenter.loadBankCards(userId);
    }

    @Override
    public void showBankCards(BankCardList list) {
        // Only a response whose code equals AppConfig.successCode updates the list. Any other code
        // shows the server's message as a toast.
        if(list.getCode().equals(AppConfig.successCode)){
            // A null data list leaves the current list and placeholder as they are.
            if(list.getData()!=null){
                List<BankCardData> bankCardDataList = list.getData();
                if(bankCardDataList.size()==0){
                    // An empty list is still passed to the adapter, so rows from an earlier load
                    // are cleared before the placeholder is shown.
                    adapter.setData(bankCardDataList);
                    lyNodata.setVisibility(View.VISIBLE);
                }else{
                    lyNodata.setVisibility(View.GONE);
                    adapter.setData(bankCardDataList);
                }
            }
        }else{
            ToastUtils.getInstance().showToast(this,list.getMsg());
        }
    }



    @OnClick({R.id.left_image,R.id.right_text,R.id.ly_addcard})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.left_image:
                finish();
                break;
            // The empty-state add button and the header add icon open the same screen.
            case R.id.ly_addcard:
            case R.id.right_text:
                BankCardAddActivity.start(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
