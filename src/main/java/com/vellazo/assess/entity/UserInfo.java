/*
 * Serves two roles: instances are Serializable holders for a user's profile and account fields,
 * all kept as strings, while static get/set pairs persist selected values in the private
 * SharedPreferences file "UserInfo" through getUserInfo and setUserInfo. The statics never touch
 * instance fields, so a caller that wants an instance's values kept must pass each one to its
 * setter. getCityJd, getCityWd, getCityCode and getCityName fall back to fixed non-empty defaults,
 * while the other getters fall back to "" or "0". Each getter and setter pair is linked only by
 * its key string.
 */
package com.vellazo.assess.entity;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * 该用户的新订单数量
     */
    public String zts;
    /**
     * 头像url
     */
    public String Photopath;
    /**
     * 提示信息
     */
    public String message;
    /**
     * 支持的company
     */
    public String gradecount;
    /**
     * 放款成功总金额 moneySum
     */
    public String loanMoney;
    /**
     * 登录成功后的token
     */
    public String token;
    /**
     * 是否登录成功true是
     */
    public String isSuccess;
    /**
     * 申请成功总金额 moneyApply
     */
    public String applyloan;
    /**
     * 放款成功总金额 moneyLoanSuccess
     */
    public String loansuccess;
    /**
     * 地址
     */
    public String urUserAddress;
    /**
     * 下家个数
     */
    public String urUserDlcount;
    /**
     * 用户email
     */
    public String urUserEmail;
    /**
     * 激活状态(00停用//11激活//22，已经废弃，拒绝介入状态)
     */
    public String urUserGh;
    /**
     * 身份证号 idCard
     */
    public String urUserIdcard;
    /**
     * 所属组织名称 city
     */
    public String urUserKhjlnm;
    /**
     * 用户Logo(图片地址)用户Pic
     */
    public String urUserLogo;
    /**
     * 上家tuijianren
     */
    public String urUserManager;
    /**
     * 手机号（登陆账号） userName
     */
    public String urUserMobile;
    /**
     * 用户名称 name
     */
    public String urUserName;
    /**
     * 用户昵称
     */
    public String urUserNm;
    /**
     * 密码 passWord
     */
    public String urUserPassword;
    /**
     * 真实姓名 trueName
     */
    public String urUserRealname;
    /**
     * 注册时间regTime
     */
    public String urUserRegtime;
    /**
     * 0女性 1男性 userSex 性别
     */
    public String urUserSex;
    /**
     * 用户状态(-1停用,1激活，2审核退回)0初始
     */
    public String urUserState;
    /**
     * 推荐人 这边用code
     */
    public String urUserTjrmobile;
    /**
     * 用户类型0注册用户1内部用户
     */
    public String urUserType;
    /**
     * 业务员编号，员工号
     */
    public String urUserZW;
    /**
     * 推广二维码
     */
    public String urVcode;
    /**
     * 经度 坐标位置
     */
    public String urUserjd;
    /**
     * 纬度 坐标位置
     */
    public String urUserwd;
	/**
	 * level and levelcode have no static get/set pair in this class; they exist only on instances.
	 */
	public String level;
	public String levelcode;
	

	/**
	 * Same lookup as in PhoneBaseInfo but against the separate "UserInfo" file, so equal key names
	 * in the two files never collide.
	 */
	private static String getUserInfo(String Key, Context context, String def) {
		SharedPreferences mysharedpreferences = context
				.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		return mysharedpreferences.getString(Key, def);
	}

	private static void setUserInfo(String Key, String strValue, Context context) {
		SharedPreferences mysharedpreferences = context
				.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = mysharedpreferences.edit();// 获取编辑器
		// A null strValue removes the key, after which the getter returns its default again, e.g.
		// setCityCode(null, ctx) makes getCityCode return "410100".
		editor.putString(Key, strValue);
		// commit writes synchronously on the calling thread, so the value is on disk when the
		// setter returns.
		editor.commit();
	}

	// 经度
	public static String getCityJd(Context context) {
		// This fixed value is returned until a longitude is stored; setting only one of "cityjd"
		// and "citywd" leaves the other at its own default.
		return getUserInfo("cityjd", context, "113.663221");
	}

	public static void setCityJd(String strValue, Context context) {
		setUserInfo("cityjd", strValue, context);
	}

	// 纬度
	public static String getCityWd(Context context) {
		return getUserInfo("citywd", context, "34.7568711");
	}

	public static void setCityWd(String strValue, Context context) {
		setUserInfo("citywd", strValue, context);
	}
	// 城市code
	public static String getCityCode(Context context) {
		return getUserInfo("strCityCode", context, "410100");
	}

	public static void setCityCode(String strValue, Context context) {
		setUserInfo("strCityCode", strValue, context);
	}
	// 城市百度code
	public static String getCityBdCode(Context context) {
		// Unlike getCityCode, this has an empty default, so an unset code here reads as "" even
		// while getCityCode returns its fixed value.
		return getUserInfo("strCityBdCode", context, "");
	}

	public static void setCityBdCode(String strValue, Context context) {
		setUserInfo("strCityBdCode", strValue, context);
	}
	/**
	 * 当前位置的城市名称
	 */
	public static String getCityName(Context context) {
		// The name, code and coordinates are separate keys with separate defaults, so each one has
		// to be set to keep them describing the same city.
		return getUserInfo("CityName", context, "郑州市");
	}

	public static void setCityName(String strValue, Context context) {
		setUserInfo("CityName", strValue, context);
	}
	/**
	 * 0女性 1男性
	 */
	public static String getUserSex(Context context) {
		return getUserInfo("urUserSex", context, "");
	}

	public static void setUserSex(String strValue, Context context) {
		setUserInfo("urUserSex", strValue, context);
	}
	/**
	 * 当前城市是否发生改变
	 */
	public static String getCurrentCityState(Context context) {
		return getUserInfo("CurrentCityState", context, "0");
	}

	public static void setCurrentCityState(String strValue, Context context) {
		setUserInfo("CurrentCityState", strValue, context);
	}
	/**
	 * 登录凭证
	 */
	public static String getToken(Context context) {
		// Reads key "Token" in the UserInfo file; PhoneBaseInfo.getToken reads a different key in
		// a different file.
		return getUserInfo("Token", context, "");
	}

	public static void setToken(String strValue, Context context) {
		setUserInfo("Token", strValue, context);
	}
	/**
	 * 用户邮箱
	 */
	public static String getUserEmail(Context context) {
		return getUserInfo("userEmail", context, "");
	}
	public static void setUserEmail(String strValue, Context context) {
		setUserInfo("userEmail", strValue, context);
	}
	/**
	 * 用户身份证号码
	 */
	public static String getUserIdcard(Context context) {
		return getUserInfo("userIdcard", context, "");
	}

	public static void setUserIdcard(String strValue, Context context) {
		setUserInfo("userIdcard", strValue, context);
	}
	/**
	 * 注册人手机号
	 */
	public static String getUserMobile(Context context) {
		return getUserInfo("strUserMobile", context, "");
	}

	public static void setUserMobile(String strValue, Context context) {
		setUserInfo("strUserMobile", strValue, context);
	}
	/**
	 * 注册人名称
	 */
	public static String getUserName(Context context) {
		return getUserInfo("strUserName", context, "");
	}

	public static void setUserName(String strValue, Context context) {
		setUserInfo("strUserName", strValue, context);
	}
	/**
	 * 注册人昵称
	 */
	public static String getUserNm(Context context) {
		return getUserInfo("strUserNm", context, "");
	}

	public static void setUserNm(String strValue, Context context) {
		setUserInfo("strUserNm", strValue, context);
	}
	/**
	 * 注册人真实姓名
	 */
	public static String getUserRealname(Context context) {
		return getUserInfo("strUserRealname", context, "");
	}

	public static void setUserRealname(String strValue, Context context) {
		setUserInfo("strUserRealname", strValue, context);
	}
	/**
	 * 注册人推荐人手机号
	 */
	public static String getUserTjrmobile(Context context) {
		return getUserInfo("strUserTjrmobile", context, "");
	}

	public static void setUserTjrmobile(String strValue, Context context) {
		setUserInfo("strUserTjrmobile", strValue, context);
	}
	/**
	 * 注册人注册时间
	 */
	public static String getUserRegtime(Context context) {
		return getUserInfo("strUserRegtime", context, "");
	}

	public static void setUserRegtime(String strValue, Context context) {
		setUserInfo("strUserRegtime", strValue, context);
	}
	/**
	 * 注册人用户二维码
	 */
	public static String getUserVcode(Context context) {
		return getUserInfo("strUserVcode", context, "");
	} 

	public static void setUserVcode(String strValue, Context context) {
		setUserInfo("strUserVcode", strValue, context);
	}
	/**
	 * 用户经度
	 */
	public static String geturUserjd(Context context) {
		// Uses key "strurUserjd", separate from the "cityjd" key behind getCityJd, so user and
		// city longitude are stored apart.
		return getUserInfo("strurUserjd", context, "");
	}

	public static void seturUserjd(String strValue, Context context) {
		setUserInfo("strurUserjd", strValue, context);
	}
	/**
	 * 用户纬度
	 */
	public static String geturUserwd(Context context) {
		return getUserInfo("strurUserwd", context, "");
	}

	public static void seturUserwd(String strValue, Context context) {
		setUserInfo("strurUserwd", strValue, context);
	}
	/**
	 * 用户放款成功款数
	 */
	public static String getloanMoney(Context context) {
		// Defaults to "0" rather than "", so an unset amount still reads as a numeric string.
		return getUserInfo("loanMoney", context, "0");
	}

	public static void setloanMoney(String strValue, Context context) {
		setUserInfo("loanMoney", strValue, context);
	}
	/**
	 * 该用户的新订单数量
	 */
	public static String getzts(Context context) {
		return getUserInfo("zts", context, "0");
	}

	public static void setzts(String strValue, Context context) {
		setUserInfo("zts", strValue, context);
	}
	/**
	 * 头像路径URL
	 */
	public static String getPhotoPath(Context context) {
		// An unset path reads as "0", not "", so a caller checking for a missing path has to
		// compare against "0".
		return getUserInfo("photoPath", context, "0");
	}

	public static void setPhotoPath(String strValue, Context context) {
		setUserInfo("photoPath", strValue, context);
	}

	public static String getPhoto(Context context) {
		// Uses the key "photo", so this value and getPhotoPath are independent even though both
		// default to "0".
		return getUserInfo("photo", context, "0");
	}

	public static void setPhoto(String strValue, Context context) {
		setUserInfo("photo", strValue, context);
	}
}
