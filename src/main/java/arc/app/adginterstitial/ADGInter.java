/*
 * Preloads an interstitial ad when the activity is created, shows it once it arrives, and finishes
 * the activity when the ad closes or fails to load. The ad object and closed flag are static, so
 * Show, Hide and IsClosed act on the ad of the latest launch.
 */
package arc.app.adginterstitial;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.socdm.d.adgeneration.interstitial.ADGInterstitial;
import com.socdm.d.adgeneration.interstitial.ADGInterstitialListener;

public class ADGInter extends Activity {

	private static Activity					activity;
	private static ADGInterstitial			adg_inter = null;
	private static boolean					bclosed = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		activity = this;
		bclosed = false;

		// A new ad is built only when none exists; Hide sets the field back to null, so the next
		// launch starts a fresh one.
		if ( adg_inter == null ) {
			adg_inter = new ADGInterstitial(this);
			adg_inter.setLocationId("YOUR_ADG_LOCATION_ID");
			adg_inter.setBackgroundType(102);
			adg_inter.setCloseButtonType(102);
			adg_inter.setAdListener(new ADGInterstitialListener() {
				public void onCloseInterstitial(){
					Log.d("ADG", "onCloseInterstitial");
					// Hide runs before finish, so the listener is detached and the closed flag is
					// set before the activity goes away.
					Hide();
					activity.finish();
				}
				public void onFailedToReceiveAd(){
					Log.d("ADG", "onFailedToReceiveAd");
					Hide();
					activity.finish();
				}
				public void onReceiveAd(){
					Log.d("ADG", "onReceiveAd");
					Show();
				}
			});
			adg_inter.preload();
			Log.d("ADG", "preload");
		}

	}

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Leaving the screen also dismisses the ad and marks it closed.
        Hide();
    }

	public static void Show() {
		// インターステシャルを表示します。
		adg_inter.show();
	}

	public static void Hide() {
		if ( adg_inter != null ) {
			adg_inter.dismiss();
			adg_inter.setAdListener(null);
			adg_inter = null;
			bclosed = true;
		}
	}

	/**
	 * The flag is cleared on read, so each Hide is reported as closed only once.
	 */
	public static boolean IsClosed() {
		boolean bret = bclosed;
		if ( bret ) bclosed = false;
		return bret;
	}
}
