/*
 * Shows one shop order's details. initViews reads the user's integral rate and coin name, asks
 * ShopPresenter for the order named by the "id" intent extra, and keeps the category list passed
 * as the "list" extra. When the presenter answers through onShopOrderInfo, the order's category_id
 * is matched against that list to choose the header icon and title. Most amounts are divided by
 * the integral rate for display. Rows from the order's JSON details, plus freight and discount,
 * are collected into one list that OrderDetailAdapter shows in a RecyclerView.
 */
package com.braneno.jinli.event.ui.order;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.OrderDetailAdapter;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.utils.ImageLoader;
import com.pelrania.myutils.DensityUtils;
import com.pelrania.myutils.TimeUtils;
import com.dalmenex.mvp.bean.ShopBean;
import com.dalmenex.mvp.bean.ShopItemBean;
import com.dalmenex.mvp.bean.ShopOrderBean;
import com.dalmenex.mvp.bean.ShopOrderDetailsBean;
import com.dalmenex.mvp.contract.ShopContract;
import com.dalmenex.mvp.presenter.ShopPresenter;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDetailsActivity extends BaseMvpActivity implements ShopContract.View {

    private ImageView icon;
    private TextView itemTitle;
    private TextView status;
    private ImageView shopIcon;
    private TextView shopTitle;
    private TextView shopNumber;
    private RecyclerView recyclerView;
    private TextView goldMoney;
    private RelativeLayout goldTotalLayout;
    private TextView tax;
    private TextView serviceCharge;
    private TextView total;
    private TextView totalCoinName;
    private TextView cardPassword;
    private TextView seeCardPassword;
    private TextView orderId;
    private TextView consigneeName;
    private TextView phone;
    private TextView orderStatus;
    private TextView orderTime;
    private TextView delivery;
    private TextView addressView;
    private TextView goldTitle;
    private LinearLayout shopDetailLayout;
    private View addressLayout;

    /**
     * Created in initViews with this activity as its view, so results come back through the
     * ShopContract.View callbacks below.
     */
    private ShopPresenter presenter;
    /**
     * 比率
     */
    private int integralRate;
    /**
     * Shown after the total amount as its unit.
     */
    private String coinName;
    /**
     * Category list from the "list" extra; onShopOrderInfo walks it to find the order's category,
     * so it must be set before that callback uses it.
     */
    private ArrayList<ShopItemBean> shopItems;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_details;
    }

    @Override
    protected void initViews() {
        presenter = new ShopPresenter(this, this);
        bindViews();

        setTitleText("订单详情");
        // Read once here; every amount shown with integralRate below is the stored value divided
        // by this rate.
        integralRate = UserManager.getInstance().getIntegralRate();
        coinName = UserManager.getInstance().getIntegralName();
        presenter.getShopOrderInfo(getIntent().getStringExtra("id"));
        shopItems = getIntent().getParcelableArrayListExtra("list");
    }

    private void bindViews() {
        findTitleViews();
        icon = findViewById(R.id.ivIcon);
        itemTitle = findViewById(R.id.tvItemTitle);
        status = findViewById(R.id.tvStatus);
        shopIcon = findViewById(R.id.ivShopIcon);
        shopTitle = findViewById(R.id.tvShopTitle);
        shopNumber = findViewById(R.id.tvShopNumber);
        recyclerView = findViewById(R.id.recyclerView);
        goldMoney = findViewById(R.id.tvGoldMoney);
        goldTotalLayout = findViewById(R.id.llGoldTotal);
        tax = findViewById(R.id.tvTax);
        serviceCharge = findViewById(R.id.tvServiceCharge);
        total = findViewById(R.id.tvTotal);
        totalCoinName = findViewById(R.id.tvTotalCoinName);
        cardPassword = findViewById(R.id.tvCardPsd);
        seeCardPassword = findViewById(R.id.tvSeeCardPsd);
        shopDetailLayout = findViewById(R.id.llShopDetail);

        orderId = findViewById(R.id.tvOrderId);
        orderStatus = findViewById(R.id.tvOrderStatus);
        orderTime = findViewById(R.id.tvOrderTime);
        delivery = findViewById(R.id.tvDelivery);
        goldTitle = findViewById(R.id.tvGoldTitle);
        addressLayout = findViewById(R.id.llAddress);
        consigneeName = findViewById(R.id.tvName);
        phone = findViewById(R.id.tvPhone);
        addressView = findViewById(R.id.tvAddress);
    }

    @Override
    public void onShopItemList(List<ShopItemBean> shopItemBeanList) {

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
    /**
     * Fills the whole screen from one order. The header and category rows come from the shopItems
     * entry whose id equals the order's category_id. If no entry matches, the icon, title,
     * category amount and extra rows stay unset, but the fees, total, status, order info, address,
     * freight and discount are still filled.
     */
    @Override
    public void onShopOrderInfo(ShopOrderBean shopOrderBean) {
        // Both blocks start hidden. Only a category 10 order with details, or any category 11
        // order, shows the amount block again.
        shopDetailLayout.setVisibility(View.GONE);
        goldTotalLayout.setVisibility(View.GONE);
        // Rows for the detail list, in this order: the payee-name row and the shown detail entries
        // (category 11 only), then freight, then discount.
        List<ShopOrderDetailsBean.DataBean> lists = new ArrayList<>();
        for (ShopItemBean shopItem : shopItems) {
            if (shopItem.get_id().equals(shopOrderBean.getCategory_id())) {
                // A category with its own icon URL loads it directly. Otherwise the empty icon is
                // passed with a local drawable chosen by category id: 10 and 11 each have one, and
                // every other id uses the shop drawable.
                if (!TextUtils.isEmpty(shopItem.getIcon())) {
                    ImageLoader.getInstance().loadActivityImage(MyOrderDetailsActivity.this, shopItem.getIcon(), icon);
                } else {
                    if ("10".equals(shopItem.get_id())) {
                            ImageLoader.getInstance().loadContextImageWithPlaceholderFirst(this, shopItem.getIcon(), R.drawable.ic_shop_order_card,
                                    icon);
                    } else if ("11".equals(shopItem.get_id())) {
                            ImageLoader.getInstance().loadContextImageWithPlaceholderFirst(this, shopItem.getIcon(), R.drawable.ic_shop_order_gold,
                                    icon);
                    } else {
                            ImageLoader.getInstance().loadContextImageWithPlaceholderFirst(this, shopItem.getIcon(), R.drawable.ic_shop_order_shop,
                                    icon);
                    }
                }

                itemTitle.setText(shopItem.getName());

                // For category 10, the amount block appears only when the order has details.
                // shopNumber then shows the current user's real name instead of a quantity.
                if (shopOrderBean.getCategory_id().equals("10")) {//卡
                    if (!TextUtils.isEmpty(shopOrderBean.getDetails())) {
                        goldTotalLayout.setVisibility(View.VISIBLE);
                        goldTitle.setText("还款金额");
                        // Example: price 50000 with integralRate 100 gives 500 after the division.
                        goldMoney.setText("¥ " + shopOrderBean.getPrice() / integralRate);
                        shopNumber.setText(UserManager.getInstance().getLastUserInfo().getRealname());
                    }
                } else if (shopOrderBean.getCategory_id().equals("11")) {//金
                    goldTotalLayout.setVisibility(View.VISIBLE);
                    // The amount depends on the goods name. A positive gold_price is used per
                    // unit; otherwise price is scaled by 10 for "金条" or by 0.2 for "金砂". Any other
                    // goods name leaves goldMoney unset.
                    if (shopOrderBean.getGoods_name().equals("金条")) {
                        if (shopOrderBean.getGold_price() > 0) {
                            // Example: gold_price 3000, number 2, integralRate 100 gives 3000 * 2
                            // / 100 = 60.
                            goldMoney.setText("¥ " + (shopOrderBean.getGold_price() * shopOrderBean.getNumber() / integralRate));
                        } else {
                            goldMoney.setText("¥ " + (shopOrderBean.getPrice() * 10 * shopOrderBean.getNumber() / integralRate));
                        }
                    }
                    if (shopOrderBean.getGoods_name().equals("金砂")) {
                        if (shopOrderBean.getGold_price() > 0) {
                            goldMoney.setText("¥ " + (shopOrderBean.getGold_price()  * shopOrderBean.getNumber() / integralRate));
                        } else {
                            // The 0.2 literal makes this expression a double. Example: price 500,
                            // number 2, integralRate 100 gives 500 * 0.2 * 2 / 100 = 2.0.
                            goldMoney.setText("¥ " + (shopOrderBean.getPrice() * 0.2 * shopOrderBean.getNumber() /integralRate));
                        }
                    }

                    // For gold orders the quantity is shown as "x" plus the number, e.g. "x2".
                    shopNumber.setText("x" + shopOrderBean.getNumber());
                    if (!TextUtils.isEmpty(shopOrderBean.getDetails())) {
                        ShopOrderDetailsBean fromJson = gson.fromJson(shopOrderBean.getDetails(), ShopOrderDetailsBean.class);
                        // A payee-name row holding the current user's real name is always placed
                        // first in the list whenever the details are non-empty.
                        ShopOrderDetailsBean.DataBean d= new ShopOrderDetailsBean.DataBean();
                        d.setTitle("收款姓名");
                        d.setValue(UserManager.getInstance().getLastUserInfo().getRealname());
                        d.setIs_show(1);
                        lists.add(d);
                        List<ShopOrderDetailsBean.DataBean> data = fromJson.getData();
                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                ShopOrderDetailsBean.DataBean dataBean = data.get(i);
                                // Only entries flagged is_show == 1 become rows. Their values may
                                // be rewritten in place before they are added.
                                if (dataBean.getIs_show() == 1) {
                                    if (dataBean.getKey().equals("card_number")) {
                                        String value = dataBean.getValue();
                                        // Keeps only the last four characters of the card number,
                                        // so the value needs at least four. Example:
                                        // "6222020200112233" becomes "**** **** **** 2233".
                                        dataBean.setValue("**** **** **** " + value.substring(value.length() - 4));
                                    }
                                    if (dataBean.getKey().equals("gold_price")) {
                                        // A gold_price detail row replaces the amount block, so
                                        // the block is hidden again. Its value is divided as a
                                        // double, e.g. "5000" with rate 100 gives "¥ 50.0".
                                        goldTotalLayout.setVisibility(View.GONE);
                                        double value = Double.parseDouble(dataBean.getValue()) / integralRate;
                                        dataBean.setValue("¥ " + value);
                                    }
                                    lists.add(dataBean);
                                }
                            }
                        }
                    }

                }
            }
        }

        // Category 10 pads the shop icon container by 11dp on every side. Other categories reset
        // the padding to zero explicitly.
        if (shopOrderBean.getCategory_id().equals("10")) {
            findViewById(R.id.llShopIcon).setPadding(DensityUtils.dp2px(this, 11), DensityUtils.dp2px(this, 11)
                    , DensityUtils.dp2px(this, 11), DensityUtils.dp2px(this, 11));
        } else {
            findViewById(R.id.llShopIcon).setPadding(0, 0, 0, 0);
        }
        ImageLoader.getInstance().loadActivityImage(this, shopOrderBean.getGoods_cover(), shopIcon);
        // The tax and service-fee rows show only for positive amounts. Each amount is divided by
        // the rate and then formatted with NumberUtils.thousands.
        if (shopOrderBean.getTax() > 0) {
            findViewById(R.id.llTax).setVisibility(View.VISIBLE);
            tax.setText("¥ " + NumberUtils.thousands(shopOrderBean.getTax() / integralRate, true));
        } else {
            findViewById(R.id.llTax).setVisibility(View.GONE);
        }
        if (shopOrderBean.getService_fee() > 0) {
            findViewById(R.id.llService).setVisibility(View.VISIBLE);
            serviceCharge.setText("¥ " + NumberUtils.thousands(shopOrderBean.getService_fee() / integralRate, true));
        } else {
            findViewById(R.id.llService).setVisibility(View.GONE);
        }
        // The total carries no "¥" prefix; it is followed by the coin name set on the next line.
        total.setText(NumberUtils.thousands(shopOrderBean.getAmount() / integralRate, true));
        totalCoinName.setText(" " + coinName);
        shopTitle.setText(shopOrderBean.getGoods_name());

        status.setText(shopOrderBean.getSub_status_str());
        // Status 0 gets one color and statuses 1 and 2 share another. Any other value keeps the
        // color from the layout.
        switch (shopOrderBean.getStatus()) {
            case 0:
                status.setTextColor(ContextCompat.getColor(this, R.color.color_077DE6));
                break;
            case 1:
            case 2:
                status.setTextColor(ContextCompat.getColor(this, R.color.color_6d7278));
                break;
        }
        orderId.setText(shopOrderBean.getOrder_number());
        // create_time is turned into a String because TimeUtils.formatTime takes its text form.
        orderTime.setText(TimeUtils.formatTime(String.valueOf(shopOrderBean.getCreate_time()), true));
        orderStatus.setText(shopOrderBean.getSub_status_str());

        delivery.setText(shopOrderBean.getDelivery());
        // The address block stays hidden unless the details contain an address, consignee or
        // contact entry.
        addressLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(shopOrderBean.getDetails())) {

            ShopOrderDetailsBean fromJson = gson.fromJson(shopOrderBean.getDetails(), ShopOrderDetailsBean.class);
            List<ShopOrderDetailsBean.DataBean> data = fromJson.getData();
            // The details are parsed again here. This second pass checks every entry whatever its
            // is_show flag, and the loop condition also covers a null data list.
            for (int i = 0; data != null && i < data.size(); i++) {
                ShopOrderDetailsBean.DataBean dataBean = data.get(i);
                if (dataBean.getKey().equals("address")) {
                    addressLayout.setVisibility(View.VISIBLE);
                    addressView.setText(dataBean.getValue());
                }
                if (dataBean.getKey().equals("consignee")) {
                    addressLayout.setVisibility(View.VISIBLE);
                    consigneeName.setText(dataBean.getValue());
                }
                if (dataBean.getKey().equals("contact")) {
                    addressLayout.setVisibility(View.VISIBLE);
                    phone.setText(dataBean.getValue());
                }

            }
        }

        // Freight and discount are divided by the coin rate, not integralRate. The double cast
        // keeps the fraction, e.g. freight 1500 with coin rate 100 gives "¥ 15.0".
        if (shopOrderBean.getFreight() > 0) {
            ShopOrderDetailsBean.DataBean d = new ShopOrderDetailsBean.DataBean();
            d.setTitle("运费");
            d.setValue("¥ " + (double) shopOrderBean.getFreight() / UserManager.getInstance().getCoinRate());
            d.setIs_show(1);
            lists.add(d);
        }

        if (shopOrderBean.getDiscount_amount() > 0) {
            ShopOrderDetailsBean.DataBean d = new ShopOrderDetailsBean.DataBean();
            d.setTitle("优惠金额");
            d.setValue("¥ " + (double) shopOrderBean.getDiscount_amount() / UserManager.getInstance().getCoinRate());
            d.setIs_show(1);
            lists.add(d);
        }
        // A new adapter is built from the collected rows on each callback, so earlier rows are
        // replaced rather than appended.
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        OrderDetailAdapter adapter = new OrderDetailAdapter(this, lists,  R.layout.item_shop_order_details);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSuccess(int msgId) {

    }

    @Override
    public void onFailure(int code) {

    }
}
