/*
 * Builds a vertical quick-pick pad from keyboard_layout2 with six number keys, an all-in key, two
 * area keys and a free-entry field, all routed to one KeyboardListener2. Each key press highlights
 * the chosen control through selectKey, so at most one of the ten controls shows the pressed
 * background, and the field reports every text change. setOnClickListener must be called after
 * construction for any of this to happen.
 */
package com.braneno.jinli.event.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.braneno.jinli.event.R;

// 自定义键盘View

public class KeyboardView2 extends LinearLayout {
    /**
     * Package-private so the per-key handler classes can read labels and pass these views to
     * selectKey.
     */
    Button oneButton;
    Button twoButton;
    Button threeButton;
    Button fourButton;
    Button fiveButton;
    Button sixButton;
    Button allInButton;
    /**
     * Whole layouts, not buttons, act as the half and third keys, so a click anywhere in the area
     * counts.
     */
    LinearLayout halfKeyLayout;
    LinearLayout thirdKeyLayout;
    EditText numberInput;

    public KeyboardView2(Context context) {
        this(context, null);
    }

    public KeyboardView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here; inflating with attachToRoot true must come before
     * bindViews, since the lookups search this view's children.
     */
    public KeyboardView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.keyboard_layout2, this, true);
        bindViews();
    }

    private void bindViews() {
        oneButton = findViewById(R.id.btnNum1);
        twoButton = findViewById(R.id.btnNum2);
        threeButton = findViewById(R.id.btnNum3);
        fourButton = findViewById(R.id.btnNum4);
        fiveButton = findViewById(R.id.btnNum5);
        sixButton = findViewById(R.id.btnNum6);
        allInButton = findViewById(R.id.btnALLIN);
        // The half key maps to btnY2 and the third key to btnY3.
        halfKeyLayout = findViewById(R.id.btnY2);
        thirdKeyLayout = findViewById(R.id.btnY3);
        numberInput = findViewById(R.id.etNumber);
    }


    /**
     * @param listener 监听
     * @Description:绑定事件
     */
    public void setOnClickListener(KeyboardListener2 listener) {
        // Overloads View.setOnClickListener; calling it twice adds a second text watcher to
        // numberInput, because addTextChangedListener appends while the click and touch setters
        // replace.
        oneButton.setOnClickListener(new Keyboard2OneListener(this, listener));
        twoButton.setOnClickListener(new Keyboard2TwoListener(this, listener));
        threeButton.setOnClickListener(new Keyboard2ThreeListener(this, listener));
        fourButton.setOnClickListener(new Keyboard2FourListener(this, listener));
        fiveButton.setOnClickListener(new Keyboard2FiveListener(this, listener));
        sixButton.setOnClickListener(new Keyboard2SixListener(this, listener));
        allInButton.setOnClickListener(new Keyboard2AllInListener(this, listener));
        halfKeyLayout.setOnClickListener(new Keyboard2Y2Listener(this, listener));
        thirdKeyLayout.setOnClickListener(new KeyboardClearListener(this, listener));
        numberInput.addTextChangedListener(new Keyboard2TextWatcher(this, listener));
        numberInput.setOnTouchListener(new Keyboard2TouchListener(this));

    }

    //接口，调用者自己实现
    public interface KeyboardListener2 {

        //点击1/2区域
        void onHalfSelected();

        //点击1/3区域
        void onThirdSelected();

        /**
         * 数字输入
         */
        void onNumberInput(String number);

        /**
         * 全投
         */
        void onAllIn();

        /**
         * 文本输入
         */
        void onTextChanged(String content);
    }

    /**
     * 选中某个按钮
     *
     * @param view
     */
    public void selectKey(View view) {
        // Resets all ten controls to the normal background first; the pressed background must come
        // last or a reset would overwrite it, e.g. selectKey(twoButton) leaves only twoButton
        // highlighted.
        oneButton.setBackgroundResource(R.drawable.btn_num_bg_shape);
        twoButton.setBackgroundResource(R.drawable.btn_num_bg_shape);
        threeButton.setBackgroundResource(R.drawable.btn_num_bg_shape);
        fourButton.setBackgroundResource(R.drawable.btn_num_bg_shape);
        fiveButton.setBackgroundResource(R.drawable.btn_num_bg_shape);
        sixButton.setBackgroundResource(R.drawable.btn_num_bg_shape);
        allInButton.setBackgroundResource(R.drawable.btn_num_bg_shape);
        halfKeyLayout.setBackgroundResource(R.drawable.btn_num_bg_shape);
        thirdKeyLayout.setBackgroundResource(R.drawable.btn_num_bg_shape);
        numberInput.setBackgroundResource(R.drawable.btn_num_bg_shape);
        view.setBackgroundResource(R.drawable.btn_num_bg_shape_p);
    }
}
