// Stand-in for FlycoDialog's base dialog (library not served, scrambled name kept): a Dialog whose view comes from b() and is set up in c().
package com.flyco.dialog.d.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import effect.dialog.anim.enter.DialogEntranceAnimation;

public abstract class e_2<T extends e_2<T>> extends Dialog {
    public Context b;
    private float widthScale = 1;
    private DialogEntranceAnimation showAnim;
    private View contentView;

    public e_2(Context context) {
        super(context);
        this.b = context;
    }

    /** Builds the content view. */
    public abstract View b();

    /** Sets the content up before it is shown. */
    public abstract void c();

    @SuppressWarnings("unchecked")
    public T c(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T a(DialogEntranceAnimation showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = b();
        setContentView(contentView);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) (b.getResources().getDisplayMetrics().widthPixels * widthScale),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        c();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (showAnim != null) {
            showAnim.start(contentView);
        }
    }
}
