/*
 * Runs the SDK against a GalveraServer on port 8089 with account ann:secret and device ID
 * device-1. The class is itself the login and logout listener, logging each callback as a string
 * in events, and the tests compare that log. Replies arrive on the main looper, so await idles it
 * while waiting.
 */
package com.galvera.Galvera.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.galvera.Galvera.communication.g;
import java.net.URL;
import java.util.ArrayList;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class GalveraTest implements n, o {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("EpAccountPrefsFile", 0);
	private final ArrayList<String> events = new ArrayList<>();
	private com.sun.net.httpserver.HttpServer server;

	public boolean onLogin(a account) {
		// Logs username when present, else identifier, giving "login ann" for form logins and
		// "login device-1" for device logins.
		return events.add("login " + account.a().optString("username", account.a().optString("identifier")));
	}

	public boolean onError(Exception error) {
		return events.add("error");
	}

	public boolean onLogout(a account) {
		return events.add("logout");
	}

	@Before
	public void start() throws Exception {
		server = galvera.GalveraServer.start(8089, "ann:secret");
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		c.current = null;
		g.a(app, "client", "secret", "x-galvera://auth");
	}

	@After
	public void stop() {
		server.stop(0);
	}

	// Idles until count events come or a view starts; gives the view's content.
	private ViewGroup await(int count) throws Exception {
		// Up to 300 rounds of 10 ms, about 3 s, stopping early once count events are logged or an
		// activity has started.
		for (int i = 0; i < 300 && events.size() < count && shadowOf(app).peekNextStartedActivity() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Intent view = shadowOf(app).getNextStartedActivity();
		// Builds the started view.a from its intent and returns its root view: the form's
		// LinearLayout or the WebView.
		return view == null ? null : (ViewGroup) shadowOf(Robolectric.buildActivity(com.galvera.Galvera.view.a.class, view).setup().get()).getContentView();
	}

	/**
	 * Children 0, 1 and 2 are the username field, the password field and the Log in button, in the
	 * order view.a adds them.
	 */
	private void submit(ViewGroup form, String password) {
		((TextView) form.getChildAt(0)).setText("ann");
		((TextView) form.getChildAt(1)).setText(password);
		form.getChildAt(2).performClick();
	}

	@Test
	public void deviceLoginRefreshAndReset() throws Exception {
		c.a(true, this);
		await(1);
		assertEquals(c.b().a().toString(), prefs.getString("data", null));
		c.a((n) this);
		c.f();
		await(2);
		c.a((o) this);
		c.e();
		await(3);
		assertEquals("", prefs.getString("data", null));
		c.a(false, this);
		await(4);
		// Four events in order; the last is an error, so the call after the reset did not log in.
		assertEquals("[login device-1, login device-1, logout, error]", events.toString());
	}

	@Test
	public void startRestoresSavedAccount() {
		prefs.edit().putString("data", "{\"id\":7}").commit();
		g.a(app, "client", "secret", "x-galvera://auth");
		assertEquals(7, c.b().a().optInt("id"));
		c.current = null;
		prefs.edit().putString("data", "{7").commit();
		c.a();
		// Unparseable saved data such as "{7" leaves c.b() null instead of throwing.
		assertNull(c.b());
	}

	@Test
	public void authLoginThroughTheForm() throws Exception {
		c.c(this);
		assertEquals("client", shadowOf(app).peekNextStartedActivity().getStringExtra("client_id"));
		((Activity) await(1).getContext()).onBackPressed();
		c.c(this);
		// This await returns as soon as the form starts, before the second event; the next call
		// waits for that event.
		submit(await(2), "wrong");
		await(2);
		c.c(this);
		submit(await(3), "secret");
		await(3);
		// Back gives the first error, the wrong password the second, and ann's real password a
		// login logged as "login ann".
		assertEquals("[error, error, login ann]", events.toString());
	}

	@Test
	public void connectThroughTheView() throws Exception {
		p connection = new p() {
			public void onConnected(String service) {
				events.add("connected " + service);
			}

			public void onError(Exception error) {
				events.add("error");
			}
		};
		c.a("facebook", connection);
		submit(await(1), "secret");
		// After the form login, the next started view is the connect WebView, which await returns.
		WebView web = (WebView) await(1);
		// The browser's part: fetch the page and hand on its redirect.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new URL(shadowOf(web).getLastLoadedUrl()).openConnection().getHeaderField("Location"));
		c.a("facebook", connection);
		await(2);
		assertEquals("[connected facebook, connected facebook]", events.toString());
	}
}
