// Stand-in for the appbasic wallpaper renderer base: it holds the scene, and its subclass
// builds the scene in initScene and moves it in updateScene, which WallpaperTemplate's engine
// calls, and releases what it holds in onDestroy. Plain: nothing is drawn.
package appbasic.wallpaper;

import android.content.Context;

import appbasic.core.Scene;

public class WallpaperRenderer {
	public final Scene scene = new Scene();

	public WallpaperRenderer(Context context) {
	}

	public void initScene() {
	}

	public void updateScene() {
	}

	public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
			float yOffsetStep, int xPixelOffset, int yPixelOffset) {
	}

	public void onTouchUp(int x, int y) {
	}

	/** Called once when the engine that drives this renderer is destroyed. */
	public void onDestroy() {
	}
}
