/*
 * Collects a name, mobile number and age, checks them, and sends them to a server page by loading
 * it in a WebView, then picks the next screen when that page finishes. The click handler saves the
 * name and age under "MyPref" and sets state, which SecretViewClient reads in onPageFinished.
 * State 1 stores Valid=7 and returns to Splashscreen, state 0 opens MainActivity directly, and a
 * load error returns to Splashscreen without storing Valid.
 */
package me.ovy.tipskecantikan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Registration extends Activity {
private WebView smallmWebView;
private EditText name,mobile,age; 
private Button submit;
/**
 * Set to 0 for admin names and 1 otherwise right after loadUrl, in the same click handler;
 * onPageFinished runs later on the UI thread, so it sees the new value.
 */
int state;
String global_target = Appcontent.global_target;
int username_min = Appcontent.username_min_char_length;
int age_min = Appcontent.age_min_allowed_to_register;
int mobile_char_length = Appcontent.mobile_char_length;
char mobile_first_char = Appcontent.mobile_first_char;
String adminname = Appcontent.admin_name;
//SERVER DETAILS;
String SenderLink=Appcontent.php_url;
//APP DETAILS
String Welcomemsg=Appcontent.wlcm_msg;
//ERROR MESSAGES	
	String Errormsg = Appcontent.error_msg;
	String Errorage = Appcontent.age_error;
	String Ageinvalid = Appcontent.age_invalid;
	String Errorname = Appcontent.name_error;
	String Errormobile = Appcontent.mobile_error;
	String Errorempty = Appcontent.empty_error;
	String loadingmsg = Appcontent.loading_msg;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_registration);
	name=findViewById(R.id.editText1);
	mobile=findViewById(R.id.editText2);
	age=findViewById(R.id.editText3);
	submit = findViewById(R.id.button1);
smallmWebView=findViewById(R.id.webView1);
smallmWebView.getSettings().setJavaScriptEnabled(true);
// Set before any loadUrl so that redirects, errors and page finishes all reach SecretViewClient.
smallmWebView.setWebViewClient(new SecretViewClient());
submition();
}

/**
 * Only registers the listener; all checks run again on each click.
 */
public void submition(){
	submit.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String Sname = name.getText().toString();
			String Smobile = mobile.getText().toString();
			String Sage = age.getText().toString();
			
			// global target skips the mobile number format check
			if (global_target == "yes"){
				// matches("") is true only for an empty string, so blank fields are rejected but a
				// field of spaces passes.
				if  ( !Sname.matches("") && !Smobile.matches("") && !Sage.matches("")){
					// Checks run in order: name length, then the age pattern, then the minimum
					// age. The pattern [0-9]{1,2} guarantees parseInt cannot throw, and "7" passes
					// it but then fails the 18 minimum.
					if (Sname.length()<username_min)
						toast(Errorname);
					else  if(!Sage.matches("[0-9]{1,2}"))
						toast(Ageinvalid);
					else  if (Integer.parseInt(Sage) < age_min)
						toast(Errorage);
					else{
					submit.setText(loadingmsg);
					// Each value is URL-encoded, so a name "Ana Li" is sent as x=Ana%20Li.
					smallmWebView.loadUrl(SenderLink+"?w="+ Uri.encode(Smobile)+"&x="+ Uri.encode(Sname)+"&e="+ Uri.encode(Sage));
					SharedPreferences pref=getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE); 
					SharedPreferences.Editor editor=pref.edit();
					editor.putString("SharedSname",Sname); 
					editor.putString("SharedSage",Sage); 
					// commit writes synchronously, so the name and age are stored before the
					// server page has answered.
					editor.commit();
					// contains is a case-sensitive substring test, so "myadmin" also counts as
					// admin.
					if (Sname.contains(adminname))
					{state = 0;}
					else
					{state = 1;}
					}
					
				}
				else
					toast(Errorempty);
				}
			else{
				if  ( !Sname.matches("") && !Smobile.matches("") && !Sage.matches("")){
					if (Sname.length()<username_min)
						toast(Errorname);
					else  if(Smobile.length()==mobile_char_length && Smobile.charAt(0)==mobile_first_char){
						if(!Sage.matches("[0-9]{1,2}"))
							toast(Ageinvalid);
						else  if (Integer.parseInt(Sage) < age_min)
							toast(Errorage);
						else{
							submit.setText(loadingmsg);
							// Same request and saved values as in the global branch.
							smallmWebView.loadUrl(SenderLink+"?w="+ Uri.encode(Smobile)+"&x="+ Uri.encode(Sname)+"&e="+ Uri.encode(Sage));
							SharedPreferences pref=getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE); 
							SharedPreferences.Editor editor=pref.edit();
							editor.putString("SharedSname",Sname); 
							editor.putString("SharedSage",Sage); 
							editor.commit();
							if (Sname.contains(adminname))
							{state = 0;}
							else
							{state = 1;}
							}
						}
					else
						toast(Errormobile);
					}
				else
					toast(Errorempty);
			}
			
		}
		});
}
public void toast(String msg) 
{
Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.registration, menu);
	return true;
}

private class SecretViewClient extends WebViewClient
{
@Override
public boolean shouldOverrideUrlLoading(WebView view, String url) 
{
	// Every navigation stays in this WebView and returning true stops the default handling. Each
	// load here fires onPageFinished again.
	smallmWebView.loadUrl(url);
return true;
}


@Override
public void onReceivedError(WebView view, int errorCode,
		String description, String failingUrl) {
	super.onReceivedError(view, errorCode, description, failingUrl);
	toast(Errormsg);
	// Valid is still unset here, so Splashscreen will send the user back to this form unless
	// registation_form is "no".
	Intent i = new Intent(Registration.this,Splashscreen.class);
	startActivity(i);
	finish();
}

@Override
public void onPageFinished(WebView view, String url)
	{
		if (state == 1)
		{
	Toast.makeText(getApplicationContext(), Welcomemsg, Toast.LENGTH_LONG).show();
			SharedPreferences pref=getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE); 
			SharedPreferences.Editor editor=pref.edit();
			// 7 is the value Splashscreen checks to skip registration on later launches.
			editor.putInt("Valid",7); 
			editor.commit();
			Intent i = new Intent(Registration.this,Splashscreen.class);
			startActivity(i);
			finish();
		}
		else if (state ==0)
		{
		// The admin path stores no Valid value, so the next launch goes through registration
		// again.
		Toast.makeText(getApplicationContext(), "Admin Mode",Toast.LENGTH_LONG).show();
		Intent i = new Intent(Registration.this,MainActivity.class);
			startActivity(i);
			finish();
		}
		else
		{toast("Error code:1");}
	}
}
}
