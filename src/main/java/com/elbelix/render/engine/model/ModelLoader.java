package com.elbelix.render.engine.model;

import com.cmcm.gl.engine.c3dengine.text.GlSceneNode;
import com.cmcm.gl.engine.c3dengine.text.Mesh;
import com.elbelix.render.ThemeController;
import com.elbelix.render.objects.SceneCache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Loads a theme's model (a Wavefront OBJ file: "v x y z" points, "vt u v" texture coordinates and
 * "f a b c" triangle faces) into a mesh; parsed files are shared through the SceneCache. A model
 * whose file is not found gives an empty mesh.
 */
public class ModelLoader {

	public static GlSceneNode load(ThemeController controller, String model) {
		String path = controller.getResourceManager().resolve(model);
		ArrayList<float[]>[] data = parse(path);
		Mesh mesh = new Mesh();
		for (int i = 0; i < data[0].size(); i++) {
			float[] p = data[0].get(i);
			mesh.points().set(i, p[0], p[1], p[2]);
		}
		for (int i = 0; i < data[1].size(); i++) {
			mesh.uvs().set(i, data[1].get(i)[0], data[1].get(i)[1], 0);
		}
		for (float[] f : data[2]) {
			mesh.faces().addFace((short) f[0], (short) f[1], (short) f[2]);
		}
		mesh.calAABB();
		return mesh;
	}

	@SuppressWarnings("unchecked")
	private static ArrayList<float[]>[] parse(String path) {
		ArrayList<float[]>[] data = (ArrayList<float[]>[]) SceneCache.get(path);
		if (data != null) {
			return data;
		}
		data = new ArrayList[] {new ArrayList<float[]>(), new ArrayList<float[]>(), new ArrayList<float[]>()};
		if (new File(path).isFile()) {
			try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
				for (String line; (line = reader.readLine()) != null; ) {
					String[] parts = line.trim().split("\\s+");
					int kind = "v".equals(parts[0]) ? 0 : "vt".equals(parts[0]) ? 1 : "f".equals(parts[0]) ? 2 : -1;
					if (kind >= 0) {
						float[] values = new float[parts.length - 1];
						for (int i = 1; i < parts.length; i++) {
							// a face's index is 1-based and may carry "/uv/normal"
							values[i - 1] = kind == 2 ? Integer.parseInt(parts[i].split("/")[0]) - 1 : Float.parseFloat(parts[i]);
						}
						data[kind].add(values);
					}
				}
			} catch (IOException e) {
				data[0].clear();
				data[2].clear();
			}
		}
		SceneCache.put(path, data);
		return data;
	}
}
