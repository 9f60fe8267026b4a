/*
 * Base for betting dialogs that show one shared layout along the bottom of the screen, with a bet
 * list, a confirm bar, a progress indicator and the bar's label. onCreateView binds the views and
 * registers the dialog itself as the confirm bar's click listener. It then enables the bar and
 * asks the subclass to fill the list through setupList. Subclasses supply setupList and onClick,
 * and reach the bound widgets through the public view fields.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braneno.jinli.event.R;

public abstract class BaseBettingDialog extends DialogFragment implements View.OnClickListener {
    public ListView betListView;
    public LinearLayout bettingLayout;
    public ProgressBar progressBar;
    public TextView bettingText;
    private View rootView;

    private void bindViews(View rootView) {
        betListView = rootView.findViewById(R.id.lvBet);
        bettingLayout = rootView.findViewById(R.id.llBetting);
        progressBar = rootView.findViewById(R.id.progress);
        bettingText = rootView.findViewById(R.id.tvBetting);


    }

    private void initBetting() {

        bettingLayout.setEnabled(true);

        setupList();

    }

    /**
     * Protected so subclasses can add work; it must run after bindViews, because it dereferences
     * bettingLayout.
     */
    protected void bindClickListeners() {
        bettingLayout.setOnClickListener(this);
    }

    /**
     * Reached from initBetting once the views are bound, so implementations may use betListView.
     */
    public abstract void setupList();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.betDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: views are bound before listeners attach to them, and setupList, reached
        // through initBetting, runs last so the list view already exists.
        rootView = inflater.inflate(R.layout.dialog_betting, container, false);
        bindViews(rootView);
        bindClickListeners();

        initBetting();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));//设置透明背景色
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        WindowManager.LayoutParams params = window.getAttributes();
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height lays the dialog across
        // the bottom edge, sized by its content.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


}
