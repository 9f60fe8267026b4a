/*
 * Builds the about screen and routes each row tap through onClick. The header shows a logo, the
 * version code and name, and an app name read from SharedPreferencesHelper. The welcome,
 * release-notes, license and policy rows do not open pages here; they post an EventBus message
 * describing the page. The feedback row depends on LoginChecker, and the cache row clears the
 * cache and limits how often its toast appears. The contact row calls the service phone after the
 * CALL_PHONE permission check, and the permission library reports back through permissionGranted
 * or permissionDenied.
 */
package com.braneno.jinli.event.ui.me;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.bus.EventMessage;
import com.braneno.jinli.event.utils.CacheCleaner;
import com.braneno.jinli.event.utils.LoginChecker;
import com.pelrania.myutils.AppVersionUtil;
import com.pelrania.myutils.LogUtil;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.T;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsActivity extends BaseMvpActivity implements View.OnClickListener,
		com.example.captain_miao.grantap.listeners.PermissionListener {

	private TextView versionText;
	private TextView appNameText;
	private ImageView logoImage;
	/**
	 * Wall-clock milliseconds of the last cache-cleared toast. It stays 0 until the first toast is
	 * shown.
	 */
	private long lastCacheClearTime;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_about_us;
	}

	@Override
	protected void initViews() {
		findTitleViews();
		initAboutViews();
	}

	public void initAboutViews() {
		versionText = findViewById(R.id.textVersion);
		appNameText = findViewById(R.id.tvAppName);
		logoImage = findViewById(R.id.imgLogo);

		findViewById(R.id.viewWelcome).setOnClickListener(this);
		findViewById(R.id.viewVersionExplain).setOnClickListener(this);
		findViewById(R.id.viewLicense).setOnClickListener(this);
		findViewById(R.id.viewPolicy).setOnClickListener(this);
		findViewById(R.id.viewFeedback).setOnClickListener(this);
		findViewById(R.id.viewCacheClear).setOnClickListener(this);
		findViewById(R.id.viewContact).setOnClickListener(this);

		logoImage.setBackgroundResource(R.mipmap.ic_about_logo);
		((TextView) findViewById(R.id.tvTitle)).setText(R.string.title_about);
		String code = AppVersionUtil.getVersionCode(this);
		// Code and name are joined with no separator, so a code "12" with name "1.2.0" displays as
		// "121.2.0".
		versionText.setText(code + AppVersionUtil.getVersionName(this));

		// The literal second argument is shown when the preference key has no value.
		appNameText.setText(SharedPreferencesHelper.getInstance().getString("awt.sms.suffix.name", "锦鲤赛事"));
	}

	public void openFeedback() {
		// Feedback opens only when requireLogin returns false; when it returns true, nothing more
		// happens here.
		if (!LoginChecker.requireLogin(this)) {
			Intent it = new Intent(this, FeedBackActivity.class);
			startActivity(it);
		}
	}

	public void checkCallPermissionAndCall() {
		// Below API 23 (M), dangerous permissions are granted at install time, so the call goes
		// straight through.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			if (com.example.captain_miao.grantap.utils.PermissionUtils.hasSelfPermissions(this, new String[]{Manifest.permission.CALL_PHONE})) {
				callPhone();
			} else {
				// The check is asynchronous, and its outcome arrives later through this activity's
				// permissionGranted or permissionDenied.
				com.example.captain_miao.grantap.CheckPermission.from(this)
						.setPermissions(new String[]{Manifest.permission.CALL_PHONE})
						.setPermissionListener(this)
						.check();
			}
		} else {
			callPhone();
		}
	}

	private static void showSettingsHint(Activity activity, String message) {
		showSettingsDialog(activity, message, new com.braneno.jinli.event.ui.me.adapter.PermissionSettingListener(activity));
	}

	/**
	 * The negative button has a null listener, so it only dismisses the dialog.
	 */
	private static void showSettingsDialog(Activity activity, String message, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(activity)
				.setMessage(message)
				.setPositiveButton("设置", listener)
				.setNegativeButton("关闭", null)
				.create()
				.show();
	}

	@Override
	public void permissionDenied() {
		// Shows a dialog whose 设置 button runs PermissionSettingListener and whose other button
		// only closes it.
		showSettingsHint(this, "该功能需要开启权限，点击“设置”-“权限管理”打开所需权限");
	}

	@Override
	public void permissionGranted() {
		callPhone();
	}

	private void callPhone() {
		// The default is empty, so a missing key yields a URI of just "tel:" with no number.
		String mobile = SharedPreferencesHelper.getInstance().getString("awt.service.phone", "");
		Intent intent = new Intent();
		// ACTION_CALL dials without user confirmation and needs CALL_PHONE. It is reached only
		// from the pre-M branch or after a grant.
		intent.setAction(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:" + mobile));
		startActivity(intent);
	}

	/**
	 * Packs the path, the resolved title string and style "default" into JSON, then posts it as
	 * EventMessage type 3 for EventBus subscribers to open. If JSON building throws, the trace is
	 * printed and nothing is posted.
	 */
	public void postWebPage(String url, int title) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("location", url);
			jo.put("title", getString(title));
			jo.put("style", "default");
			EventBus.getDefault().post(new EventMessage(3, jo.toString()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.viewWelcome:
				postWebPage("/welcome_coral", R.string.title_welcome);
				break;
			case R.id.viewVersionExplain:
				postWebPage("/releasenotes", R.string.title_versionExplain);
				break;
			case R.id.viewLicense:
				postWebPage("/license", R.string.title_license);
				break;
			case R.id.viewPolicy:
				postWebPage("/privacyagree", R.string.title_policy);
				break;
			case R.id.viewFeedback:
				openFeedback();
				break;
			case R.id.viewCacheClear:
				// The size is logged before clearing, so the log shows the size as it was before
				// the clear.
				LogUtil.log("缓存 : " + CacheCleaner.getInstance().getCacheSize(this));
				// The cache is cleared on every tap; only the toast below is throttled.
				CacheCleaner.getInstance().clearAllCache(BaseApplication.getAppContext());
				// Show the success toast at most once every 1.5 seconds
				if (lastCacheClearTime <= 0 || lastCacheClearTime + 1500 < System.currentTimeMillis()) {
					// For example, taps at t, t+1000 and t+1600 ms show toasts at t and t+1600
					// only.
					lastCacheClearTime = System.currentTimeMillis();
					T.ToastShowContent(R.string.cacheClearSuccessPrompt);
				}
				break;
			case R.id.viewContact:
				checkCallPermissionAndCall();
				break;

		}
	}

}
