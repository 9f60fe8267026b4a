/*
 * Describes one payment channel by display name, icon, int channel and method codes, and an id; it
 * only stores what its setters or a reflective mapper put in, so getters return null or 0 until
 * then.
 */
package com.dalmenex.mvp.bean;

public class PayChannelBean {

	private String channel_name;
	private String icon;
	private int pay_channel;
	private int pay_method;
	private String _id;
	public String getChannel_name() {
		return channel_name;
	}

	public String getIcon() {
		return icon;
	}

	public int getPay_channel() {
		return pay_channel;
	}

	public int getPay_method() {
		return pay_method;
	}

	public String get_id() {
		return _id;
	}

	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setPay_channel(int pay_channel) {
		this.pay_channel = pay_channel;
	}

	public void setPay_method(int pay_method) {
		this.pay_method = pay_method;
	}

	public void set_id(String _id) {
		this._id = _id;
	}
}
