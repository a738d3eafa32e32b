/*
 * Ad controller with a fixed unit id whose load gate returns false unconditionally. As a result,
 * neither the load that setAdUnitId triggers in the constructor nor a later reload starts
 * anything. Shared instances come from the application's object cache, keyed by this class, and
 * get returns null when that cache holds no CountIdAd.
 */
package com.telvilia.ad;

import android.app.Activity;
import android.content.Context;

import com.telvilia.TelviLiaApp;

/**
 * 计数
 */
public final class CountIdAd extends BaseAdController {
    
    public static final Companion Companion = new Companion();
    
    public CountIdAd(Activity activity) {
        super(activity);
        setAdUnitId("count_id_XXXX");
    }
    
    @Override
    public boolean loadAdIfAllowed() {
        return false;
    }
    
    public static final class Companion {
        public Companion() {
        }
        
        public final CountIdAd get(Context context) {
            Object cachedObject = TelviLiaApp.getInstance(context).getCachedObject(CountIdAd.class);
            if (cachedObject instanceof CountIdAd) {
                return (CountIdAd) cachedObject;
            }
            return null;
        }
    }
    
    public static final CountIdAd getInstance(Context context) {
        return Companion.get(context);
    }
}
