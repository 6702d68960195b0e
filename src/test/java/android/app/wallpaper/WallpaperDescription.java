// The host's part: Robolectric 4.18.1's wallpaper shadow names this class of SDK 36, which SDK 35
// lacks, so WallpaperManager can't load under it without this empty stand-in.
package android.app.wallpaper;

public final class WallpaperDescription {
}
