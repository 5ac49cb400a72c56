package com.ralroBex.playt.actions;

import com.codename1.m.g_2;

public class ActionKeys
{

	public static final g_2 SPLASH_FACEBOOK_LOGIN = new g_2("SPLASH_FACEBOOK_LOGIN");
	public static final g_2 SPLASH_SETTING = new g_2("SPLASH_SETTING");

	public static final g_2 GOTO_EMAIL_LOGIN = new g_2("GOTO_EMAIL_LOGIN");
	public static final g_2 GOTO_REGISTRATION = new g_2("GOTO_REGISTRATION");

	public static final g_2 GOTO_REGISTRATION_CONFIRM = new g_2("GOTO_REGISTRATION_CONFIRM");
	public static final g_2 GOTO_HOME_SCREEN = new g_2("GOTO_HOME_SCREEN");
	public static final g_2 GOTO_USER_HOME_SCREEN = new g_2("GOTO_USER_HOME_SCREEN");
	public static final g_2 GOTO_HELP_INFO_SCREEN = new g_2("GOTO_HELP_INFO_SCREEN");
	public static final g_2 GOTO_EDIT_INFO_SCREEN = new g_2("GOTO_EDIT_INFO_SCREEN");
	public static final g_2 GOTO_RESTAURANT_FINDER = new g_2("GOTO_RESTAURANT_FINDER");
	public static final g_2 GOTO_RESTAURANT_INFO = new g_2("GOTO_RESTAURANT_INFO");
	public static final g_2 GOTO_RESTAURANT_HOME_SCREEN = new g_2("GOTO_RESTAURANT_HOME_SCREEN");
	public static final g_2 GOTO_POINTS = new g_2("GOTO_POINTS");

	public static final g_2 EMAIL_LOGIN_FORGOT_PWD = new g_2("EMAIL_LOGIN_FORGOT_PWD");
	public static final g_2 REGISTRATION_CONFIRM_TERM_OF_USE = new g_2(
			"REGISTRATION_CONFIRM_TERM_OF_USE");
	public static final g_2 REGISTRATION_CONFIRM_ACCEPT = new g_2("REGISTRATION_CONFIRM_ACCEPT");
	public static final g_2 USER_HOME_SCREEN_LOGOUT = new g_2("USER_HOME_SCREEN_LOGOUT");
	public static final g_2 USER_HOME_SCREEN_PLAYT_CODE_ENTER = new g_2(
			"USER_HOME_SCREEN_PLAYT_CODE_ENTER");
	public static final g_2 EDIT_INFO_SUBMIT = new g_2("EDIT_INFO_SUBMIT");
	public static final g_2 EDIT_INFO_RESET = new g_2("EDIT_INFO_RESET");
	public static final g_2 RESTAURANT_FINDER_REFRESH = new g_2("RESTAURANT_FINDER_REFRESH");
	public static final g_2 CONFIRM_PHONE_CALL = new g_2("CONFIRM_PHONE_CALL");
	public static final g_2 VIEW_MAP = new g_2("VIEW_MAP");
	public static final g_2 RESTAURANT_HOME_SCREEN_LEAVE = new g_2("RESTAURANT_HOME_SCREEN_LEAVE");
	public static final g_2 RESTAURANT_HOME_SCREEN_REFRESH = new g_2(
			"RESTAURANT_HOME_SCREEN_REFRESH");

	public static final g_2 ORDER_ITEM_DETAIL_CUSTOMIZE = new g_2("ORDER_ITEM_DETAIL_CUSTOMIZE");
	public static final g_2 ORDER_ITEM_DETAIL_ADD_NOTE = new g_2("ORDER_ITEM_DETAIL_ADD_NOTE");

	public static final g_2 REFRESH_LABEL = new g_2("Refresh");
	public static final g_2 DELETE_LABEL = new g_2("Delete");
	public static final g_2 SUBMIT_ORDER_LABEL = new g_2("Submit Order");
	public static final g_2 DONE_LABEL = new g_2("Done");
	public static final g_2 CLEAR_LABEL = new g_2("Clear");
	public static final g_2 BACK_LABEL = new g_2("Back");
	public static final g_2 NEXT_LABEL = new g_2("Next");
	public static final g_2 CANCEL_LABEL = new g_2("Cancel");
	public static final g_2 CANCEL_LABEL_ALT = new g_2("Cancel");
	public static final g_2 BACK_LABEL_ALT = new g_2("Back");

	public static final g_2 ORDER_ITEM_AFTER_OPTION_ADD_NOTE = new g_2(
			"ORDER_ITEM_AFTER_OPTION_ADD_NOTE");

	public static final g_2 PICK_UP_TIME_CONTINUE = new g_2("PICK_UP_TIME_CONTINUE");

	public static final g_2 ORDER_CONFIRM_SUBMIT = new g_2("ORDER_CONFIRM_SUBMIT");

	public static final g_2 ORDER_TYPE_DINE_IN = new g_2("ORDER_TYPE_DINE_IN");
	public static final g_2 ORDER_TYPE_SCHEDULED_DINE_IN = new g_2("ORDER_TYPE_SCHEDULED_DINE_IN");
	public static final g_2 ORDER_TYPE_TAKE_OUT = new g_2("ORDER_TYPE_TAKE_OUT");
	public static final g_2 ORDER_TYPE_DELIVERY = new g_2("ORDER_TYPE_DELIVERY");

	public static final g_2 CREDIT_CARD_PAYMENT_COMPLETE = new g_2("CREDIT_CARD_PAYMENT_COMPLETE");

	public static final g_2 TOTAL_APPLY_DEAL = new g_2("TOTAL_APPLY_DEAL");
	public static final g_2 TOTAL_GO_TO_PAYMENT = new g_2("TOTAL_GO_TO_PAYMENT");
	public static final g_2 ACCOUNT_PAYMENT_COMPLETE = new g_2("ACCOUNT_PAYMENT_COMPLETE");

	public static final g_2 SETTING_SAVE = new g_2("SETTING_SAVE");
	public static final g_2 SETTING_RESET = new g_2("SETTING_RESET");
	public static final g_2 SETTING_CLEAR_STORAGE = new g_2("SETTING_CLEAR_STORAGE");

	public static final g_2 PAYMENT_RESULT_GO_TO_HOME = new g_2("PAYMENT_RESULT_GO_TO_HOME");

	public static final g_2 GOTO_ORDER = new g_2("GOTO_ORDER");
	public static final g_2 GOTO_CART = new g_2("GOTO_CART");

	public static final g_2 BACK = new g_2("BACK");
	public static final g_2 CANCEL = new g_2("CANCEL");
	public static final g_2 OK = new g_2("OK");
	public static final g_2 ADD_TO_CART = new g_2("ADD_TO_CART");
	public static final g_2 PAYMENT_PROCESS = new g_2("PAYMENT_PROCESS");
	public static final g_2 CHANGE_CARD_NUM = new g_2("CHANGE_CARD_NUM");

	/* ____ST <SPLASH> ____ST */
	public static boolean isGotoEmailLogin(g_2 key)
	{
		return key.b().equals("GOTO_EMAIL_LOGIN");
	}

	public static boolean isSplashFacebookLogin(g_2 key)
	{
		return key.b().equals("SPLASH_FACEBOOK_LOGIN");
	}

	public static boolean isSplashSetting(g_2 key)
	{
		return key.b().equals("SPLASH_SETTING");
	}

	/* ____ENND <SPLASH> ____ENND */
	public static boolean isGotoRegistration(g_2 key)
	{
		return key.b().equals("GOTO_REGISTRATION");
	}

}
