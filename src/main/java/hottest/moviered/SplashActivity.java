/*
 * Shows an animated splash screen while it downloads ad configuration from a decoded address with
 * the package name appended. SplashTask stores the BANNER, INTERSTITIAL and ID values as rows in
 * the ikehz table, keyed by Tipe; the main and search screens later read these. The move to
 * ActivityHelper is tied only to the end of the animation, so it happens whether the download has
 * finished, failed or never started.
 */
package hottest.moviered;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdsmdg.tastytoast.TastyToast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.database.TypeLookupDatabase;
import services.util.NetworkUtils;

public class SplashActivity extends AppCompatActivity {

	ImageView logoView;
	TextView splashText;

	public static String packageName;

	StringDecoder helper = new StringDecoder();

	TypeLookupDatabase dbHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.scrnspl);

		packageName = getApplicationContext().getPackageName();
		dbHelper = new TypeLookupDatabase(getApplicationContext());

		logoView = (ImageView) findViewById(R.id.imageView);
		splashText = (TextView) findViewById(R.id.txt_splash);

		// When offline, no download runs and only a toast is shown; the animation and the move to
		// ActivityHelper still go ahead.
		if (NetworkUtils.isNetworkConnected(this)) {
			SplashTask task = new SplashTask();
			task.execute(helper.decode("\u0210\u0236\u0230\u01e4\u011e\u0168\u0140\u01da\u01c4\u0234\u016c\u0238\u0206\u026e\u0188\u014c\u01da\u01da\u01fa\u0108\u023e\u0228\u0246\u01b2\u0216\u01de\u0230\u0208\u0200\u01b6\u01a4\u01c6\u01b6\u021e\u018e\u01c2\u01ca\u0234\u01dc\u0182\u0172\u01d6\u0222\u01fa\u01a0\u01aa\u01aa\u0190\u0232\u01f0\u024c\u01b6\u01cc\u01d2\u01be\u0122",
					"_cc558048a5f4f571365edaa") + packageName);
		} else {
			TastyToast.makeText(SplashActivity.this, getString(R.string.conne_msg1), 1, 3);
		}
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.animasi);
		logoView.startAnimation(animation);
		splashText.startAnimation(animation);
		// The listener is attached to the same Animation object that both views run.
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			// This runs even though it has no @Override annotation, because it implements the
			// AnimationListener method.
			public void onAnimationEnd(Animation animation) {
				startActivity(new Intent(getApplicationContext(), ActivityHelper.class));
				finish();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

	}

	@SuppressLint("StaticFieldLeak")
	private class SplashTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			return NetworkUtils.downloadString(params[0]);
		}

		@Override
		protected void onPostExecute(String response) {
			super.onPostExecute(response);

			if (response == null || response.length() == 0) {
				// With no data, nothing is stored, so the later lookups see only whatever the
				// table already held.
				TastyToast.makeText(SplashActivity.this, getString(R.string.nodata), 1, 3);
				return;
			}
			try {
				JSONObject jsonObj = new JSONObject(response);
				JSONObject parse_reg = jsonObj.getJSONObject("HOTMOV");
				// Here HOTMOV is an object holding the ikeh array, and only its first element is
				// read.
				JSONArray parse_sett = parse_reg.getJSONArray("ikeh");
				JSONObject jsonChildNode = parse_sett.getJSONObject(0);

				ContentValues values = new ContentValues();

				// Each row pairs a Tipe key with its IDIkeh value; these keys are the ones
				// getIdByType is called with.
				values.put("Tipe", "BANNER");
				values.put("IDIkeh", jsonChildNode.getString("BANNER"));

				dbHelper.insertRow("ikehz", values, null);

				// A fresh ContentValues for each insert keeps the previous row's values from
				// carrying over.
				values = new ContentValues();

				values.put("Tipe", "INTERSTITIAL");
				values.put("IDIkeh", jsonChildNode.getString("INTERSTITIAL"));

				dbHelper.insertRow("ikehz", values, null);

				values = new ContentValues();

				values.put("Tipe", "ID");
				values.put("IDIkeh", jsonChildNode.getString("ID"));

				dbHelper.insertRow("ikehz", values, null);


			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}
}
