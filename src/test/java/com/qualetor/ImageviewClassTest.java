package com.qualetor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageviewClassTest
{
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void firstWallpaper()
	{
		ImageviewClass.ITEM_POSITION = 0;
	}

	private ImageviewClass launch()
	{
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(ImageviewClass.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(ImageviewClass.class, launch).setup().get();
	}

	private static int shownWallpaper(ImageviewClass activity)
	{
		ImageView img = (ImageView) activity.findViewById(R.id.full_img);
		return shadowOf(((BitmapDrawable) img.getDrawable()).getBitmap()).getCreatedFromResId();
	}

	@Test
	public void launchShowsWallpaperAtPositionAndHint()
	{
		ImageviewClass.ITEM_POSITION = 4;
		ImageviewClass activity = launch();
		assertEquals(R.drawable.pls05, shownWallpaper(activity));
		assertEquals("Long Press To Set As Wallpaper! ", ShadowToast.getTextOfLatestToast());
	}
}
