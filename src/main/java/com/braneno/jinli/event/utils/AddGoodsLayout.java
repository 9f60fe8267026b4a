/*
 * A quantity stepper view: the constructor inflates add_goods_layout into this vertical
 * LinearLayout and binds the minus, count, add and stock warning views. One OnCountChangeListener
 * is handed to click wrappers on both buttons, and callers push the shown count in through
 * setTvContentText. LayoutHandler answers MSG_CHECK_STOCK by queueing MSG_RESET_TIP 800 ms later
 * on the same handler.
 */
package com.braneno.jinli.event.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braneno.jinli.event.R;

import java.lang.ref.WeakReference;

/**
 * 自定义viewgroup 继承linearlayout布局，完成商品加减
 */
public class AddGoodsLayout extends LinearLayout {

    private TextView addButton;
    private TextView minusButton;
    TextView contentView;
    public static final int MSG_CHECK_STOCK = 17, MSG_RESET_TIP = 18;
    long lastClickTime = -1;
    int stock = 100;
    LayoutHandler handler;
    boolean clickable = true;
    private View stockWarningView;

    public AddGoodsLayout(Context context) {
        this(context, null);
    }

    public AddGoodsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddGoodsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with attachToRoot true adds the children to this layout, which must happen
        // before initViews so its findViewById calls can find them.
        LayoutInflater.from(context).inflate(R.layout.add_goods_layout, this, true);
        initViews();

    }

    private void initViews() {
        // The no-argument Handler constructor binds to the Looper of the constructing thread,
        // normally the UI thread for a view.
        handler = new LayoutHandler(this);
        minusButton = findViewById(R.id.tvJian);
        contentView = findViewById(R.id.tvContent);
        addButton = findViewById(R.id.tvAdd);
        stockWarningView = findViewById(R.id.tvUnderStock);
        setTvContentColor(getResources().getColor(R.color.color_999999));
    }

    public String getTvContent() {
        return contentView == null ? "0" : contentView.getText().toString();
    }

    public void setClickableAddOrSub(boolean clickable) {
        this.clickable = clickable;
    }




    /**
     * This takes an OnCountChangeListener, so it overloads View.setOnClickListener instead of
     * replacing it; the layout's own click listener stays as it was.
     */
    public void setOnClickListener(OnCountChangeListener listener) {
        minusButton.setOnClickListener(new DecrementListener(this, listener));
        addButton.setOnClickListener(new IncrementListener(this, listener));
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * Despite the name, the value goes straight to setTextColor, so callers pass a resolved color
     * int, as initViews does with getColor.
     */
    public void setTvContentColor(int colorRes) {
        if (contentView != null)
            contentView.setTextColor(colorRes);
    }

    public void setTvContentText(String content) {
        if (contentView != null) {
            contentView.setText(content);
            // The first explicit value switches the text from the initial color set in initViews
            // to color_1A1A1A.
            setTvContentColor(getResources().getColor(R.color.color_1A1A1A));
        }
    }

    public interface OnCountChangeListener {
        void onValueChanged(String count);
    }

    public static class LayoutHandler extends Handler {
        /**
         * A weak reference keeps delayed messages from holding the view alive after it is gone.
         */
        private WeakReference<AddGoodsLayout> layoutRef;

        public LayoutHandler(AddGoodsLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AddGoodsLayout layout = layoutRef.get();
            // the layout may already have been collected
            if (layout == null) {
                return;
            }

            if (msg.what == MSG_CHECK_STOCK) {
                layout.handler.sendEmptyMessageDelayed(MSG_RESET_TIP, 800L);
            }
        }
    }
}
