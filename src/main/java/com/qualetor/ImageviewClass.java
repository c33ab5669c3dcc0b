/*
 * Shows one of twelve drawable images full screen, chosen by the static ITEM_POSITION index.
 * Horizontal flings move that index within its bounds, and a long press opens a three-button
 * dialog. The buttons set the image as wallpaper on a worker thread that reports back through
 * handlerLoad, save it as a timestamped JPEG under external storage, or save it the same way and
 * send the file through a share chooser. The shared filename field carries the saved name from
 * saveOpShareWall to shareOpWall, so the save must come first.
 */
package com.qualetor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ImageviewClass extends Activity
{
	/**
	 * Static, so the value carries over between instances. It must lie in 0..11 whenever an image
	 * is decoded, or the array access throws.
	 */
	public static int ITEM_POSITION;
	ImageView imgview;
	/**
	 * Overwritten by both save methods. shareOpWall builds its Uri from the value that
	 * saveOpShareWall has just written.
	 */
	private String filename;
	/**
	 * Resolved once when the class loads. Both save methods call mkdirs on it before writing.
	 */
	private static File APP_FILE_PATH = new File(android.os.Environment.getExternalStorageDirectory(), "Sexy Wallpapers/");
	private CustomProgressDialog progressDialog;
	/**
	 * The array order is the swipe order: index 0 is reached by flinging right and index 11 by
	 * flinging left.
	 */
	private Integer[] mImageIdsWallImg = { R.drawable.pls01, R.drawable.pls02,
			R.drawable.pls03, R.drawable.pls04, R.drawable.pls05,
			R.drawable.pls06, R.drawable.pls07, R.drawable.pls08,
			R.drawable.pls09, R.drawable.pls10, R.drawable.pls11,
			R.drawable.pls12 };

	/**
	 * Created with the activity on the main thread, so handleMessage runs there; what 0 means the
	 * wallpaper was set, anything else that it was not.
	 */
	private Handler handlerLoad = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			Toast.makeText(ImageviewClass.this, msg.what == 0 ? "Wallpaper has been set!"
					: "Wallpaper could not be set!", Toast.LENGTH_LONG).show();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.imageview);

		Toast.makeText(ImageviewClass.this,
				"Long Press To Set As Wallpaper! ", Toast.LENGTH_LONG)
				.show();

		imgview = findViewById(R.id.full_img);
		// The full-size decode runs on the main thread, like the later decodes in the fling and
		// button handlers.
		Bitmap wallpaper = BitmapFactory.decodeResource(getResources(),
					mImageIdsWallImg[ITEM_POSITION]);
		imgview.setImageBitmap(wallpaper);

		imgview.setOnTouchListener(new OnTouchListener()
		{

			public boolean onTouch(View v, MotionEvent event)
			{
				// Returning true consumes the whole touch sequence, including the down event that
				// the detector needs to recognise flings and long presses.
				gestureDetector.onTouchEvent(event);

				return true;
			}

		});

	}

	/**
	 * Field initializers run during construction, before onCreate, so the detector exists before
	 * the touch listener can fire.
	 */
	private final GestureDetector gestureDetector = new GestureDetector(
			new GestureListener());

	public void ShowOption()
	{
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);
		dialog.setTitle("");
		dialog.setCancelable(true);

		Button setButton = dialog.findViewById(R.id.but1);
		Button saveButton = dialog.findViewById(R.id.but2);
		Button shareButton = dialog.findViewById(R.id.but3);

		setButton.setOnClickListener(new OnClickListener()
		{

			public void onClick(View v)
			{
				// The field is replaced on each click, and the worker thread below dismisses
				// whichever dialog it holds when it finishes.
				progressDialog = CustomProgressDialog.createDialog(ImageviewClass.this,
						"", "");
				progressDialog.show();
				new Thread()
				{
					public void run()
					{
						boolean set = false;
						try
						{
							set = setWall(ImageviewClass.this);
							// The pause keeps the progress dialog up for at least a second. If
							// setWall throws, set stays false; if only the sleep is interrupted,
							// set keeps its true value.
							sleep(1000);

						}
						catch (Exception ex)
						{
						}
						// The toast goes through handlerLoad because this code runs off the UI
						// thread; what 1 tells it that setWall failed or threw.
						handlerLoad.sendEmptyMessage(set ? 0 : 1);
						progressDialog.dismiss();
					}
				}.start();
				dialog.dismiss();
			}

		});

		saveButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				try
				{
					
					// The bitmap is decoded again from resources rather than taken from the
					// ImageView.
					Bitmap wallpaper = BitmapFactory.decodeResource(
							getResources(), mImageIdsWallImg[ITEM_POSITION]);
					
					saveOpWall(wallpaper);
				}
				catch (Exception ex)
				{
					ex.getMessage();
				}
				dialog.dismiss();
			}

		});

		shareButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				try
				{
					
					Bitmap wallpaper = BitmapFactory.decodeResource(
							getResources(), mImageIdsWallImg[ITEM_POSITION]);
					shareOpWall(wallpaper);
				}
				catch (Exception ex)
				{
					ex.getMessage();
				}
				dialog.dismiss();
			}

		});

		dialog.show();
	}

	private class GestureListener extends
			GestureDetector.SimpleOnGestureListener
	{
		/**
		 * Both thresholds compare against raw MotionEvent coordinates and velocities: 120 pixels
		 * of travel and 200 pixels per second.
		 */
		private static final int SWIPE_MIN_DISTANCE = 120;
		private static final int SWIPE_THRESHOLD_VELOCITY = 200;

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY)
		{
			// Finger moving leftward advances the index. For example, a move from x=400 to x=250
			// at -300 px/s gives 150 > 120 and |-300| > 200, so the next image is shown.
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
			{
				// At the last index (11) the fling is ignored; there is no wraparound.
				if (ITEM_POSITION < mImageIdsWallImg.length - 1)
				{
					imgview.setImageDrawable(null);
					ITEM_POSITION++;
					Bitmap btNext = BitmapFactory.decodeResource(
							getResources(), mImageIdsWallImg[ITEM_POSITION]);
					imgview.setImageBitmap(btNext);
				}

			}
			else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
			{
				// At index 0 a rightward fling is ignored.
				if (ITEM_POSITION > 0)
				{
					imgview.setImageDrawable(null);

					ITEM_POSITION--;
					Bitmap btPrevious = BitmapFactory.decodeResource(
							getResources(), mImageIdsWallImg[ITEM_POSITION]);
					imgview.setImageBitmap(btPrevious);
				}
			}
			if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY)
			{

			}
			else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY)
			{

			}
			// Returning false does not stop the touch listener from consuming the event, because
			// onTouch always returns true.
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e)
		{
			ShowOption();
		}

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	public void saveOpWall(Bitmap bitmap)
	{
		try
		{
			Calendar cal = Calendar.getInstance();
			// The name has fourteen digits, from year down to second, so two saves within the same
			// second write the same file and the second replaces the first.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			filename = sdf.format(cal.getTime());

			APP_FILE_PATH.mkdirs();
			FileOutputStream out = new FileOutputStream(new File(APP_FILE_PATH, filename + ".jpg"));
			// JPEG at quality 90. Any exception from here onward skips the success toast and shows
			// the failure toast instead.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
			Toast.makeText(ImageviewClass.this,
					"Image has been saved in your phone!",
					Toast.LENGTH_LONG).show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Toast.makeText(ImageviewClass.this, "Image could not be saved!",
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Same write as saveOpWall, but it reports success through the return value instead of a
	 * toast; only failure is toasted.
	 */
	public boolean saveOpShareWall(Bitmap bitmap)
	{
		try
		{
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			filename = sdf.format(cal.getTime());

			APP_FILE_PATH.mkdirs();
			FileOutputStream out = new FileOutputStream(new File(APP_FILE_PATH, filename + ".jpg"));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Toast.makeText(ImageviewClass.this, "Image could not be saved!",
					Toast.LENGTH_LONG).show();
			return false;
		}

	}

	public void shareOpWall(Bitmap bitmap)
	{
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpg");

		// When saving fails, the failure toast has already been shown and no chooser opens.
		if (!saveOpShareWall(bitmap))
		{
			return;
		}

		// Rebuilds the path from filename, which must still hold the name that saveOpShareWall
		// just wrote.
		Uri uri = Uri.fromFile(new File(APP_FILE_PATH, filename + ".jpg"));
		share.putExtra(Intent.EXTRA_STREAM, uri);

		startActivity(Intent.createChooser(share, "Share Tag"));
	}

	/**
	 * Reads ITEM_POSITION at call time and runs on the worker thread started by but1; IO failures
	 * are logged and make it return false.
	 */
	public boolean setWall(Context c)
	{
		try
		{
			Bitmap wallpaper = BitmapFactory.decodeResource(getResources(),
					mImageIdsWallImg[ITEM_POSITION]);
			// Only an IOException is caught here. Other exceptions propagate to the worker
			// thread's catch, which leaves set false.
			c.setWallpaper(wallpaper);
			return true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}

}
