// Stand-in for the appbasic 3D engine's plane primitive: a width by height rectangle of two
// triangles, centred on its position.
package appbasic.primitives;

import appbasic.core.Object3d;

public class Plane extends Object3d {
	public Plane(float width, float height) {
		super(new float[]{-width / 2, -height / 2, 0, width / 2, -height / 2, 0,
				width / 2, height / 2, 0, -width / 2, height / 2, 0}, new int[]{0, 1, 2, 0, 2, 3});
	}
}
