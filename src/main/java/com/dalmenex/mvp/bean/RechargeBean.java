/*
 * Describes one recharge item with names, description, price, amount, icon, funds type and id,
 * plus a check flag that starts false and changes only through setCheck.
 */
package com.dalmenex.mvp.bean;

public class RechargeBean {
	private String desc;
	private String goods_name;
	private String order_name;
	/**
	 * price and amount are long fields, but setPrice and setAmount take an int, so values set this
	 * way stay within int range while the getters return long.
	 */
	private long price;
	private long amount;
	private String icon; // 图标
	private int funds_type;// 充值类型
	private String _id;
	private boolean check;// 是否选中

	public long getAmount() {
		return amount;
	}

	public String getDesc() {
		return desc;
	}

	public int getFunds_type() {
		return funds_type;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public String getIcon() {
		return icon;
	}

	public String getOrder_name() {
		return order_name;
	}

	public long getPrice() {
		return price;
	}

	public String get_id() {
		return _id;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setFunds_type(int funds_type) {
		this.funds_type = funds_type;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setOrder_name(String order_name) {
		this.order_name = order_name;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
