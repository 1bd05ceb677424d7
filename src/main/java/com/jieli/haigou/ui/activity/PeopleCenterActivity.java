/*
 * Shows the signed-in user's profile and certification summary, and lets the user replace the
 * avatar from the gallery. initViews fills the name, masked phone and avatar from the user cached
 * in AppPrefs and builds the uploader. initData then sends three presenter requests whose answers
 * arrive separately. showRenZheng and showUserStatistics each store their part in a field and call
 * showCertification, so the rows come out right whichever answer arrives first. An avatar change
 * runs a gallery pick, a bounded decode, a local file save and an OSS upload, then calls
 * presenter.uploadAvatar, whose reply in showAvatar swaps the image and the cached URL.
 */
package com.jieli.haigou.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.bean.Avatar;
import com.jieli.haigou.ui.bean.PeopleCenter;
import com.jieli.haigou.ui.bean.PeopleCenterData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.ui.contract.ProfileContract;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.ProfilePresenter;
import com.jieli.haigou.ui2.activity.MyCertifiedActivity;
import com.jieli.haigou.ui2.bean.RenZheng;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.BitmapUtil;
import com.jieli.haigou.util.BitmapFileUtil;
import com.jieli.haigou.util.FileUploader;
import com.jieli.haigou.util.ToastUtils;

import java.io.File;

/**
 * 个人中心：头像（可从相册更换）、姓名手机号、实名信息和各项认证状态
 */
public class PeopleCenterActivity extends BaseRVActivity<ProfilePresenter> implements ProfileContract.PeopleCenterView, View.OnClickListener, FileUploader.UploadListener {

    /**
     * Matched in onActivityResult to recognise the gallery result.
     */
    private static final int REQUEST_ALBUM = 1;
    /** 头像缩到最长边不超过这个像素再上传 */
    private static final int AVATAR_SIZE = 300;

    private TextView centerText;
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvRealName;
    private TextView tvIdCard;
    private TextView tvShiming;
    private TextView tvLianxiren;
    private View lyZhima;
    private TextView tvZhima;
    private TextView tvYys;
    private TextView tvBank;

    /**
     * Null when no user is cached. In that case initData sends the user to LoginActivity and no
     * load runs.
     */
    private String userId;
    private UserData userData;
    /** 芝麻信用开关，1 为开启；关闭时不显示芝麻一行 */
    private int zhimaSwitch = 1;
    /**
     * Null until showUserStatistics succeeds. Until then, showCertification updates only the row
     * visibility.
     */
    private UserStaticData userStaticData;
    private FileUploader uploader;
    /**
     * Must stay the same from the start of the upload until onSuccess, which rebuilds the "head/"
     * key from it.
     */
    private String avatarFileName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_people_center;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText = findViewById(R.id.center_text);
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvPhone = findViewById(R.id.tv_phone);
        tvRealName = findViewById(R.id.tv_real_name);
        tvIdCard = findViewById(R.id.tv_id_card);
        tvShiming = findViewById(R.id.tv_shiming);
        tvLianxiren = findViewById(R.id.tv_lianxiren);
        lyZhima = findViewById(R.id.ly_zhima);
        tvZhima = findViewById(R.id.tv_zhima);
        tvYys = findViewById(R.id.tv_yys);
        tvBank = findViewById(R.id.tv_bank);
        findViewById(R.id.left_image).setOnClickListener(this);
        ivHead.setOnClickListener(this);
        findViewById(R.id.ly_my_certified).setOnClickListener(this);
        findViewById(R.id.ly_high).setOnClickListener(this);

        centerText.setText("个人中心");
        userData = AppPrefs.getUser(this);
        if (userData != null) {
            userId = userData.getId();
            // Falls back to the account when no user name is set. showPeopleCenter later replaces
            // it with the real name if the server returns one.
            tvName.setText(TextUtils.isEmpty(userData.getUserName()) ? userData.getAccount() : userData.getUserName());
            tvPhone.setText(maskPhone(userData.getAccount()));
            Glide.with(this).load(userData.getHeadUrl()).dontAnimate().placeholder(R.drawable.persion_item_header).into(ivHead);
        }
        initOss();
    }

    @Override
    public void initData() {
        // Without a cached user there is no id to load with, so the login screen opens in place of
        // this one.
        if (userData == null) {
            LoginActivity.start(this, "1");
            finish();
            return;
        }
        showProgress("");
        presenter.loadPeopleCenter(userId);
        presenter.loadAuthSwitch(userId);
        presenter.loadUserStatus(userId);
    }

    /**
     * 从认证页回来时刷新认证状态。
     */
    @Override
    protected void onRestart() {
        // Only statuses are reloaded here; profile text and the switch keep their last values.
        super.onRestart();
        if (userId != null) {
            presenter.loadUserStatus(userId);
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    /**
     * 与首页“我的”相同的 OSS 设置，头像上传到 head/ 下。
     */
    private void initOss() {
        String ossHost = "http://oss-cn-beijing.aliyuncs.com";
        String bucker = "example-bucket";
        String accessKey = "";
        String accessPass = "";
        com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider credentialProvider = new com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider(accessKey, accessPass);
        com.alibaba.sdk.android.oss.OSSClient ossClient = new com.alibaba.sdk.android.oss.OSSClient(getApplicationContext(), ossHost, credentialProvider);
        // FileUploader receives the client and bucket once. Each upload then supplies only the
        // object key and the local path through setParams.
        uploader = new FileUploader(ossClient, bucker);
        uploader.setListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.iv_head:
                // ACTION_PICK on the external images collection asks a gallery app for one image,
                // whose URI comes back in onActivityResult under REQUEST_ALBUM.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_ALBUM);
                break;
            case R.id.ly_my_certified:
                MyCertifiedActivity.start(this);
                break;
            case R.id.ly_high:
                HighCertifiedActivity.start(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancellation and results without a URI, so backing out of
        // the gallery changes nothing.
        if (requestCode != REQUEST_ALBUM || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The bound passed is AVATAR_SIZE * 2, that is 600. A null bitmap means the image could
        // not be read, and no file or upload is made.
        Bitmap bitmap = BitmapUtil.decode(this, data.getData(), AVATAR_SIZE * 2);
        if (bitmap == null) {
            ToastUtils.getInstance().showToast(this, "读取图片失败");
            return;
        }
        try {
            // For example, user id 42 and a clock reading of 1000 ms give "421000.jpg". The
            // timestamp keeps successive uploads by the same user apart.
            avatarFileName = userId + System.currentTimeMillis() + ".jpg";
            File file = BitmapFileUtil.createImageFile(avatarFileName);
            BitmapFileUtil.saveBitmap(file, bitmap);
            showProgress("");
            // The same "head/" plus file name key is uploaded here and sent to the server in
            // onSuccess.
            uploader.setParams("head/" + avatarFileName, file.getAbsolutePath());
            uploader.upload();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.getInstance().showToast(this, "头像保存失败");
        }
    }

    /* OSS 上传回调，不一定在主线程 */
    @Override
    public void onProgress(com.alibaba.sdk.android.oss.model.PutObjectRequest request, long currentSize, long totalSize) {
    }

    @Override
    public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult result) {
        // Posting to the UI thread keeps the presenter call, and the later showAvatar update, on
        // the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.uploadAvatar(userId, "head/" + avatarFileName);
            }
        });
    }

    @Override
    public void onFailure(com.alibaba.sdk.android.oss.ServiceException exception) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                ToastUtils.getInstance().showToast(PeopleCenterActivity.this, "头像上传失败");
            }
        });
    }

    @Override
    public void showAvatar(Avatar avatar) {
        hideProgress();
        // A success code with null data is treated like a failure and shows the message. On
        // success the new URL also replaces the cached one through AppPrefs.setUserHeadUrl.
        if (AppConfig.successCode.equals(avatar.getCode()) && avatar.getData() != null) {
            String url = avatar.getData().getFilePath();
            Glide.with(this).load(url).dontAnimate().placeholder(R.drawable.persion_item_header).into(ivHead);
            AppPrefs.setUserHeadUrl(this, url);
        } else {
            ToastUtils.getInstance().showToast(this, avatar.getMsg());
        }
    }

    @Override
    public void showPeopleCenter(PeopleCenter peopleCenter) {
        if (AppConfig.successCode.equals(peopleCenter.getCode())) {
            PeopleCenterData data = peopleCenter.getData();
            if (data != null) {
                // An empty real name leaves the name from initViews in place. The ID card is set
                // regardless, so a null value shows empty.
                if (!TextUtils.isEmpty(data.getRealName())) {
                    tvRealName.setText(data.getRealName());
                    tvName.setText(data.getRealName());
                }
                tvIdCard.setText(maskIdCard(data.getIdCard()));
                if (!TextUtils.isEmpty(data.getPhone())) {
                    tvPhone.setText(maskPhone(data.getPhone()));
                }
            }
        } else {
            ToastUtils.getInstance().showToast(this, peopleCenter.getMsg());
        }
    }

    @Override
    public void showRenZheng(RenZheng renZheng) {
        if (AppConfig.successCode.equals(renZheng.getCode()) && renZheng.getData() != null) {
            // A failing reply keeps the current switch value, which is 1 unless an earlier reply
            // changed it, so the row stays visible.
            zhimaSwitch = renZheng.getData().getZhiMa();
            showCertification();
        }
    }

    @Override
    public void showUserStatistics(UserStatic userStatic) {
        if (AppConfig.successCode.equals(userStatic.getCode()) && userStatic.getData() != null) {
            userStaticData = userStatic.getData();
            AppPrefs.setUserStaticData(this, userStaticData);
            showCertification();
        }
    }

    /**
     * 实名认证要身份证、活体、个人信息三项都通过才算完成。
     */
    private void showCertification() {
        // Visibility is set before the null check, so a switch reply that arrives before the
        // statuses still shows or hides the row.
        lyZhima.setVisibility(zhimaSwitch == 1 ? View.VISIBLE : View.GONE);
        if (userStaticData == null) {
            return;
        }
        int shiming;
        // For example, parts 1,1,2 give 2, and 0,2,1 also give 2, so a 2 anywhere outweighs a 0.
        // Parts 1,3,1 give 0, so an expired part counts as not certified rather than expired.
        if (userStaticData.getAutonymStatus() == 1 && userStaticData.getOcrStatus() == 1 && userStaticData.getUserStatus() == 1) {
            shiming = 1;
        } else if (userStaticData.getAutonymStatus() == 2 || userStaticData.getOcrStatus() == 2 || userStaticData.getUserStatus() == 2) {
            shiming = 2;
        } else {
            shiming = 0;
        }
        showStatus(tvShiming, shiming);
        showStatus(tvLianxiren, userStaticData.getKinsfolkStatus());
        showStatus(tvZhima, userStaticData.getZmStatus());
        showStatus(tvYys, userStaticData.getOperatorStatus());
        // Bank binding has only two states, and any value other than 1 shows as unbound.
        if (userStaticData.getBankStatus() == 1) {
            tvBank.setText("已绑定");
            tvBank.setTextColor(Color.parseColor("#999999"));
        } else {
            tvBank.setText("未绑定");
            tvBank.setTextColor(Color.parseColor("#222222"));
        }
    }

    /**
     * 1 已认证，2 认证中，3 已过期，其它未认证。
     */
    private void showStatus(TextView text, int status) {
        // Same mapping as HighCertifiedActivity.showStatus, but it changes only the label, not
        // clickability.
        if (status == 1) {
            text.setText("已认证");
            text.setTextColor(Color.parseColor("#999999"));
        } else if (status == 2) {
            text.setText("认证中");
            text.setTextColor(Color.parseColor("#999999"));
        } else if (status == 3) {
            text.setText("已过期");
            text.setTextColor(Color.parseColor("#222222"));
        } else {
            text.setText("未认证");
            text.setTextColor(Color.parseColor("#222222"));
        }
    }

    /**
     * 手机号只显示前三位和后四位。
     */
    private String maskPhone(String phone) {
        // For example, "13812345678" becomes "138****5678". Null and strings shorter than 7 are
        // returned unchanged.
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 身份证号只显示首尾各一位。
     */
    private String maskIdCard(String idCard) {
        // For example, an 18-character number keeps its first and last characters and shows 16
        // asterisks. A 2-character value gets no asterisks, and null or a single character is
        // returned unchanged.
        if (idCard == null || idCard.length() < 2) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(idCard.charAt(0));
        for (int i = 1; i < idCard.length() - 1; i++) {
            sb.append('*');
        }
        sb.append(idCard.charAt(idCard.length() - 1));
        return sb.toString();
    }

    @Override
    public void showError(String msg) {
        hideProgress();
        // Checked in the same order as HighCertifiedActivity.showFailure: no network, then
        // isChangeOnline, then the raw message in JiekuanDialog.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().showToast(this, AppConfig.networkUnavailableMsg);
        } else if (AppPrefs.isChangeOnline(this)) {
            ToastUtils.getInstance().showToast(this, AppConfig.serverBusyMsg);
        } else {
            new JiekuanDialog(this, "失败原因", msg).show();
        }
    }
}
