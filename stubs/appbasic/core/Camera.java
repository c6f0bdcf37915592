// Stand-in for the appbasic 3D engine's camera: target is the point it looks at.
package appbasic.core;

import appbasic.values.Vector3;

public class Camera {
	public Vector3 target = new Vector3();
}
