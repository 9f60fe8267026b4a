/*
 * Holds one option: a name, odds as a double, int result and bet_status codes, and an id; each
 * field is read and written only through its own getter and setter, with no checks or derived
 * values.
 */
package com.dalmenex.mvp.bean;

import java.io.Serializable;

public class OpBean implements Serializable {
	/**
	 * bet_status and result default to 0 when never set, and this class defines no meaning for
	 * their codes.
	 */
	private int bet_status;
	private String name;
	private double odds;
	private int result;
	private String _id;
	public int getBet_status() {
		return bet_status;
	}

	public String getName() {
		return name;
	}

	public double getOdds() {
		return odds;
	}

	public int getResult() {
		return result;
	}

	public String get_id() {
		return _id;
	}

	public void setBet_status(int bet_status) {
		this.bet_status = bet_status;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOdds(double odds) {
		this.odds = odds;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void set_id(String _id) {
		this._id = _id;
	}
}
