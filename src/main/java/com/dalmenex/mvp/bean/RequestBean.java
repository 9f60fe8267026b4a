/*
 * Collects parameters for an outgoing request: a caller sets only the fields a call needs and the
 * rest stay null. Only id has a getter, so the other values can be read back only by a field-based
 * mapper or by Java serialization, both of which read fields directly.
 */
package com.dalmenex.mvp.bean;

import java.io.Serializable;

/**
 * Java serialization writes every field's value, so storing a value that is not Serializable in
 * any field makes writeObject fail with NotSerializableException.
 */
public class RequestBean implements Serializable{

	/**
	 * Each field is typed Object so one setter accepts an Integer, String, list or other value; a
	 * JSON mapper that writes by runtime type outputs setAmount(100) as 100 but setAmount("100")
	 * as "100".
	 */
	private Object amount;
	private Object type;
	private Object amounts;
	private Object assort;
	private Object auto_exchange;
	private Object bet_mode;
	private Object birthday;
	private Object card_id;
	private Object card_number;
	private Object channel_id;
	private Object code;
	private Object contact;
	private Object content;
	private Object email;
	private Object event_id;
	private Object expert_id;
	private Object game_ids;
	private Object goods_amount;
	private Object goods_id;
	/**
	 * id and _id are two separate fields: setId fills id, set_id fills _id, and neither touches
	 * the other, so a request can carry both, one or neither.
	 */
	private Object id;
	private Object id_card;
	private Object images;
	private Object invite_code;
	private Object mobile;
	private Object name;
	private Object new_password;
	private Object nickname;
	private Object number;
	private Object odds_id;
	private Object old_password;
	private Object password;
	private Object pay_channel;
	private Object return_type;
	private Object return_url;
	private Object scheme_id;
	private Object sex;
	private Object token;
	private Object _id;

	/**
	 * Returns whatever was passed to setId, or null if it was never called; a caller casting it to
	 * the wrong type gets a ClassCastException.
	 */
	public Object getId() {
		return id;
	}


	public void setAmount(Object amount) {
		this.amount = amount;
	}

	public void setAmounts(Object amounts) {
		this.amounts = amounts;
	}

	public void setAssort(Object assort) {
		this.assort = assort;
	}

	public void setAuto_exchange(Object auto_exchange) {
		this.auto_exchange = auto_exchange;
	}

	public void setBet_mode(Object bet_mode) {
		this.bet_mode = bet_mode;
	}

	public void setBirthday(Object birthday) {
		this.birthday = birthday;
	}

	public void setCard_id(Object card_id) {
		this.card_id = card_id;
	}

	public void setCard_number(Object card_number) {
		this.card_number = card_number;
	}

	public void setChannel_id(Object channel_id) {
		this.channel_id = channel_id;
	}

	public void setCode(Object code) {
		this.code = code;
	}

	public void setContact(Object contact) {
		this.contact = contact;
	}

	public void setContent(Object content) {
		this.content = content;
	}

	public void setEmail(Object email) {
		this.email = email;
	}

	public void setEvent_id(Object event_id) {
		this.event_id = event_id;
	}

	public void setExpert_id(Object expert_id) {
		this.expert_id = expert_id;
	}

	public void setGame_ids(Object game_ids) {
		this.game_ids = game_ids;
	}

	public void setGoods_amount(Object goods_amount) {
		this.goods_amount = goods_amount;
	}

	public void setGoods_id(Object goods_id) {
		this.goods_id = goods_id;
	}

	public void setId(Object id) {
		this.id = id;
	}

	public void setId_card(Object id_card) {
		this.id_card = id_card;
	}

	public void setImages(Object images) {
		this.images = images;
	}

	public void setInvite_code(Object invite_code) {
		this.invite_code = invite_code;
	}

	public void setMobile(Object mobile) {
		this.mobile = mobile;
	}

	public void setName(Object name) {
		this.name = name;
	}

	public void setNew_password(Object new_password) {
		this.new_password = new_password;
	}

	public void setNickname(Object nickname) {
		this.nickname = nickname;
	}

	public void setNumber(Object number) {
		this.number = number;
	}

	public void setOdds_id(Object odds_id) {
		this.odds_id = odds_id;
	}

	public void setOld_password(Object old_password) {
		this.old_password = old_password;
	}

	public void setPassword(Object password) {
		this.password = password;
	}

	public void setPay_channel(Object pay_channel) {
		this.pay_channel = pay_channel;
	}

	public void setReturn_type(Object return_type) {
		this.return_type = return_type;
	}

	public void setReturn_url(Object return_url) {
		this.return_url = return_url;
	}

	public void setScheme_id(Object scheme_id) {
		this.scheme_id = scheme_id;
	}

	public void setSex(Object sex) {
		this.sex = sex;
	}

	public void setToken(Object token) {
		this.token = token;
	}

	public void setType(Object type) {
		this.type = type;
	}

	/**
	 * Writes only _id, which getId does not read back.
	 */
	public void set_id(Object _id) {
		this._id = _id;
	}
}
