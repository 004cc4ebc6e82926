/*
 * The view keeps one count and three cells. Each tap or stock change first moves the count within
 * its bounds, then update redraws the number and greys out any button that has reached its limit.
 * Callers set the stock, then read the choice with getAmount.
 */
package com.hf.firefox.op.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity picker: "-", the amount and "+". The amount starts at 1 and stays between 1 and the
 * stock set through setGoods_storage.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private int amount = 1;
    private int goods_storage = 1;
    private final TextView tvDecrease;
    private final TextView tvAmount;
    private final TextView tvIncrease;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The cells are 32dp squares in pixels; for example, density 2 gives 64 px.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        tvDecrease = newCell(context, "-", size);
        tvAmount = newCell(context, "1", size);
        tvIncrease = newCell(context, "+", size);
        tvDecrease.setOnClickListener(this);
        tvIncrease.setOnClickListener(this);
        // Amount and stock both start at 1, so both buttons start disabled until setGoods_storage
        // raises the stock.
        update();
    }

    private TextView newCell(Context context, String text, int size) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.parseColor("#F2F2F2"));
        LayoutParams params = new LayoutParams(size, size);
        params.rightMargin = 2;
        addView(textView, params);
        return textView;
    }

    /**
     * The most that can be picked. An amount above a lower stock drops to it.
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // Math.max keeps the floor at 1 even for a stock of 0 or less. For example, amount 5 with
        // stock 3 becomes 3, and with stock 0 it becomes 1.
        if (amount > goods_storage) {
            amount = Math.max(1, goods_storage);
        }
        update();
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public void onClick(View v) {
        // These checks match the enabled state set in update, so a tap never moves the amount
        // below 1 or past the stock.
        if (v == tvDecrease && amount > 1) {
            amount--;
        } else if (v == tvIncrease && amount < goods_storage) {
            amount++;
        }
        update();
    }

    private void update() {
        tvAmount.setText(String.valueOf(amount));
        tvDecrease.setEnabled(amount > 1);
        tvIncrease.setEnabled(amount < goods_storage);
        tvDecrease.setTextColor(amount > 1 ? Color.BLACK : Color.LTGRAY);
        tvIncrease.setTextColor(amount < goods_storage ? Color.BLACK : Color.LTGRAY);
    }
}
