/*
 * Feeds a RecyclerView with sports events; each row shows the sport icon, league, status, both
 * teams with logos, and the two scores. Every row is inflated from one layout. bind fills the
 * views from a bean and attaches an EventItemClickListener. A tap then reaches openDetails, which
 * logs an analytics event and starts CompetitionDetailsActivity with the match fields as string
 * extras.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.ui.competition.CompetitionDetailsActivity;
import com.braneno.jinli.event.utils.ImageLoader;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.utils.SwitchUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.EventViewHolder> {
  private Context context;
  private LayoutInflater inflater;
  /**
   * Held as passed in; a null list makes getItemCount return 0, so the adapter shows no rows.
   */
  private List<LsEventListBean> events;

  public EventListAdapter(Context context, List<LsEventListBean> events) {
    this.context = context;
    this.events = events;
    this.inflater = LayoutInflater.from(context);
  }

  @Override public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
    // bind sets a fresh click listener each time, so a recycled row never keeps the listener of
    // the event it showed before.
    holder.bind(events.get(position));
  }

  @Override public int getItemCount() {
    return events == null ? 0 : events.size();
  }

  @NonNull @Override public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new EventViewHolder(inflater.inflate(R.layout.recommend_event_item2, parent, false));
  }

  /**
   * A non-static inner class, so bind and openDetails can use the adapter's context for colors and
   * for starting the activity.
   */
  protected class EventViewHolder extends RecyclerView.ViewHolder {
    private ImageView sportIcon;
    private TextView leagueName;
    private TextView statusView;
    private ImageView homeIcon;
    private TextView homeName;
    private ImageView awayIcon;
    private TextView awayName;
    private TextView homeScore;
    private TextView awayScore;

    public EventViewHolder(View itemView) {
      super(itemView);
      sportIcon = itemView.findViewById(R.id.imgSport);
      leagueName = itemView.findViewById(R.id.tvLeagueName);
      statusView = itemView.findViewById(R.id.tvEventStatus);
      homeIcon = itemView.findViewById(R.id.imgHomeTeam);
      homeName = itemView.findViewById(R.id.tvHomeTeam);
      awayIcon = itemView.findViewById(R.id.imgAwayTeam);
      awayName = itemView.findViewById(R.id.tvAwayTeam);
      homeScore = itemView.findViewById(R.id.tvHomeScore);
      awayScore = itemView.findViewById(R.id.tvAwayScore);
    }

    /**
     * Expects game, home_team and away_team to be non-null, because each is dereferenced without a
     * check.
     */
    private void bind(LsEventListBean bean) {
      ImageLoader.getInstance().loadContextImage(itemView.getContext(), bean.getGame().getIcon(), sportIcon);
      leagueName.setText(bean.getLeague_name());
      statusView.setText(SwitchUtils.getCompetitionStates(bean.getStatus()));
      // Status 0 is drawn in color_333333 and any other status in color_067ee7; the text comes
      // from SwitchUtils.getCompetitionStates.
      statusView.setTextColor(bean.getStatus() == 0 ? context.getResources().getColor(R.color.color_333333) : context.getResources().getColor(R.color.color_067ee7));
      ImageLoader.getInstance().loadContextImage(itemView.getContext(), bean.getHome_team().getIcon(), homeIcon);
      homeName.setText(bean.getHome_team().getName());
      ImageLoader.getInstance().loadContextImage(itemView.getContext(), bean.getAway_team().getIcon(), awayIcon);
      awayName.setText(bean.getAway_team().getName());
      // A result that is null, empty or a single space is shown as "-". For example, " " gives "-"
      // in color_4a4a4a, while "2" is shown as it is in color_ff6600; the away score below follows
      // the same rule.
      homeScore.setText(!TextUtils.isEmpty(bean.getHome_team().getResult()) && !" ".equals(bean.getHome_team().getResult()) ? bean.getHome_team().getResult() : "-");
      homeScore.setTextColor(!TextUtils.isEmpty(bean.getHome_team().getResult()) && !" ".equals(bean.getHome_team().getResult()) ?
          ContextCompat.getColor(context, R.color.color_ff6600) : ContextCompat.getColor(context, R.color.color_4a4a4a));
      awayScore.setText(!TextUtils.isEmpty(bean.getAway_team().getResult()) && !" ".equals(bean.getAway_team().getResult()) ? bean.getAway_team().getResult() : "-");
      awayScore.setTextColor(!TextUtils.isEmpty(bean.getAway_team().getResult()) && !" ".equals(bean.getAway_team().getResult()) ?
          ContextCompat.getColor(context, R.color.color_ff6600) : ContextCompat.getColor(context, R.color.color_4a4a4a));
      // A new listener is made on every bind and captures this holder together with the current
      // bean.
      itemView.setOnClickListener(new EventItemClickListener(this, bean));
    }

    /**
     * Sends the num_headlines_forecast analytics event with a tab entry, then opens the details
     * screen. start_time, assort and _id go through String.valueOf, so every extra reaches that
     * screen as a String.
     */
    final void openDetails(LsEventListBean bean) {
      try {
        Map<String,Object> map = new HashMap<>();
        map.put("tab","赛事");
        MobclickAgent.onEventObject(context,"num_headlines_forecast",map);
        context.startActivity(new Intent(context, CompetitionDetailsActivity.class)
            .putExtra("leagueName",bean.getLeague_name())
            .putExtra("openTime",String.valueOf(bean.getStart_time()))
            .putExtra("homeName",bean.getHome_team().getName())
            .putExtra("awayName",bean.getAway_team().getName())
            .putExtra("homeLogo",bean.getHome_team().getIcon())
            .putExtra("awayLogo",bean.getAway_team().getIcon())
            .putExtra("sportFId",String.valueOf(bean.getAssort()))
            .putExtra("competitionId",String.valueOf(bean.get_id())));
      } catch (Exception e) {
        // Any exception, such as one from a null team in the bean, is only logged; the tap then
        // has no visible effect.
        e.printStackTrace();
      }
    }
  }
}
