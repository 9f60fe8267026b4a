// Stand-in for FlycoDialog's BaseDialog (library not served): a Dialog whose view comes from onCreateView() and is set up in setUiBeforShow().
// mContext is public here (protected in the library) because GuessDetailClickListener, outside the dialog, reads it.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import effect.dialog.anim.enter.DialogEntranceAnimation;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    public Context mContext;
    private float widthScale = 1;
    private DialogEntranceAnimation showAnim;
    private View contentView;

    public BaseDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /** Builds the content view. */
    public abstract View onCreateView();

    /** Sets the content up before it is shown. */
    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(DialogEntranceAnimation showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = onCreateView();
        setContentView(contentView);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) (mContext.getResources().getDisplayMetrics().widthPixels * widthScale),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setUiBeforShow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (showAnim != null) {
            showAnim.start(contentView);
        }
    }
}
