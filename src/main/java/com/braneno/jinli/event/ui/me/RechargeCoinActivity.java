/*
 * Drives coin recharge. The goods list of type 21 is loaded into a three-column grid with exactly
 * one item checked, and tapping Recharge fetches pay channels and shows them in PayChannelDialog.
 * When an order comes back in onPayBean, the code stored in payChannel picks the route: a WeChat
 * Pay request, the Alipay SDK on a worker thread, an in-app web page, or an Alipay URL scheme. The
 * order number is kept so onResume can ask the server for its status when the user returns, and
 * onPayBeanState clears it and toasts the outcome.
 */
package com.braneno.jinli.event.ui.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.braneno.jinli.event.ui.me.adapter.RechargeAdapter;
import com.braneno.jinli.event.ui.x5.SingleWebActivity;
import com.braneno.jinli.event.utils.AddGoodsLayout;
import com.braneno.jinli.event.utils.SpanFactory;
import com.braneno.jinli.event.utils.StaticValues;
import com.braneno.jinli.event.utils.dialog2.PayChannelDialog;
import com.braneno.jinli.event.utils.wrapRecycler.SpaceItemDecoration;
import com.pelrania.myutils.DensityUtils;
import com.dalmenex.mvp.bean.PayBean;
import com.dalmenex.mvp.bean.PayChannelBean;
import com.dalmenex.mvp.bean.RechargeBean;
import com.dalmenex.mvp.contract.WalletContract;
import com.dalmenex.mvp.presenter.WalletPresenter;
import com.dalmenex.utils.T;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//充值
public class RechargeCoinActivity extends BaseMvpActivity implements WalletContract.View, View.OnClickListener, SpecialSelectCallback
{
    private TextView rechargeView;
    private RecyclerView recyclerView;
    /**
     * Quantity control. Its add and subtract buttons stay off until the goods list arrives.
     */
    AddGoodsLayout addNumLayout;
    TextView moneyView;
    List<RechargeBean> rechargeList;
    private RechargeAdapter rechargeAdapter;
    WalletPresenter walletPresenter;
    /**
     * Channel for the current order. onPayBean uses it to pick the payment route, and onResume
     * uses it to decide whether to query status.
     */
    PayChannelBean payChannel;
    private PayChannelDialog channelDialog;
    /**
     * Number of the last created order. An empty value makes queryPayStatus do nothing.
     */
    String orderNumber;
    /**
     * Position of the checked item in rechargeList. It is -1 until the list loads and 0 right
     * after.
     */
    int selectedIndex = -1;
    //阿里支付
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new PayResultHandler(this);

    /**
     * With Alipay installed, the order string is URL-encoded and appended to the scheme URL as its
     * url parameter. Otherwise a toast is shown and the intent is built on the alipayqr scheme.
     * The later setData replaces that data, so this branch opens the raw order string.
     */
    private void openAlipayUrl(String orderInfo)
    {
        Intent intent;
        Uri uri;
        if (isAlipayInstalled())
        {
            String androidSchema = "alipays://platformapi/startapp?appId=20000067&url="; // 这里是支付宝scheme协议
            uri = Uri.parse(androidSchema + URLEncoder.encode(orderInfo));
            intent = new Intent(Intent.ACTION_VIEW);
        } else
        {
            T.ToastShowContent("需安装支付宝才可以使用");
            uri = Uri.parse(orderInfo);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipayqr://platformapi/startapp"));
        }
        intent.setData(uri);
        startActivity(intent);
    }

    //查询订单支付状态
    final void queryPayStatus()
    {
        if (!TextUtils.isEmpty(orderNumber))
        {
            walletPresenter.getUnifiedStatus(orderNumber);
        }
    }

    //支付宝支付，同步调用，需在子线程执行
    final void payAlipay(String orderInfo)
    {
        // 调用支付接口，获取支付结果
        Map<String, String> result = new PayTask(this).payV2(orderInfo, true);
        // The message carries the raw result map back to the main thread, where PayResultHandler
        // reads it.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        mHandler.sendMessage(msg);
    }

    private boolean isAlipayInstalled()
    {
        PackageManager pm = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> resolves = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        return (resolves != null && resolves.size() > 0);
    }

    private void findViews()
    {
        findTitleViews();

        recyclerView = findViewById(R.id.recyclerView);
        addNumLayout = findViewById(R.id.addNum);
        moneyView = findViewById(R.id.tvMoney);
        rechargeView = findViewById(R.id.tvRecharge);
        rechargeView.setOnClickListener(this);
        // Keeps quantity changes off until onRechargeBeanList enables them and an item is
        // selected.
        addNumLayout.setClickableAddOrSub(false);
        addNumLayout.setOnClickListener(new RechargeAmountWatcher(this));

    }

    public void payWechat(PayBean payBean)
    {
        // A null bean does nothing. Otherwise every request field is copied from the bean's
        // object, and the same app id is used both to register the API and in the request.
        if (payBean != null)
        {
            StaticValues.secondValue = payBean.getObject()
                    .getAppid();
            PayReq request = new PayReq();
            request.appId = payBean.getObject()
                    .getAppid();
            request.partnerId = payBean.getObject()
                    .getPartnerid();
            request.prepayId = payBean.getObject()
                    .getPrepayid();
            request.packageValue = payBean.getObject()
                    .getPackageX();
            request.nonceStr = payBean.getObject()
                    .getNoncestr();
            request.sign = payBean.getObject()
                    .getSign();
            request.timeStamp = payBean.getObject()
                    .getTimestamp();
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp(payBean.getObject()
                    .getAppid());
            // Without WeChat installed only a toast is shown, and the created order is left
            // unpaid.
            if (api.isWXAppInstalled())
            {
                api.sendReq(request);
            } else
            {
                T.ToastShowContent("微信APP未安装，不能使用微信支付");
            }

        }
    }

    /**
     * Single selection: every item is unchecked before the tapped one is checked. The money text
     * is refreshed and the quantity goes back to 1.
     */
    @Override
    public void onSpecialSelected(Integer position, Integer itemId)
    {
        for (RechargeBean rechargeBean : rechargeList)
        {
            rechargeBean.setCheck(false);
        }
        rechargeList.get(position)
                .setCheck(true);
        rechargeAdapter.notifyDataSetChanged();
        selectedIndex = position;
        showSelectedGoods();
        addNumLayout.setTvContentText("1");
    }

    /**
     * Opens the payment page under request code 3. Coming back passes through onResume, which
     * queries status for this channel.
     */
    public void openWebPage(String title, String url)
    {
        Intent intent = new Intent(this, SingleWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("webUrl", url);
        startActivityForResult(intent, 3);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_recharge_coin;
    }

    @Override
    protected void initViews()
    {
        walletPresenter = new WalletPresenter(this, this);
        findViews();
        String title = getIntent().getStringExtra("title");
        setTitleText(title);
        rechargeList = new ArrayList<>();
        rechargeAdapter = new RechargeAdapter(this, rechargeList, R.layout.item_recharge);
        rechargeAdapter.setItemClickListener(this);

        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 16);
        map.put("bottom_decoration", 16);
        map.put("left_decoration", 10);
        map.put("right_decoration", 10);
        // Three columns; the decoration map sets the spacing on each side of a card.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new SpaceItemDecoration(map));
        recyclerView.setAdapter(rechargeAdapter);

        int goodsType=21;//充值
        walletPresenter.getRechargeList(String.valueOf(goodsType));//获取商品列表

    }

    /**
     * Starts a new thread for each call, keeping the blocking payment work off the main thread.
     */
    public void runPayRequest(String url)
    {
        ActivityStringRunnable runnable = new ActivityStringRunnable(this, url);
        new Thread(runnable).start();
    }

    /**
     * Requires selectedIndex to be a valid position, which holds only after the goods list has
     * loaded.
     */
    public void showSelectedGoods()
    {
        String diamond = rechargeList.get(selectedIndex)
                .getGoods_name();
        moneyView.setText(SpanFactory.buildColoredSpan(diamond, 0, 1, getResources().getColor(R.color.color_theme), DensityUtils.dp2px(this, 13.0F)));
    }

    /**
     * Reads rechargeList at selectedIndex, so it relies on the list having loaded. Logs the
     * analytics event num_recharge_1 with the goods name, then requests pay channels with argument
     * "2". The channel list arrives in onPayChannelBeanList.
     */
    @Override
    public void onClick(View v)
    {
        Map<String, Object> map = new HashMap<>();

        map.put("tab","充值商品 "+ rechargeList.get(selectedIndex)
                .getGoods_name());
        MobclickAgent.onEventObject(RechargeCoinActivity.this,"num_recharge_1",map);  //事件id


        walletPresenter.getPayChannelList("2");
    }

    @Override
    public void onFailure(int position)
    {

    }

    @Override
    public void onPayBean(PayBean payBean)
    {
        if (payBean != null)
        {
            orderNumber = payBean.getOrder_number();
            // Channels 2 and 19 both go to WeChat, 3 to the SDK flow, 4 to a web page and 10 to
            // the Alipay URL scheme. Any other code creates the order but starts no payment.
            if (2 == payChannel.getPay_channel() || 19 == payChannel.getPay_channel())
            {
                //微信支付
                payWechat(payBean);

            } else if (3 == payChannel.getPay_channel())
            {
                //支付宝支付
                runPayRequest(payBean.getData());


            } else if (4 == payChannel.getPay_channel())
            {
                //网页支付
                openWebPage(payChannel.getChannel_name(), payBean.getData());
            } else if (10 == payChannel.getPay_channel())
            {
                //支付宝官方支付
                openAlipayUrl(payBean.getData());
            }
        }
    }

    @Override
    public void onPayBeanState(PayBean paybean)
    {
        // Cleared first, so a later onResume no longer queries this order.
        orderNumber = "";
        // Only status 2 counts as success; any other value shows the not-successful toast.
        if (paybean.getStatus() == 2)
        {
            T.ToastShowContent("充值成功");
        } else
        {
            T.ToastShow("充值未成功");
        }

    }

    @Override
    public void onPayChannelBeanList(List<PayChannelBean> payChannelBeanList)
    {
        // A null or empty channel list shows no dialog.
        if (payChannelBeanList != null && payChannelBeanList.size() > 0)
        {
            // The dialog is created once and reused. Each call refreshes its channels and the
            // amount text and attaches a new listener over the fresh list.
            if (channelDialog == null)
            {
                channelDialog = new PayChannelDialog(this);
            }
            channelDialog.show();
            channelDialog.showPayChannels(payChannelBeanList, moneyView.getText()
                    .toString());
            channelDialog.setListener(new RechargeChannelListener(this, payChannelBeanList));

        }

    }

    @Override
    public void onRechargeBeanList(List<RechargeBean> rechargeBeanList)
    {
        // A null or empty reply changes nothing, so the grid stays empty and selectedIndex stays
        // -1.
        if (rechargeBeanList != null && rechargeBeanList.size() > 0)
        {
            rechargeList.clear();
            // The first item is checked before the list is copied in, so the grid opens with item
            // 0 selected.
            selectedIndex = 0;
            rechargeBeanList.get(selectedIndex)
                    .setCheck(true);
            rechargeList.addAll(rechargeBeanList);
            rechargeAdapter.notifyDataSetChanged();
            showSelectedGoods();
            addNumLayout.setTvContentText("1");
            addNumLayout.setClickableAddOrSub(true);
            // Recharge is enabled here, only once a goods item exists for onClick to read.
            rechargeView.setEnabled(true);
            rechargeView.setTextColor(ContextCompat.getColor(this, R.color.white));
            rechargeView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ff6600));
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Channel 3 is skipped because the SDK flow reports through mHandler. For the other
        // channels, status is queried when the user comes back to this page. Nothing is queried
        // before any channel has been chosen.
        if (payChannel != null && 3 != payChannel.getPay_channel())
        {
            queryPayStatus();
        }
    }

    @Override
    public void onSuccess(int position)
    {

    }
}
