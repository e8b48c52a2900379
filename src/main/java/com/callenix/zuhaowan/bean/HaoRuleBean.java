/*
 * Plain holder for per-game rule values: min/max pairs for content, image and pn, a pmoeny_max
 * cap, image and word check flags, a special number limit and a real-name flag. Every value is a
 * String and nothing here parses or validates it. Each caller turns a limit into a number itself
 * and must handle null or non-numeric text. Nothing links a min to its max, so a min above its max
 * is stored as given.
 */
package com.callenix.zuhaowan.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class HaoRuleBean {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * content_max and content_min form a range that this class never checks against each other.
	 */
	private String content_max;
	private String content_min;
	private String gameid;
	private String gname;
	private String id;
	private String image_max;
	private String image_min;
	/**
	 * These check flags are Strings, not booleans, so callers compare the text; null means the
	 * value was never set.
	 */
	private String is_check_image;
	private String is_check_word;
	/**
	 * The accessor names getPmoeny_max/setPmoeny_max follow this exact spelling, so any rename
	 * must update every caller of both.
	 */
	private String pmoeny_max;
	private String pn_max;
	private String pn_min;
	private String specialNumLimit;
	/**
	 * Declared last while its accessors come first in the class; declaration order has no effect.
	 */
	private String is_real_name;

	public String getIs_real_name() {
		return is_real_name;
	}

	public void setIs_real_name(String is_real_name) {
		this.is_real_name = is_real_name;
	}

	public String getContent_max() {
		return content_max;
	}

	public void setContent_max(String content_max) {
		this.content_max = content_max;
	}

	public String getContent_min() {
		return content_min;
	}

	public void setContent_min(String content_min) {
		this.content_min = content_min;
	}

	public String getGameid() {
		return gameid;
	}

	public void setGameid(String gameid) {
		this.gameid = gameid;
	}

	public String getGname() {
		return gname;
	}

	public void setGname(String gname) {
		this.gname = gname;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImage_max() {
		return image_max;
	}

	public void setImage_max(String image_max) {
		this.image_max = image_max;
	}

	public String getImage_min() {
		return image_min;
	}

	public void setImage_min(String image_min) {
		this.image_min = image_min;
	}

	public String getIs_check_image() {
		return is_check_image;
	}

	public void setIs_check_image(String is_check_image) {
		this.is_check_image = is_check_image;
	}

	public String getIs_check_word() {
		return is_check_word;
	}

	public void setIs_check_word(String is_check_word) {
		this.is_check_word = is_check_word;
	}

	public String getPmoeny_max() {
		return pmoeny_max;
	}

	public void setPmoeny_max(String pmoeny_max) {
		this.pmoeny_max = pmoeny_max;
	}

	public String getPn_max() {
		return pn_max;
	}

	public void setPn_max(String pn_max) {
		this.pn_max = pn_max;
	}

	public String getPn_min() {
		return pn_min;
	}

	public void setPn_min(String pn_min) {
		this.pn_min = pn_min;
	}

	public String getSpecialNumLimit() {
		return specialNumLimit;
	}

	public void setSpecialNumLimit(String specialNumLimit) {
		this.specialNumLimit = specialNumLimit;
	}
}
