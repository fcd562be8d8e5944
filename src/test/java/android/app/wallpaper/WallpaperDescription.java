package android.app.wallpaper;

/**
 * Empty placeholder: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class, which
 * the SDK 35 jar lacks, so WallpaperManager would not load without it.
 */
public final class WallpaperDescription {
}
