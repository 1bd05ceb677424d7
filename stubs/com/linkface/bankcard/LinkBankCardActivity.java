// Stand-in for the Linkface card OCR (com.linkface.bankcard.LinkBankCardActivity): this build has no
// card scanner, so the screen shows a placeholder card image and lets the user type the number.
// "确定" returns result 1 with the number and the image (a BankCard under "com.linkface.card.scanResult"
// in LFIntentTransportData); "取消" or Back returns 0.
package com.linkface.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linkface.ocr.bankcard.BankCard;
import com.linkface.utils.LFIntentTransportData;

/**
 * Unlike the Linkface activity, which reads the card through the camera, this stub never scans:
 * the user types the number, whitespace is stripped, an empty entry only sets an error on the
 * field and keeps the screen open, and the returned intent carries no extras, so the caller must
 * read the BankCard from LFIntentTransportData.
 */
public class LinkBankCardActivity extends Activity {
    private static final int RESULT_CARD = 1;

    private EditText numberInput;
    private Bitmap cardImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText(intent.getStringExtra("com.linkface.card.title"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        cardImage = placeholderCard(intent.getIntExtra("com.linkface.card.guideColor", Color.WHITE));
        ImageView image = new ImageView(this);
        image.setImageBitmap(cardImage);
        image.setAdjustViewBounds(true);
        root.addView(image);

        TextView tips = new TextView(this);
        tips.setText(intent.getStringExtra("com.linkface.card.scanTips"));
        tips.setGravity(Gravity.CENTER);
        root.addView(tips);

        numberInput = new EditText(this);
        numberInput.setHint("银行卡号");
        numberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(numberInput);

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnCard();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }

    private void returnCard() {
        String number = numberInput.getText().toString().replaceAll("\\s", "");
        if (number.isEmpty()) {
            numberInput.setError("请输入银行卡号");
            return;
        }
        LFIntentTransportData.getInstance().putData("com.linkface.card.scanResult", new BankCard(number));
        setResult(RESULT_CARD, new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /** A card-sized grey picture with the guide colour as its frame. */
    private static Bitmap placeholderCard(int guideColor) {
        Bitmap bitmap = Bitmap.createBitmap(428, 270, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(6);
        frame.setColor(guideColor);
        canvas.drawRect(3, 3, 425, 267, frame);
        return bitmap;
    }
}
