/*
 * Splits the quad i1..i4 into triangles (i1,i3,i2) and (i1,i4,i3), which share the i1–i3 diagonal;
 * each index is narrowed to short.
 */
package com.cmcm.gl.engine.c3dengine.scene;

import com.cmcm.gl.engine.c3dengine.text.Mesh;

public class FaceUtil {

    public static void addQuad(Mesh mesh, int i1, int i2, int i3, int i4) {
        mesh.faces().addFace((short) i1, (short) i3, (short) i2);
        mesh.faces().addFace((short) i1, (short) i4, (short) i3);
    }

}
