/*
 * Groups the data of an invite screen: an ExpInfo with a points value and a coupon amount, two
 * rule description strings, a RuleInfo with two daily limits and a rate string, and a ShareHao
 * that points at one shared item whose details sit in a nested HaoInfo. Each nested class is a
 * non-static inner class: RuleInfo, ShareHao and ExpInfo belong to FreeInviteBean, and HaoInfo
 * belongs to ShareHao. Each instance therefore carries a reference to its enclosing object, and
 * code building one needs an outer instance first. Every method only stores or returns a field.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class FreeInviteBean extends BaseBean{

	public static ChangeQuickRedirect changeQuickRedirect;
	private ExpInfo expInfo;
	/**
	 * The two description strings are independent fields; neither getter falls back to the other.
	 */
	private String ruleDescribe;
	private String ruleDescribe2;
	/**
	 * Declared with an underscore in both field and accessor names, unlike the camelCase fields
	 * beside it.
	 */
	private ShareHao share_hao;
	private RuleInfo ruleInfo;

	public ExpInfo getExpInfo() {
		return expInfo;
	}

	public String getRuleDescribe() {
		return ruleDescribe;
	}

	public String getRuleDescribe2() {
		return ruleDescribe2;
	}

	public RuleInfo getRuleInfo() {
		return ruleInfo;
	}

	public ShareHao getShare_hao() {
		return share_hao;
	}

	public void setExpInfo(ExpInfo expInfo) {
		this.expInfo = expInfo;
	}

	public void setRuleDescribe(String ruleDescribe) {
		this.ruleDescribe = ruleDescribe;
	}

	public void setRuleDescribe2(String ruleDescribe2) {
		this.ruleDescribe2 = ruleDescribe2;
	}

	public void setRuleInfo(RuleInfo ruleInfo) {
		this.ruleInfo = ruleInfo;
	}

	public void setShare_hao(ShareHao share_hao) {
		this.share_hao = share_hao;
	}

	/**
	 * 	规则信息
	 */
	public class RuleInfo extends BaseBean{
		public static ChangeQuickRedirect changeQuickRedirect;

		/**
		 * Plain ints that read 0 until set.
		 */
		private int dayputnum;
		private int mostchangenum;
		/**
		 * The rate is held as text, so it must be parsed before it is used in any calculation.
		 */
		private String rate;//返利比率

		public int getDayputnum() {
			return dayputnum;
		}

		public int getMostchangenum() {
			return mostchangenum;
		}

		public String getRate() {
			return rate;
		}

		public void setDayputnum(int dayputnum) {
			this.dayputnum = dayputnum;
		}

		public void setMostchangenum(int mostchangenum) {
			this.mostchangenum = mostchangenum;
		}

		public void setRate(String rate) {
			this.rate = rate;
		}
	}

	//分享商品
	public class ShareHao extends BaseBean{
		public static ChangeQuickRedirect changeQuickRedirect;
		private String id;
		private String hao_id;
		/**
		 * HaoInfo is declared inside ShareHao, so a HaoInfo is created as shareHao.new HaoInfo(),
		 * which in turn needs a FreeInviteBean for the ShareHao.
		 */
		private HaoInfo hao_info;

		public String getHao_id() {
			return hao_id;
		}

		public HaoInfo getHao_info() {
			return hao_info;
		}

		public String getId() {
			return id;
		}

		public void setHao_id(String hao_id) {
			this.hao_id = hao_id;
		}

		public void setHao_info(HaoInfo hao_info) {
			this.hao_info = hao_info;
		}

		public void setId(String id) {
			this.id = id;
		}

	/**
	 * Inner class of ShareHao, not of FreeInviteBean; it holds display data for the shared item.
	 */
	public class HaoInfo extends BaseBean{
		public static ChangeQuickRedirect changeQuickRedirect;
		private String yx;//游戏 广告名字
		/**
		 * The only floating-point field here; the other numeric values are ints or strings.
		 */
		private double em;//按天份的价格
		private String game_id;
		private String zone_id;
		private String zone_name;	//游戏大区名字
		private String server_id;
		private String server_name;	//游戏服务器名字
		private String id;
		private String pn;
		private String imgurl;
		private String game_name;
		/**
		 * zt and zt_str are separate fields; nothing keeps the text in step with the number.
		 */
		private int zt;
		private String zt_str;
		private int szq;

		public double getEm() {
			return em;
		}

		public String getGame_id() {
			return game_id;
		}

		public String getGame_name() {
			return game_name;
		}

		public String getId() {
			return id;
		}

		public String getImgurl() {
			return imgurl;
		}

		public String getPn() {
			return pn;
		}

		public String getServer_id() {
			return server_id;
		}

		public String getServer_name() {
			return server_name;
		}

		public int getSzq() {
			return szq;
		}

		public String getYx() {
			return yx;
		}

		public String getZone_id() {
			return zone_id;
		}

		public String getZone_name() {
			return zone_name;
		}

		public int getZt() {
			return zt;
		}

		public String getZt_str() {
			return zt_str;
		}

		public void setEm(double em) {
			this.em = em;
		}

		public void setGame_id(String game_id) {
			this.game_id = game_id;
		}

		public void setGame_name(String game_name) {
			this.game_name = game_name;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setImgurl(String imgurl) {
			this.imgurl = imgurl;
		}

		public void setPn(String pn) {
			this.pn = pn;
		}

		public void setServer_id(String server_id) {
			this.server_id = server_id;
		}

		public void setServer_name(String server_name) {
			this.server_name = server_name;
		}

		public void setSzq(int szq) {
			this.szq = szq;
		}

		public void setYx(String yx) {
			this.yx = yx;
		}

		public void setZone_id(String zone_id) {
			this.zone_id = zone_id;
		}

		public void setZone_name(String zone_name) {
			this.zone_name = zone_name;
		}

		public void setZt(int zt) {
			this.zt = zt;
		}

		public void setZt_str(String zt_str) {
			this.zt_str = zt_str;
		}
	}
	}

	//点券兑换
	public class ExpInfo extends BaseBean{

		/**
		 * Declared but not passed to any PatchProxy call in this class, since no method here
		 * contains logic.
		 */
		public static ChangeQuickRedirect changeQuickRedirect;
		private int exp_points;	//兑换的积分
		private int exp_coupon;	//兑换的红包金额

		public int getExp_coupon() {
			return exp_coupon;
		}

		public int getExp_points() {
			return exp_points;
		}

		public void setExp_coupon(int exp_coupon) {
			this.exp_coupon = exp_coupon;
		}

		public void setExp_points(int exp_points) {
			this.exp_points = exp_points;
		}
	}
}
