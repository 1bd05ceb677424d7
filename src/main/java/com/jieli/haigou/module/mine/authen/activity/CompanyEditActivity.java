/*
 * Screen where the user edits one line of text, prefilled from the launching intent, with a
 * counter of the characters left out of 100. launch passes the starting text as the "name" extra,
 * initViews shows it and opens the keyboard, and initData attaches the counter and a touch
 * listener that hides the keyboard. Saving trims the text and, if it is non-empty, posts it on the
 * default EventBus as a CompanyNameEvent and closes. Nothing comes back through an activity
 * result, so the caller must subscribe to that event to receive the text.
 */
package com.jieli.haigou.module.mine.authen.activity;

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

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.components.event.CompanyNameEvent;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.KeyboardUtils;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @des 所在单位填写
 */
public class CompanyEditActivity extends BaseActivity {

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

    private String companyName;

    @Override
    public void attachPresenter() {
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        // Null when launched without the "name" extra; setText then leaves the field empty.
        companyName = getIntent().getStringExtra("name");
        centerText.setText("所在单位");
        etName.setText(companyName);
        rightText.setText("保存");
        rightText.setVisibility(View.VISIBLE);
        KeyboardUtils.showKeyboard(this,etName);
    }

    @Override
    public void initData() {
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts characters: at 30 characters the counter shows 70, and from 100
                // characters on it shows 0 instead of going negative.
                int num = charSequence.toString().length();
                if (num <= 100) {
                    tvNum.setText(""+(100-num));
                }else {
                    tvNum.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        lyCretifide1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideKeyboard(CompanyEditActivity.this);
                // Returning false leaves the touch unconsumed, so the layout's own touch handling
                // still runs after the keyboard is hidden.
                return false;
            }
        });
    }

    /**
     * The "name" key must match the one read in initViews.
     */
    public static void launch(Context context, String name) {
        Intent intent = new Intent(context, CompanyEditActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_edit;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @OnClick({R.id.left_image, R.id.right_text})
    public void onViewClicked(View view) {
        // The keyboard is hidden before the click filter, so even a rejected repeat tap still
        // closes it.
        KeyboardUtils.hideKeyboard(this);
        // A false result from ClickUtils.isValidClick drops the tap before either action runs.
        if (!ClickUtils.isValidClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.right_text:
                // Trimmed before the emptiness check, so input of only spaces counts as empty and
                // shows a prompt instead of saving.
                String company = etName.getText().toString().trim();
                if (StringUtils.isNotEmpty(company)) {
                    EventBus.getDefault().post(new CompanyNameEvent(company));
                    finish();
                } else {
                    ToastUtils.getInstance().show(this ,"请输入所在单位");
                }
                break;
        }
    }

}
