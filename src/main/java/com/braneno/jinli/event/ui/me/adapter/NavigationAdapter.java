/*
 * Lists the profile menu entries and holds the actions their click listener triggers. convert
 * shows each title and optional icon, hides the divider on the last row, and stores the title and
 * link of any entry whose title contains a fixed keyword. openWebPage posts a page request on the
 * event bus. dialPhoneWithPermission calls the stored service number and first requests the call
 * permission on Android 6.0 and later. The adapter is its own permission listener: a grant dials,
 * and a denial shows a dialog with a settings button.
 */
package com.braneno.jinli.event.ui.me.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.bus.EventMessage;
import com.braneno.jinli.event.utils.ImageLoader;
import com.pelrania.myutils.adapter.CommonAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.NavigationBean;
import com.dalmenex.utils.SharedPreferencesHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NavigationAdapter extends CommonAdapter<NavigationBean> implements com.example.captain_miao.grantap.listeners.PermissionListener {
    /**
     * Debounce timestamp that NavigationClickListener reads and writes; -1 means no tap has been
     * accepted yet.
     */
    long lastClickTime = -1;

    public NavigationAdapter(Context context, List<NavigationBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    private static void showPermissionDialog(Context context, String permissionTip) {
        showAlertDialog(context, permissionTip, new PermissionSettingListener(context));
    }

    private static void showAlertDialog(Context context, String message, DialogInterface.OnClickListener positiveClick) {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton("设置", positiveClick)
                .setNegativeButton("关闭", null)
                .create().show();
    }

    private void dialServicePhone() {
        // The default is empty, so an unset number still builds a tel: URI and starts the call
        // intent. ACTION_CALL dials directly, and both callers reach it only after the permission
        // is checked or granted.
        String servicePhone = SharedPreferencesHelper.getInstance().getString("awt.service.phone", "");
        Intent in = new Intent();
        in.setAction(Intent.ACTION_CALL);
        in.setData(Uri.parse("tel:" + servicePhone));
        context.startActivity(in);
    }

    @Override
    public void permissionDenied() {
        // 申请权限被拒绝，提示去设置界面开启
        String permissionTip = "该功能需要开启权限，点击“设置”-“权限管理”打开所需权限";
        showPermissionDialog(context, permissionTip);
    }

    @Override
    public void convert(ViewHolder holder, NavigationBean navigation, final int position) {
        holder.setText(R.id.tvServiceName, navigation.getTitle());
        if (TextUtils.isEmpty(navigation.getIcon())) {
            holder.setVisible(R.id.ivServiceIcon, false);
        } else {
            holder.setVisible(R.id.ivServiceIcon, true);
            ImageLoader.getInstance().loadContextImage(context, navigation.getIcon(), holder.getImageView(R.id.ivServiceIcon));
        }
        // Both branches set visibility, which also resets recycled holders.
        if (position == data.size() - 1) {
            holder.setVisible(R.id.view, false);
        } else {
            holder.setVisible(R.id.view, true);
        }
        // getTitle must not be null or contains throws; each bound matching row overwrites the
        // stored pair.
        if (navigation.getTitle().contains("会员")) {
            //是不是vip
            SharedPreferencesHelper.getInstance().putData("user_vip_name", navigation.getTitle());
            SharedPreferencesHelper.getInstance().putData("user_vip_url", navigation.getLink_url());
        }
        holder.setOnItemClickListener(new NavigationClickListener(this, navigation));
    }

    /**
     * titleStr is a string resource id resolved through the context; the subscriber receives event
     * code 3 with a JSON holding location, title and style.
     */
    public void openWebPage(String url, int titleStr) {
        JSONObject json = new JSONObject();
        try {
            json.put("location", url);
            json.put("title", context.getString(titleStr));
            json.put("style", "default");
            EventBus.getDefault().post(new EventMessage(3, json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void permissionGranted() {
        dialServicePhone();
    }

    public void dialPhoneWithPermission() {
        // Below Android 6.0 the permission comes with installation, so the call goes straight
        // through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (com.example.captain_miao.grantap.utils.PermissionUtils.hasSelfPermissions(context, android.Manifest.permission.CALL_PHONE)) {
                dialServicePhone();
            } else {
                com.example.captain_miao.grantap.CheckPermission.from(context)
                        .setPermissions(new String[]{android.Manifest.permission.CALL_PHONE})
                        .setPermissionListener(this)
                        .check();
            }
        } else {
            dialServicePhone();
        }
    }

}
