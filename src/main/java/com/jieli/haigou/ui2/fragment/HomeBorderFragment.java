/*
 * Hosts a two-page home pager, holding a HomeFragment and an ActiveFragment, under a title bar
 * with two tab buttons, a message icon and a lead-money entry. onCreateView registers with
 * EventBus, inflates through inflateCachedView, binds the views and fills the page list only once,
 * so later view creations reuse the same page instances. Login and logout events update the stored
 * user, and that user decides whether the message icon opens messages or the login screen. The
 * EventBus registration lasts until onDestroy.
 */
package com.jieli.haigou.ui2.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.manager.ActionRouter;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.ui.activity.MessageActivity;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.support.LoginEvent;
import com.jieli.haigou.ui.bean.support.LoginOutEvent;
import com.jieli.haigou.ui.fragment.ActiveFragment;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.view.HomefragmentViewpager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeBorderFragment extends CachedViewFragment {

    @BindView(R.id.vp_home)
    HomefragmentViewpager pager;
    @BindView(R.id.v_point_find)
    View vPoint;
    @BindView(R.id.v_activity_find)
    View vActivity;
    @BindView(R.id.v_message_find)
    View vMessage;
    @BindView(R.id.tv_activity_find)
    TextView tvActivity;
    @BindView(R.id.tv_message_find)
    TextView tvMessage;
    @BindView(R.id.mLeadMoneyLayout)
    LinearLayout mLeadMoneyLayout;
    @BindView(R.id.ll_title)
    View mLlTitle;
    @BindView(R.id.iv_title)
    ImageView mIvtitle;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;

    /**
     * Null means no user is logged in. It is read at view creation and then kept current by the
     * login and logout events.
     */
    private UserData userData;

    /**
     * Pages in tab order: index 0 is HomeFragment and index 1 is ActiveFragment, matching the
     * indices used by the tab clicks.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // EventBus rejects registering the same subscriber twice, and this method runs again
        // whenever the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        cachedView = inflateCachedView(inflater, container, R.layout.home_boder_fragment);
        ButterKnife.bind(this, cachedView);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLlTitle.getLayoutParams();
        lp.topMargin = getStatusBarHeight();
        mLlTitle.setLayoutParams(lp);

        userData = AppPrefs.getUser(getActivity());
        // Package type "3" hides the lead-money entry; any other value, null included, shows it.
        if ("3".equals(AppPrefs.getPackageType(getActivity()))) {
            mLeadMoneyLayout.setVisibility(View.GONE);
        } else {
            mLeadMoneyLayout.setVisibility(View.VISIBLE);
        }
        // The list is filled only when empty, so a recreated view keeps the existing page
        // fragments instead of adding duplicates.
        if (fragments.isEmpty()) {
            addFragments();
        }
        setupPager();
        return cachedView;
    }

    public void setupPager() {
        // The change listener is given both tab indicator views and both tab labels.
        pager.setFragments(fragments, this);
        pager.setOnPageChangeListener(new TabPageChangeListener(vActivity, vMessage, tvActivity, tvMessage, getContext()));
    }

    public void addFragments() {
        fragments.add(new HomeFragment());
        fragments.add(ActiveFragment.newInstance());
    }


    @OnClick({R.id.rl_activity_find, R.id.rl_message_find, R.id.iv_message, R.id.rl__lead_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                // Without a stored user, the message icon sends the user to login with "1"
                // instead.
                if (userData != null) {
                    MessageActivity.start(getActivity());
                } else {
                    LoginActivity.start(getActivity(), "1");
                }
                break;
            case R.id.rl_activity_find:
                pager.setCurrentItem(0);
                break;
            case R.id.rl_message_find:
                pager.setCurrentItem(1);
                break;
            case R.id.rl__lead_money:
                openLeadMoney();
                break;
        }
    }

    public int getStatusBarHeight() {
        // Returns -1 when the platform dimen status_bar_height is not found, because getIdentifier
        // returns 0 in that case; otherwise it returns that dimen's pixel size.
        int statusBarHeight = -1;
        int resourceId = getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Public switch for the vPoint marker view, using GONE so the hidden marker takes no space.
     */
    public void setPointVisible(boolean isShow) {
        if (isShow) {
            vPoint.setVisibility(View.VISIBLE);
        } else {
            vPoint.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(LoginEvent loginEvent) {
        userData = AppPrefs.getUser(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LoginOutEvent loginOutEvent) {
        userData = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreateView. It is dropped only when the fragment
        // itself is destroyed, not when its view is.
        EventBus.getDefault().unregister(this);
    }


    private void openLeadMoney() {
        try {
            JSONObject jo = new JSONObject();
            // The router receives the JSON string with type 16. A JSONException is only printed,
            // and in that case nothing opens.
            jo.put("type", 16);
            ActionRouter.handleAction(getActivity(), jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
