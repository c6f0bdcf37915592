// Stand-in for the appbasic 3D engine's parser factory. Only OBJ models are asked for.
package appbasic.parser;

import android.content.res.Resources;

public class Parser {
	public enum Type {
		OBJ
	}

	/**
	 * @param resourceId "package:raw/name" of the model
	 */
	public static ModelParser createParser(Type type, Resources resources, String resourceId) {
		return new ModelParser(resources, resourceId);
	}
}
