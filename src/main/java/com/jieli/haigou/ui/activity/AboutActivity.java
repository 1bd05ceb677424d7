/*
 * Shows the app's About screen: it displays the installed version, checks for an update as soon as
 * the screen opens and lets the user check again, open the app-store page or leave. The presenter
 * answers through showUpdata, whose isContent flag picks the mode: true only sets the status
 * label, false offers an update dialog or shows a toast. Confirming the dialog calls downloadApk,
 * which first makes sure the storage permission is held. If the permission is missing, the URL and
 * version are kept in fields so downloadPendingApk can retry once it is granted. Download progress
 * reaches the loading dialog through a separate observable subscribed in initData.
 */
package com.jieli.haigou.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.bean.Updata;
import com.jieli.haigou.ui.contract.AboutContract;
import com.jieli.haigou.ui.dialog.DownloadingDialog;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.dialog.UpdataDialog;
import com.jieli.haigou.ui.presenter.UpdatePresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.util.download.ApkInstaller;
import com.jieli.haigou.util.download.DownloadProgress;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import rx.Subscriber;
import rx.functions.Action1;

public class AboutActivity extends BaseRVActivity<UpdatePresenter> implements AboutContract.AboutView {

    @BindView(R.id.center_text)
    TextView centerText;

    @BindView(R.id.tv_updata)
    TextView tvUpdata;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.iv_appicon)
    ImageView ivAppicon;

    /**
     * Created on first use by showLoading and reused after that. The progress subscriber only
     * draws into it while it is showing.
     */
    private DownloadingDialog loadingDialog;

    /**
     * The URL and version of the last download request, together with pendingVersion, kept so the
     * permission callback can repeat the same download.
     */
    private String pendingUrl;

    private String pendingVersion;

    /**
     * Opens this screen with a plain explicit intent and no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,AboutActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("关于我们");
        tvVersion.setText("版本："+ AppUtils.getVersionName());
        // Passing true asks for the quiet check, so the answer arrives in showUpdata with
        // isContent true and only updates the label.
        presenter.checkUpdate(true);
        ivAppicon.setImageResource(R.mipmap.app_icon);
    }

    @Override
    public void initData() {
        // bindToLifecycle ties the subscription to this activity's lifecycle, so progress events
        // stop arriving once the screen goes away.
        ApkInstaller.progressObservable()
                .compose(bindToLifecycle())
                .subscribe(new Action1<DownloadProgress>() {
                    @Override
                    public void call(DownloadProgress progress) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            // Only progress flagged as incomplete moves the bar. Other events are
                            // ignored here; the download subscriber's callbacks close the dialog.
                            if (progress.isIncomplete()) {
                                loadingDialog.updateProgress(progress.getCurrent(), progress.getTotal());
                            }
                        }
                    }
                });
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
        // The message depends on the situation: no network gives a fixed toast, the AppPrefs
        // online-switch flag gives a busy toast, and in all other cases the server's error text is
        // shown in a dialog.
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
     * isContent true fills tvUpdata quietly. False is the manual check and gives visible feedback.
     * Both branches use the same rules, and anything other than a confirmed newer version counts
     * as up to date.
     */
    @Override
    public void showUpdata(Updata updata, boolean isContent) {

        if(isContent){
            if(updata.getData()!=null){
                // Dots are removed only for the numeric check. For example, "1.2.10" becomes
                // "1210". The comparison itself uses the original dotted strings.
                String version = updata.getData().getVersion().replace(".", "");
                String appName = AppUtils.getVersionName().replace(".", "");
                if (AppUtils.isNumeric(version) && AppUtils.isNumeric(appName)) {
                    // compareVersion must return a positive value for the server version to count
                    // as newer. Zero or a negative value means up to date.
                    if(AppUtils.compareVersion(updata.getData().getVersion(), AppUtils.getVersionName()) > 0){
                        tvUpdata.setText("有更新");
                    }else{
                        tvUpdata.setText("最新版本");
                    }
                }else{
                    tvUpdata.setText("最新版本");
                }
            }else{
                tvUpdata.setText("最新版本");
            }
        }else{
            if(updata.getData()!=null){
                String version = updata.getData().getVersion().replace(".", "");
                String appName = AppUtils.getVersionName().replace(".", "");
                if (AppUtils.isNumeric(version) && AppUtils.isNumeric(appName)) {
                    if(AppUtils.compareVersion(updata.getData().getVersion(), AppUtils.getVersionName()) > 0){

                        boolean hasForcedUpgrade = false;
                        // Only the exact string "1" turns on forced upgrade. Null or any other
                        // value leaves it off.
                        if("1".equals(updata.getData().getHasForcedUpgrade())){
                            hasForcedUpgrade = true;
                        }

                        // The anonymous subclass keeps the base confirm behaviour and then starts
                        // the download of the server's APK for that version.
                        UpdataDialog updataDialog = new UpdataDialog(this,updata.getData().getContent(),hasForcedUpgrade) {
                            @Override
                            public void confirmDialog() {
                                super.confirmDialog();
                                downloadApk(updata.getData().getVersionUrl(), updata.getData().getVersion());
                            }
                        };
                        updataDialog.show();
                    }else{
                        ToastUtils.getInstance().showToast(this, "已是最新版本");
                    }
                }else{
                    ToastUtils.getInstance().showToast(this, "已是最新版本");
                }
            }else{
                ToastUtils.getInstance().showToast(this, "已是最新版本");
            }
        }


    }


    /**
     * EasyPermissions calls this after request code 1 is granted. It does nothing if no download
     * has been asked for yet.
     */
    @AfterPermissionGranted(1)
    private void downloadPendingApk() {
        if (pendingUrl != null) {
            downloadApk(pendingUrl, pendingVersion);
        }
    }

    public void downloadApk(String url,String version) {
        // The request is stored before the permission check, so a denied-then-granted path still
        // knows what to download.
        pendingUrl = url;
        pendingVersion = version;
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // A download starts only when ApkInstaller.deleteApk returns false for this version.
            // When it returns true, nothing else happens here.
            if(!ApkInstaller.deleteApk(version)){
                ApkInstaller.downloadApk(url,version).subscribe(new Subscriber<File>() {

                    @Override
                    public void onNext(File file) {
                        // In RxJava 1, request(1) asks the producer for one more item. onStart
                        // requests the first item and each onNext asks for the next.
                        request(1);
                        if (file != null) {
                            ApkInstaller.installApk(file);
                        }
                    }

                    @Override
                    public void onStart() {
                        // showLoading runs before any item arrives, so the dialog is showing when
                        // progress events start and the progress subscriber will draw into it.
                        request(1);
                        showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }
                });
            }

        } else {
            // Request code 1 must match the @AfterPermissionGranted(1) value, or
            // downloadPendingApk would never run after the grant.
            EasyPermissions.requestPermissions(this, "使用 BGAUpdateDemo 需要授权读写外部存储权限!", 1, perms);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded to EasyPermissions so it can call the annotated method for this
        // request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new DownloadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.ly_1, R.id.ly_2, R.id.ly_3, R.id.ly_4,R.id.left_image})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.left_image:
                finish();
                break;
            case R.id.ly_2:
                SplashActivity.start(this,true);
                break;
            case R.id.ly_3:
                presenter.checkUpdate(false);
                break;
            case R.id.ly_4:
                String marketUri = "market://details?id=" + getPackageName();
                Intent localIntent = new Intent("android.intent.action.VIEW");
                localIntent.setData(Uri.parse(marketUri));
                try {
                    startActivity(localIntent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.getInstance().showToast(this, "未找到应用市场");
                }
                break;
        }
    }
}
