// Stand-in for the appbasic 3D engine's scene: the objects to draw, in the order they were added,
// and the camera. Plain: the renderer draws nothing.
package appbasic.core;

import java.util.ArrayList;
import java.util.List;

public class Scene {
	private final ArrayList<Object3d> children = new ArrayList<Object3d>();
	private final Camera camera = new Camera();

	public void addChild(Object3d child) {
		children.add(child);
	}

	public List<Object3d> children() {
		return children;
	}

	public Camera camera() {
		return camera;
	}
}
