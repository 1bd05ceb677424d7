/*
 * Shows the signed-in user's system messages in a paged, pull-to-refresh list and lets the user
 * mark them all read. loadData, pull-to-refresh and a successful mark-all-read request page 1,
 * while load-more raises pageNum and requests the next page. Each request goes through the
 * presenter, which answers through showMessages or showError. pageNum is the state these share:
 * showMessages reads it to choose between replacing and appending items, and showError steps it
 * back after a failed later page. The right toolbar image toggles the mark-all-read option, and
 * any touch on touchFragment hides it again.
 */
package com.jieli.haigou.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.components.view.MyClassicsFooter;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.config.AppConstants;
import com.jieli.haigou.module.home.adapter.MessageAdapter;
import com.jieli.haigou.module.home.contract.MessageContract;
import com.jieli.haigou.module.home.presenter.MessagePresenter;
import com.jieli.haigou.network.bean.MessageData;
import com.jieli.haigou.network.bean.UnreadMsgData;
import com.jieli.haigou.network.bean.UserBean;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.NetworkUtil;
import com.jieli.haigou.util.ToastUtil;
import com.jieli.haigou.util.UserUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @desc msg界面
 */
public class MessageActivity extends BaseRVActivity<MessagePresenter>
        implements MessageContract.MessageView, MessageAdapter.OnMessageActionListener {
    @BindView(R.id.right_image)
    ImageView mImageRight;
    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.tv_allread)
    TextView tvAllread;
    @BindView(R.id.recycle)
    SmartRefreshLayout recycle;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.touch_fragment)
    LinearLayout touchFragment;
    @BindView(R.id.ly_nodata)
    LinearLayout lyNodata;
    /**
     * Created in initView with this activity as its action listener; showMessages fills it with
     * setItems for page 1 and addItems for later pages.
     */
    private MessageAdapter messageAdapter;
    /**
     * Left null when UserUtil.getUser returns null; every list and mark-all-read request in this
     * class is still sent with it.
     */
    private String userId;
    /**
     * One-based page number sent to the presenter as a string, so 3 becomes "3". It is reset to 1
     * before each fresh load, raised by load-more, and lowered again by showError when above 1.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        immersionBar.c(true).a(R.color.white).b(true).f();
        mTextTitle.setText("系统消息");

        mImageRight.setVisibility(View.VISIBLE);
        mImageRight.setImageResource(R.mipmap.meaasge_icon);

        // Hides the mark-all-read option whenever the content area is touched; see
        // hideAllReadOnTouch.
        touchFragment.setOnTouchListener((view, event) -> hideAllReadOnTouch(view, event));
        UserBean user = UserUtil.getUser(this);
        if (user != null) {
            userId = user.getId();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        messageAdapter = new MessageAdapter(this);
        messageAdapter.setOnMessageActionListener(this);
        recyclerView.setAdapter(messageAdapter);

        recycle.c(false);
        recycle.a((RefreshHeader) new MaterialHeader(this).a(false));
        recycle.a((RefreshFooter) new MyClassicsFooter(this, "已经到底啦~").a(SpinnerStyle.Translate));
        recycle.a(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging, so the reply to this request replaces the list instead
                // of being appended to it.
                pageNum = 1;
                mPresenter.getMessageList(userId, pageNum + "");
            }
        });

        recycle.a(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request so showMessages sees a page above 1 and appends. For
                // example, after page 1 load-more asks for "2", and if that fails showError
                // returns pageNum to 1.
                pageNum++;
                mPresenter.getMessageList(userId, pageNum + "");
            }
        });
    }

    private boolean hideAllReadOnTouch(View v, MotionEvent event) {
        if (tvAllread.getVisibility() == View.VISIBLE) {
            tvAllread.setVisibility(View.GONE);
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it
        // normally.
        return false;
    }

    @Override
    public void loadData() {
        showLoadingDialog("");
        // Resetting pageNum makes showMessages treat the reply as the first page.
        pageNum = 1;
        mPresenter.getMessageList(userId, pageNum + "");
    }

    @Override
    public void showUnreadCount(UnreadMsgData unreadMsgData) {

    }

    @Override
    public void showMessages(MessageData messageData) {
        if (messageData.getData() != null) {
            List<MessageData.DataBean> sksk1List = messageData.getData();
            // Page 1 replaces the adapter contents, and an empty first page swaps the list for the
            // no-data layout.
            if (pageNum == 1) {
                if (sksk1List.size() > 0) {
                    lyNodata.setVisibility(View.GONE);
                    recycle.setVisibility(View.VISIBLE);
                    recycle.m();
                    recycle.p();
                    messageAdapter.setItems(sksk1List);
                } else {
                    lyNodata.setVisibility(View.VISIBLE);
                    recycle.setVisibility(View.GONE);
                }
            } else {
                // A later page with items is appended. An empty later page appends nothing and
                // leaves pageNum at the number just requested.
                if (sksk1List.size() > 0) {
                    messageAdapter.addItems(sksk1List);
                    recycle.n();
                } else {
                    recycle.p(true);
                    recycle.o();
                }
            }
        } else {
            // Null data shows the no-data layout on the first page only. Unlike the empty first
            // page, this branch does not hide the list.
            if (pageNum == 1) {
                lyNodata.setVisibility(View.VISIBLE);
                recycle.m();
                recycle.p();
            } else {
                recycle.n();
            }

        }
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        ComponentBuilder.builder().activityModule(activityModule).build().inject(this);
    }


    @Override
    public void onAllReadSuccess(BaseBean result) {
        // Marking all read reloads from page 1, so the fresh reply replaces the old items.
        showLoadingDialog("");
        pageNum = 1;
        mPresenter.getMessageList(userId, pageNum + "");
    }

    @Override
    public void onMessageRead(String messageId, String readTime) {

    }

    @Override
    public void onMessageDelete(String messageId, String deleteTime) {

    }

    @Override
    public void showError(String errMsg) {
        // Undoes the load-more increment so the next load-more asks for the same page again, for
        // example 4 goes back to 3. Page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
        recycle.m();
        recycle.p();
        dismissLoadingDialog();
        // With no network the network error toast is shown. Otherwise, when AppConstants.DEBUG is
        // set, errMsg appears in a dialog, and without it a generic failure toast is shown.
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.getInstance().show(this, AppConstants.NETWORK_ERROR_MSG);
        } else {
            if (AppConstants.DEBUG) {
                new DebugErrorDialog(this, "失败原因", errMsg).show();
            } else {
                ToastUtil.getInstance().show(this, AppConstants.REQUEST_FAIL_MSG);
            }
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }


    @Override
    public void showLoading() {
        showLoadingDialog("");
    }

    @OnClick({R.id.left_image, R.id.right_image, R.id.tv_allread})
    public void onViewClicked(View view) {
        // Clicks that ClickUtils.isValidClick rejects for this view id are dropped before any
        // action.
        if (!ClickUtils.isValidClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_image:
                finish();

                break;
            case R.id.right_image:
                // The right image toggles the mark-all-read option between visible and gone.
                if (tvAllread.getVisibility() == View.VISIBLE) {
                    tvAllread.setVisibility(View.GONE);
                } else {
                    tvAllread.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.tv_allread:
                // The option is hidden as soon as the request is sent; a success reply reloads the
                // list through onAllReadSuccess.
                showLoading();
                mPresenter.markAllRead(userId);
                tvAllread.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Needs no extras because initView takes the user id from UserUtil.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MessageActivity.class);
        context.startActivity(starter);
    }
}
