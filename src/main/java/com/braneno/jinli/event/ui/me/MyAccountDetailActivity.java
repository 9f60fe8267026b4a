/*
 * Shows one account record passed as the serializable "accountInfo" extra. The "fund_type" extra
 * picks the rate used for both balance and amount: 0 uses the coin rate, and any other value uses
 * the integral rate. Raw values are divided by that rate with RateUtils.divide2ScaleHalfUp, parsed
 * back to Double and formatted with NumberUtils.thousands. The title and balance label are built
 * from the coin name.
 */
package com.braneno.jinli.event.ui.me;

import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.pelrania.myutils.TimeUtils;
import com.dalmenex.mvp.bean.AccountBean;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.RateUtils;
import com.dalmenex.utils.UserManager;

public class MyAccountDetailActivity extends BaseMvpActivity {
	private TextView textTypeName;
	private TextView textTime;
	private TextView textValue;
	private TextView remarkText;
	private TextView textBalance;
	private TextView textSnCode;
	private TextView balanceLabel;
	private int fundType;

	AccountBean account;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_account_detail;
	}

	@Override
	protected void initViews() {
		initDetailViews();
		fundType = getIntent().getIntExtra("fund_type", 0);
		// The extra must be present, because bindData dereferences account without a check.
		account = (AccountBean) getIntent().getSerializableExtra("accountInfo");
		bindData();
	}

	protected void initDetailViews() {
		findTitleViews();
		setTitleText(BaseApplication.getAppContext().getString(R.string.accountDetail_goldbeans, UserManager.getInstance().getCoinName()));
		textTypeName = findViewById(R.id.textTypeName);
		textTime = findViewById(R.id.textTime);
		textValue = findViewById(R.id.textValue);
		balanceLabel = findViewById(R.id.tvBalance);
		balanceLabel.setText(BaseApplication.getAppContext().getString(R.string.balance_string, UserManager.getInstance().getCoinName()));
		remarkText = findViewById(R.id.tvRemark);
		textBalance = findViewById(R.id.textBalance);
		textSnCode = findViewById(R.id.textSnCode);
	}

	private void bindData() {
		textTypeName.setText(account.getTrade_type_title());
		// create_time is turned into a string before TimeUtils formats it.
		textTime.setText(TimeUtils.formatTime(account.getCreate_time() + "", true));
		remarkText.setText(account.getDesc());

		String coinRate;
		if (fundType == 0) {
			coinRate = UserManager.getInstance().getCoinRateString();
		} else {
			coinRate = UserManager.getInstance().getIntegralRateString();
		}
		// For example, a balance of 123456 with rate "100" yields the quotient 1234.56, which is
		// then formatted with thousands grouping.
		textBalance.setText(NumberUtils.thousands(Double.valueOf(RateUtils.divide2ScaleHalfUp(String.valueOf(account.getBalance()), coinRate)), true));
		textSnCode.setText(account.getOrder_number());
		if (account.getIn_out_type() == 1) {
			textValue.setText("" + NumberUtils.thousands(Double.valueOf(RateUtils.divide2ScaleHalfUp(String.valueOf(account.getAmount()), coinRate)), true));
		} else {
			textValue.setText("" + NumberUtils.thousands(Double.valueOf(RateUtils.divide2ScaleHalfUp(String.valueOf(account.getAmount()), coinRate)), true));
		}
	}
}
