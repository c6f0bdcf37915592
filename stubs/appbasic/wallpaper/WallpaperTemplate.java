// Stand-in for the appbasic wallpaper template: a WallpaperService whose engine drives a renderer
// (WallpaperRenderer). Plain: no GL surface, nothing is drawn; it only makes the renderer's calls.
package appbasic.wallpaper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public abstract class WallpaperTemplate extends WallpaperService {

	public class WallpaperEngine extends Engine {
		/** About 30 frames a second. */
		private static final long FRAME_MILLIS = 33;

		public final WallpaperRenderer renderer;
		private final Handler handler = new Handler(Looper.getMainLooper());
		private boolean sceneReady;
		private final Runnable frame = new Runnable() {
			public void run() {
				renderer.updateScene();
				handler.postDelayed(this, FRAME_MILLIS);
			}
		};

		public WallpaperEngine(Context context, WallpaperRenderer renderer) {
			this.renderer = renderer;
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			if (!sceneReady) {
				sceneReady = true;
				renderer.initScene();
			}
			onVisibilityChanged(isVisible());
		}

		/** Frames run only while the wallpaper is visible and its scene is built. */
		@Override
		public void onVisibilityChanged(boolean visible) {
			handler.removeCallbacks(frame);
			if (visible && sceneReady) {
				handler.post(frame);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			handler.removeCallbacks(frame);
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(frame);
			renderer.onDestroy();
			super.onDestroy();
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
				float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			renderer.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset,
					yPixelOffset);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				renderer.onTouchUp((int) event.getX(), (int) event.getY());
			}
			super.onTouchEvent(event);
		}
	}
}
