/*
 * Bill screen with two tabs: coin details from AccountListFragment.newInstance(0) and integral
 * details from newInstance(1). A MagicIndicator CommonNavigator is bound to the ViewPager.
 * initViews must call readIntent first because setupViewPager needs the names and start position.
 * initAccountViews must run before setupViewPager, which uses viewPager and magicIndicator.
 */
package com.braneno.jinli.event.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.dalmenex.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MyAccountActivity extends BaseMvpActivity {
	ViewPager viewPager;
	private MagicIndicator magicIndicator;
	/**
	 * Start tab taken from the "position" extra, defaulting to 0. The two pages are indexes 0 and
	 * 1.
	 */
	private int position = 0;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	List<String> titles = new ArrayList<String>();
	private String coinName;
	private String integralName;

	private void setupViewPager() {
		// titles and fragments are filled in the same order, so title i labels fragment i in
		// FragmentTabAdapter.
		titles.add(coinName + "明细");
		titles.add(integralName + "明细");
		fragments.add(AccountListFragment.newInstance(0));
		fragments.add(AccountListFragment.newInstance(1));
		FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
		viewPager.setAdapter(adapter);

		// The indicator is bound before setCurrentItem, so the starting page change can reach the
		// bound indicator.
		initIndicator();
		viewPager.setCurrentItem(position);
	}

	private void readIntent() {
		Intent intent = getIntent();
		position = intent.getIntExtra("position", 0);

		coinName = UserManager.getInstance().getCoinName();
		integralName = UserManager.getInstance().getIntegralName();
	}

	private void initIndicator() {
		magicIndicator.setBackgroundColor(Color.WHITE);
		CommonNavigator commonNavigator = new CommonNavigator(this);
		// Adjust mode spreads the tabs across the full indicator width instead of scrolling.
		commonNavigator.setAdjustMode(true);
		commonNavigator.setAdapter(new MyAccountTitleAdapter(this));
		magicIndicator.setNavigator(commonNavigator);

		ViewPagerHelper.bind(magicIndicator, viewPager);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_account;
	}

	@Override
	protected void initViews() {
		readIntent();
		initAccountViews();
		setupViewPager();
	}

	protected void initAccountViews() {
		findTitleViews();
		viewPager = findViewById(R.id.viewPager);
		magicIndicator = findViewById(R.id.magicIndicator);
		setTitleText("我的账单");
	}
}
