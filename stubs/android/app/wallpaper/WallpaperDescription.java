package android.app.wallpaper;

/**
 * Empty stand-in for a class of Android 16 that android-all 15 lacks. Robolectric 4.18.1's
 * WallpaperManager shadow names it in its signatures, so without it WallpaperManager can't load
 * and setting the wallpaper fails under Robolectric. The app itself never uses it.
 */
public class WallpaperDescription
{
}
