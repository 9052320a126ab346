/*
 * Application subclass that stores itself in a static field when constructed. In onCreate it reads
 * the "INTERSTITIAL" id from TypeLookupDatabase and runs AppInitializer with the application
 * context before any activity is created.
 */
package hottest.moviered;

import android.app.Application;

import services.database.TypeLookupDatabase;
import services.util.AppInitializer;

public class MovieApplication extends Application {
    private static MovieApplication instance;
    TypeLookupDatabase config;
    private String interstitialId;
    public String prefsName = "moviestream";

    public MovieApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        config = new TypeLookupDatabase(getApplicationContext());
        interstitialId = config.getIdByType("INTERSTITIAL");
        AppInitializer.initialize(getApplicationContext());
    }
}
