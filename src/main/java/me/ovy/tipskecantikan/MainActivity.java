/*
 * Shows a configured site inside a full-screen WebView. It can add a loading bar, an AdMob banner
 * and interstitial, and an options menu to share, rate or contact. The fields copy their values
 * from Appcontent when the activity is constructed, and the methods read those copies. onCreate
 * installs the WebView's clients before it loads the start URL. MainViewClient keeps every
 * followed link in the same WebView and shows the configured error message on a failed load.
 * onCreateOptionsMenu decides which menu items exist, and onOptionsItemSelected acts on an item
 * according to its id.
 */
package me.ovy.tipskecantikan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends Activity {
private WebView mWebView;
private ProgressBar bar;
/**
 * These instance fields are read from Appcontent once, when the activity object is created, so
 * later changes to Appcontent are not seen by an existing instance.
 */
String Appurl = Appcontent.app_url;
String Appname = Appcontent.app_name;
String bar_active = Appcontent.bar_active;
String option_menu_active = Appcontent.option_menu_active;
String rate_active = Appcontent.rate_active;
String Sharemsg = Appcontent.share_msg;
String Sharelink = Appcontent.share_lnk;
String pk_name = Appcontent.pk_name;
String Contacturl = Appcontent.contact_url;
String Errormsg = Appcontent.error_msg;
//ADMOB DETAILS
String banner_active = Appcontent.Admob_Banner_active;
String banner_id = Appcontent.Admob_Banner_ID;
String interstitial_active = Appcontent.Admob_Interstitial_active;
String interstitial_id = Appcontent.Admob_Interstitial_ID;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_main);
	bar = findViewById(R.id.progressBar1);
	mWebView = findViewById(R.id.webView1);
	// JavaScript is switched on so that the scripts of the loaded pages run.
	mWebView.getSettings().setJavaScriptEnabled(true);
	// The client is installed before the loadUrl at the end of onCreate, so the first page and its
	// links already pass through MainViewClient.
	mWebView.setWebViewClient(new MainViewClient());
	if (bar_active == "yes") {
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				bar.setProgress(progress);
				// Progress below 100 keeps the bar shown; for example, 40 shows a bar at 40, and
				// 100 hides it with GONE so that it takes no space.
				bar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
			}
		});
	}
	if (banner_active == "yes") {
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(banner_id);
		((LinearLayout) findViewById(R.id.mainLayout)).addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
	if (interstitial_active == "yes") {
		InterstitialAd.load(this, interstitial_id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				// The interstitial is shown over this activity as soon as it finishes loading,
				// whenever that happens.
				interstitialAd.show(MainActivity.this);
			}
		});
	}
	mWebView.loadUrl(Appurl);
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
	if (option_menu_active == "yes") {
		getMenuInflater().inflate(R.menu.main, menu);
		// The rate item is removed from the menu only after inflating it, so the other items stay.
		if (rate_active != "yes")
			menu.removeItem(R.id.rate);
		// Returning true shows the menu; returning false at the end means no options menu appears.
		return true;
	}
	return false;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
	int id = item.getItemId();
	if (id == R.id.share) {
		// share_lnk "null" means no link is set: the app's store page is shared
		String link = Sharelink == "null" ? "https://play.google.com/store/apps/details?id=" + pk_name : Sharelink;
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_SUBJECT, Appname);
		// The message and the link are joined with no separator, so share_msg must end with any
		// space it needs.
		i.putExtra(Intent.EXTRA_TEXT, Sharemsg + link);
		// The chooser takes its title from the title of the tapped menu item.
		startActivity(Intent.createChooser(i, item.getTitle()));
	}
	else if (id == R.id.rate)
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pk_name)));
	else if (id == R.id.contact)
		mWebView.loadUrl(Contacturl);
	else
		return super.onOptionsItemSelected(item);
	// Items handled above report true; unknown ids fall through to the framework's handling.
	return true;
}

private class MainViewClient extends WebViewClient
{
@Override
public boolean shouldOverrideUrlLoading(WebView view, String url)
{
	// Every link, whatever its host, is loaded into this same WebView; returning true tells the
	// WebView that the load is already handled.
	mWebView.loadUrl(url);
	return true;
}

@Override
public void onReceivedError(WebView view, int errorCode,
		String description, String failingUrl) {
	super.onReceivedError(view, errorCode, description, failingUrl);
	// The same configured message is toasted whatever the error code or failing URL, using the
	// application context.
	Toast.makeText(getApplicationContext(), Errormsg, Toast.LENGTH_SHORT).show();
}
}
}
