/*
 * Robolectric tests walk the app from its launcher entry: the splash screen, the registration form
 * with its validation and submission, and MainActivity's WebView, menu and banner. The helper
 * launch builds the splash screen and advances the main looper's clock. The helper started pops
 * the next started intent and checks its target, and page returns the shadow of a screen's
 * WebView. submit fills in and clicks a fresh form. Saved preferences, toasts and last-loaded URLs
 * are inspected, and WebView callbacks are called directly to stand in for network responses.
 */
package me.ovy.tipskecantikan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import com.google.android.gms.ads.AdView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * The application context supplies the package manager, the connectivity service and the
	 * shared preferences that the tests examine.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/** Opens the manifest's launcher activity as Android does and lets the splash time pass. */
	private Activity launch() {
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Splashscreen.class.getName(), launcher.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(Splashscreen.class, launcher).setup().get();
		// Runs all delayed main-thread work due within Appcontent.lnc_num times 4000 ms; for
		// example, a value of 2 idles for 8000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Appcontent.lnc_num * 4000));
		return splash;
	}

	private static Intent started(Class<?> screen, Activity from) {
		// Each call removes one intent from the shadow's queue; if nothing was started, it returns
		// null and the next line fails the test.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	private static ShadowWebView page(Activity activity) {
		// The shadow exposes the last URL loaded and the clients installed on the WebView.
		return shadowOf(activity.<WebView>findViewById(R.id.webView1));
	}

	// Splashscreen

	@Test
	public void launcherOpensSplashThenMainScreen() {
		Activity splash = launch();
		assertTrue(splash.isFinishing());
		// Main is built from the exact intent the splash screen started, as the system would
		// deliver it.
		Activity main = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class, splash)).setup().get();
		assertEquals(Appcontent.app_url, page(main).getLastLoadedUrl());
	}

	@Test
	public void splashWithoutNetworkToastsAndStartsNothing() {
		// A null active network makes the app see no connection.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Activity splash = launch();
		assertEquals(Appcontent.error_msg, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertTrue(splash.isFinishing());
	}

	// Registration

	private Activity submit(String name, String mobile, String age) {
		// Each call builds a new form, so the loop cases below do not share field contents.
		Activity form = Robolectric.buildActivity(Registration.class).setup().get();
		form.<EditText>findViewById(R.id.editText1).setText(name);
		form.<EditText>findViewById(R.id.editText2).setText(mobile);
		form.<EditText>findViewById(R.id.editText3).setText(age);
		form.findViewById(R.id.button1).performClick();
		return form;
	}

	@Test
	public void validFormIsSentAndRegistersTheUser() {
		Activity form = submit("Ayu Sari", "91234567", "21");
		ShadowWebView page = page(form);
		// The values are sent as query parameters w, x and e, in mobile, name, age order; the
		// space in "Ayu Sari" becomes %20.
		assertEquals(Appcontent.php_url + "?w=91234567&x=Ayu%20Sari&e=21", page.getLastLoadedUrl());
		assertEquals(Appcontent.loading_msg, form.<Button>findViewById(R.id.button1).getText().toString());
		// The name and age are already saved in MyPref before the page finishes loading.
		SharedPreferences pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		assertEquals("Ayu Sari", pref.getString("SharedSname", null));
		assertEquals("21", pref.getString("SharedSage", null));

		// Calling onPageFinished directly stands in for the server's reply completing.
		page.getWebViewClient().onPageFinished(null, page.getLastLoadedUrl());
		assertEquals(Appcontent.wlcm_msg, ShadowToast.getTextOfLatestToast());
		// 0 is only the default returned when the Valid key is absent.
		assertEquals(7, pref.getInt("Valid", 0));
		started(Splashscreen.class, form);
		assertTrue(form.isFinishing());
		// Robolectric resets preferences between tests, but within this test the saved
		// registration makes a new launch go straight to MainActivity.
		started(MainActivity.class, launch());
	}

	@Test
	public void invalidFormsAreRefusedAndNotSent() {
		// Each row holds a name, a mobile number, an age and the toast expected for it; "Ay" is
		// refused while "Ayu" passes, 17 is refused while 21 passes, and 99999999999 exceeds the
		// int range.
		String[][] cases = {
			{"", "91234567", "21", Appcontent.empty_error},
			{"Ay", "91234567", "21", Appcontent.name_error},
			{"Ayu", "91234567", "123", Appcontent.age_invalid},
			{"Ayu", "91234567", "99999999999", Appcontent.age_invalid},
			{"Ayu", "91234567", "17", Appcontent.age_error},
		};
		for (String[] c : cases) {
			Activity form = submit(c[0], c[1], c[2]);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
			// No loaded URL proves that the refused form sent nothing.
			assertNull(page(form).getLastLoadedUrl());
		}
	}

	@Test
	public void adminNameOpensTheMainScreen() {
		Activity form = submit("admin", "91234567", "30");
		// With the name admin, a finished page leads to MainActivity instead of back to the splash
		// screen.
		page(form).getWebViewClient().onPageFinished(null, page(form).getLastLoadedUrl());
		assertEquals("Admin Mode", ShadowToast.getTextOfLatestToast());
		started(MainActivity.class, form);
	}

	@Test
	public void failedSendToastsAndReturnsToSplash() {
		Activity form = submit("Ayu", "91234567", "21");
		// -2 is WebViewClient.ERROR_HOST_LOOKUP.
		page(form).getWebViewClient().onReceivedError(null, -2, "host lookup", page(form).getLastLoadedUrl());
		assertEquals(Appcontent.error_msg, ShadowToast.getTextOfLatestToast());
		started(Splashscreen.class, form);
	}

	// MainActivity, started by its class name as Splashscreen starts it

	@Test
	public void mainKeepsLinksInsideAndFollowsLoading() {
		// The activity is built without extras, because the splash screen starts it with just its
		// class name.
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		WebView webView = main.findViewById(R.id.webView1);
		ShadowWebView page = shadowOf(webView);
		String link = Appcontent.app_url + "rambut.html";
		assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, link));
		assertEquals(link, page.getLastLoadedUrl());

		ProgressBar bar = main.findViewById(R.id.progressBar1);
		// The chrome client's callbacks are driven by hand, and the bar's visibility and value are
		// checked after each one.
		page.getWebChromeClient().onProgressChanged(webView, 40);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(40, bar.getProgress());
		page.getWebChromeClient().onProgressChanged(webView, 100);
		assertEquals(View.GONE, bar.getVisibility());

		page.getWebViewClient().onReceivedError(webView, -2, "host lookup", link);
		assertEquals(Appcontent.error_msg, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mainMenuSharesRatesAndContacts() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A PopupMenu is used only to obtain an empty Menu to inflate into.
		Menu menu = new PopupMenu(main, null).getMenu();
		assertTrue(main.onCreateOptionsMenu(menu));
		main.onOptionsItemSelected(menu.findItem(R.id.share));
		// The started intent is the chooser; the ACTION_SEND intent is carried inside it as
		// EXTRA_INTENT.
		Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The Play Store link is expected here, so this assertion holds only while share_lnk is
		// "null".
		assertEquals(Appcontent.share_msg + "https://play.google.com/store/apps/details?id=" + Appcontent.pk_name,
				send.getStringExtra(Intent.EXTRA_TEXT));

		main.onOptionsItemSelected(menu.findItem(R.id.rate));
		assertEquals("market://details?id=" + Appcontent.pk_name, shadowOf(main).getNextStartedActivity().getDataString());

		main.onOptionsItemSelected(menu.findItem(R.id.contact));
		assertEquals(Appcontent.contact_url, page(main).getLastLoadedUrl());
	}

	@Test
	public void mainBannerSitsBelowThePage() {
		WebView webView = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.webView1);
		ViewGroup layout = (ViewGroup) webView.getParent();
		// The view right after the WebView must be the banner; the cast fails if no AdView was
		// added.
		View below = layout.getChildAt(layout.indexOfChild(webView) + 1);
		assertEquals(Appcontent.Admob_Banner_ID, ((AdView) below).getAdUnitId());
	}
}
