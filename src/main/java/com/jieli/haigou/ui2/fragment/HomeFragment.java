package com.jieli.haigou.ui2.fragment;

import android.graphics.Color;
import android.os.Build;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVFragment;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.base.AppLogger;
import com.jieli.haigou.okhttp.base.JsonParser;
import com.jieli.haigou.okhttp.bean.HomeActivityModel;
import com.jieli.haigou.okhttp.bean.HomeGuessLikeModel;
import com.jieli.haigou.okhttp.bean.HomeSpecialModel;
import com.jieli.haigou.okhttp.callback.DefaultCallback;
import com.jieli.haigou.okhttp.callback.StringCallback;
import com.jieli.haigou.ui.bean.Banner;
import com.jieli.haigou.ui.bean.UserAmount;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.XiaoxiData;
import com.jieli.haigou.ui.bean.support.GetuiNoticeEvent;
import com.jieli.haigou.ui.bean.support.LoginEvent;
import com.jieli.haigou.ui.bean.support.LoginOutEvent;
import com.jieli.haigou.ui.bean.support.TieEvent;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.helper.SpaceItemDecoration2;
import com.jieli.haigou.ui2.adapter.HomeAdapter;
import com.jieli.haigou.ui2.bean.GoodsList;
import com.jieli.haigou.ui2.bean.Hots;
import com.jieli.haigou.ui2.bean.MsgNo;
import com.jieli.haigou.ui2.bean.MsgReadEvent;
import com.jieli.haigou.ui2.bean.NoticeEvent;
import com.jieli.haigou.ui2.bean.NoticeInfo;
import com.jieli.haigou.ui2.contract.HomeContract;
import com.jieli.haigou.ui2.home.HomeHeaderHelper;
import com.jieli.haigou.ui2.presenter.MainPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ColorUtil;
import com.jieli.haigou.util.LogUtils2;
import com.jieli.haigou.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomeFragment extends BaseRVFragment<MainPresenter> implements HomeContract.HomeView {

	@BindView(R.id.home_parent)
	View HomeParent;
	@BindView(R.id.id_recyclerview)
	RecyclerView idRecycleView;

	public com.gyf.barlibrary.ImmersionBar immersionBar;//沉浸式状态栏
	UserData userData;
	private HomeAdapter adapter;

	@BindView(R.id.iv_ksjq)
	ImageView mIvKsjq;
	@BindView(R.id.refresh)
	SmartRefreshLayout refresh;

	String userId;
	/**
	 * Page 1 replaces the guess-like list; any higher page appends to it.
	 */
	int pageNo = 1;
	private List<GoodsList> goodsList = new ArrayList<>();
	/**
	 * Summed from every onScrolled dy and never reset in this class.
	 */
	private int scrollY = 0;//滑动的距离
	private boolean isRefreshing = false;


	@Override
	public int getLayoutId() {
		return R.layout.fragment2_home;
	}

	@Override
	public void initViews() {
		// Paired with the unregister in onDestroy.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		userData = AppPrefs.getUser(getActivity());
		if (userData != null) {
			userId = userData.getId();
			// The unread count is fetched only when a user is stored.
			presenter.loadUnreadCount(userId);
		}
		// The host activity must be a BaseActivity, or this cast throws.
		immersionBar = ((BaseActivity) getActivity()).immersionBar;
		BaseApplication.appStatus = Color.parseColor("#FFFFFFFF");
		GridLayoutManager layoutManager = new GridLayoutManager(getAppContext(), 2);
		int availableWidth = AppUtils.getAvailableWidth(getActivity(), 0);
		// The adapter gets the same layout manager the RecyclerView is given below.
		adapter = new HomeAdapter(getActivity(), layoutManager, availableWidth);
		idRecycleView.setLayoutManager(layoutManager);
		adapter.setUserData(userData);
		SpaceItemDecoration2 itemDecoration = new SpaceItemDecoration2(30);
		idRecycleView.addItemDecoration(itemDecoration);
		idRecycleView.setAdapter(adapter);
		refresh.setOnRefreshListener(HomeRefreshListener.create(this));
		// Load-more raises pageNo before the request. A network error lowers it again in
		// loadGuessLikePage.
		refresh.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
			@Override
			public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
				pageNo++;
				loadGuessLikePage(pageNo);
			}
		});
		// 200dp in pixels, rounded. At density 3.0: 200 * 3 + 0.5 = 600.5, giving 600 px.
		final int alphaDistance = (int) (getResources().getDisplayMetrics().density * 200 + 0.5f);


		// Scroll-driven status bar tinting is installed only on API 19 and above.
		if (Build.VERSION.SDK_INT >= 19) {
			idRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
					scrollY = scrollY + dy;
					// Example: scrollY 300 with alphaDistance 600 gives 0.5. From 600 onward the
					// first branch applies with a fixed ratio of 1.0.
					float alphaRatio = (float) scrollY / alphaDistance;
					//滑动距离小于200dp时，状态栏颜色跟随滑动距离渐变
					if (alphaRatio >= 1) {
						// The status bar is left alone once the activity is finishing.
						if (!getActivity().isFinishing()) {

							BaseApplication.appStatus = Color.parseColor(ColorUtil.getGradientColor("#FFFFFFFF", "#FFFFFFFF", 1.0f));
							immersionBar.statusBarColorInt(BaseApplication.appStatus).init();
						}
					} else {
						int alpha = (int) (255 * alphaRatio);
						//设置状态栏颜色
						if (!getActivity().isFinishing()) {
							try {
								BaseApplication.appStatus = Color.parseColor(ColorUtil.getGradientColor("#FFFFFFFF", "#FFFFFFFF", alphaRatio));

							} catch (Exception e) {
								e.printStackTrace();
							}
							immersionBar.statusBarColorInt(BaseApplication.appStatus).init();
						}
					}
				}
			});
		}
		loadHomeModules();
	}

	/**
	 * 下拉刷新：重新加载首页数据
	 */
	static void refreshAll(HomeFragment fragment, com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
		// Pull-to-refresh resets paging to 1, so the guess-like list is replaced rather than
		// appended.
		fragment.pageNo = 1;
		fragment.loadGuessLikePage(fragment.pageNo);
		// The user is re-read from prefs so a login or logout since the last load takes effect.
		fragment.userData = AppPrefs.getUser(fragment.getActivity());
		if (fragment.userData != null) {
			fragment.userId = fragment.userData.getId();
		}
		// Banners get the literal "nouserid" when no user is stored. The other calls pass userId
		// as it stands.
		fragment.presenter.loadBanners(fragment.userData == null ? "nouserid" : fragment.userId);
		fragment.presenter.loadHots(fragment.userId, "0");
		fragment.presenter.loadNotice(fragment.userId);
		fragment.loadHomeModules();
	}

	public void loadGuessLikePage(final int page) {
		ApiRequests.guessLikeGoods(page + "", new DefaultCallback() {
			@Override
			public void onError(Exception exception, int code) {
				if (page > 1 && pageNo == page) {
					pageNo--;
				}
				refresh.finishRefresh();
				refresh.resetNoMoreData();
				refresh.finishLoadMore();
			}

			@Override
			public void onSuccess(String response, int code) {
				HomeGuessLikeModel homeGuessLikeModel = JsonParser.fromJson(response, HomeGuessLikeModel.class);
				AppLogger.formatMessage("homeGuessLikeModel:" + homeGuessLikeModel.toString());
				// Every response check in this class treats AppConfig.successCode as the success
				// code.
				if (AppConfig.successCode.equals(homeGuessLikeModel.getCode()) && homeGuessLikeModel.getData() != null) {
					HomeGuessLikeModel.DataBean data = homeGuessLikeModel.getData();
					List<HomeGuessLikeModel.DataBean.GoodsListBean> goodsList = data.getGoodsList();
					// An empty or missing page stops further loading. On page 1 it also ends the
					// refresh and empties the adapter's list.
					if (goodsList == null || goodsList.size() <= 0) {
						if (page == 1) {
							refresh.finishRefresh();
							guessLikeList.clear();
							data.setGoodsList(guessLikeList);
							adapter.setGuessLike(data);
						}
						refresh.setNoMoreData(true);
						refresh.finishLoadMoreWithNoMoreData();
						return;
					}

					// The response's list is swapped for the accumulated one, so the adapter
					// always gets every page loaded so far.
					if (page == 1) {
						refresh.finishRefresh();
						refresh.resetNoMoreData();
						guessLikeList.clear();
						guessLikeList.addAll(goodsList);
						data.setGoodsList(guessLikeList);
					} else {
						refresh.finishLoadMore();
						guessLikeList.addAll(goodsList);
						data.setGoodsList(guessLikeList);
					}
					adapter.setGuessLike(data);
				} else {
					refresh.finishRefresh();
					refresh.resetNoMoreData();
					refresh.finishLoadMore();
				}
			}
		});
	}

	/**
	 * Holds all guess-like pages since the last page-1 response and is handed to the adapter
	 * through data.setGoodsList.
	 */
	List<HomeGuessLikeModel.DataBean.GoodsListBean> guessLikeList = new ArrayList<>();

	/**
	 * 首页模板
	 */
	final void loadHomeModules() {
		// The two module requests run independently. querySpecial ends the refresh only when its
		// code matches.
		ApiRequests.queryNavigation(userData, new DefaultCallback() {
			@Override
			public void onError(Exception exception, int code) {
				refresh.finishRefresh();
				refresh.resetNoMoreData();
			}

			@Override
			public void onSuccess(String response, int code) {
				AppLogger.formatMessage("homeActivityModel:" + response.toString());
				HomeActivityModel homeActivityModel = JsonParser.fromJson(response, HomeActivityModel.class);
				if (AppConfig.successCode.equals(homeActivityModel.getCode())) {
					HomeActivityModel.DataBean data = homeActivityModel.getData();
					adapter.setActivityModel(data);
				}
				refresh.finishRefresh();
				refresh.resetNoMoreData();
			}
		});
		ApiRequests.querySpecial(new StringCallback() {
			@Override
			public void onSuccess(String response, int code) {
				HomeSpecialModel homeSpecialModel = JsonParser.fromJson(response, HomeSpecialModel.class);
				if (AppConfig.successCode.equals(homeSpecialModel.getCode())) {
					List<HomeSpecialModel.DataBean> data = homeSpecialModel.getData();
					AppLogger.formatMessage("homeSpecialModel:" + data.toString());
					adapter.setSpecialList(data);
					refresh.finishRefresh();
					refresh.resetNoMoreData();
				}

			}
		});

	}

	@Override
	public void initData() {
		// Starts from the current pageNo, which is 1 unless load-more has already raised it.
		presenter.loadBanners(userData == null ? "nouserid" : userId);
		loadGuessLikePage(pageNo);
		presenter.loadUserAmount(userId);
		presenter.loadHots(userId, "0");
		presenter.loadNotice(userId);
	}


	@Override
	protected void injectComponent(AppComponent appComponent) {
		DaggerAppComponent.builder()
				.initialize(appComponent)
				.build()
				.inject(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void tieEvent(TieEvent event) {
		presenter.loadUserAmount(userId);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void login(LoginEvent event) {
		userData = AppPrefs.getUser(getActivity());
		if (userData != null) {
			userId = userData.getId();
			presenter.loadUnreadCount(userId);
		}
		adapter.setUserData(userData);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void loginOut(LoginOutEvent event) {
		// Only userId is cleared here; userData and the adapter's user stay until the next
		// re-read.
		userId = "";
		((HomeBorderFragment) getParentFragment()).setPointVisible(false);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getuiNoticeEvent(GetuiNoticeEvent event) {
		userData = AppPrefs.getUser(getActivity());
		if (userData != null) {
			// Uses the userId already held, which this handler does not update from userData.
			presenter.loadUnreadCount(userId);
		}
		adapter.setUserData(userData);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void msgReadEvent(MsgReadEvent event) {
		userData = AppPrefs.getUser(getActivity());
		if (userData != null) {
			presenter.loadUnreadCount(userId);
			presenter.loadNotice(userId);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void noticeEvent(NoticeEvent event) {
		XiaoxiData xiaoxiData = event.getXiaoxiData();
		if (xiaoxiData != null) {
			LogUtils2.error("====<noticEvent:" + xiaoxiData.toString());
			presenter.markMessageRead(xiaoxiData.getId(), userId, xiaoxiData.getPushType(), "2");
		} else {
			LogUtils2.error("====<noticEvent: is null");
		}


	}

	@Override
	public void showUserAmount(UserAmount amount) {
		// Prefs are written only with a success code and a non-null fixed amount. totalAmount
		// itself is not checked.
		if (amount.getCode().equals(AppConfig.successCode) && amount.getData() != null && amount.getData().getDefaultFixedAmount() != null) {
			String defaultFixedAmount = amount.getData().getDefaultFixedAmount();
			AppPrefs.setNonalMoney(getActivity(), defaultFixedAmount);
			String totalAmount = amount.getData().getTotalAmount();
			AppPrefs.setUserAmount(getActivity(), totalAmount);
		}
	}

	@Override
	public void showBanners(Banner banner) {
		// A null banner does nothing; a banner with another code shows its server message.
		if (banner != null && banner.getCode().equals(AppConfig.successCode)) {
			adapter.setBanners(banner.getData());
		} else if (banner != null) {
			ToastUtils.getInstance().showToast(getActivity(), banner.getMsg());
		}
	}

	@Override
	public void showMsgNo(MsgNo no) {
		if (no.getCode().equals(AppConfig.successCode)) {
			// The point shows only for a success code with a count above zero. Every other case
			// hides it.
			if (no.getData() > 0) {
				((HomeBorderFragment) getParentFragment()).setPointVisible(true);
			} else {
				((HomeBorderFragment) getParentFragment()).setPointVisible(false);
			}
		} else {
			((HomeBorderFragment) getParentFragment()).setPointVisible(false);
		}

	}

	@Override
	public void showHots(Hots hots) {
		adapter.setHots(hots);
	}

	@Override
	public void showNotices(NoticeInfo info) {
		adapter.setNotice(info);
	}

	@Override
	public void showToast(String s) {
		hideProgress();
		refresh.finishRefresh();
		refresh.resetNoMoreData();
		// Offline shows a generic network message. Online shows the server reason in a dialog,
		// unless AppPrefs.isChangeOnline is set.
		if (!AppUtils.isNetworkAvailable(getActivity())) {
			ToastUtils.getInstance().showToast(getActivity(), AppConfig.networkUnavailableMsg);
		} else {
			if (!AppPrefs.isChangeOnline(getActivity())) {
				new JiekuanDialog(getActivity(), "失败原因", s).show();
			}
		}
	}

	@Override
	public void hideLoading() {
		hideProgress();
	}

	@Override
	public void onResume() {
		super.onResume();
		userData = AppPrefs.getUser(getActivity());
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// Becoming visible again reloads the amount and refreshes the adapter's user.
			presenter.loadUserAmount(userId);
			userData = AppPrefs.getUser(getActivity());
			adapter.setUserData(userData);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// The shared HomeHeaderHelper instance is reset when this fragment is destroyed.
		HomeHeaderHelper.getInstance().reset();


	}
}
