/*
 * Plays one film in a BetterVideoPlayer using a title and four parallel intent lists: quality
 * names with their URLs, and subtitle names with their URLs. onCreate loads entry 0 of each URL
 * list and wires the player toolbar. Its caption and quality items open single-choice dialogs that
 * swap the subtitle file, or reset the player and load another URL. Each touch restarts a
 * two-second timer; when it fires, hideControls hides the action bar and applies immersive flags
 * 300 ms later. A playback error shows a dialog that stops, releases and closes. The other
 * callbacks only log.
 */
package hottest.moviered;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.halilibo.bettervideoplayer.BetterVideoPlayerCallback;
import com.halilibo.bettervideoplayer.subtitle.CaptionsView;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;

public class PlayerActivity extends AppCompatActivity implements MediaPlayer.OnVideoSizeChangedListener, BetterVideoPlayerCallback {
    /**
     * Parallel to filmUrls: the name at index i labels the URL at index i in the quality dialog.
     */
    ArrayList<String> filmNames;
    ArrayList<String> filmUrls;
    private boolean controlsVisible;
    /**
     * Created while the activity is constructed on the main thread, so every runnable posted to it
     * runs on the main thread, where the views live.
     */
    private final Handler handler = new Handler();
    /**
     * Parallel to subtitleUrls in the same way that filmNames pairs with filmUrls.
     */
    ArrayList<String> subtitleNames;
    ArrayList<String> subtitleUrls;

    private BetterVideoPlayer player;
    /**
     * hideControls removes any pending post of this runnable, so a queued show cannot bring the
     * bar back after a hide.
     */
    private final Runnable showActionBarRunnable = new Runnable() {
        public void run() {
            ActionBar actionBar = PlayerActivity.this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
        }
    };

    /**
     * Used when a quality is picked. The player is reset before the new source is set.
     */
    private void playVideo(String url) {
        player.reset();
        player.setSource(Uri.parse(url));
    }

    /**
     * Removing the pending hide first means only the latest call counts. For example, touches at 0
     * ms and 1500 ms hide the controls at 3500 ms, not at 2000 ms.
     */
    private void scheduleHideControls(int milis) {
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, (long) milis);
    }

    private final Runnable hideControlsRunnable = new Runnable() {
        public void run() {
            hideControls();
        }
    };

    @Override
    @SuppressLint("PrivateResource")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityplayer);
        String title = getIntent().getStringExtra("title");
        subtitleNames = getIntent().getStringArrayListExtra("subs");
        subtitleUrls = getIntent().getStringArrayListExtra("subs_url");
        filmNames = getIntent().getStringArrayListExtra("film");
        filmUrls = getIntent().getStringArrayListExtra("film_url");
        controlsVisible = true;


        player = (BetterVideoPlayer) findViewById(R.id.bvp);
        player.setCallback(this);
        player.setOnTouchListener(touchListener);
        player.enableSwipeGestures(getWindow());
        // Requires the film_url and subs_url extras to be present and non-empty. Index 0 is the
        // starting quality and subtitle, which matches the index 0 preselected in both dialogs.
        player.setSource(Uri.parse(filmUrls.get(0)));
        player.setCaptions(Uri.parse(subtitleUrls.get(0)), CaptionsView.CMime.SUBRIP);
        player.getToolbar().setTitle(title);

        player.setHideControlsOnPlay(true);
        player.getToolbar().setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        player.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        player.getToolbar().inflateMenu(R.menu.menu_player);
        player.getToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_caption:
                        // Each time this dialog opens, index 0 is preselected, whatever was chosen
                        // before. Picking an entry logs its URL, marks it selected and loads that
                        // subtitle file; returning true lets the radio selection stick.
                        new MaterialDialog.Builder(PlayerActivity.this).title("Choose subs").items(subtitleNames).itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                Log.d("tag", subtitleUrls.get(which));
                                dialog.setSelectedIndex(which);
                                loadSubtitles(subtitleUrls.get(which));
                                return true;
                            }
                        }).positiveText("SELECT").show();
                        break;
                    case R.id.menu_quality:
                        // The quality dialog follows the same pattern: the chosen index picks from
                        // filmUrls, and playVideo resets the player and sets the new source.
                        new MaterialDialog.Builder(PlayerActivity.this).title("Choose quality").items(filmNames).itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                Log.d("tag", filmUrls.get(which));
                                dialog.setSelectedIndex(which);
                                playVideo(filmUrls.get(which));
                                return true;
                            }
                        }).positiveText("SELECT").show();
                        break;

                }
                // Returns false for every item, whether it was handled above or not.
                return false;
            }
        });
        // A notice with the slow_conn text appears every time the screen is created.
        TastyToast.makeText(this, getString(R.string.slow_conn), 1, 4);
    }

    private void loadSubtitles(String subs) {
        player.setCaptions(Uri.parse(subs), CaptionsView.CMime.SUBRIP);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Cancelling showActionBarRunnable first stops a queued show from bringing the bar back after
     * this hide. The system UI flags are posted 300 ms later on the same handler.
     */
    private void hideControls() {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        this.controlsVisible = false;
        handler.removeCallbacks(this.showActionBarRunnable);
        handler.postDelayed(this.hideSystemUiRunnable, 300L);
    }

    /**
     * The flags are applied to the player view. With IMMERSIVE_STICKY, the system bars return only
     * briefly after an edge swipe. LAYOUT_STABLE with LAYOUT_HIDE_NAVIGATION keeps the content
     * from shifting when the bars appear.
     */
    private final Runnable hideSystemUiRunnable = new Runnable() {
        @SuppressLint({"InlinedApi"})
        public void run() {
            // low profile, hide navigation, fullscreen, layout stable, layout hide navigation, immersive sticky
            player.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };
    /**
     * Returns false so the player still gets each touch for its own controls and swipe gestures.
     * The only side effect is pushing back the hide timer.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @SuppressLint({"ClickableViewAccessibility"})
        public boolean onTouch(View view, MotionEvent motionEvent) {
            scheduleHideControls(2000);
            return false;
        }
    };

    /**
     * This callback, like the others below that only log, writes a short message under the tag
     * "TAG".
     */
    @Override
    public void onStarted(BetterVideoPlayer player) {
        Log.d("TAG", "start");
    }

    @Override
    public void onCompletion(BetterVideoPlayer player) {
        Log.d("TAG", "complet");
    }

    @Override
    public void onToggleControls(final BetterVideoPlayer player, boolean toolbarVisible) {
        Log.d("TAG", "control");
    }

    @Override
    public void onBuffering(int percent) {
        Log.d("TAG", "buffer");
    }

    /**
     * The dialog has only an OK button. Pressing it stops and releases the player and then
     * finishes the activity, so no retry is offered on this screen.
     */
    @Override
    public void onError(final BetterVideoPlayer player, Exception e) {
        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this);
        alertdialogbuilder.setTitle("Link Error");
        alertdialogbuilder.setMessage("It seems that movie is broken.Would you please Try again\n Or You can watch Other Movies while we fix this movie.");
        alertdialogbuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                player.stop();
                player.release();
                finish();
            }
        });

        alertdialogbuilder.create().show();
        Log.d("TAG", "error");
    }

    @Override
    public void onPrepared(BetterVideoPlayer player) {
        Log.d("TAG", "prepare");
    }

    @Override
    public void onPreparing(BetterVideoPlayer player) {
        Log.d("TAG", "preparing");
    }

    @Override
    public void onPaused(BetterVideoPlayer videoPlayer) {
        player.pause();
        Log.d("TAG", "pause");
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        Log.d("TAG", "changed listener2");
    }
}
