/*
 * Shows the splash layout for SPLASH_TIME_OUT ms, then opens the next screen if a network is
 * connected, or shows a connection error and closes if not. A stored Valid of 7 or
 * registation_form "no" leads to MainActivity, and any other case leads to Registration. All three
 * paths post a delayed runnable on the shared handler, and onDestroy cancels it.
 */
package me.ovy.tipskecantikan;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.widget.Toast;

public class Splashscreen extends Activity {

	/** The time length of the splash screen in milliseconds. */
	private static int SPLASH_TIME_OUT = Appcontent.lnc_num*4000;
	String connectionerror = Appcontent.error_msg;
	String reg_form = Appcontent.registation_form; // "no" skips the registration form
	/**
	 * Created on the main thread during construction, so the posted runnables run on the UI
	 * thread.
	 */
	Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splashscreen);
		// Defaults to 0 when the key is missing, as on a first launch.
		int valid = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).getInt("Valid", 0);
		// Registration writes 7 only after a non-admin submission has finished loading.
		if  (valid == 7)
		{
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// This method will be executed once the timer is over
					ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
					NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
					// getActiveNetworkInfo returns null when there is no network, so the null
					// check must come first.
					if (activeNetwork != null && activeNetwork.isConnected()) {
						Intent i = new Intent(Splashscreen.this,MainActivity.class);
						startActivity(i);
					}
					else
					{
					toast(connectionerror);
					finish();
					}
					// Runs on both paths, so the splash screen never stays on the back stack.
					finish();
				}
			}, SPLASH_TIME_OUT);
		}
		else if (reg_form == "no")
		{ handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// This method will be executed once the timer is over
				ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
				if (activeNetwork != null && activeNetwork.isConnected()) {
				Intent i = new Intent(Splashscreen.this,MainActivity.class);
				startActivity(i);
				}
				else
				{
				toast(connectionerror);
				finish();
				}
				finish();
			}
		}, SPLASH_TIME_OUT);
}
		else
		{
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// This method will be executed once the timer is over
				ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
				if (activeNetwork != null && activeNetwork.isConnected()) {
				// Only this path reaches the registration form.
				Intent i = new Intent(Splashscreen.this,Registration.class);
				startActivity(i);
				}
				else
				{
				toast(connectionerror);
				finish();
				}
				finish();
			}
		}, SPLASH_TIME_OUT);
		}
	}
	@Override
	protected void onDestroy() {
		// leaving before the timer is over opens no next screen
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	public void toast(String msg) 
	{
	// Uses the application context, so the long toast stays visible after the activity finishes.
	Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.splashscreen, menu);
		return true;
	}

}
