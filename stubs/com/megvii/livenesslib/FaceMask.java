// Stand-in for Megvii FaceID's demo library (com.megvii.livenesslib.FaceMask): draws a frame around
// the face the detector found (mirrored for the front camera); nothing when there is none.
package com.megvii.livenesslib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.megvii.livenessdetection.DetectionFrame;

public class FaceMask extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean frontal;
    private DetectionFrame frame;

    public FaceMask(Context context) {
        this(context, null);
    }

    public FaceMask(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.GREEN);
    }

    public void setFrontal(boolean frontal) {
        this.frontal = frontal;
    }

    public void setFaceInfo(DetectionFrame frame) {
        this.frame = frame;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame == null || frame.getFaceInfo() == null || frame.getFaceInfo().position == null) {
            return;
        }
        RectF p = frame.getFaceInfo().position;
        float left = frontal ? 1 - p.right : p.left;
        float right = frontal ? 1 - p.left : p.right;
        rect.set(left * getWidth(), p.top * getHeight(), right * getWidth(), p.bottom * getHeight());
        canvas.drawRect(rect, paint);
    }
}
