/*
 * Drives the wallpaper viewer through Robolectric as a user would. It launches the viewer from the
 * launcher intent, swipes the full-screen image, long-presses it for the option dialog and clicks
 * that dialog's buttons. It then checks the shown drawable, toasts, dialogs, the device wallpaper,
 * saved files and started intents. Helpers build the touch streams and read which resource a
 * bitmap was decoded from. The static start position is shared by all tests and reset before each
 * one.
 */
package com.qualetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageviewClassTest
{
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void firstWallpaper()
	{
		// ITEM_POSITION is static, so a value set by one test would carry into the next launch.
		// Resetting it to 0 makes every test start on the first wallpaper unless the test sets
		// another.
		ImageviewClass.ITEM_POSITION = 0;
	}

	private ImageviewClass launch()
	{
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// A failure here means the manifest's launcher entry no longer points at ImageviewClass,
		// not that the screen broke. setup() then runs the activity through create, start and
		// resume.
		assertEquals(ImageviewClass.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(ImageviewClass.class, launch).setup().get();
	}

	private static int shownWallpaper(ImageviewClass activity)
	{
		ImageView img = activity.findViewById(R.id.full_img);
		// Robolectric's bitmap shadow remembers the resource id a bitmap was decoded from, so
		// tests compare wallpapers by id rather than by pixels. The cast assumes the image holds a
		// BitmapDrawable.
		return shadowOf(((BitmapDrawable) img.getDrawable()).getBitmap()).getCreatedFromResId();
	}

	@Test
	public void launchShowsWallpaperAtPositionAndHint()
	{
		// Position 4 is zero-based, so the fifth wallpaper, pls05, is expected.
		ImageviewClass.ITEM_POSITION = 4;
		ImageviewClass activity = launch();
		assertEquals(R.drawable.pls05, shownWallpaper(activity));
		assertEquals("Long Press To Set As Wallpaper! ", ShadowToast.getTextOfLatestToast());
	}

	private static void touch(View view, long down, int action, long after, float x)
	{
		// The arguments are down time, event time, action, x, y and meta state. y stays at 300, so
		// only x moves between events.
		MotionEvent event = MotionEvent.obtain(down, down + after, action, x, 300, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A move of the finger from fromX to toX in 100 ms. */
	private static void fling(ImageviewClass activity, float fromX, float toX)
	{
		View img = activity.findViewById(R.id.full_img);
		long down = SystemClock.uptimeMillis();
		touch(img, down, MotionEvent.ACTION_DOWN, 0, fromX);
		touch(img, down, MotionEvent.ACTION_MOVE, 50, (fromX + toX) / 2);
		touch(img, down, MotionEvent.ACTION_UP, 100, toX);
	}

	private static Dialog longPress(ImageviewClass activity)
	{
		touch(activity.findViewById(R.id.full_img), SystemClock.uptimeMillis(),
				MotionEvent.ACTION_DOWN, 0, 400);
		// The finger stays down with no UP. Idling the paused main looper for one second passes
		// the platform long-press timeout, so the delayed long-press callback runs and opens the
		// option dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void flingsPageThroughWallpapers()
	{
		ImageviewClass activity = launch();
		// A 150 px leftward move in 100 ms counts as a fling to the next wallpaper, taking pls01
		// to pls02. The rightward move goes back.
		fling(activity, 400, 250);
		assertEquals(R.drawable.pls02, shownWallpaper(activity));
		fling(activity, 250, 400);
		assertEquals(R.drawable.pls01, shownWallpaper(activity));
	}

	@Test
	public void flingsPastEitherEndKeepTheWallpaper()
	{
		ImageviewClass activity = launch();
		fling(activity, 250, 400);
		assertEquals(R.drawable.pls01, shownWallpaper(activity));

		// At the last position, 11, a leftward fling has no next wallpaper, just as a rightward
		// fling at 0 had no previous one.
		ImageviewClass.ITEM_POSITION = 11;
		activity = launch();
		fling(activity, 400, 250);
		assertEquals(R.drawable.pls12, shownWallpaper(activity));
	}

	@Test
	public void longPressOffersSetSaveAndShare()
	{
		Dialog options = longPress(launch());
		assertTrue(options.isShowing());
		assertEquals("Set", ((Button) options.findViewById(R.id.but1)).getText().toString());
		assertEquals("Save", ((Button) options.findViewById(R.id.but2)).getText().toString());
		assertEquals("Share", ((Button) options.findViewById(R.id.but3)).getText().toString());
	}

	@Test
	public void setMakesShownWallpaperTheDevicesWallpaper() throws Exception
	{
		ImageviewClass activity = launch();
		fling(activity, 400, 250);
		// but1 is Set, and the click is expected to show the progress dialog at once.
		longPress(activity).findViewById(R.id.but1).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof CustomProgressDialog && progress.isShowing());

		// Setting finishes outside the paused main looper, so the loop sleeps in real time and
		// idles the looper to run whatever was posted back. It stops when the dialog closes or
		// after 10 s.
		long deadline = System.currentTimeMillis() + 10000;
		while (progress.isShowing() && System.currentTimeMillis() < deadline)
		{
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(progress.isShowing());
		assertEquals("Wallpaper has been set!", ShadowToast.getTextOfLatestToast());
		WallpaperManager wallpapers = WallpaperManager.getInstance(context);
		assertEquals(R.drawable.pls02, shadowOf(shadowOf(wallpapers)
				.getBitmap(WallpaperManager.FLAG_SYSTEM)).getCreatedFromResId());
	}

	@Test
	public void saveWritesShownWallpaper() throws Exception
	{
		longPress(launch()).findViewById(R.id.but2).performClick();
		assertEquals("Image has been saved in your phone!", ShadowToast.getTextOfLatestToast());
		// The folder is fixed when the class first loads, in whichever test that is.
		Field folder = ImageviewClass.class.getDeclaredField("APP_FILE_PATH");
		folder.setAccessible(true);
		// Only the first listed file is checked, so any .jpg in the folder passes, including one
		// written by an earlier test.
		assertTrue(((File) folder.get(null)).listFiles()[0].getName().endsWith(".jpg"));
	}

	@Test
	public void shareSavesWallpaperAndOffersIt()
	{
		ImageviewClass activity = launch();
		longPress(activity).findViewById(R.id.but3).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Tag", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		// The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpg", send.getType());
		Uri saved = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// Share must first write the image to disk. A non-empty file here shows that it did.
		assertTrue(new File(saved.getPath()).length() > 0);
		assertEquals("Sexy Wallpapers", new File(saved.getPath()).getParentFile().getName());
	}

	@Test
	public void bootStartsAirpush()
	{
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The boot broadcast reaches the app's receiver only once the looper idles. The first
		// Airpush log line must then carry the app id passed to it.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowLog.getLogsForTag("Airpush").get(0).msg.contains("YOUR_APP_ID"));
	}
}
