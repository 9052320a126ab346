package services.util;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import services.database.TypeLookupDatabase;

public class AppInitializer {

    /**
     * Initialises the ad SDK with the stored "ID" row.
     */
    public static void initialize(Context context) {
        MobileAds.initialize(context, new TypeLookupDatabase(context).getIdByType("ID"));
    }
}
