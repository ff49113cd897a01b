/*
 * Both modes end in close(), which sends a result code to the intent's "receiver" and finishes.
 * The form sends RESULT_OK with "username" and "password", the web page sends RESULT_OK without
 * data on reaching the redirect URI, and Back sends RESULT_CANCELED.
 */
package com.galvera.Galvera.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

// The login form (AUTH), or the server's page that connects a service.
public class a extends Activity {
	private ResultReceiver receiver;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		receiver = getIntent().getParcelableExtra("receiver");
		final String redirectUri = getIntent().getStringExtra("redirect_uri");
		// == is enough here, since deserializing an enum gives back the same constant. Anything
		// but AUTH, a missing value included, shows the web page.
		if (getIntent().getSerializableExtra("view") == j.AUTH) {
			final EditText username = new EditText(this);
			final EditText password = new EditText(this);
			password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			Button login = new Button(this);
			login.setText("Log in");
			login.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Bundle data = new Bundle();
					data.putString("username", username.getText().toString());
					data.putString("password", password.getText().toString());
					close(RESULT_OK, data);
				}
			});
			LinearLayout form = new LinearLayout(this);
			form.setOrientation(LinearLayout.VERTICAL);
			form.addView(username);
			form.addView(password);
			form.addView(login);
			setContentView(form);
		} else {
			WebView web = new WebView(this);
			web.setWebViewClient(new WebViewClient() {
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// On the redirect URI the flow closes with RESULT_OK, and returning true stops
					// the WebView from loading it; other URLs return false and load as usual.
					if (url.startsWith(redirectUri)) {
						close(RESULT_OK, null);
					}
					return url.startsWith(redirectUri);
				}
			});
			web.loadUrl(com.galvera.Galvera.communication.b.a.a(com.galvera.Galvera.communication.b.a.a(com.galvera.Galvera.communication.b.a.a(com.galvera.Galvera.e.a.a("kGalveraAppAPIURLKey"), "connect/" + getIntent().getStringExtra("service")), "redirect_uri", redirectUri), "access_token", com.galvera.Galvera.a.c.b().a().optString("access_token")));
			setContentView(web);
		}
	}

	public void onBackPressed() {
		close(RESULT_CANCELED, null);
	}

	private void close(int result, Bundle data) {
		receiver.send(result, data);
		finish();
	}
}
