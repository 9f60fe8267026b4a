/*
 * Binds each ExpertBankListBean into a leaderboard card that holds up to five expert rows, where
 * row N shows list entry N-1. The card's position modulo 3 picks one of three boards, and the
 * board sets the vertical title, the background and whether the percent labels show. Position also
 * sets the horizontal padding and is handed to RankTabClickListener, which applies the same modulo
 * to tag analytics and open the list screen.
 */
package com.braneno.jinli.event.ui2.expert.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidkun.xtablayout.e_2;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.DensityUtils;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.ExpertBankListBean;
import com.dalmenex.mvp.bean.ExpertBean;

import java.util.List;

public class ExpertBankAdapter extends SectionAdapter<ExpertBankListBean> {

    @Override
    public void convert(ViewHolder viewHolder, ExpertBankListBean expertBankListBean, int position) {
        // The first card gets 10dp of left padding and 7dp of right padding. Every later card gets
        // no left padding and 10dp on the right, converted to pixels by DensityUtils.dp2px.
        if (position == 0) {
            viewHolder.getView(R.id.ll).setPadding(DensityUtils.dp2px(this.context, 10.0f), 0, DensityUtils.dp2px(this.context, 7.0f), 0);
        } else {
            viewHolder.getView(R.id.ll).setPadding(0, 0, DensityUtils.dp2px(this.context, 10.0f), 0);
        }
        // Cards cycle through the boards: positions 0, 3 and 6 get the first, 1, 4 and 7 the
        // second, and 2, 5 and 8 the third. For a non-negative position the remainder is 0, 1 or
        // 2, so one branch always matches.
        int boardType = position % 3;
        if (boardType == 0) {
            viewHolder.setText(R.id.tvTitle, "专\n家\n命\n中\n榜");
            viewHolder.setBackgroundResource(R.id.llBg, R.mipmap.bg_yy_expert_mzl);
        } else if (boardType == 1) {
            viewHolder.setText(R.id.tvTitle, "专\n家\n人\n气\n榜");
            viewHolder.setBackgroundResource(R.id.llBg, R.mipmap.bg_yy_expert_rqb);
        } else if (boardType == 2) {
            viewHolder.setText(R.id.tvTitle, "专\n家\n连\n红\n榜");
            viewHolder.setBackgroundResource(R.id.llBg, R.mipmap.bg_yy_expert_lhb);
        }
        // All five percent labels are hidden first and shown again only on the first board, so a
        // holder recycled from a board-0 card does not keep them on another board.
        viewHolder.setVisible(R.id.tvBFB1, false);
        viewHolder.setVisible(R.id.tvBFB2, false);
        viewHolder.setVisible(R.id.tvBFB3, false);
        viewHolder.setVisible(R.id.tvBFB4, false);
        viewHolder.setVisible(R.id.tvBFB5, false);
        if (boardType == 0) {
            viewHolder.setVisible(R.id.tvBFB1, true);
            viewHolder.setVisible(R.id.tvBFB2, true);
            viewHolder.setVisible(R.id.tvBFB3, true);
            viewHolder.setVisible(R.id.tvBFB4, true);
            viewHolder.setVisible(R.id.tvBFB5, true);
        }
        TextView hitRateView1 = viewHolder.getView(R.id.tvHitRate1);
        TextView hitRateView2 = viewHolder.getView(R.id.tvHitRate2);
        TextView hitRateView3 = viewHolder.getView(R.id.tvHitRate3);
        TextView hitRateView4 = viewHolder.getView(R.id.tvHitRate4);
        TextView hitRateView5 = viewHolder.getView(R.id.tvHitRate5);
        // Each hit-rate view gets the typeface that e_2.a returns for this adapter's context.
        hitRateView1.setTypeface(e_2.a(this.context));
        hitRateView2.setTypeface(e_2.a(this.context));
        hitRateView3.setTypeface(e_2.a(this.context));
        hitRateView4.setTypeface(e_2.a(this.context));
        hitRateView5.setTypeface(e_2.a(this.context));
        // The list is dereferenced for its size, so it must not be null. Only its first five
        // entries are displayed, and any beyond that are ignored.
        List<ExpertBean> list = expertBankListBean.getList();
        // Rows 2..5 start hidden and are shown only for experts present. An empty list resets the
        // avatar and clears the first row's name and value.
        viewHolder.getView(R.id.ll2).setVisibility(View.INVISIBLE);
        viewHolder.getView(R.id.ll3).setVisibility(View.INVISIBLE);
        viewHolder.getView(R.id.ll4).setVisibility(View.INVISIBLE);
        viewHolder.getView(R.id.ll5).setVisibility(View.INVISIBLE);
        if (list.size() > 0) {
            // Only the first expert's avatar is loaded, with user_head as the placeholder. Rows 2
            // to 5 show just a name and a value.
            ImageLoader.getInstance().loadContextImageWithPlaceholderDefault(this.context, list.get(0).getAvatar(), viewHolder.getView(R.id.ivHead), R.drawable.user_head);
            viewHolder.setText(R.id.tvName1, list.get(0).getName());
            viewHolder.setText(R.id.tvHitRate1, list.get(0).getValue());
            // A missing row is INVISIBLE, not GONE, so it keeps its space. Every missing
            // row stays hidden. With two experts, ll3, ll4 and ll5 are INVISIBLE.
            if (list.size() > 1) {
                viewHolder.setText(R.id.tvName2, list.get(1).getName());
                viewHolder.setText(R.id.tvHitRate2, list.get(1).getValue());
                viewHolder.getView(R.id.ll2).setVisibility(View.VISIBLE);
                if (list.size() > 2) {
                    viewHolder.setText(R.id.tvName3, list.get(2).getName());
                    viewHolder.setText(R.id.tvHitRate3, list.get(2).getValue());
                    viewHolder.getView(R.id.ll3).setVisibility(View.VISIBLE);
                    if (list.size() > 3) {
                        viewHolder.setText(R.id.tvName4, list.get(3).getName());
                        viewHolder.setText(R.id.tvHitRate4, list.get(3).getValue());
                        viewHolder.getView(R.id.ll4).setVisibility(View.VISIBLE);
                        if (list.size() > 4) {
                            viewHolder.setText(R.id.tvName5, list.get(4).getName());
                            viewHolder.setText(R.id.tvHitRate5, list.get(4).getValue());
                            viewHolder.getView(R.id.ll5).setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.getView(R.id.ll5).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        viewHolder.getView(R.id.ll4).setVisibility(View.INVISIBLE);
                    }
                } else {
                    viewHolder.getView(R.id.ll3).setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.getView(R.id.ll2).setVisibility(View.INVISIBLE);
            }
        } else {
            ((ImageView) viewHolder.getView(R.id.ivHead)).setImageResource(R.drawable.user_head);
            viewHolder.setText(R.id.tvName1, "");
            viewHolder.setText(R.id.tvHitRate1, "");
        }
        // A new listener carrying this position is attached on each bind, so a recycled holder
        // reports the board it currently shows.
        viewHolder.setOnItemClickListener(new RankTabClickListener(this, position));
    }

    /**
     * convert reads the context from SectionAdapter, and layoutId must contain every view id that
     * convert looks up.
     */
    public ExpertBankAdapter(Context context, List<ExpertBankListBean> list, int layoutId) {
        super(context, list, layoutId);
    }
}
