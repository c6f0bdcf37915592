// Stand-in for the appbasic 3D engine's scene object: its geometry, placement and textures.
// Plain: the renderer draws nothing, so it keeps no face culling setting.
package appbasic.core;

import appbasic.values.Vector3;

public class Object3d {
	public String name;
	public final float[] vertices;
	public final int[] faces;
	private final Vector3 position = new Vector3();
	private final Vector3 rotation = new Vector3();
	private final Vector3 scale = new Vector3();
	private final TextureList textures = new TextureList();

	/**
	 * @param vertices x, y, z of each vertex
	 * @param faces    three vertex indexes a triangle
	 */
	public Object3d(float[] vertices, int[] faces) {
		this.vertices = vertices;
		this.faces = faces;
		scale.a = scale.b = scale.c = 1;
	}

	public Vector3 position() {
		return position;
	}

	public Vector3 rotation() {
		return rotation;
	}

	public Vector3 scale() {
		return scale;
	}

	public TextureList textures() {
		return textures;
	}

	public void doubleSidedEnabled(boolean enabled) {
	}
}
