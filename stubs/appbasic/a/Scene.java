// Stand-in for the appbasic 3D engine's scene: the objects to draw, in the order they were added,
// and the camera. Plain: the renderer draws nothing.
package appbasic.a;

import java.util.ArrayList;
import java.util.List;

public class Scene {
	private final ArrayList<f> children = new ArrayList<f>();
	private final Camera camera = new Camera();

	public void addChild(f child) {
		children.add(child);
	}

	public List<f> children() {
		return children;
	}

	public Camera camera() {
		return camera;
	}
}
