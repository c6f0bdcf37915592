// Stand-in for the appbasic 3D engine's list of textures on one object.
package appbasic.core;

import appbasic.values.Texture;

import java.util.ArrayList;

public class TextureList {
	private final ArrayList<Texture> textures = new ArrayList<Texture>();

	/**
	 * Adds the texture, or replaces the one already held under the same id.
	 */
	public void addReplace(Texture texture) {
		for (int i = 0; i < textures.size(); i++) {
			if (textures.get(i).id.equals(texture.id)) {
				textures.set(i, texture);
				return;
			}
		}
		textures.add(texture);
	}

	public int size() {
		return textures.size();
	}

	public Texture get(int index) {
		return textures.get(index);
	}
}
