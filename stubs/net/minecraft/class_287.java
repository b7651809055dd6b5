// Stand-in for Minecraft 1.21.4's BufferBuilder (class_287): collects each vertex's position, UV and colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_287 {
    private final List<Vertex> vertices = new ArrayList<>();

    public class_287 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vertex vertex = new Vertex();
        vertex.pos = matrix.transformPosition(x, y, z, new Vector3f());
        vertices.add(vertex);
        return this;
    }

    public class_287 method_22913(float u, float v) {
        last().u = u;
        last().v = v;
        return this;
    }

    /**
     * Components are shifted without masking, unlike Minecraft, which stores each as one byte, so
     * here each must stay within 0..255; r 255, g 0, b 0, a 255 packs to 0xFFFF0000.
     */
    public class_287 method_1336(int r, int g, int b, int a) { return method_39415(a << 24 | r << 16 | g << 8 | b); }

    public class_287 method_39415(int argb) {
        last().color = argb;
        return this;
    }

    /**
     * Returns the live vertex list rather than a built buffer, and the builder stays usable
     * afterwards, unlike Minecraft's, which stops building here.
     */
    public List<Vertex> method_60800() { return vertices; }

    private Vertex last() { return vertices.get(vertices.size() - 1); }

    public static class Vertex {
        public Vector3f pos;
        public float u, v;
        public int color;

        @Override
        public String toString() { return String.format("pos (%.2f, %.2f, %.2f) uv (%.2f, %.2f) colour %08X", pos.x, pos.y, pos.z, u, v, color); }
    }
}
