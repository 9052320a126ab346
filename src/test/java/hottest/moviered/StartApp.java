/*
 * Starts the main screen on stubs/feed/home.json, read as UTF-8 from the working directory, and
 * prints the title, slides, categories, each Home row with its label and titles, and the text of
 * the message dialog.
 */
package hottest.moviered;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The README's start command: launches the app on the document in stubs/feed and prints the main screen. */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        ActivityHelper main = main(new String(Files.readAllBytes(Paths.get("stubs/feed/home.json")), "UTF-8"));
        System.out.println("Screen: " + main.getClass().getSimpleName() + ", title: " + main.getActionBar().getTitle());
        System.out.println("Slides: " + texts(main.findViewById(R.id.slider)));
        System.out.println("Categories: " + texts(main.findViewById(R.id.cat_home)));
        for (int i = 0; i < HomeTest.ROWS.length; i++) {
            List<String> row = texts(main.findViewById(HomeTest.ROWS[i]));
            List<String> titles = new ArrayList<>();
            // Each Home card gives three texts with the title first, so texts 0, 3 and 6 are the
            // titles of three cards.
            for (int j = 0; j < row.size(); j += 3) {
                titles.add(row.get(j));
            }
            System.out.println(texts(main.findViewById(HomeTest.LABELS[i])).get(0) + ": " + titles);
        }
        // Needs a dialog to have been shown, since getLatestAlertDialog gives the last one
        // Robolectric recorded.
        System.out.println("Message: " + texts(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.text_msg)));
    }
}
