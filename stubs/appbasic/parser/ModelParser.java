// Stand-in for the appbasic 3D engine's OBJ parser: reads the vertices and faces of a raw OBJ
// resource into a new object each parse.
package appbasic.parser;

import android.content.res.Resources;

import appbasic.core.Object3d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ModelParser {
	private final Resources resources;
	private final String resourceId;
	private Object3d parsed;

	ModelParser(Resources resources, String resourceId) {
		this.resources = resources;
		this.resourceId = resourceId;
	}

	/**
	 * Reads "v x y z" and "f i j k ..." lines; a face of more than three corners is split into a
	 * fan of triangles. A missing resource throws Resources.NotFoundException.
	 */
	public void parse() {
		int id = resources.getIdentifier(resourceId, null, null);
		ArrayList<Float> vertices = new ArrayList<Float>();
		ArrayList<Integer> faces = new ArrayList<Integer>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(resources.openRawResource(id)))) {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.trim().split("\\s+");
				if (parts[0].equals("v")) {
					for (int i = 1; i <= 3; i++) {
						vertices.add(Float.parseFloat(parts[i]));
					}
				} else if (parts[0].equals("f")) {
					for (int i = 2; i + 1 < parts.length; i++) {
						faces.add(corner(parts[1]));
						faces.add(corner(parts[i]));
						faces.add(corner(parts[i + 1]));
					}
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		float[] vertexArray = new float[vertices.size()];
		for (int i = 0; i < vertexArray.length; i++) {
			vertexArray[i] = vertices.get(i);
		}
		int[] faceArray = new int[faces.size()];
		for (int i = 0; i < faceArray.length; i++) {
			faceArray[i] = faces.get(i);
		}
		parsed = new Object3d(vertexArray, faceArray);
	}

	/**
	 * OBJ counts vertices from 1; "i/t/n" keeps only the vertex index.
	 */
	private static int corner(String part) {
		return Integer.parseInt(part.split("/")[0]) - 1;
	}

	/**
	 * The object of the last parse, named as asked.
	 */
	public Object3d getParsedObject(String name) {
		parsed.name = name;
		return parsed;
	}
}
