/*
 * Binds advert beans into list rows: each row loads the advert image, and only adverts with link
 * type 2 get an AdvertClickListener, which calls back into openWebPage to launch the web screen
 * with that advert's link and title.
 */
package com.braneno.jinli.event.adapter;

import android.content.Context;
import android.content.Intent;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.ui.x5.X5WebActivity;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.AdvertBean;

import java.util.List;

public class AdvertAdapter extends SectionAdapter<AdvertBean> {

    public AdvertAdapter(Context context, List<AdvertBean> stationInfoModels, int layoutId) {
        super(context, stationInfoModels, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, AdvertBean mData, int position) {

        ImageLoader.getInstance().loadContextImage(context, mData.getImage_url(), holder.getView(R.id.imgPicture));

        /** only link type 2 opens a web page */
        if (mData.getLink_type() == 2) {
            // The listener keeps this adapter and the bound bean, so a later tap opens the link of
            // the advert shown in this row.
            holder.setOnItemClickListener(new AdvertClickListener(this, mData));
        } else {
            holder.setOnItemClickListener(null);
        }
    }

    public void openWebPage(String url, String title) {
        Intent intent = new Intent(context, X5WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
