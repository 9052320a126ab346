package hottest.moviered;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import feed.FeedServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The README's start command: launches the app on the document in stubs/feed and prints the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        FeedServer feed = new FeedServer(new File("stubs/feed/images"));
        feed.serve(new String(Files.readAllBytes(Paths.get("stubs/feed/home.json")), "UTF-8"));
        System.setProperty("feed.address", feed.address());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("hottest.moviered");
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        ViewGroup home = main.findViewById(R.id.root_layout);
        for (long end = System.currentTimeMillis() + 20000; ShadowAlertDialog.getLatestAlertDialog() == null
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + main.getClass().getSimpleName() + ", title: " + main.getActionBar().getTitle());
        print(main.findViewById(R.id.ContainerSlider), "Slides: ");
        print(home.findViewById(R.id.cat_home), "Categories: ");
        int[] labels = {R.id.txt_one, R.id.txt_two, R.id.txt_three, R.id.txt_four, R.id.txt_five, R.id.txt_six, R.id.txt_seven, R.id.txt_eight};
        int[] rows = {R.id.rv_one, R.id.rv_two, R.id.rv_three, R.id.rv_four, R.id.rv_five, R.id.rv_six, R.id.rv_seven, R.id.rv_eight};
        for (int i = 0; i < labels.length; i++) {
            print(home.findViewById(rows[i]), ((TextView) home.findViewById(labels[i])).getText() + ": ");
        }
        print(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.text_msg), "Message: ");
        feed.stop();
    }

    private static void print(View view, String heading) {
        StringBuilder line = new StringBuilder(heading);
        collect(view, line);
        System.out.println(line);
    }

    private static void collect(View view, StringBuilder line) {
        if (view instanceof TextView && view.getId() != R.id.rating && view.getId() != R.id.view_counter) {
            line.append(((TextView) view).getText()).append(" | ");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), line);
        }
    }
}
