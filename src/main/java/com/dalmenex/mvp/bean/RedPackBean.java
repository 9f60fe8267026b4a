/*
 * Stores one red-pack record: ids for agency, app, servicer and itself, amounts, three timestamps,
 * and int codes for assort, pay channel and status. The fields are independent; setting amount,
 * issued or remainder leaves the other two unchanged, and nothing here computes one from the
 * others.
 */
package com.dalmenex.mvp.bean;

public class RedPackBean {
	private String agency_id;
	private int amount;
	private String app_id;
	private int assort;
	/**
	 * The three time fields are longs with no unit fixed in this class, so any comparison between
	 * them by callers assumes they share one unit.
	 */
	private long create_time;
	private String desc;
	private long expire_time;
	private int issued;
	private int pay_channel;
	private int remainder;
	private String servicer_id;
	/**
	 * status, assort and pay_channel are bare ints whose codes this class does not define; all
	 * default to 0 when unset.
	 */
	private int status;
	private String title;
	private long update_time;
	private String _id;

	public String getAgency_id() {
		return agency_id;
	}

	public int getAmount() {
		return amount;
	}

	public String getApp_id() {
		return app_id;
	}

	public int getAssort() {
		return assort;
	}

	public long getCreate_time() {
		return create_time;
	}

	public String getDesc() {
		return desc;
	}

	public long getExpire_time() {
		return expire_time;
	}

	public int getIssued() {
		return issued;
	}

	public int getPay_channel() {
		return pay_channel;
	}

	public int getRemainder() {
		return remainder;
	}

	public String getServicer_id() {
		return servicer_id;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public long getUpdate_time() {
		return update_time;
	}

	public String get_id() {
		return _id;
	}

	public void setAgency_id(String agency_id) {
		this.agency_id = agency_id;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public void setAssort(int assort) {
		this.assort = assort;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setExpire_time(long expire_time) {
		this.expire_time = expire_time;
	}

	public void setIssued(int issued) {
		this.issued = issued;
	}

	public void setPay_channel(int pay_channel) {
		this.pay_channel = pay_channel;
	}

	public void setRemainder(int remainder) {
		this.remainder = remainder;
	}

	public void setServicer_id(String servicer_id) {
		this.servicer_id = servicer_id;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdate_time(long update_time) {
		this.update_time = update_time;
	}

	public void set_id(String _id) {
		this._id = _id;
	}
}
