/*
 * Gson-mapped model of a list reply: the outer object holds a count and a list of ListBean rows.
 * Each row carries listing fields and an optional nested HaoCRuleBean. Gson fills private fields
 * directly through reflection, and uses @SerializedName where a JSON key differs from the Java
 * field name, so the getters and setters are there for app code. Each class has a static
 * ChangeQuickRedirect for the Robust patch library, and Gson skips static fields, so it never
 * appears in the JSON. ListBean and HaoCRuleBean both implement Serializable, so a row can be
 * written out together with its nested rule object.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class GameSearchAcountBean extends BaseBean {

	/**
	 * Static, so it is shared by every instance and is neither read nor written by Gson.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Kept as the String that arrives; a caller that needs a number must parse it and handle null,
	 * which is what Gson leaves when the key is missing.
	 */
	private String count;
	/**
	 * Null, not empty, when the reply has no list key, so check for null before iterating.
	 */
	private List<ListBean> list;

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public List<ListBean> getList() {
		return list;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	/**
	 * Java serialization needs the whole object graph to be Serializable: if HaoCRuleBean did not
	 * implement it too, writing a row with a non-null hao_c_rule would throw
	 * NotSerializableException.
	 */
	public static class ListBean implements Serializable {
		public static ChangeQuickRedirect changeQuickRedirect;
		/**
		 * Public, so it can be read or written directly as well as through getAccount/setAccount,
		 * and both reach the same value; a missing key leaves 0.0.
		 */
		public double account;
		private String bespeak_allow;
		private String bzmoney;
		private String c;
		private String c_rank;
		private String charge_mode;
		private String em;
		private String game_img;
		private String game_name;
		private String game_server_name;
		private String game_zone_name;
		private String gid;
		private String gsid;
		/**
		 * Filled from a nested JSON object and stays null when the reply omits it.
		 */
		private HaoCRuleBean hao_c_rule;
		private String hao_top;
		/**
		 * Primitive int, so a missing key reads as 0 rather than null.
		 */
		private int has_rent_give;
		private String hzq;
		private String hzzx_status;
		private String id;
		private String imgurl;
		private String insure_id;
		private String jkx_userdj;
		private String login_mode;
		private String offline;
		private String pf;
		private String pid;
		private String pmoney;
		private String pn;
		private String rent_allow;
		private String rent_baseline;
		private String sale_allow;
		/**
		 * Declared as Object, so Gson picks the runtime type from the JSON token: a number becomes
		 * a Double, a string a String, an object a LinkedTreeMap. Check the type before casting.
		 */
		private Object sale_amount;
		private String szq;
		private String ts_deal_seller;
		private String ts_deal_type;
		private String userid;
		private String yx;
		private String yxqu;
		private String zt;
		/**
		 * The key "1_plus" starts with a digit and cannot be a Java identifier, so the annotation
		 * binds it to plusOne; the accessors below keep the get_$1_plus/set_$1_plus names.
		 */
		@SerializedName("1_plus")
		private String plusOne;
		/**
		 * Primitive int; 0 when the key is absent.
		 */
		private int maintenance_status;
		/**
		 * Public primitive with no accessors, read directly; 0 when the key is absent.
		 */
		public int quick_login_status;
		private String dwk;
		/**
		 * Bound to the JSON key is_support; the field can be renamed only while the annotation
		 * stays, or the value stops arriving.
		 */
		@SerializedName("is_support")
		public int freePlay;
		/**
		 * Public and read directly; null when the reply has no diamond_shelf_id key.
		 */
		@SerializedName("diamond_shelf_id")
		public String diamondShelfId;

		public String get_$1_plus() {
			return plusOne;
		}

		public void set_$1_plus(String plusOne) {
			this.plusOne = plusOne;
		}
		/**
		 * Declared between methods; Gson binds by name, so a field's position in the class has no
		 * effect.
		 */
		private String rent_give_remark;

		public String getRent_give_remark() {
			return rent_give_remark;
		}

		public void setRent_give_remark(String rent_give_remark) {
			this.rent_give_remark = rent_give_remark;
		}

		public String getSc() {
			return sc;
		}

		public void setSc(String sc) {
			this.sc = sc;
		}


		private String sc;

		public String getOffline() {
			return offline;
		}

		public void setOffline(String offline) {
			this.offline = offline;
		}

		/**
		 * Returns the same value that code reading the public account field sees.
		 */
		public double getAccount() {
			return account;
		}

		public void setAccount(double account) {
			this.account = account;
		}

		public String getBespeak_allow() {
			return bespeak_allow;
		}

		public void setBespeak_allow(String bespeak_allow) {
			this.bespeak_allow = bespeak_allow;
		}

		public String getBzmoney() {
			return bzmoney;
		}

		public void setBzmoney(String bzmoney) {
			this.bzmoney = bzmoney;
		}

		public String getC() {
			return c;
		}

		public void setC(String c) {
			this.c = c;
		}

		public String getC_rank() {
			return c_rank;
		}

		public void setC_rank(String c_rank) {
			this.c_rank = c_rank;
		}

		public String getCharge_mode() {
			return charge_mode;
		}

		public void setCharge_mode(String charge_mode) {
			this.charge_mode = charge_mode;
		}

		public String getDwk() {
			return dwk;
		}

		public void setDwk(String dwk) {
			this.dwk = dwk;
		}

		public String getEm() {
			return em;
		}

		public void setEm(String em) {
			this.em = em;
		}

		public String getGame_img() {
			return game_img;
		}

		public void setGame_img(String game_img) {
			this.game_img = game_img;
		}

		public String getGame_name() {
			return game_name;
		}

		public void setGame_name(String game_name) {
			this.game_name = game_name;
		}

		public String getGame_server_name() {
			return game_server_name;
		}

		public void setGame_server_name(String game_server_name) {
			this.game_server_name = game_server_name;
		}

		public String getGame_zone_name() {
			return game_zone_name;
		}

		public void setGame_zone_name(String game_zone_name) {
			this.game_zone_name = game_zone_name;
		}

		public String getGid() {
			return gid;
		}

		public void setGid(String gid) {
			this.gid = gid;
		}

		public String getGsid() {
			return gsid;
		}

		public void setGsid(String gsid) {
			this.gsid = gsid;
		}

		public HaoCRuleBean getHao_c_rule() {
			return hao_c_rule;
		}

		public void setHao_c_rule(HaoCRuleBean hao_c_rule) {
			this.hao_c_rule = hao_c_rule;
		}

		public String getHao_top() {
			return hao_top;
		}

		public void setHao_top(String hao_top) {
			this.hao_top = hao_top;
		}

		public int getHas_rent_give() {
			return has_rent_give;
		}

		public void setHas_rent_give(int has_rent_give) {
			this.has_rent_give = has_rent_give;
		}

		public String getHzq() {
			return hzq;
		}

		public void setHzq(String hzq) {
			this.hzq = hzq;
		}

		public String getHzzx_status() {
			return hzzx_status;
		}

		public void setHzzx_status(String hzzx_status) {
			this.hzzx_status = hzzx_status;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getImgurl() {
			return imgurl;
		}

		public void setImgurl(String imgurl) {
			this.imgurl = imgurl;
		}

		public String getInsure_id() {
			return insure_id;
		}

		public void setInsure_id(String insure_id) {
			this.insure_id = insure_id;
		}

		public String getJkx_userdj() {
			return jkx_userdj;
		}

		public void setJkx_userdj(String jkx_userdj) {
			this.jkx_userdj = jkx_userdj;
		}

		public String getLogin_mode() {
			return login_mode;
		}

		public void setLogin_mode(String login_mode) {
			this.login_mode = login_mode;
		}

		public int getMaintenance_status() {
			return maintenance_status;
		}

		public void setMaintenance_status(int maintenance_status) {
			this.maintenance_status = maintenance_status;
		}

		public String getPf() {
			return pf;
		}

		public void setPf(String pf) {
			this.pf = pf;
		}

		public String getPid() {
			return pid;
		}

		public void setPid(String pid) {
			this.pid = pid;
		}

		public String getPmoney() {
			return pmoney;
		}

		public void setPmoney(String pmoney) {
			this.pmoney = pmoney;
		}

		public String getPn() {
			return pn;
		}

		public void setPn(String pn) {
			this.pn = pn;
		}

		public String getRent_allow() {
			return rent_allow;
		}

		public void setRent_allow(String rent_allow) {
			this.rent_allow = rent_allow;
		}

		public String getRent_baseline() {
			return rent_baseline;
		}

		public void setRent_baseline(String rent_baseline) {
			this.rent_baseline = rent_baseline;
		}

		public String getSale_allow() {
			return sale_allow;
		}

		public void setSale_allow(String sale_allow) {
			this.sale_allow = sale_allow;
		}

		/**
		 * Hands back the raw Object described at sale_amount; no conversion is done here.
		 */
		public Object getSale_amount() {
			return sale_amount;
		}

		public void setSale_amount(Object sale_amount) {
			this.sale_amount = sale_amount;
		}

		/**
		 * Reads shop_hb_desc, which is declared near the end of ListBean.
		 */
		public String getShop_hb_desc() {
			return shop_hb_desc;
		}

		public void setShop_hb_desc(String shop_hb_desc) {
			this.shop_hb_desc = shop_hb_desc;
		}

		public String getSzq() {
			return szq;
		}

		public void setSzq(String szq) {
			this.szq = szq;
		}

		public String getTs_deal_seller() {
			return ts_deal_seller;
		}

		public void setTs_deal_seller(String ts_deal_seller) {
			this.ts_deal_seller = ts_deal_seller;
		}

		public String getTs_deal_type() {
			return ts_deal_type;
		}

		public void setTs_deal_type(String ts_deal_type) {
			this.ts_deal_type = ts_deal_type;
		}

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public String getYx() {
			return yx;
		}

		public void setYx(String yx) {
			this.yx = yx;
		}

		public String getYxqu() {
			return yxqu;
		}

		public void setYxqu(String yxqu) {
			this.yxqu = yxqu;
		}

		public String getZt() {
			return zt;
		}

		public void setZt(String zt) {
			this.zt = zt;
		}

		/**
		 * All nine fields are Strings, including id and update_time, so no number or date parsing
		 * happens while mapping; callers convert as needed.
		 */
		public static class HaoCRuleBean implements Serializable {
			/**
			 * Static, so it is not instance state and is skipped by both Gson and Java
			 * serialization.
			 */
			public static ChangeQuickRedirect changeQuickRedirect;

			private String adder;
			private String adder_id;
			private String dict_id;
			private String id;
			private String item_code;
			private String item_desc;
			private String item_name;
			private String item_value;
			private String update_time;

			public String getAdder() {
				return adder;
			}

			public void setAdder(String adder) {
				this.adder = adder;
			}

			public String getAdder_id() {
				return adder_id;
			}

			public void setAdder_id(String adder_id) {
				this.adder_id = adder_id;
			}

			public String getDict_id() {
				return dict_id;
			}

			public void setDict_id(String dict_id) {
				this.dict_id = dict_id;
			}

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getItem_code() {
				return item_code;
			}

			public void setItem_code(String item_code) {
				this.item_code = item_code;
			}

			public String getItem_desc() {
				return item_desc;
			}

			public void setItem_desc(String item_desc) {
				this.item_desc = item_desc;
			}

			public String getItem_name() {
				return item_name;
			}

			public void setItem_name(String item_name) {
				this.item_name = item_name;
			}

			public String getItem_value() {
				return item_value;
			}

			public void setItem_value(String item_value) {
				this.item_value = item_value;
			}

			public String getUpdate_time() {
				return update_time;
			}

			public void setUpdate_time(String update_time) {
				this.update_time = update_time;
			}
		}

		/**
		 * The annotation names the same key as the field, so it changes nothing in the mapping; as
		 * a primitive boolean it stays false when the key is missing.
		 */
		@SerializedName("is_have_shop_hb")
		public boolean is_have_shop_hb;
		/**
		 * Its accessors are the getShop_hb_desc/setShop_hb_desc pair declared above.
		 */
		private String shop_hb_desc;
	}
}
