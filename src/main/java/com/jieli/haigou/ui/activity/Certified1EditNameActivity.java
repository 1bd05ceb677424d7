/*
 * Lets the user edit a company name passed in through the "name" extra and shows how many of 100
 * characters remain. Focus and content changes of the field are reported to BehaviorAgent.
 * Touching the root layout or pressing either button hides the keyboard. right_text posts a
 * Certified1NameEvent carrying the current text and finishes, while left_image only finishes.
 * Nothing here stops input beyond 100 characters; the counter just stops at 0.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvolix.tracking.core.BehaviorAgent;
import com.alvolix.tracking.core.BehaviorEvent;
import com.alvolix.tracking.core.CharClassCompressor;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.bean.support.Certified1NameEvent;
import com.jieli.haigou.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 认证信息编辑页_单位名称
 */
public class Certified1EditNameActivity extends BaseActivity {

    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ly_cretifide1)
    LinearLayout lyCretifide1;

    /**
     * Holds the incoming extra. It is null when the extra is absent, which leaves the field empty.
     */
    private String name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certified_1_editname;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        name = getIntent().getStringExtra("name");
        centerText.setText("单位名称");
        etName.setText(name);
        rightText.setText("完成");
        rightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus and content reports both use the PERSONAL_COMPANY_NAME tag, so they are
                // grouped under the same input.
                BehaviorAgent.onInputFocusChange(BehaviorEvent.InputEvents.PERSONAL_COMPANY_NAME, hasFocus);
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // For example, 30 characters show "70", and 120 characters show "0" rather than a
                // negative count.
                int num = charSequence.toString().length();
                if (num <= 100) {
                    tvNum.setText("" + (100 - num));
                } else {
                    tvNum.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The raw text is first passed through CharClassCompressor.compress, and only that
                // result goes to BehaviorAgent.
                String content = CharClassCompressor.compress(editable.toString());
                BehaviorAgent.onInputContentChanged(BehaviorEvent.InputEvents.PERSONAL_COMPANY_NAME, content);
            }
        });
        lyCretifide1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideKeyboard(Certified1EditNameActivity.this);
                // Returning false leaves the touch unconsumed, so the event is not swallowed by
                // this listener.
                return false;
            }
        });
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void attachPresenter() {

    }

    public static void start(Context activity, String name) {
        Intent intent = new Intent(activity, Certified1EditNameActivity.class);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @OnClick({R.id.left_image, R.id.right_text})
    public void onViewClicked(View view) {
        // Runs before the switch, so the keyboard closes for either button.
        KeyboardUtils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.right_text://确认更改
                // This local name shadows the field. It sends the edited text, which may be empty,
                // not the value that was passed in.
                String name = etName.getText().toString();
                // Posted before finish, so subscribers get the new name while this screen closes.
                EventBus.getDefault().post(new Certified1NameEvent(name));
                finish();
                break;
        }
    }
}
