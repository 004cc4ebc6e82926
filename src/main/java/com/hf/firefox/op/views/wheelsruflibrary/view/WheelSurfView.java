package com.hf.firefox.op.views.wheelsruflibrary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hf.firefox.op.R;
import com.hf.firefox.op.views.wheelsruflibrary.listener.RotateListener;

/**
 * Prize wheel: one sector per prize of R.array.wheel_prizes, clockwise from the top, with a go
 * button in the middle whose pointer marks the top sector. A tap on the button only tells the
 * listener; startRotate turns the wheel to a given prize and reports it when the turn ends.
 */
public class WheelSurfView extends FrameLayout {

    private static final int TURNS = 4;
    private static final long DURATION = 4000;
    private static final int[] SECTOR_COLORS = {Color.parseColor("#FFD54F"), Color.parseColor("#FF8A65")};

    private final String[] deses;
    private final WheelPanel wheelPanel;
    private final ImageView goImg;
    private RotateListener rotateListener;
    private boolean isRotating;
    private final Path pointer = new Path();
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        deses = getResources().getStringArray(R.array.wheel_prizes);
        wheelPanel = new WheelPanel(context);
        addView(wheelPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        goImg = new GoButton(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#E53935"));
        goImg.setBackground(circle);
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        addView(goImg, new LayoutParams(size, size, Gravity.CENTER));
        goImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRotating && rotateListener != null) {
                    rotateListener.rotateBefore(goImg);
                }
            }
        });
        pointerPaint.setColor(Color.parseColor("#E53935"));
    }

    /**
     * Square: a height not fixed by the layout follows the width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    /**
     * Turns the wheel a few times and stops with the prize at position (from 1) under the
     * pointer. Ignored while a turn is under way.
     */
    public void startRotate(final int position) {
        if (isRotating) {
            return;
        }
        float sector = 360f / deses.length;
        float current = wheelPanel.getRotation() % 360;
        // A wheel turned by r shows the sector that started at -r at the top.
        float target = 360 * TURNS + (360 - (position - 1) * sector) % 360;
        ValueAnimator animator = ValueAnimator.ofFloat(current, target);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                wheelPanel.setRotation((Float) animation.getAnimatedValue());
                if (rotateListener != null) {
                    rotateListener.rotating(animation);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isRotating = false;
                if (rotateListener != null) {
                    rotateListener.rotateEnd(position, deses[position - 1]);
                }
            }
        });
        isRotating = true;
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The pointer rises from the top of the go button towards the top sector.
        float cx = goImg.getLeft() + goImg.getWidth() / 2f;
        float top = goImg.getTop();
        float half = goImg.getWidth() / 6f;
        pointer.reset();
        pointer.moveTo(cx, top - goImg.getHeight() / 3f);
        pointer.lineTo(cx - half, top + half);
        pointer.lineTo(cx + half, top + half);
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);
    }

    /**
     * The turning disc with the sectors and their prize texts.
     */
    private class WheelPanel extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        WheelPanel(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            float sector = 360f / deses.length;
            paint.setTextSize(radius / 8);
            for (int i = 0; i < deses.length; i++) {
                paint.setColor(SECTOR_COLORS[i % SECTOR_COLORS.length]);
                // Sector i is centred on -90 + i * sector degrees, the first one at the top.
                canvas.drawArc(rect, -90 + i * sector - sector / 2, sector, true, paint);
                paint.setColor(Color.parseColor("#5D4037"));
                canvas.save();
                canvas.rotate(i * sector, cx, cy);
                canvas.drawText(deses[i], cx, cy - radius * 0.7f, paint);
                canvas.restore();
            }
        }
    }

    /**
     * The go button: a red disc with the word on it.
     */
    private class GoButton extends ImageView {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GoButton(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float w = getWidth();
            float h = getHeight();
            paint.setColor(Color.WHITE);
            paint.setTextSize(h / 4);
            canvas.drawText(getResources().getString(R.string.wheel_go), w / 2, h / 2 + h / 12, paint);
        }
    }
}
