/*
 * Builds the prize screen: a configurable title, the user's balance, a row of navigation buttons
 * and an advert list, all filled from a SystemPresenter. initViews creates the presenter and binds
 * the views, then starts a refresh. The refresh listener asks for adverts and navigation entries,
 * and the onAdvertList and onNavigationList callbacks copy the results into the shared lists and
 * rebuild the views. Each navigation button carries its list index as a tag. onClick uses that
 * index to look up the entry's key and pick the activity to open. The other taps close the host
 * activity, open a web page or post EventBus messages.
 */
package com.braneno.jinli.event.ui.prize;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.bus.EventMessage;
import com.braneno.jinli.event.bus.TabSelectEvent;
import com.braneno.jinli.event.adapter.AdvertAdapter;
import com.braneno.jinli.event.ui.card.MyCardActivity;
import com.braneno.jinli.event.ui.me.ExchangeCoinActivity;
import com.braneno.jinli.event.ui.x5.X5WebActivity;
import com.braneno.jinli.event.utils.ImageLoader;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.NavigationBean;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.contract.SystemContract;
import com.dalmenex.mvp.presenter.SystemPresenter;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PrizeFragment extends BaseFragment implements View.OnClickListener, SystemContract.View {
    private HorizontalScrollView navScrollView;
    private RelativeLayout navButtonLayout;
    private TextView toReceiveText;

    private TextView titleText, detailText;
    private TextView amountText, integralText;
    private LinearLayout myOrderLayout, detailLayout, headButtonLayout, lingLayout;
    private RecyclerView recyclerView;
    private MaterialRefreshLayout refreshLayout;
    private ImageView backView;
    private AdvertAdapter prizeAdapter;
    /**
     * Backing list handed to the adapter; onAdvertList empties and refills it in place.
     */
    private List<AdvertBean> advertList = new ArrayList<>();
    /**
     * Positions here match the String tags set in showNavigation, which onClick parses back into
     * indexes.
     */
    private List<NavigationBean> navigationList = new ArrayList<>();
    private ImageView customerServiceView;

    /**
     * Created in initViews; the refresh listener relies on it, so it must exist before a refresh
     * starts.
     */
    private SystemPresenter presenter;

    /**
     * 绑定控件
     */
    private void bindViews(View root) {
        // Must run before any other method touches these fields; the guess entry is wired up
        // without being kept in a field.
        customerServiceView = root.findViewById(R.id.iv_customer_service);
        backView = root.findViewById(R.id.ivBack);
        amountText = root.findViewById(R.id.tvAmount);
        integralText = root.findViewById(R.id.tvIntegral);
        toReceiveText = root.findViewById(R.id.tv_toreceive);
        myOrderLayout = root.findViewById(R.id.llMyOrder);
        detailText = root.findViewById(R.id.tvDetail);
        detailLayout = root.findViewById(R.id.llDetail);
        headButtonLayout = root.findViewById(R.id.ll_head_button);
        navScrollView = root.findViewById(R.id.hs_view);
        navButtonLayout = root.findViewById(R.id.rl_nav_btn);
        titleText = root.findViewById(R.id.tv_title);
        lingLayout = root.findViewById(R.id.llLing);
        recyclerView = root.findViewById(R.id.recyclerView);
        refreshLayout = root.findViewById(R.id.refresh);

        backView.setOnClickListener(this);
        customerServiceView.setOnClickListener(this);
        myOrderLayout.setOnClickListener(this);
        detailLayout.setOnClickListener(this);
        root.findViewById(R.id.llToGuess).setOnClickListener(this);
    }

    /**
     * 按钮导航
     */
    private void showNavigation(List<NavigationBean> beans) {
        // Clearing first keeps repeated refreshes from stacking duplicate buttons.
        headButtonLayout.removeAllViews();
        // Counts in the same order as the list, so each tag equals the entry's position.
        int i = 0;
        for(NavigationBean navigationBean : beans) {
            // Inflated without a parent, so explicit layout params are set below.
            View view=LayoutInflater.from(getContext()).inflate(R.layout.receive_prize_head_button, null);
            TextView buttonText=view.findViewById(R.id.tv_headbuton);
            ImageView iconView=view.findViewById(R.id.iv_icon);
            LinearLayout llButton=view.findViewById(R.id.ll_prize_button);

            ImageLoader.getInstance().loadContextImage(BaseApplication.getAppContext(), navigationBean.getIcon(), iconView);
            buttonText.setText(navigationBean.getTitle());
            // Each button is a square a quarter of the screen wide: on a 1080-pixel screen, 270 by
            // 270.
            int sc=com.pelrania.myutils.AppVersionUtil.getScreenWidth(BaseApplication.getAppContext())/4;
            LinearLayout.LayoutParams layoutParams= new LinearLayout.LayoutParams(sc,sc);
            view.setLayoutParams(layoutParams);
            llButton.setOnClickListener(this);
            llButton.setTag(String.valueOf(i));
            headButtonLayout.addView(view);
            i++;
        }
        // Called with navigationList itself from onNavigationList, so this mirrors the beans size;
        // the row is only ever made visible here, never hidden.
        if (navigationList.size() > 0) {
            navButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载广告
     */
    private void loadAdverts() {
        // Results come back through onAdvertList.
        presenter.getAdvertList("awt.adverts.cashprize");
    }
    private void loadNavigation() {
        // Results come back through onNavigationList.
        presenter.getNavigation("awt.nav.cashprize");
    }
    /**
     * Returns early when the fragment is detached; otherwise it builds a fresh adapter on every
     * call, with an empty-state layout.
     */
    private void setupAdapter() {
        if (getContext() == null)
            return;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        prizeAdapter = new AdvertAdapter(getContext(), advertList, R.layout.receive_prize_item);
        prizeAdapter.setEmptyLayout(R.layout.list_no_data_item);
        recyclerView.setAdapter(prizeAdapter);
    }


    public PrizeFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prize;
    }

    @Override
    protected void initViews() {
        // Must be built before startRefresh below, whose listener calls into it.
        presenter = new SystemPresenter(getContext(), this);
        bindViews(rootView);

        // Falls back to a fixed title when the preference is missing.
        titleText.setText(SharedPreferencesHelper.getInstance().getString("awt.cashprize.title", "领奖攻略"));
        amountText.setText(BaseApplication.getAppContext().getString(R.string.amount_string, UserManager.getInstance().getIntegralName()));
        integralText.setText(UserManager.getInstance().getBountyBalanceDoubleQian());

        refreshLayout.setLoadMore(false);
        refreshLayout.setMaterialRefreshListener(new PrizeRefreshListener());
        String url= SharedPreferencesHelper.getInstance().getString("awt.wetchat.url","");
        // The customer-service icon is shown only when the stored URL is non-empty and contains
        // "http".
        if(TextUtils.isEmpty(url) || !url.contains("http")) {
            customerServiceView.setVisibility(View.GONE);
        }else{
            customerServiceView.setVisibility(View.VISIBLE);
        }
        // Kicks off the first refresh, which runs the loads in PrizeRefreshListener.
        refreshLayout.startRefresh();
        recyclerView.setFocusable(false);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ivBack: {
                getActivity().finish();
                break;
            }
            case R.id.iv_customer_service:
                intent = new Intent(getContext(), X5WebActivity.class);
                intent.putExtra("url", SharedPreferencesHelper.getInstance().getString("awt.wetchat.url", ""));
                intent.putExtra("title", "客服");
                startActivity(intent);
                break;
            case R.id.llMyOrder:
                intent = new Intent(getContext(), MyPrizeActivity.class);
                startActivity(intent);
                break;
            case R.id.llDetail:
                openWebPage("/cashprizerule", R.string.lingjiangguize);
                break;
            case R.id.llToGuess:
                EventBus.getDefault().post(new TabSelectEvent(2,1));
                getActivity().finish();
                break;
            case R.id.ll_prize_button:
                // The tag was stored as a String index in showNavigation.
                int position=Integer.valueOf((String) v.getTag());
                String key = navigationList.get(position).getKey();
                navigationList.get(position).getLink_url();
                // Entries without a key are ignored.
                if (key == null)
                    break;
                Class cls = null;
                // Only these four keys open a screen; any other key leaves cls null and the tap
                // does nothing.
                switch (key) {
                    case "awt.nav.cashprize.virtual":
                        cls = ExchangeCoinActivity.class;
                        break;
                    case "awt.nav.cashprize.creditcard":
                        cls = CardRepaymentActivity.class;
                        break;
                    case "awt.nav.cashprize.bankcard":
                        cls = MyCardActivity.class;
                        break;
                    case "awt.nav.cashprize.gold":
                        cls = GoldExchangeActivity.class;
                        break;
                }
                if (cls != null)
                    startActivityWithTitle(cls,navigationList.get(position).getTitle());
                break;


        }
    }

    @Override
    public void onNavigationList(NavigationListBean bean) {
        // A null result leaves the existing buttons and list untouched.
        if(bean == null) {
            return;
        }
        // Replaces the contents in place so tags and indexes stay aligned with the rebuilt
        // buttons.
        navigationList.clear();
        navigationList.addAll(bean.getRows());
        showNavigation(navigationList);
    }

    @Override
    public void onAdvertList(List<AdvertBean> list) {
        // An empty or null result hides the section but leaves advertList holding its previous
        // items.
        if (list == null || list.size() <= 0) {
            lingLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        advertList.clear();
        advertList.addAll(list);
        // A new adapter is attached on every non-empty result.
        setupAdapter();

        lingLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(int order) {

    }

    @Override
    public void onFailure(int order) {

    }


    private class PrizeRefreshListener extends MaterialRefreshListener {

        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // The spinner is stopped at once, before the loads, so it never waits for the
            // presenter's results.
            refreshLayout.finishRefresh();

            loadAdverts();
            loadNavigation();
        }
    }

    /**
     * Posts an EventMessage with code 3 whose payload is a JSON string such as
     * {"location":"/cashprizerule","title":…,"style":"default"}; a JSONException is only printed.
     */
    public void openWebPage(String url, int resId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("location", url);
            jsonObject.put("title", BaseApplication.getAppContext().getString(resId));
            jsonObject.put("style", "default");
            EventBus.getDefault().post(new EventMessage(3,jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
