/*
 * Custom layout for entering a six-character verification code. A hidden-cursor EditText receives
 * the typing, and six TextViews each show one character. VerifyCodeWatcher, attached in the
 * constructor, copies the text into editContent and notifies the optional InputCompleteListener.
 */
package com.pelrania.myutils.views.verificationCode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrania.myutils.R;

public class VerifyCodeView extends RelativeLayout {
    TextView[] codeViews;
    EditText editText;
    /**
     * Must match the number of boxes: the constructor fills exactly six slots from tv_0 to tv_5,
     * and the watcher indexes codeViews up to this length.
     */
    static int codeLength = 6;
    /**
     * Stays null until the first text change.
     */
    String editContent;
    InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as parent attaches the layout, so the findViewById lookups below
        // find its children.
        View.inflate(context, R.layout.view_verify_code, this);

        codeViews = new TextView[codeLength];
        codeViews[0] = findViewById(R.id.tv_0);
        codeViews[1] = findViewById(R.id.tv_1);
        codeViews[2] = findViewById(R.id.tv_2);
        codeViews[3] = findViewById(R.id.tv_3);
        codeViews[4] = findViewById(R.id.tv_4);
        codeViews[5] = findViewById(R.id.tv_5);
        editText = findViewById(R.id.edit_text_view);
        // The cursor is hidden so the six boxes, not the EditText, appear as the input.
        editText.setCursorVisible(false);
        addTextWatcher();
    }

    private void addTextWatcher() {
        editText.addTextChangedListener(new VerifyCodeWatcher(this));
    }

    public String getEditContent() {
        return editContent;
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void onInputComplete();

        void onInputIncomplete();
    }
}
