/*
 * Lets the user correct recognised ID-card data and sends the corrected data back. start passes an
 * IdCardData extra. initViews fills the form from it, maps the sex code to a label, and attaches
 * listeners: the ID-number watcher recomputes gender and birthday on every edit, and the name and
 * ID fields report focus changes and a compressed copy of their content to BehaviorAgent. When
 * tv_login is pressed, onClick checks that no field is empty and that the ID was readable. It then
 * writes the values into the same IdCardData, posts it as an IdCardDataEvent on the default
 * EventBus and finishes; YiTuShenfenzhengResult1Activity subscribes to that event.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvolix.tracking.core.BehaviorAgent;
import com.alvolix.tracking.core.BehaviorEvent;
import com.alvolix.tracking.core.CharClassCompressor;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.bean.IdCardData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.support.IdCardDataEvent;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.IdCardParser;
import com.jieli.haigou.util.IdCardValidator;
import com.jieli.haigou.util.KeyboardUtils;
import com.jieli.haigou.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class YiTuShenfenzhengJiuCuoActivity extends BaseActivity {
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_xingbie)
    TextView tvXingbie;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.tv_sfz)
    EditText tvSfz;
    private IdCardData idCardData;
    private String userId;
    /**
     * Points at the live screen. It is set in initViews and cleared in onDestroy only while it
     * still equals this, so destroying an older instance cannot wipe a newer one.
     */
    public static YiTuShenfenzhengJiuCuoActivity instance;
    public IdCardValidator idCardValidator = new IdCardValidator();
    private UserData userData;
    /**
     * Length of the ID-number text. It is first taken from the prefilled value and then recomputed
     * by the watcher on every change.
     */
    public int idCardLength;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shenfenzheng_jiucuo;
    }

    @Override
    public void initViews() {
        immersionBar.transparentStatusBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        instance = this;
        // With no stored user, userId stays null and is reported as null in the onDestroy
        // analytics map.
        userData = AppPrefs.getUser(this);
        if (userData != null) {
            userId = userData.getId();
        }
        // The "idCard" key matches the one written by start. This object is later modified and
        // posted as the result.
        idCardData = (IdCardData) getIntent().getSerializableExtra("idCard");
        // Falls back to getRealName when getName is null or empty.
        if (idCardData.getName() != null && !TextUtils.isEmpty(idCardData.getName())) {
            tvName.setText(idCardData.getName());
        } else {
            tvName.setText(idCardData.getRealName());
        }
        // Codes "0", "1" and "2" become the female, male and unknown labels. Any other value is
        // shown unchanged; for example, a label such as "男" that an earlier correction stored back
        // into sex is displayed as is.
        if ("0".equals(idCardData.getSex()) || "1".equals(idCardData.getSex()) || "2".equals(idCardData.getSex())) {
            if ("0".equals(idCardData.getSex())) {
                tvXingbie.setText("女");
            } else if ("1".equals(idCardData.getSex())) {
                tvXingbie.setText("男");
            } else {
                tvXingbie.setText("未知");
            }
        } else {
            tvXingbie.setText(idCardData.getSex());
        }
        tvBirthday.setText(idCardData.getDateBirth());
        tvAddress.setText(idCardData.getAddress());
        // The ID text is set before the watcher is attached below, so prefilling does not trigger
        // the parser. Gender and birthday keep the card's values until the user edits the number.
        tvSfz.setText(idCardData.getIdCard());
        // Seeds the length from the prefilled number, so it is valid before the first edit.
        idCardLength = tvSfz.getText().toString().length();

        MobclickAgent.onEvent(this, "certifiedIdCardEdit");
        // Returning false lets the ScrollView still scroll; the keyboard is hidden on every touch
        // event, not only on taps.
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(YiTuShenfenzhengJiuCuoActivity.this);
                return false;
            }
        });
        tvName.setOnFocusChangeListener((v, hasFocus) -> {
            BehaviorAgent.onInputFocusChange(BehaviorEvent.InputEvents.VERIFY_ID_NAME, hasFocus);
        });
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the output of CharClassCompressor.compress is passed to BehaviorAgent,
                // never the raw name text.
                String content = CharClassCompressor.compress(s.toString());
                BehaviorAgent.onInputContentChanged(BehaviorEvent.InputEvents.VERIFY_ID_NAME, content);
            }
        });
        tvSfz.setOnFocusChangeListener((v, hasFocus) -> {
            BehaviorAgent.onInputFocusChange(BehaviorEvent.InputEvents.VERIFY_IDENTITY, hasFocus);
        });
        tvSfz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Derive gender and birthday from a 15- or 18-digit ID number
                idCardLength = s.toString().length();
                // Only lengths 15 and 18 are parsed. Every other length, including empty text and
                // the partial numbers typed along the way, puts the error text into both gender
                // and birthday; typing 17 digits shows the error until the eighteenth digit
                // arrives.
                if (idCardLength == 15) {
                    IdCardParser parser = new IdCardParser(s.toString());
                    if (idCardValidator.isValidFifteen(s.toString())) {
                        // Month and day are turned into strings and then padded to two digits:
                        // month 3 becomes "03", while month 11 stays "11".
                        String month = parser.getMonth() + "";
                        String day = parser.getDay() + "";
                        if (month.length() == 1) {
                            month = "0" + month;
                        }
                        if (day.length() == 1) {
                            day = "0" + day;
                        }
                        // Only month and day are padded; the year is used exactly as
                        // parser.getYear returns it.
                        String birthday = parser.getYear() + "." + month + "." + day;
                        tvXingbie.setText(parser.getGender());
                        tvBirthday.setText(birthday);
                    } else {
                        // This exact error text is what onClick compares against to block
                        // submission, so the strings must stay identical.
                        tvXingbie.setText("身份证输入错误,无法识别");
                        tvBirthday.setText("身份证输入错误,无法识别");
                    }
                } else if (idCardLength == 18) {
                    // The 18-digit branch mirrors the 15-digit one but validates with
                    // isValidEighteen.
                    IdCardParser parser = new IdCardParser(s.toString());
                    if (idCardValidator.isValidEighteen(s.toString())) {
                        String month = parser.getMonth() + "";
                        String day = parser.getDay() + "";
                        if (month.length() == 1) {
                            month = "0" + month;
                        }
                        if (day.length() == 1) {
                            day = "0" + day;
                        }
                        // Same padding and separator: year 1985, month 3, day 7 gives
                        // "1985.03.07".
                        String birthday = parser.getYear() + "." + month + "." + day;
                        tvXingbie.setText(parser.getGender());
                        tvBirthday.setText(birthday);
                    } else {
                        tvXingbie.setText("身份证输入错误,无法识别");
                        tvBirthday.setText("身份证输入错误,无法识别");
                    }
                } else {
                    tvXingbie.setText("身份证输入错误,无法识别");
                    tvBirthday.setText("身份证输入错误,无法识别");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = CharClassCompressor.compress(s.toString());
                // As with the name field, only the compressed form of the ID number reaches
                // BehaviorAgent.
                BehaviorAgent.onInputContentChanged(BehaviorEvent.InputEvents.VERIFY_IDENTITY, content);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Left empty: this screen uses no injected component and no presenter.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void attachPresenter() {

    }

    /**
     * The IdCardData is stored under "idCard", the key initViews reads it back from.
     */
    public static void start(Context context, IdCardData idCardData) {
        Intent intent = new Intent(context, YiTuShenfenzhengJiuCuoActivity.class);
        intent.putExtra("idCard", idCardData);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_image, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.tv_login:
                String name = tvName.getText().toString();
                // Sex and birthday come from the TextViews, so they hold either the original
                // values or the ones the ID watcher derived.
                String sex = tvXingbie.getText().toString();
                String birthday = tvBirthday.getText().toString();

                String address = tvAddress.getText().toString();
                String idCardNumber = tvSfz.getText().toString();

                if (TextUtils.isEmpty(name)) {
                    ToastUtils.getInstance().show(this, "姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    ToastUtils.getInstance().show(this, "性别不能为空");
                    return;
                }
                if (TextUtils.isEmpty(birthday)) {
                    ToastUtils.getInstance().show(this, "出生年月不能为空");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.getInstance().show(this, "地址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(idCardNumber)) {
                    ToastUtils.getInstance().show(this, "身份证号不能为空");
                    return;
                }

                // The watcher always writes the error into both fields together, so checking the
                // gender text alone catches an unreadable ID.
                if ("身份证输入错误,无法识别".equals(tvXingbie.getText().toString())) {
                    ToastUtils.getInstance().show(this, "身份证输入错误,无法识别");
                    return;
                }

                // The edits are written into the existing idCardData, so fields not on this form,
                // such as agency, nation and validity dates, travel along in the event.
                idCardData.setName(name);
                idCardData.setSex(sex);
                idCardData.setDateBirth(birthday);
                idCardData.setAddress(address);
                idCardData.setIdCard(idCardNumber);
                // Posted before finish; the result screen's MAIN-thread subscriber takes this data
                // as its idCard and redraws its form.
                EventBus.getDefault().post(new IdCardDataEvent(idCardData));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        // The elapsed seconds from getElapsedSeconds are reported under timeIdCardEdit with
        // userId, which may be null.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        MobclickAgent.onEventValue(this, "timeIdCardEdit", map, getElapsedSeconds());
    }
}
