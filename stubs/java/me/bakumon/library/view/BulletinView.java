// Stand-in for bakumon's BulletinView (library not served): rows scroll up one after another and report clicks.
package me.bakumon.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

public class BulletinView extends ViewFlipper {

    public interface a {
        void a(int position);
    }

    private a listener;

    public BulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setOnBulletinItemClickListener(a listener) {
        this.listener = listener;
    }

    public void setAdapter(me.bakumon.library.a.a<?> adapter) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.b(i);
            final int position = i;
            row.setOnClickListener(v -> {
                if (listener != null) listener.a(position);
            });
            addView(row);
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
