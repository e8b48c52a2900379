package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

/**
 * Each constructor fills a different set of fields and leaves the rest null. Only the first sets
 * item_value. Only the second sets the time, level and situation fields.
 */
public class ComplaintBean extends BaseBean {
	public String id;
	public String ts_time;
	public String item_value;
	public String item_name;
	public String ts_leave;
	public String ts_deal_leave;
	public String ts_situation;
	public ComplaintBean(String id, String item_name,String item_value) {
		this.id = id;
		this.item_name = item_name;
		this.item_value = item_value;
	}
	public ComplaintBean(String id, String ts_time, String item_name, String ts_leave, String ts_deal_leave, String ts_situation) {
		this.id = id;
		this.ts_time = ts_time;
		this.item_name = item_name;
		this.ts_leave = ts_leave;
		this.ts_deal_leave = ts_deal_leave;
		this.ts_situation = ts_situation;
	}
}
