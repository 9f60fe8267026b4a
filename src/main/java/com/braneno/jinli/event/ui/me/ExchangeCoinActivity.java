/*
 * Converts the user's integral (bounty) balance into coins. initViews reads names and rate strings
 * from UserManager, reduces the two rates by their gcd to a display ratio, and derives the
 * exchangeable amount. onClick checks the input against that amount and sends the computed credit
 * through WalletPresenter.creditToFund. A successful presenter callback finishes the screen; the
 * other WalletContract.View callbacks do nothing here.
 */
package com.braneno.jinli.event.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.utils.MathUtils;
import com.pelrania.myutils.EditTextWatcher;
import com.dalmenex.mvp.bean.PayBean;
import com.dalmenex.mvp.bean.PayChannelBean;
import com.dalmenex.mvp.bean.RechargeBean;
import com.dalmenex.mvp.contract.WalletContract;
import com.dalmenex.mvp.presenter.WalletPresenter;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import java.util.List;

public class ExchangeCoinActivity extends BaseMvpActivity implements View.OnClickListener, WalletContract.View {

	String coinName;
	/**
	 * The integral balance scaled by integralRatio/coinRatio. onClick scales the input the same
	 * way before comparing against it.
	 */
	double exchangeableAmount;
	int integralRatio;
	int coinRatio;
	EditText exchangeNumInput;
	TextView exchangeButton;
	private TextView integralNameHint;
	private TextView integralText;
	private TextView exchangeableHint;
	private TextView rateText;
	private TextView titleText;
	private WalletPresenter presenter;
	private String coinRate;
	private String integralName;
	private String integralRate;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_exchange_coin;
	}

	@Override
	protected void initViews() {
		presenter = new WalletPresenter(this, this);
		initExchangeViews();
		coinName = UserManager.getInstance().getCoinName();
		coinRate = UserManager.getInstance().getCoinRateString();
		integralName = UserManager.getInstance().getIntegralName();
		integralRate = UserManager.getInstance().getIntegralRateString();
		setTitleText(getIntent().getStringExtra("title"));
		titleText.setText("兑换" + coinName);
		integralNameHint.setText(getString(R.string.exchange_title, integralName));
		integralText.setText(UserManager.getInstance().getBountyBalanceDoubleQian());
		// Both rate strings must parse as ints. For example, integralRate "100" and coinRate "10"
		// give gcd 10, integralRatio 10 and coinRatio 1, shown as "10:1".
		int gcd = MathUtils.gcd(Integer.parseInt(integralRate), Integer.parseInt(coinRate));
		integralRatio = Integer.parseInt(integralRate) / gcd;
		coinRatio = Integer.parseInt(coinRate) / gcd;
		exchangeableAmount = UserManager.getInstance().getBountyBalanceDouble();
		// With a balance of 50 and the 10:1 ratio above, exchangeableAmount becomes 50 * 10 / 1 =
		// 500.
		exchangeableAmount = exchangeableAmount * (double) integralRatio / (double) coinRatio;
		rateText.setText(integralRatio + ":" + coinRatio);
		exchangeableHint.setText("可兑换0" + coinName);
	}

	private void initExchangeViews() {
		findTitleViews();
		integralNameHint = findViewById(R.id.tvIntegralNameHint);
		integralText = findViewById(R.id.tvIntegral);
		titleText = findViewById(R.id.tvDHTitle);
		exchangeNumInput = findViewById(R.id.etExchangeNum);
		exchangeableHint = findViewById(R.id.tvKdh);
		rateText = findViewById(R.id.tvRate);
		exchangeButton = findViewById(R.id.tvExchange);
		// The button starts disabled; no code in this class calls setEnabled(true) on it.
		exchangeButton.setEnabled(false);
		exchangeButton.setOnClickListener(this);
		exchangeNumInput.addTextChangedListener(new EditTextWatcher(exchangeNumInput).init().setListener(new ExchangeAmountWatcher(this)));
	}

	@Override
	public void onClick(View v) {
		String input = exchangeNumInput.getText().toString();
		// Only the literal "0" is rejected here, so inputs like "00" or "0.0" pass this check.
		if (TextUtils.isEmpty(input) || "0".equals(input)) {
			T.ToastShow(this, "请输入兑换数量", 0, new boolean[0]);
			return;
		} else if (integralText.getText().toString().trim().equals("0")) {
			T.ToastShow(this, "可用" + UserManager.getInstance().getBountyBalanceDoubleQian() + "不足！", 0, new boolean[]{true});
			return;
		}
		// With input 3 and the 10:1 ratio, the scaled value is 30, which is checked against
		// exchangeableAmount (500 in the example).
		if (Double.parseDouble(input) * integralRatio / coinRatio > exchangeableAmount) {
			T.ToastShow(this, "输入的兑换数量不能大于可兑换数量", 0, new boolean[0]);
			return;
		}
		// The credit is input × integralRate × integralRatio / coinRatio, truncated toward zero by
		// the long cast. With the example values, 3 × 100 × 10 / 1 = 3000.
		presenter.creditToFund((long) (Double.parseDouble(input) * Integer.parseInt(integralRate) * (double) integralRatio / (double) coinRatio));
	}

	@Override
	public void onSuccess(int type) {
		// Finishes for any success type.
		finish();
	}

	/**
	 * On failure the screen and its input stay as they are.
	 */
	@Override
	public void onFailure(int type) {

	}

	@Override
	public void onPayBean(PayBean payBean) {

	}

	@Override
	public void onPayChannelBeanList(List<PayChannelBean> rechargeBeanList) {

	}

	@Override
	public void onRechargeBeanList(List<RechargeBean> rechargeBeanList) {

	}

	@Override
	public void onPayBeanState(PayBean payBean) {

	}
}
