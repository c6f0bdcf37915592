// Stand-in for the appbasic 3D engine's texture reference: names a texture that was registered
// with the texture manager.
package appbasic.values;

public class Texture {
	public final String id;

	public Texture(String id) {
		this.id = id;
	}
}
