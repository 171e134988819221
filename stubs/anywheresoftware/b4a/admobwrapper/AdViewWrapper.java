// Stand-in for the AdMob library and the ad network: no ad network is reachable, so LoadAd answers <event>_failedtoreceivead.
package anywheresoftware.b4a.admobwrapper;

import android.util.Log;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    static final String NO_NETWORK = "Network Error: no ad network is reachable";

    public void Initialize(BA ba, String eventName, String adUnitId) {
        setObject(new View(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    public void LoadAd() {
        ba.raiseEventFromUI(getObject(), eventName + "_failedtoreceivead", NO_NETWORK);
    }

    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public void LoadAd() {
            ba.raiseEventFromUI(this, eventName + "_failedtoreceivead", NO_NETWORK);
        }

        /**
         * Always false in this stub; in the AdMob library it turns true once an interstitial ad
         * has loaded.
         */
        public boolean getReady() {
            return false;
        }

        public void Show() {
            Log.w("B4A", "Interstitial ad is not ready.");
        }
    }
}
