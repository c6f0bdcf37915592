// Stand-in for the appbasic 3D engine's texture manager. A renderer would upload each bitmap;
// this plain one draws nothing and keeps only the ids, since callers recycle the bitmap at once.
package appbasic.core;

import android.graphics.Bitmap;

import java.util.HashSet;

public class TextureManager {
	private final HashSet<String> ids = new HashSet<String>();

	public void addTextureId(Bitmap bitmap, String id) {
		ids.add(id);
	}

	public boolean contains(String id) {
		return ids.contains(id);
	}
}
