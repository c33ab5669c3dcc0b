/*
 * Launches whichever activity the manifest names as the launcher, as a home screen would. It then
 * prints that activity's class, the latest toast and the resource name of the image on screen. It
 * asserts nothing and only reports the app's start state.
 */
package com.qualetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a launcher would and prints what its screen shows. Run it with
 * mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is read from the launch intent rather than named, so this follows any change
		// of launcher activity.
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, launch).setup().get();

		ImageView img = activity.findViewById(R.id.full_img);
		// The resource id comes from Robolectric's record of what the bitmap was decoded from.
		int shown = shadowOf(((BitmapDrawable) img.getDrawable()).getBitmap()).getCreatedFromResId();
		System.out.println("Started " + launch.getComponent().getShortClassName());
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		System.out.println("Wallpaper up: " + activity.getResources().getResourceEntryName(shown));
	}
}
