/*
 * Checks the privacy screen and the player quality settings. The privacy test serves two feed
 * responses through ListsTest.entry and reads the HTML handed to the WebView. The quality test
 * clicks radio buttons in the settings list and checks that only the last one clicked stays
 * checked.
 */
package hottest.moviered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14 and 15: the privacy page and the quality settings. */
public class ScreensTest extends AppTest {

    @Test
    public void privacyShowsTheLastPolicyWithThePageFont() throws Exception {
        ActivityHelper main = main();
        // With two policy records, only the last one's HTML is expected in the page body.
        ListsTest.entry(main, "Privacy", "{'HOTMOV':[{'app_privacy_policy':'Old'},{'app_privacy_policy':'<p>Kept private</p>'}]}");
        PrivacyActivity privacy = (PrivacyActivity) next(main);
        String page = shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<body><p>Kept private</p></body>"));
        assertTrue(page.contains("file:///android_asset/fonts/fofo.ttf"));
        privacy.getAssets().open("fonts/fofo.ttf").close();

        // With an empty response, the nodata toast is expected instead of a page.
        ListsTest.entry(main, "Privacy", "");
        next(main);
        assertEquals(app().getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qualityRowsCheckOneAtATime() {
        SettingPlayerActivity settings = start(SettingPlayerActivity.class, new Intent());
        ViewGroup rows = settings.findViewById(R.id.rv2);
        // Each row gives two texts, a label and the empty text of its radio button, so six texts
        // mean three rows.
        assertEquals(Arrays.asList("360", "", "720", "", "1080", ""), texts(rows));
        ((ViewGroup) rows.getChildAt(1)).getChildAt(1).performClick();
        ((ViewGroup) rows.getChildAt(2)).getChildAt(1).performClick();
        for (int i = 0; i < 3; i++) {
            RadioButton radio = (RadioButton) ((ViewGroup) rows.getChildAt(i)).getChildAt(1);
            assertEquals(i == 2, radio.isChecked());
        }
        assertFalse(((RadioButton) ((ViewGroup) rows.getChildAt(0)).getChildAt(1)).isChecked());
    }
}
