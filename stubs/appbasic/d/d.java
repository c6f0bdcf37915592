// Stand-in for the appbasic 3D engine's parser factory. Only OBJ models are asked for.
package appbasic.d;

import android.content.res.Resources;

public class d {
	public enum a_2 {
		OBJ
	}

	/**
	 * @param resourceId "package:raw/name" of the model
	 */
	public static b createParser(a_2 type, Resources resources, String resourceId) {
		return new b(resources, resourceId);
	}
}
