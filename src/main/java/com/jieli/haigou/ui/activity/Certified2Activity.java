/*
 * Collects two contacts on a form, optionally filling name and phone from the address-book picker,
 * and submits them through the injected RelationPresenter. Each address-book button stores which
 * contact it is for in pickType and requests the contacts permission. On grant, ContentActivity
 * opens with that type, and the picked contact comes back as a MyContactEvent on the EventBus,
 * whose type selects which pair of fields to fill. Submission validates in screen order, turns
 * each contact into a JSON string and waits for onContactsSaved or showError. Edits, focus changes
 * and page entry and exit are also reported to BehaviorAgent.
 */
package com.jieli.haigou.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvolix.tracking.core.BehaviorAgent;
import com.alvolix.tracking.core.BehaviorEvent;
import com.alvolix.tracking.core.CharClassCompressor;
import com.alvolix.tracking.core.InputEvent;
import com.alvolix.tracking.core.Page;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.support.MyContactEvent;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.ui.contract.RelationContract;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.RelationPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.PermissionHelper;
import com.jieli.haigou.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证2：两位联系人（直系亲属、朋友或同事），可从通讯录（ContentActivity）选取
 */
public class Certified2Activity extends BaseRVActivity<RelationPresenter> implements RelationContract.RelationView, View.OnClickListener {

    /** ContentActivity 原样带回的 type，区分填到哪位联系人 */
    private static final int TYPE_CONTACT_1 = 1;
    /**
     * These values go to ContentActivity.start through pickType and are compared against
     * MyContactEvent.type. An event carrying any other value fills neither contact.
     */
    private static final int TYPE_CONTACT_2 = 2;

    private TextView centerText;
    private EditText etRelation1;
    private EditText etName1;
    private EditText etPhone1;
    private EditText etRelation2;
    private EditText etName2;
    private EditText etPhone2;

    /**
     * initViews overwrites this default with the intent extra, which is null when the activity was
     * started without that extra. onContactsSaved treats anything but "1", null included, as a
     * request to continue to CertifiedZhimaActivity.
     */
    private String returnType = "1";
    private String userId = "";
    /**
     * Kept across the asynchronous permission request so the shared callback knows which contact
     * the picker should fill.
     */
    private int pickType = TYPE_CONTACT_1;
    /**
     * The same array is handed to PermissionHelper both when requesting and when routing the
     * system result.
     */
    private String[] permissions = {Manifest.permission.READ_CONTACTS};

    @Override
    public int getLayoutId() {
        return R.layout.activity_certified_2;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText = findViewById(R.id.center_text);
        etRelation1 = findViewById(R.id.et_relation1);
        etName1 = findViewById(R.id.et_name1);
        etPhone1 = findViewById(R.id.et_phone1);
        etRelation2 = findViewById(R.id.et_relation2);
        etName2 = findViewById(R.id.et_name2);
        etPhone2 = findViewById(R.id.et_phone2);
        findViewById(R.id.left_image).setOnClickListener(this);
        findViewById(R.id.tv_book1).setOnClickListener(this);
        findViewById(R.id.tv_book2).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);

        centerText.setText("联系人信息");
        // Paired with the unregister in onDestroy, so a contact picked in ContentActivity reaches
        // onContactPicked while this activity is still alive underneath.
        EventBus.getDefault().register(this);
        returnType = getIntent().getStringExtra("returnType");
        UserData user = AppPrefs.getUser(this);
        if (user != null) {
            userId = user.getId();
        }

        // Each watcher is tied to one field and one event id, so reports from the six fields can
        // be told apart.
        new InputWatcher(BehaviorEvent.InputEvents.CONTACT_1_RELATION).watch(etRelation1);
        new InputWatcher(BehaviorEvent.InputEvents.CONTACT_1_NAME).watch(etName1);
        new InputWatcher(BehaviorEvent.InputEvents.CONTACT_1_PHONE).watch(etPhone1);
        new InputWatcher(BehaviorEvent.InputEvents.CONTACT_2_RELATION).watch(etRelation2);
        new InputWatcher(BehaviorEvent.InputEvents.CONTACT_2_NAME).watch(etName2);
        new InputWatcher(BehaviorEvent.InputEvents.CONTACT_2_PHONE).watch(etPhone2);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    /**
     * returnType "1" 只做这一步；其它值成功后继续芝麻信用（芝麻关闭时它自己转到运营商认证）。
     */
    public static void start(Context context, String returnType) {
        Intent intent = new Intent(context, Certified2Activity.class);
        intent.putExtra("returnType", returnType);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Both address-book buttons share one permission callback, and only pickType tells them
        // apart. It must therefore be set before the request is made.
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.tv_book1:
                BehaviorAgent.onClick(BehaviorEvent.ClickEvents.CONTACT_1_FROM_ADDRESS_BOOK);
                pickType = TYPE_CONTACT_1;
                PermissionHelper.requestPermissions(this, permissions, permissionCallback);
                break;
            case R.id.tv_book2:
                BehaviorAgent.onClick(BehaviorEvent.ClickEvents.CONTACT_2_FROM_ADDRESS_BOOK);
                pickType = TYPE_CONTACT_2;
                PermissionHelper.requestPermissions(this, permissions, permissionCallback);
                break;
            case R.id.tv_next:
                submit();
                break;
        }
    }

    /**
     * 按界面顺序检查，第一个空项提示后停止；两位联系人的手机号不能相同。
     */
    private void submit() {
        // Relation and name lose only leading and trailing blanks, while phone numbers lose every
        // space. For example, "138 0000 0000" is checked and sent as "13800000000".
        String relation1 = etRelation1.getText().toString().trim();
        String name1 = etName1.getText().toString().trim();
        String phone1 = etPhone1.getText().toString().replace(" ", "");
        String relation2 = etRelation2.getText().toString().trim();
        String name2 = etName2.getText().toString().trim();
        String phone2 = etPhone2.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(relation1)) {
            ToastUtils.getInstance().showToast(this, "请填写第一联系人与您的关系");
            return;
        }
        if (TextUtils.isEmpty(name1)) {
            ToastUtils.getInstance().showToast(this, "请填写第一联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone1)) {
            ToastUtils.getInstance().showToast(this, "请填写第一联系人手机号");
            return;
        }
        if (TextUtils.isEmpty(relation2)) {
            ToastUtils.getInstance().showToast(this, "请填写第二联系人与您的关系");
            return;
        }
        if (TextUtils.isEmpty(name2)) {
            ToastUtils.getInstance().showToast(this, "请填写第二联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone2)) {
            ToastUtils.getInstance().showToast(this, "请填写第二联系人手机号");
            return;
        }
        // Compared after space removal, so "138 0000 0000" and "13800000000" count as the same
        // number. Names and relations may repeat.
        if (phone1.equals(phone2)) {
            ToastUtils.getInstance().showToast(this, "两位联系人的手机号不能相同");
            return;
        }
        // 第一联系人作为 contacts，第二联系人作为 society 提交
        showProgress("");
        presenter.saveContacts(userId, toJson(relation1, name1, phone1), toJson(relation2, name2, phone2));
    }

    /**
     * Builds an object with the keys relation, name and phone. A JSONException is only printed,
     * and the object built so far is still returned as a string.
     */
    private String toJson(String relation, String name, String phone) {
        JSONObject json = new JSONObject();
        try {
            json.put("relation", relation);
            json.put("name", name);
            json.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private PermissionHelper.PermissionCallback permissionCallback = new PermissionHelper.PermissionCallback() {
        @Override
        public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, String[] permisionResults) {
            // Only the first result is read, which is READ_CONTACTS because that is the only
            // permission requested. 0 is the platform's granted value.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                ContentActivity.start(Certified2Activity.this, null, pickType);
            } else {
                ToastUtils.getInstance().showToast(Certified2Activity.this, "获取通讯录权限失败，请手动填写");
            }
        }

        @Override
        public void onRefused() {
            ToastUtils.getInstance().showToast(Certified2Activity.this, "获取通讯录权限失败，请手动填写");
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result, with the requested array and the shared callback, to
        // PermissionHelper; this is how a grant reaches permissionCallback and opens the picker.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this.permissions, permissionCallback);
    }

    /**
     * 通讯录里选中的联系人，按 type 填到第一或第二联系人。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactPicked(MyContactEvent event) {
        // An event without a contact changes nothing. Only name and phone are filled from the
        // picker, so the relation is always typed by the user.
        if (event.myContact == null) {
            return;
        }
        if (event.type == TYPE_CONTACT_1) {
            etName1.setText(event.myContact.getUserName());
            etPhone1.setText(event.myContact.getPhone());
        } else if (event.type == TYPE_CONTACT_2) {
            etName2.setText(event.myContact.getUserName());
            etPhone2.setText(event.myContact.getPhone());
        }
    }

    @Override
    public void onContactsSaved(BaseBean result) {
        hideProgress();
        // Only a code equal to AppConfig.successCode counts as saved. Any other code is recorded
        // as a failed submit and its message is shown, leaving the form open for correction.
        if (AppConfig.successCode.equals(result.getCode())) {
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.CONTACT_INFO_SAVE_CONTACTS, true, result.getMsg());
            // The event is posted and this screen finished before the next step starts, so going
            // back from that step skips this form.
            EventBus.getDefault().post(new RenzhengEvent(""));
            finish();
            if (!"1".equals(returnType)) {
                CertifiedZhimaActivity.start(this, "2");
            }
        } else {
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.CONTACT_INFO_SAVE_CONTACTS, false, result.getMsg());
            ToastUtils.getInstance().showToast(this, result.getMsg());
        }
    }

    @Override
    public void showError(String errorMsg) {
        hideProgress();
        // An offline failure is reported with AppConfig.networkUnavailableMsg instead of the
        // presenter's message. An online failure records the presenter's message, then shows
        // either the busy toast or JiekuanDialog, depending on AppPrefs.isChangeOnline.
        if (!AppUtils.isNetworkAvailable(this)) {
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.CONTACT_INFO_SAVE_CONTACTS, false, AppConfig.networkUnavailableMsg);
            ToastUtils.getInstance().showToast(this, AppConfig.networkUnavailableMsg);
        } else {
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.CONTACT_INFO_SAVE_CONTACTS, false, errorMsg);
            if (AppPrefs.isChangeOnline(this)) {
                ToastUtils.getInstance().showToast(this, AppConfig.serverBusyMsg);
            } else {
                new JiekuanDialog(this, "失败原因", errorMsg).show();
            }
        }
    }

    /**
     * 把输入框的焦点变化和内容变化报给行为统计；内容只报 CharClassCompressor 压缩后的字符类别。
     */
    private static class InputWatcher implements TextWatcher, View.OnFocusChangeListener {
        private final InputEvent inputEvent;

        InputWatcher(InputEvent inputEvent) {
            this.inputEvent = inputEvent;
        }

        /**
         * setOnFocusChangeListener replaces any focus listener the field already had, while
         * addTextChangedListener adds this watcher alongside existing ones.
         */
        void watch(EditText editText) {
            editText.setOnFocusChangeListener(this);
            editText.addTextChangedListener(this);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            BehaviorAgent.onInputFocusChange(inputEvent, hasFocus);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including the setText calls in onContactPicked, so picked
            // contacts are also reported as content changes.
            BehaviorAgent.onInputContentChanged(inputEvent, CharClassCompressor.compress(s.toString()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep delivering events to, and holding, the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume and pause, so a trip to ContentActivity counts as leaving and
        // re-entering the page.
        BehaviorAgent.onEnteringPage(Page.CONTACTS_INFO_PAGE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BehaviorAgent.onLeavingPage(Page.CONTACTS_INFO_PAGE);
    }
}
