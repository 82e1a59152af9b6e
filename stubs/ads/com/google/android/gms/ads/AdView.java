// Stand-in for the Google Mobile Ads banner view, which no registry here serves. It shows no ad
// content: loadAd tells the listener at once that an ad loaded, so the launcher's own path runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null)
			listener.onAdLoaded();
	}
}
