/*
 * Holds one order review: the buyer's rating and text, the related ids, and the seller's reply.
 * Its three constructors fill different subsets, so fields a constructor skips stay null (or 0 for
 * buyer_r_f) until a setter sets them.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

public class AppraiseBean extends BaseBean {
	private String  id;
	private String  did ;	// 订单id
	private String buyer_r_id;	// 卖家用户id
	private String buyer_r_n;	// 评价内容
	private int buyer_r_f;	// 1好评，2中评，3差评
	private String buyer_r_t;
	private String buyer_userid;	// 租家id

	private String saler_r_n;	// 卖家回复

	/**
	 * Sets only buyer_r_t and buyer_r_n. buyer_r_f stays 0, which is outside the 1 to 3 range
	 * listed for it.
	 */
	public AppraiseBean(String buyer_r_t, String buyer_r_n) {
		this.buyer_r_t = buyer_r_t;
		this.buyer_r_n = buyer_r_n;
	}

	/**
	 * The only constructor that sets did.
	 */
	public AppraiseBean(String id, String did,String buyer_r_t, String buyer_r_n, int buyer_r_f) {
		this.id = id;
		this.did = did;
		this.buyer_r_t = buyer_r_t;
		this.buyer_r_n = buyer_r_n;
		this.buyer_r_f = buyer_r_f;
	}

	/**
	 * Sets everything except did, including the seller reply saler_r_n.
	 */
	public AppraiseBean(String id, String buyer_r_id, String buyer_r_n, int buyer_r_f,
	                    String buyer_r_t, String buyer_userid, String saler_r_n) {
		this.id = id;
		this.buyer_r_id = buyer_r_id;
		this.buyer_r_n = buyer_r_n;
		this.buyer_r_f = buyer_r_f;
		this.buyer_r_t = buyer_r_t;
		this.buyer_userid = buyer_userid;
		this.saler_r_n = saler_r_n;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBuyer_r_id() {
		return buyer_r_id;
	}

	public void setBuyer_r_id(String buyer_r_id) {
		this.buyer_r_id = buyer_r_id;
	}

	public String getBuyer_r_n() {
		return buyer_r_n;
	}

	public void setBuyer_r_n(String buyer_r_n) {
		this.buyer_r_n = buyer_r_n;
	}

	/**
	 * Returns 0 when neither the constructor used nor a setter has given a rating.
	 */
	public int getBuyer_r_f() {
		return buyer_r_f;
	}

	public void setBuyer_r_f(int buyer_r_f) {
		this.buyer_r_f = buyer_r_f;
	}

	public String getBuyer_r_t() {
		return buyer_r_t;
	}

	public void setBuyer_r_t(String buyer_r_t) {
		this.buyer_r_t = buyer_r_t;
	}

	public String getBuyer_userid() {
		return buyer_userid;
	}

	public void setBuyer_userid(String buyer_userid) {
		this.buyer_userid = buyer_userid;
	}

	public String getSaler_r_n() {
		return saler_r_n;
	}

	public void setSaler_r_n(String saler_r_n) {
		this.saler_r_n = saler_r_n;
	}

	public String getDid() {
		return did;
	}

	public void setDid(String did) {
		this.did = did;
	}
}
