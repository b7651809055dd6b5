// Stand-in for Minecraft 1.21.4's NativeImage (class_1011): its ARGB pixels, row by row.
package net.minecraft;

public class class_1011 {
    final int[] pixels;
    private final int width;

    public class_1011(int width, int height, boolean useStb) {
        this.width = width;
        pixels = new int[width * height];
    }

    public void method_61941(int x, int y, int argb) { pixels[y * width + x] = argb; }
}
