// Stand-in for the dialog library's entrance animation (not served): the dialog's view fades in while rising.
package effect.dialog.anim.enter;

import android.view.View;

public class DialogEntranceAnimation {

    public void start(View view) {
        view.setAlpha(0f);
        view.setTranslationY(40 * view.getResources().getDisplayMetrics().density);
        view.animate().alpha(1f).translationY(0f).setDuration(300).start();
    }
}
