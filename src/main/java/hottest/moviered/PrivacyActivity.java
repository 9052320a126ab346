/*
 * Shows the app's privacy policy. It downloads JSON from a decoded address with the package name
 * appended, then renders the policy HTML in a WebView styled with a bundled font. PrivacyTask
 * shows a spinner while downloading. It reads app_privacy_policy from the HOTMOV array and then
 * hands the result to loadPolicy. Back and the toolbar Up button both return to ActivityHelper.
 */
package hottest.moviered;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.util.NetworkUtils;

public class PrivacyActivity extends AppCompatActivity  {

	/**
	 * Static and overwritten on every onCreate with the application's package name.
	 */
	public static String packageName;

	ProgressBar progressBar;
	String privacyText;
	WebView webView;
	StringDecoder helper = new StringDecoder();

	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(PrivacyActivity.this, ActivityHelper.class);
		// CLEAR_TOP removes the activities above an existing ActivityHelper, and SINGLE_TOP reuses
		// that instance instead of creating a new one, so the main screen's onCreate does not run
		// again.
		i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.priact);

		packageName = getApplicationContext().getPackageName();


		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.menu_privacy));

		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}


		webView = (WebView)findViewById(R.id.webView);
		progressBar = (ProgressBar)findViewById(R.id.progressBar);
		// Offline, no task runs, so the spinner and WebView keep their layout visibility and no
		// message is shown.
		if(NetworkUtils.isNetworkConnected(this)){
			PrivacyTask task = new PrivacyTask();
			task.execute(helper.decode("\u0210\u0236\u022c\u0246\u0120\u01c2\u0144\u0236\u0218\u01e0\u0170\u01d2\u020c\u0210\u01e4\u01a2\u0244\u01e0\u01f8\u0104\u01d8\u0228\u0242\u01b6\u021a\u01e4\u01d6\u0268\u01fa\u020a\u0208\u01cc\u01b4\u01c2\u0192\u0164\u0228\u022c\u023e\u0180\u016c\u01d8\u0220\u024c\u01e2\u0212\u0232\u0210\u01d8\u01e2\u01e4\u01c0\u01bc\u014c\u01de\u0190\u01ec\u0214\u0256\u01f0\u0216\u016e",
					"_caf6e2bb77377cbf6532d") + packageName);
		}
	}

	@SuppressLint("StaticFieldLeak")
	private class PrivacyTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			return NetworkUtils.downloadString(params[0]);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressBar.setVisibility(View.VISIBLE);
			// The WebView stays hidden while the download runs.
			webView.setVisibility(View.GONE);
		}

		@Override
		protected void onPostExecute(String response) {
			super.onPostExecute(response);
			progressBar.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);

			// A null or empty download shows the toast and leaves the WebView visible but blank.
			if (response == null || response.length() == 0) {
				showToast(getString(R.string.nodata));
				return;
			}

			try {

				JSONObject json = new JSONObject(response);

				// Here HOTMOV must be an array; SplashActivity reads the same key as an object.
				JSONArray result = json.getJSONArray("HOTMOV");

				// Only the last entry's policy is kept.
				for (int i = 0; i < result.length(); i++) {

					JSONObject entry = result.getJSONObject(i);
					privacyText = entry.getString("app_privacy_policy");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Runs even after a JSONException, showing whatever privacyText already holds. With no
			// policy read at all, only the nodata toast shows.
			if (privacyText == null) {
				showToast(getString(R.string.nodata));
				return;
			}
			loadPolicy();

		}

	}

	private void loadPolicy(){
		String mimeType = "text/html;charset=UTF-8";
		String encoding = "utf-8";

		// The policy text goes into the body as raw HTML, and the font is loaded from
		// assets/fonts/fofo.ttf through the android_asset file URL.
		String fotm = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/fofo.ttf\")}body{font-family: MyFont;color: #525252;text-align:justify}</style></head><body>"+privacyText+"</body></html>";


		webView.loadDataWithBaseURL(null, fotm, mimeType, encoding, null);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result;

		switch (item.getItemId()) {
			case android.R.id.home:
				// Up behaves exactly like back and returns to the main screen.
				onBackPressed();
				result=true;
				break;
			default:
				result = super.onOptionsItemSelected(item);

		}
		return result;
	}

}
