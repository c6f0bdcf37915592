// Stand-in for the appbasic 3D engine's texture reference: names a texture that was registered
// with the texture manager.
package appbasic.e;

public class k {
	public final String id;

	public k(String id) {
		this.id = id;
	}
}
