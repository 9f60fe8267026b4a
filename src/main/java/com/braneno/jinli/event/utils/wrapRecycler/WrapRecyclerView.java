package com.braneno.jinli.event.utils.wrapRecycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that shows header views above its adapter's rows. Headers may be added before or
 * after setAdapter; a plain adapter is wrapped in a HeaderWrapAdapter.
 */
public class WrapRecyclerView extends RecyclerView {
    private final List<View> headers = new ArrayList<>();
    private HeaderWrapAdapter wrapAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.addHeaderView(view);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter instanceof HeaderWrapAdapter ? (HeaderWrapAdapter) adapter : new HeaderWrapAdapter(adapter);
        for (View header : headers) {
            wrapAdapter.addHeaderView(header);
        }
        super.setAdapter(wrapAdapter);
    }
}
