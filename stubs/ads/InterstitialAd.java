// Stand-in for an ad network's interstitial: serves no ad, only logs that one was asked for.
package ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	public InterstitialAd(final Context pContext) {
	}

	public void show() {
		Log.i("Ads", "interstitial asked for: no ad served");
	}
}
