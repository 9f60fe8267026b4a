/*
 * Builds a vertical number pad from keyboard_layout, keeps handles to its keys, and wires each to
 * a small click class that calls into one shared KeyboardListener. Digit keys report their label
 * text through onNumberInput, and the shown quick-add handlers pass one of the amount strings
 * below to onQuickAdd. Call setOnClickListener after construction; until then the keys have no
 * handlers.
 */
package com.braneno.jinli.event.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.braneno.jinli.event.R;

// 自定义键盘View

public class KeyboardView extends LinearLayout {
    /**
     * Package-private so the per-key listener classes in this package can read each digit button's
     * label at click time.
     */
    Button zeroButton;
    Button oneButton;
    Button twoButton;
    Button threeButton;
    Button fourButton;
    Button fiveButton;
    Button sixButton;
    Button sevenButton;
    Button eightButton;
    Button nineButton;
    /**
     * These keys are only reached here, to attach their handlers.
     */
    private Button allInButton;
    private Button thousandButton;
    private Button tenThousandButton;
    private Button oneHundredThousandButton;
    private Button millionButton;
    /**
     * Held as a plain View, so the delete key may be any view type in the layout, not just a
     * Button.
     */
    private View deleteButton;
    /**
     * Fixed amount strings handed to onQuickAdd; e.g. the million key passes AMOUNT_10000,
     * "10000".
     */
    public static final String AMOUNT_10 = "10";
    public static final String AMOUNT_100 = "100";
    public static final String AMOUNT_1000 = "1000";
    public static final String AMOUNT_10000 = "10000";

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; inflating with attachToRoot true makes the keys children of
     * this layout, which bindViews relies on because findViewById only searches this view's tree.
     */
    public KeyboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.color_e8e8e8));
        // 12 dp of top and bottom padding, converted to pixels for the screen density.
        setPadding(0, com.pelrania.myutils.DensityUtils.dp2px(getContext(), 12.0F),
                0, com.pelrania.myutils.DensityUtils.dp2px(getContext(), 12.0F));
        LayoutInflater.from(context).inflate(R.layout.keyboard_layout, this, true);
        bindViews();
    }

    /**
     * A lookup gives null if the layout lacks that id, and setOnClickListener would then throw on
     * that key.
     */
    private void bindViews() {
        zeroButton = findViewById(R.id.btnNum0);
        oneButton = findViewById(R.id.btnNum1);
        twoButton = findViewById(R.id.btnNum2);
        threeButton = findViewById(R.id.btnNum3);
        fourButton = findViewById(R.id.btnNum4);
        fiveButton = findViewById(R.id.btnNum5);
        sixButton = findViewById(R.id.btnNum6);
        sevenButton = findViewById(R.id.btnNum7);
        eightButton = findViewById(R.id.btnNum8);
        nineButton = findViewById(R.id.btnNum9);
        allInButton = findViewById(R.id.btnALLIN);
        thousandButton = findViewById(R.id.btnThousand);
        tenThousandButton = findViewById(R.id.btnTenThousand);
        oneHundredThousandButton = findViewById(R.id.btnOneHundredThousand);
        millionButton = findViewById(R.id.btnMillion);
        deleteButton = findViewById(R.id.btnDel);
    }

    /**
     * @param listener 监听
     * @Description:绑定事件
     */
    public void setOnClickListener(KeyboardListener listener) {
        // Overloads View.setOnClickListener rather than overriding it; each call puts fresh
        // handlers on every key, replacing earlier ones, and the shown digit handlers ignore
        // clicks when the listener is null.
        zeroButton.setOnClickListener(new ZeroKeyListener(this, listener));
        oneButton.setOnClickListener(new OneKeyListener(this, listener));
        twoButton.setOnClickListener(new TwoKeyListener(this, listener));
        threeButton.setOnClickListener(new ThreeKeyListener(this, listener));
        fourButton.setOnClickListener(new FourKeyListener(this, listener));
        fiveButton.setOnClickListener(new FiveKeyListener(this, listener));
        sixButton.setOnClickListener(new SixKeyListener(this, listener));
        sevenButton.setOnClickListener(new SevenKeyListener(this, listener));
        eightButton.setOnClickListener(new EightKeyListener(this, listener));
        nineButton.setOnClickListener(new NineKeyListener(this, listener));
        allInButton.setOnClickListener(new AllInListener(this, listener));
        deleteButton.setOnClickListener(new DeleteListener(this, listener));
        thousandButton.setOnClickListener(new ThousandListener(this, listener));
        tenThousandButton.setOnClickListener(new TenThousandListener(this, listener));
        oneHundredThousandButton.setOnClickListener(new OneHundredThousandListener(this, listener));
        millionButton.setOnClickListener(new MillionListener(this, listener));
    }

    //接口，调用者自己实现
    public interface KeyboardListener {
        /**
         * 数字输入
         */
        void onNumberInput(String number);

        /**
         * 全投
         */
        void onAllIn();

        /**
         * 删除
         */
        void onDelete();

        /**
         * 快捷添加
         */
        void onQuickAdd(String addAmount);
    }
}
