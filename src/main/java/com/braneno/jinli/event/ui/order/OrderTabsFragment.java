/*
 * Builds the order tabs. initViews asks ShopPresenter for the shop category list. When that list
 * arrives in onShopItemList, one OrderListFragment is made per status -1, 0, 1 and 2, each given
 * the same category list, and they are put into the ViewPager. The matching titles are also set,
 * then initIndicator attaches a CommonNavigator whose TabIndicatorAdapter reads those titles and
 * whose tab clicks move the ViewPager. Nothing is shown in the pager until the category list
 * arrives.
 */
package com.braneno.jinli.event.ui.order;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.base.BaseFragment;
import com.dalmenex.mvp.bean.ShopBean;
import com.dalmenex.mvp.bean.ShopItemBean;
import com.dalmenex.mvp.bean.ShopOrderBean;
import com.dalmenex.mvp.contract.ShopContract;
import com.dalmenex.mvp.presenter.ShopPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class OrderTabsFragment extends BaseFragment implements ShopContract.View {

    private ShopPresenter presenter;
    private MagicIndicator magicIndicator;
    /**
     * Left package-visible so TabClickListener can switch pages.
     */
    ViewPager viewPager;

    private void initViews(View view) {
        magicIndicator = view.findViewById(R.id.magicIndicator);
        viewPager = view.findViewById(R.id.viewPager);

    }

    /**
     * Null until the category list arrives. TabIndicatorAdapter reports zero tabs until then, and
     * reads these strings for the tab texts.
     */
    String[] titles;

    private void initIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getContext());
        // Adjust mode makes the navigator share its width among the tabs instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new TabIndicatorAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager so that swiping the pager moves the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_guess_title;
    }

    @Override
    protected void initViews() {
        presenter = new ShopPresenter(getContext(), this);
        initViews(rootView);
        presenter.getShopCategoryList(null);
    }

    @Override
    public void onShopItemList(List<ShopItemBean> shopItemBeanList) {
        List<Fragment> fragments = new ArrayList<>();
        // Tab order is fixed: the fragments for statuses -1, 0, 1, 2 line up with the four titles
        // below, index for index.
        fragments.add(OrderListFragment.newInstance(-1, shopItemBeanList));
        fragments.add(OrderListFragment.newInstance(0, shopItemBeanList));
        fragments.add(OrderListFragment.newInstance(1, shopItemBeanList));
        fragments.add(OrderListFragment.newInstance(2, shopItemBeanList));

        // The titles are assigned before initIndicator, because the indicator adapter sizes and
        // labels its tabs from this array.
        titles = new String[]{BaseApplication.getAppContext().getString(R.string.guessList_tab1),
                BaseApplication.getAppContext().getString(R.string.guessList_tab5),
                BaseApplication.getAppContext().getString(R.string.orderList_tab2),
                BaseApplication.getAppContext().getString(R.string.guessList_tab6)};


        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, null);
        viewPager.setAdapter(tabAdapter);
        initIndicator();
    }

    @Override
    public void onShopList(List<ShopBean> shopBeanList) {

    }

    @Override
    public void onShopInfo(ShopBean shopBean) {

    }

    @Override
    public void onShopOrderList(List<ShopOrderBean> shopOrderBeanList) {

    }

    @Override
    public void onShopOrderInfo(ShopOrderBean shopOrderBean) {

    }

    @Override
    public void onSuccess(int msgId) {

    }

    @Override
    public void onFailure(int code) {

    }

}
