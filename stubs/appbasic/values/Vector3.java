// Stand-in for the appbasic 3D engine's three-float value (a position, rotation or scale).
// Plain: the renderer it feeds draws nothing.
package appbasic.values;

public class Vector3 {
	public float a;
	public float b;
	public float c;
}
