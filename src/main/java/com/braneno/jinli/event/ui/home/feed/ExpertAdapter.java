/*
 * Binds expert rows on top of SectionAdapter. Each row shows the name, a recent-record line, the
 * longest red streak, and the avatar with a default head image as placeholder. It also shows a
 * follow button whose text, background and color follow is_follow. A tap on the follow button goes
 * to FollowClickListener with the row position; a tap on the row opens the expert's details.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.ExpertBean;

import java.util.List;

public class ExpertAdapter extends SectionAdapter<ExpertBean> {
  /**
   * Set through setListener. FollowClickListener calls it without a null check, so it must be set
   * before a logged-in user taps follow.
   */
  SpecialSelectCallback listener;

  public ExpertAdapter(Context context, List<ExpertBean> data, int layoutId) {
    super(context, data, layoutId);
  }

  public void setListener(SpecialSelectCallback listener) {
    this.listener = listener;
  }

  @Override
  public void convert(ViewHolder holder, ExpertBean bean, int position) {
    holder.setText(R.id.tvName, bean.getName());
    // Joins the two counts into one string; for example, lately_count 10 and lately_hit_count 7
    // give 近10中7.
    holder.setText(R.id.tvJin, "近" + bean.getLately_count() + "中" + bean.getLately_hit_count());
    holder.setText(R.id.tvLH, bean.getHighest_red() + "连红");
    ImageLoader.getInstance().loadContextImageWithPlaceholderDefault(context, bean.getAvatar(), holder.getImageView(R.id.ivIcon), R.drawable.user_head);
    // Only 0 counts as not followed; any other value gets the followed text, background and color.
    if (bean.getIs_follow() == 0) {
      holder.setText(R.id.tvFollow, "+ 关注");
      holder.setBackgroundResource(R.id.tvFollow, R.drawable.sp_experts_follow);
      holder.setTextColor(R.id.tvFollow, ContextCompat.getColor(context, R.color.color_067ee7));
    } else {
      holder.setText(R.id.tvFollow, "已关注");
      holder.setBackgroundResource(R.id.tvFollow, R.drawable.sp_experts_unfollow);
      holder.setTextColor(R.id.tvFollow, ContextCompat.getColor(context, R.color.color_999999));
    }
    holder.getView(R.id.tvFollow).setOnClickListener(new FollowClickListener(this, position));
    holder.setOnItemClickListener(new ExpertItemClickListener(this, bean));
  }
}
