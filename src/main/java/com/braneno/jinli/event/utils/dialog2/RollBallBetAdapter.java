/*
 * Backs a list of bet rows. Each RollBallBettingBean fills an item_rollball_bet row whose views
 * are cached in a ViewHolder stored as the row's tag. The row's controls get listener objects that
 * carry this adapter, the row position and sometimes the holder. updateBetAmount rewrites a row's
 * bet text and recomputes betAmount and winAmount. It then reports through betListener whether the
 * bet exceeds the user's balance. betAmount and winAmount are single fields for the whole adapter,
 * so they hold the values of the row updated last.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.braneno.jinli.event.utils.KeyboardView;
import com.dalmenex.mvp.bean.RollBallBettingBean;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.UserManager;

import java.util.List;

public class RollBallBetAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<RollBallBettingBean> beans;
    private Context context;
    /**
     * Only the exact string "1" adds bounty balance to the limit in updateBetAmount. Any other
     * value, including "2", counts coin balance alone.
     */
    private String bettingMode = "1"; //1:币和积分  2:币
    /**
     * Null until updateBetAmount first runs; set to 0 when it finds the bet text empty.
     */
    Long betAmount;
    Double winAmount;
    private String coinName, integralName;
    /**
     * Receives (position, 1) when the bet is over the available balance and (position, 2)
     * otherwise. It must be set before updateBetAmount sees non-empty bet text.
     */
    SpecialSelectCallback betListener;

    public void setListener(SpecialSelectCallback listener) {
        this.betListener = listener;
    }

    public void setBettingMode(String bettingMode) {
        this.bettingMode = bettingMode;
    }

    public String getBettingMode() {
        return bettingMode;
    }

    public RollBallBetAdapter(Context context, List<RollBallBettingBean> beans) {
        this.context = context;
        this.beans = beans;
        inflater = LayoutInflater.from(context);
        // The names are read once here, so every row keeps them even if UserManager's names change
        // later.
        coinName = UserManager.getInstance().getCoinName();
        integralName = UserManager.getInstance().getIntegralName();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its holder stored as the tag. A recycled row gives its
        // holder back, so lookups happen only once per view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_rollball_bet, parent, false);
            holder = new ViewHolder();
            bindViews(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RollBallBettingBean bean = beans.get(position);
        holder.name.setText(bean.getName());
        holder.vsText.setText(bean.getHomeTeam() + " VS " + bean.getAwayTeam());
        holder.victoryTeamText.setText(bean.getVictoryTeam() + " ");

        holder.oddsText.setText(bean.getOdds() + "");
        holder.balanceText.setText(BaseApplication.getAppContext().getString(R.string.amount_string_1, coinName));
        holder.jlfText.setText(" " + integralName);
        holder.checkViewText.setText(context.getString(R.string.touzhu_warning_string, coinName, integralName, coinName));
        holder.balanceHintText.setText(UserManager.getInstance().getVirtualBalanceDoubleQian());

        // Each bind resets the tag to "1", so a recycled row does not keep the value left by the
        // row it showed before.
        holder.checkboxLayout.setTag("1");
        // New listeners are made on every bind so they carry this row's position and holder, not
        // those of the row the recycled view last showed.
        holder.checkboxLayout.setOnClickListener(new CheckToggleListener(this));

        holder.deleteIcon.setOnClickListener(new BetNumberClickListener(this, position));
        holder.clearIcon.setOnClickListener(new BetClearClickListener(this, holder, position));

        holder.keyboardView.setOnClickListener(new KeyboardBetListener(this, position, holder));
        return convertView;
    }

    private void bindViews(ViewHolder holder, View view) {
        holder.name = view.findViewById(R.id.tvName);
        holder.deleteIcon = view.findViewById(R.id.imgDel);
        holder.victoryTeamText = view.findViewById(R.id.tvVictoryTeam);
        holder.oddsText = view.findViewById(R.id.tvPeiLv);
        holder.vsText = view.findViewById(R.id.tvVs);
        holder.hintText = view.findViewById(R.id.tvHint);
        holder.betText = view.findViewById(R.id.tvBet);
        holder.clearIcon = view.findViewById(R.id.etQk);
        holder.balanceHintText = view.findViewById(R.id.tvYMYE);
        holder.spModelText = view.findViewById(R.id.tvSpModel);
        holder.obtainText = view.findViewById(R.id.tvObtain);
        holder.checkIcon = view.findViewById(R.id.ivCheck);

        holder.checkboxLayout = view.findViewById(R.id.rl_checkbox);
        holder.checkViewText = view.findViewById(R.id.tv_check_view);
        holder.jlfText = view.findViewById(R.id.tvJLF);
        holder.keyboardView = view.findViewById(R.id.keyboard);
        holder.balanceText = view.findViewById(R.id.tvYe);

    }

    public Long getBetAmount() {
        return betAmount;
    }


    class ViewHolder {
        private TextView name;
        private ImageView deleteIcon;
        private TextView victoryTeamText;
        private TextView oddsText;
        private TextView vsText;
        private TextView hintText;
        TextView betText;
        private ImageView clearIcon;
        private TextView balanceHintText;
        private TextView spModelText;
        private TextView obtainText;
        private ImageView checkIcon;
        private RelativeLayout checkboxLayout;
        private TextView checkViewText;
        private TextView jlfText;
        private KeyboardView keyboardView;
        private TextView balanceText;

    }

    /**
     * @param position 编辑项
     * @param mode     编辑模式 1:加数字,2:乘倍数,3:梭哈
     */
    final void updateBetAmount(int position, String value, ViewHolder holder, int mode) {
        String text = holder.betText.getText().toString();
        if (1 == mode) {
            // Mode 1 appends digits: "12" plus "3" parses to 123, and empty text plus "5" gives 5.
            // Text that is not numeric or overflows long throws NumberFormatException.
            betAmount = Long.valueOf(text + value);
            holder.betText.setText(betAmount + "");
        } else if (2 == mode) {
            // Mode 2 multiplies: an amount of 20 with value "3" becomes 60. With no amount yet,
            // the multiplier itself becomes the bet text.
            if (!TextUtils.isEmpty(holder.betText.getText().toString())){
                betAmount = Long.valueOf(holder.betText.getText().toString()) * Integer.parseInt(value);
                holder.betText.setText(betAmount + "");
            }else {
                holder.betText.setText(value );
            }

        } else if (3 == mode) {
            // Mode 3 bets everything. Each balance is divided by its rate with integer division,
            // e.g. 5050 / 100 gives 50. A zero rate throws ArithmeticException.
            Long coinBal = UserManager.getInstance().getVirtualBalance() / UserManager.getInstance().getCoinRate();
            if (getBettingMode().equals("1")) {
                Long integerBal = UserManager.getInstance().getBountyBalance() / UserManager.getInstance().getIntegralRate();
                holder.betText.setText((coinBal + integerBal) + "");
            } else {
                holder.betText.setText(coinBal + "");
            }
        }
        // Shared tail for every mode; an unknown mode only reaches this step. It re-reads the
        // text, so mode 3 also sets betAmount here. Example: a bet of 100 at odds "1.85" gives a
        // winAmount of 185.0.
        if (!TextUtils.isEmpty(holder.betText.getText().toString())) {
            betAmount = Long.valueOf(holder.betText.getText().toString());
            winAmount = betAmount * (Double.parseDouble(beans.get(position).getOdds()));
            holder.obtainText.setText(NumberUtils.wanYuan(winAmount));
            Long coinBal = UserManager.getInstance().getVirtualBalance() / UserManager.getInstance().getCoinRate();
            Long integerBal = UserManager.getInstance().getBountyBalance() / UserManager.getInstance().getIntegralRate();
            if (getBettingMode().equals("1")) {
                // A bet equal to the available balance still counts as within it and reports flag
                // 2.
                if (betAmount > coinBal + integerBal) {
                    betListener.onSpecialSelected(position, 1);
                } else {
                    betListener.onSpecialSelected(position, 2);
                }
            } else {
                if (betAmount > coinBal) {
                    betListener.onSpecialSelected(position, 1);
                } else {
                    betListener.onSpecialSelected(position, 2);
                }
            }
        } else {
            // Empty text shows "0.00", zeroes betAmount and makes no listener call.
            holder.obtainText.setText("0.00");
            betAmount = 0L;
        }


    }

}
