/*
 * Caches a logged-in user's data in the private preferences file "spnameuser". saveUserInfo writes
 * each field under its own key, adds several derived flags, and stores a full JSON copy under
 * "user_info"; getUserInfo rebuilds the entity only from that JSON copy. Every putPrivateValue
 * call is a separate editor write, applied on the main thread or committed elsewhere. A value is
 * stored only if it is a String, Integer, Boolean, Float or Long, and a null value removes its
 * key. saveUserInfo returns false for a null user and true otherwise, without checking the
 * individual writes.
 */
package com.callenix.zuhaowan.utils;

import android.text.TextUtils;

import com.callenix.library.DFJson;
import com.callenix.zuhaowan.bean.UserEntrty;

public class UserInfoUtil {
	public static boolean saveUserInfo(UserEntrty user) {
		if (user != null) {
			// Derived flags: a non-empty trade password, phone number or Alipay account sets the
			// matching has flag. hasidcard requires the exact status string "已认证".
			boolean haspaypass = !TextUtils.isEmpty(user.getJkxUserjymm());

			boolean hasphone = !TextUtils.isEmpty(user.getJkxUserphone());

			boolean hasidcard = "已认证".equals(user.getJkxRz());

			boolean hasalipay = !TextUtils.isEmpty(user.getAlipayNum());

			// hasgad is true only when rentVerify equals 0; it is saved under
			// spnameuserhasverifypay.
			boolean hasgad = user.getRentVerify() == 0;

			// Each getter's runtime type decides how the value is stored, and a type outside the
			// five supported ones stores nothing for that key.
			SpUtil.putPrivateValue("spnameuser", "spnameuserid",
					user.getId());
			SpUtil.putPrivateValue("spnameuser", "spnameuseruserid",
					user.getJkxUserid());
			SpUtil.putPrivateValue("spnameuser", "spnameusermoney",
					user.getJkxUsermoney());
			SpUtil.putPrivateValue("spnameuser", "spnameuserjmoney",
					user.getJkxUserdjmoney());
			SpUtil.putPrivateValue("spnameuser", "spnameuserrealname",
					user.getJkxRname());
			SpUtil.putPrivateValue("spnameuser", "spnameuserqq",
					user.getJkxUserqq());
			SpUtil.putPrivateValue("spnameuser", "spnameusernickname",
					user.getJkxUsername());
			SpUtil.putPrivateValue("spnameuser", "spnameuserphone",
					user.getJkxUserphone());
			SpUtil.putPrivateValue("spnameuser", "spnameusersex",
					user.getSex());
			SpUtil.putPrivateValue("spnameuser", "spnameuserbirthday",
					user.getBirthday());
			SpUtil.putPrivateValue("spnameuser", "spnameuserhaswxbind",
					!TextUtils.isEmpty(user.getWxOpenid()));

			// Appending "" stores these fields as Strings, so reads must pass a String default. A
			// null field becomes the text "null".
			SpUtil.putPrivateValue("spnameuser",
					"spnameuserrentsms", user.getRentSms() + "");
			SpUtil.putPrivateValue("spnameuser",
					"spnameusercomplaintsms", user.getComplaintSms() + "");
			SpUtil.putPrivateValue("spnameuser",
					"spnameuserforsalesms", user.getForsaleSms() + "");
			SpUtil.putPrivateValue("spnameuser",
					"spnameuserforzlwx", user.getWeixinzl() + "");
			SpUtil.putPrivateValue("spnameuser",
					"spnameuserfortswx", user.getWeixints() + "");
			SpUtil.putPrivateValue("spnameuser",
					"spnameuserforxzwx", user.getWeixinxz() + "");
			SpUtil.putPrivateValue("spnameuser",
					"spnameuserforxjwx", user.getWeixinxj() + "");
			SpUtil.putPrivateValue("spnameuser",
					"spnameuserhidepass", user.getHidePass() + "");
			SpUtil.putPrivateValue("spnameuser",
					"spnameuserrentverify", user.getRentVerify() + "");
			SpUtil.putPrivateValue("spnameuser",
					"spnameuserjkxauthname", user.getJkxRz() + "");
			SpUtil.putPrivateValue("spnameuser",
					"spnameusersafelevel", user.getSafelevel());
			SpUtil.putPrivateValue("spnameuser",
					"spnameuserjkxuserdj", user.getJkxUserdj() + "");

			SpUtil.putPrivateValue("spnameuser", "spnameusersaleLevel",
					user.getSaleLevel());
			SpUtil.putPrivateValue("spnameuser", "spnameuserbuyLevel",
					user.getBuyLevel());
			SpUtil.putPrivateValue("spnameuser", "spnameuseralipayNum",
					user.getAlipayNum());
			SpUtil.putPrivateValue("spnameuser",
					"spnameuserheadpicurl", user.getJkxLl());
			SpUtil.putPrivateValue("spnameuser", "spnameuseridcard",
					user.getJkxUsercard());
			SpUtil.putPrivateValue("spnameuser",
					"spnameuserhaspasswordpay", haspaypass);
			SpUtil.putPrivateValue("spnameuser", "spnameuserhasphone",
					hasphone);
			SpUtil.putPrivateValue("spnameuser", "spnameuserhasidcard",
					hasidcard);
			SpUtil.putPrivateValue("spnameuser", "spnameuserhasalipay",
					hasalipay);
			SpUtil.putPrivateValue("spnameuser", "spnameuserhasverifypay",
					hasgad);
			// Because of the string concatenation, both a null kill info and the text "null" are
			// saved as the four-character string "null", so this key is never removed.
			SpUtil.putPrivateValue("spnameuser", "spnameuserkillinfo",
					"" + ("null".equals(user.getKillInfo()) ? null
							: user.getKillInfo()));

			// getZuhaoCount() is dereferenced without a null check. It must be non-null here, or
			// saving stops with NullPointerException after the earlier keys have been written.
			SpUtil.putPrivateValue("spnameuser",
					"spnameuserblacknum", user.getZuhaoCount()
							.getBlack() + "");
			SpUtil.putPrivateValue("spnameuser",
					"spnameuserzhcancel", user.getZuhaoCount()
							.getCancel() + "");
			SpUtil.putPrivateValue("spnameuser", "spnameuserzcjs",
					user.getZuhaoCount().getZcjs() + "");
			SpUtil.putPrivateValue("spnameuser",
					"spnameusercancenrate", user.getZuhaoCount()
							.getCancenRate() + "");
			SpUtil.putPrivateValue("spnameuser",
					"spnameuserlolrun", user.getZuhaoCount()
							.getLolRun() + "");
			SpUtil.putPrivateValue("spnameuser",
					"spnameuserclearlolprice", user.getZuhaoCount()
							.getClearLolPrice() + "");

			//用户消息设置开关
			SpUtil.putPrivateValue("spnameuser",
					"spnameuser_review_msg",user.getReview_msg());
			SpUtil.putPrivateValue("spnameuser",
					"spnameuser_praise_msg",user.getPraise_msg());
			SpUtil.putPrivateValue("spnameuser",
					"spnameuser_is_receive_pm",user.getIs_receive_pm());
			SpUtil.putPrivateValue("spnameuser",
					"spnameuser_subscribe_msg",user.getSubscribe_msg());
			SpUtil.putPrivateValue("spnameuser",
					"spnameuser_friend_msg",user.getFriend_msg());

			SpUtil.putPrivateValue("spnameuser",
					"default_password",user.getDefaultPassword());

			SpUtil.putPrivateValue("spnameuser",
					"spnameuser_can_say",user.getCanSay());
			SpUtil.putPrivateValue("spnameuser",
					"spnameuser_ban_say",user.getBanSay());
			SpUtil.putPrivateValue("spnameuser",
					"spnameuser_can_say_msg",user.getCanSayMsg());
			SpUtil.putPrivateValue("spnameuser",
					"spnameuser_read_num",user.getReadNum());
			SpUtil.putPrivateValue("spnameuser", "spnameuser_jkx_money",
					user.getJkxMoney());

			SpUtil.putPrivateValue("spnameuser",
					"spnameuser_jkx_vip_day",user.getVipExpireDay());

			SpUtil.putPrivateValue("spnameuser",
					"spnameuser_jkx_cfd",user.getJkxCfd());

			// The three VIP icon keys are written only when the icon object exists; otherwise
			// values from an earlier save stay in the file.
			if (user.getVipUserIco()!= null){
				SpUtil.putPrivateValue("spnameuser",
						"spnameuser_jkx_vipicon_ico",user.getVipUserIco().getIco());
				SpUtil.putPrivateValue("spnameuser",
						"spnameuser_jkx_vipicon_icourl",user.getVipUserIco().getIcoUrl());
				SpUtil.putPrivateValue("spnameuser",
						"spnameuser_jkx_vipicon_name",user.getVipUserIco().getName());
			}

			//芝麻认证
			SpUtil.putPrivateValue("spnameuser",
					"zhima_is_pass",user.getZhimaIsPass());
			SpUtil.putPrivateValue("spnameuser",
					"zhima_score",user.getZhimaScore());
			SpUtil.putPrivateValue("spnameuser",
					"zhima_is_auth",user.getZhimaIsAuth());

			//将用户信息保存到本地
			String saveUserInfo = DFJson.getInstance().toJson(user);
			// This JSON string is the only key getUserInfo reads back; this class reads none of
			// the separate keys.
			SpUtil.putPrivateValue("spnameuser",
					"user_info",saveUserInfo);

			// Stored as a Boolean that is true only when modify_authname is 1.
			SpUtil.putPrivateValue("spnameuser",
					"spchangerealname",user.modify_authname ==1 ? true : false);

			//反沉迷
			SpUtil.putPrivateValue("spnameuser","antiindulge_status",user.antiIndulge.status);
			// user.antiIndulge must be non-null, since both status and message are read from it
			// directly.
			SpUtil.putPrivateValue("spnameuser","antiindulge_message",user.antiIndulge.message);

			//商户资质
			if (!TextUtils.isEmpty(user.getShanghuUrl())){
				// Only a non-empty URL is written, so an empty one leaves any earlier value in
				// place.
				SpUtil.putPrivateValue("spnameuser","shangHuUrl",user.getShanghuUrl());
			}
			SpUtil.putPrivateValue("spnameuser","shRemainDays",user.getShRemainDays()+"");
			// left_day and fx_type_text are written only when getFenxiaoBean() is non-null;
			// otherwise earlier values remain.
			if (user.getFenxiaoBean() != null){
				SpUtil.putPrivateValue("spnameuser","left_day",user.getFenxiaoBean().getLeft_day()+"");
				SpUtil.putPrivateValue("spnameuser","fx_type_text",user.getFenxiaoBean().getFx_type_text());
			}

			//会员卡状态
			SpUtil.putPrivateValue("spnameuser","card_status",user.getCardStatus());

			//买号、卖号等级精确值
			SpUtil.putPrivateValue("spnameuser","buyLevelMath",user.buyLevelMath);
			SpUtil.putPrivateValue("spnameuser","saleLevelMath",user.saleLevelMath);

			return true;
		}

		return false;
	}

	public static UserEntrty getUserInfo(){

		// A missing key returns the empty default, and an empty string returns null before any
		// parsing. The cast holds because a String default makes getPrivateValue call getString.
		String userInfo = (String) SpUtil.getPrivateValue("spnameuser","user_info","");
		if (TextUtils.isEmpty(userInfo)){
			return null;
		}

		UserEntrty userEntrty = DFJson.getInstance().fromJson(userInfo,UserEntrty.class);
		return userEntrty;
	}
}
