/*
 * Renders shop orders: a category header whose icon and name come from the matching ShopItemBean,
 * the goods cover and name, a unit price and total converted by the integral rate, the quantity
 * and a status label. Category matching uses the shopItems list, which setShopItems can replace;
 * ShopOrderClickListener reads the same field when a row is tapped and passes it to the order
 * detail screen.
 */
package com.braneno.jinli.event.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.DensityUtils;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.ShopItemBean;
import com.dalmenex.mvp.bean.ShopOrderBean;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderAdapter extends SectionAdapter<ShopOrderBean> {

    ArrayList<ShopItemBean> shopItems;

    public ShopOrderAdapter(Context context, List<ShopOrderBean> stationInfoModels, int layoutId, ArrayList<ShopItemBean> shopItems) {
        super(context, stationInfoModels, layoutId);
        this.shopItems = shopItems;
    }

    @Override
    public void convert(ViewHolder holder, ShopOrderBean mData, int position) {

        holder.setVisible(R.id.llBottom, false);

        /** set shop item icon and name */
        for (ShopItemBean shopItem : shopItems) {
            if (shopItem.get_id().equals(mData.getCategory_id())) {
                if (!TextUtils.isEmpty(shopItem.getIcon())) {
                    ImageLoader.getInstance().loadContextImage(context, shopItem.getIcon(), holder.getImageView(R.id.ivIcon));
                }else{
                    // With no icon URL, a placeholder drawable is chosen by category id: "10" the
                    // card image, "11" the gold image, any other id the shop image.
                    if ("10".equals(shopItem.get_id())) {
                        ImageLoader.getInstance().loadContextImageWithPlaceholderFirst(context, shopItem.getIcon(),
                                R.drawable.ic_shop_order_card, holder.getImageView(R.id.ivIcon));
                    } else if ("11".equals(shopItem.get_id())) {
                        ImageLoader.getInstance().loadContextImageWithPlaceholderFirst(context, shopItem.getIcon(),
                                R.drawable.ic_shop_order_gold, holder.getImageView(R.id.ivIcon));
                    } else {
                        ImageLoader.getInstance().loadContextImageWithPlaceholderFirst(context, shopItem.getIcon(),
                                R.drawable.ic_shop_order_shop, holder.getImageView(R.id.ivIcon));
                    }
                }

                holder.setText(R.id.tvItemTitle, shopItem.getName());
            }
        }

        /** handle the padding of ShopIcon */
        if (mData.getCategory_id().equals("10")){
            holder.getView(R.id.llShopIcon).setPadding(DensityUtils.dp2px(context,11), DensityUtils.dp2px(context,11),
                    DensityUtils.dp2px(context,11), DensityUtils.dp2px(context,11));
        }else{
            holder.getView(R.id.llShopIcon).setPadding(0, 0, 0, 0 );
        }

        ImageLoader.getInstance().loadContextImage(context, mData.getGoods_cover(), holder.getImageView(R.id.ivShopIcon));
        holder.setText(R.id.tvShopTitle, mData.getGoods_name());

        /** 金条 and 金砂 show gold_price when it is set, else a multiple of price */
        double price;
        if (mData.getGoods_name().equals("金条")) {
            if (mData.getGold_price() > 0) {
                price = mData.getGold_price();
            } else {
                price = mData.getPrice() * 10;
            }
        } else if (mData.getGoods_name().equals("金砂")) {
            if (mData.getGold_price() > 0) {
                price = mData.getGold_price();
            } else {
                price = mData.getPrice() * 0.2;
            }
        }  else {
            price = mData.getPrice();
        }

        // The chosen price is divided by the integral rate as a double; with price 5000 and rate
        // 100 the money text is 50 before thousands formatting.
        holder.setText(R.id.tvMoney, NumberUtils.thousands(Double.valueOf(price/(double) UserManager.getInstance().getIntegralRate()), true));
        holder.setText(R.id.tvShopNumber, "x" +  mData.getNumber());
        // The total uses the order's amount, not price times number, divided by the same rate.
        holder.setText(R.id.tvTotal, "共 " + mData.getNumber() + " 件商品，共消费锦鲤分：" + NumberUtils.thousands(Double.valueOf(mData.getAmount()/(double) UserManager.getInstance().getIntegralRate()), true));

        holder.setText(R.id.tvStatus, mData.getSub_status_str());

        // Status 0 gets one color and statuses 1 and 2 another; any other status sets no color,
        // while the label text always comes from sub_status_str.
        switch (mData.getStatus()){
            case 0:
                holder.setTextColor(R.id.tvStatus, ContextCompat.getColor(context, R.color.color_077DE6));
                break;
            case 1:
            case 2:
                holder.setTextColor(R.id.tvStatus, ContextCompat.getColor(context, R.color.color_6d7278));
                break;
        }

        holder.setOnItemClickListener(new ShopOrderClickListener(this, mData));
    }


    /**
     * Only replaces the reference and triggers no refresh here, so rows already bound keep their
     * header until they are rebound.
     */
    public void setShopItems(ArrayList<ShopItemBean> shopItems) {
        this.shopItems = shopItems;
    }
}
