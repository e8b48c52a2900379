/*
 * Plain holder with public fields, all set once by the single constructor. flowids keeps the list
 * reference passed in rather than a copy.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

import java.util.List;

public class CFActionBean extends BaseBean {
	public String actionid;
	public String zoneid;
	public String sSDID;
	public String name;
	public List<String> flowids;

	public CFActionBean(String actionid, String zoneid, String sSDID, String name, List<String> flowids) {
		this.actionid = actionid;
		this.zoneid = zoneid;
		this.sSDID = sSDID;
		this.name = name;
		this.flowids = flowids;
	}
}
