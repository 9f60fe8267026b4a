package com.braneno.jinli.event.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * @file : com.braneno.jinli.event.utils.dialog.CommonDialog.java
 */

public class CommonDialog extends Dialog {


    //默认宽度
    private static  int defaultWidth = 270;
    //默认高度
    private static  int defaultHeight = 160;

    //传入自定义宽、高构造方法及自定义布局id
    public CommonDialog(Context context, int width, int height, int layoutResID, int style) {
        super(context, style);
        //设置内容
        setContentView(layoutResID);

        // The window attributes are read, changed and written back with setAttributes, which is
        // what applies the new width and gravity to the window. The height stays wrap-content, so
        // that the buttons under a long message are not cut.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        float density = context.getResources().getDisplayMetrics().density;
        params.width = (int) (width * density);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }


    //用默认高度、宽度的构造方法
    public CommonDialog(Context context, int layoutResID, int style) {
        // Passes the static defaults as the width and height.
        this(context, defaultWidth, defaultHeight, layoutResID, style);
    }
}
