/*
 * Maps a response with two arrays, keyed "all" and "hot", onto lists of two static nested entity
 * types through Gson's @SerializedName. The annotations let snake_case keys such as category_id
 * and app_logo fill camelCase fields. Unlike the other beans here, neither the outer class nor the
 * entities extend BaseBean. The accessors only store and return values.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class FreeGameBean {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The annotation binds the JSON key "all" to this field; a response without that key leaves
	 * the list null.
	 */
	@SerializedName("all")
	private List<AllEntity> all;
	@SerializedName("hot")
	private List<HotEntity> hot;

	public List<AllEntity> getAll() {
		return all;
	}

	public List<HotEntity> getHot() {
		return hot;
	}

	public void setAll(List<AllEntity> all) {
		this.all = all;
	}

	public void setHot(List<HotEntity> hot) {
		this.hot = hot;
	}

	/**
	 * Static nested, so an instance exists without any enclosing FreeGameBean.
	 */
	public static class HotEntity {
		public static ChangeQuickRedirect changeQuickRedirect;
		@SerializedName("id")
		private String id;
		/**
		 * The JSON key category_id fills the camelCase field categoryId.
		 */
		@SerializedName("category_id")
		private String categoryId;
		@SerializedName("title")
		private String title;
		@SerializedName("subhead")
		private String subhead;
		/**
		 * Kept as a string, like every field in this entity, whatever form the JSON value takes.
		 */
		@SerializedName("free_taste")
		private String freeTaste;
		@SerializedName("app_logo")
		private String appLogo;

		public String getId() {
			return id;
		}

		public String getCategoryId() {
			return categoryId;
		}

		public String getTitle() {
			return title;
		}

		public String getSubhead() {
			return subhead;
		}

		public String getFreeTaste() {
			return freeTaste;
		}

		public String getAppLogo() {
			return appLogo;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setCategoryId(String categoryId) {
			this.categoryId = categoryId;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setSubhead(String subhead) {
			this.subhead = subhead;
		}

		public void setFreeTaste(String freeTaste) {
			this.freeTaste = freeTaste;
		}

		public void setAppLogo(String appLogo) {
			this.appLogo = appLogo;
		}
	}

	public static class AllEntity {
		public static ChangeQuickRedirect changeQuickRedirect;
		@SerializedName("id")
		private String id;
		/**
		 * The JSON key "ind" maps to a field of the same name, stored as a string.
		 */
		@SerializedName("ind")
		private String ind;
		@SerializedName("title")
		private String title;
		@SerializedName("app_logo")
		private String appLogo;

		public String getId() {
			return id;
		}

		public String getInd() {
			return ind;
		}

		public String getTitle() {
			return title;
		}

		public String getAppLogo() {
			return appLogo;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setInd(String ind) {
			this.ind = ind;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setAppLogo(String appLogo) {
			this.appLogo = appLogo;
		}
	}
}
