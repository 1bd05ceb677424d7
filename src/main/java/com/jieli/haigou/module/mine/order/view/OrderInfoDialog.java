/*
 * Dialog listing an order's two agreements. Tapping one shows a toast when its URL is empty;
 * otherwise it closes the dialog and opens the URL in MyWebView with a title.
 */
package com.jieli.haigou.module.mine.order.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.jieli.haigou.R;
import com.jieli.haigou.ui.activity.MyWebView;
import com.jieli.haigou.network.bean.ProtocolBean;

/**
 * 订单的协议：借款协议与授权代扣协议，点开在网页中查看。
 */
public class OrderInfoDialog extends Dialog {

    private final ProtocolBean protocol;

    public OrderInfoDialog(Context context, ProtocolBean protocol) {
        // protocol is read in onCreate, so it must be non-null before the dialog is shown.
        super(context);
        this.protocol = protocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_order_info);
        TextView title = findViewById(R.id.text_title);
        // type 0 为白条订单，其余为借款订单
        title.setText(protocol.getType() == 0 ? "白条订单协议" : "借款订单协议");
        findViewById(R.id.text_lend_agreement).setOnClickListener(v -> openAgreement(protocol.getLendAgreement(), "借款协议"));
        findViewById(R.id.text_withhold_agreement).setOnClickListener(v -> openAgreement(protocol.getWithholdingAgreement(), "授权代扣协议"));
        findViewById(R.id.text_close).setOnClickListener(v -> dismiss());
    }

    private void openAgreement(String url, String title) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getContext(), "协议暂未生成", Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismissed before the page opens, so returning from the web view does not bring the
        // dialog back.
        dismiss();
        MyWebView.start(getContext(), url, title);
    }

    public void showDialog() {
        show();
    }
}
