/*
 * Holds the app's fixed settings and user-facing messages as compile-time constants, which
 * Registration and Splashscreen copy into their own fields. Several switches are the strings "yes"
 * or "no" rather than booleans: Registration tests global_target against "yes", and Splashscreen
 * tests registation_form against "no".
 */
package me.ovy.tipskecantikan;

public class Appcontent {
	
	public static final String global_target = "yes"; // yes means global target otherwise country target "no"
	/**
	 * Splashscreen multiplies this by 4000 ms, so 1 gives a 4000 ms splash delay.
	 */
	public static final int lnc_num = 1;
	/**
	 * Registration accepts an age only as one or two digits that is at least this value, so "17"
	 * and "120" are both rejected.
	 */
	public static final int age_min_allowed_to_register = 18;
	public static final int username_min_char_length = 3;
	/**
	 * Used with mobile_first_char only when global_target is not "yes": the number must be exactly
	 * 8 characters and start with '9', as in "91234567".
	 */
	public static final int mobile_char_length = 8;
	public static final char mobile_first_char = '9';
	/**
	 * Registration treats any entered name that contains this text as admin and opens MainActivity
	 * directly.
	 */
	public static final String admin_name = "admin"; // admin name to start Admin panel if set wrong, admin panel won't work properly
	public static final String share_lnk = "null";
	public static final String contact_url = ""; //Here type your contact page link
	public static final String app_name = "Tips Kecantikan Ter-update";
	public static final String share_msg = "Check Out this link: ";
	public static final String wlcm_msg = "Tips Kecantikan Ter-update";
	public static final String error_msg = "Connection Error! please try later";
	public static final String age_error = "Under age are not allowed to register";
	public static final String age_invalid = "please enter valid age";
	public static final String name_error = "please enter valid name";
	public static final String mobile_error = "please enter valid mobile number";
	public static final String empty_error = "please enter all fields";
	public static final String loading_msg = "Loading...";
	public static final String registation_form = "no"; //if no registation uses normal app installation otherwise user will be directed to registration form
	public static final String pk_name = "me.ovy.tipskecantikan";
	public static final String app_url = "http://site.example/tipskecantikan/";
 	public static final String rate_active = "yes";
 	public static final String option_menu_active = "yes";
 	public static final String Admob_Banner_active = "yes";
 	public static final String Admob_Banner_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
 	public static final String Admob_Interstitial_active = "no";
 	public static final String Admob_Interstitial_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
 	public static final String bar_active = "yes";
	/**
	 * Registration sends the fields to this URL as query parameters w, x and e.
	 */
	public static final String php_url = "http://site.example/tipskecantikan/register/html_reg/post.php"; //if registation is no then there is no need of php rigistation link
	
}
