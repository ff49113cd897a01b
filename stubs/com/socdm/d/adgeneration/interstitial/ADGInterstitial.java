// Stand-in for the ad network's SDK: no network; the ad is a dialog.
package com.socdm.d.adgeneration.interstitial;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class ADGInterstitial {
	private final Context context;
	private String locationId;
	private ADGInterstitialListener listener;
	private AlertDialog dialog;

	public ADGInterstitial(Context context) {
		this.context = context;
	}

	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

	public void setBackgroundType(int type) {
	}

	public void setCloseButtonType(int type) {
	}

	public void setAdListener(ADGInterstitialListener listener) {
		this.listener = listener;
	}

	/**
	 * Posts onReceiveAd whenever a location ID is set, with no network load, unlike the real SDK,
	 * which fetches an ad first.
	 */
	public void preload() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null && locationId != null) {
					listener.onReceiveAd();
				} else if (listener != null) {
					listener.onFailedToReceiveAd();
				}
			}
		});
	}

	public void show() {
		dialog = new AlertDialog.Builder(context).setMessage("Advertisement").setPositiveButton("Close", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				listener.onCloseInterstitial();
			}
		}).show();
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
