package com.qualetor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Window;
import android.widget.ImageView;

/**
 * Busy indicator shown while the wallpaper is being set: the frames of anim/loading_anim, run
 * while the dialog shows.
 */
public class CustomProgressDialog extends Dialog
{
	private CustomProgressDialog(Context context)
	{
		super(context);
	}

	/**
	 * The layout has no text, so the title and message are not shown.
	 */
	public static CustomProgressDialog createDialog(Context context, String title, String message)
	{
		CustomProgressDialog dialog = new CustomProgressDialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialogimg);
		return dialog;
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		ImageView img = findViewById(R.id.loadingImageView);
		((AnimationDrawable) img.getBackground()).start();
	}
}
