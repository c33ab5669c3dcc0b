package com.airpush.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Airpush ad SDK, which no package registry serves and which is not rebuilt here.
 * It shows no ads and only logs that it was started, with the app id it was given.
 */
public class Airpush
{
	private static final String TAG = "Airpush";

	public Airpush(Context context, String appId, String apiKey, boolean option1,
			boolean option2, boolean option3)
	{
		Log.i(TAG, "Airpush started for app id " + appId);
	}
}
