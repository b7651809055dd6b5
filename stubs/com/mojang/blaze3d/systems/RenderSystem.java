// Stand-in for Minecraft 1.21.4's RenderSystem: keeps the render state that is set.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static final int[] shaderTextures = new int[12];
    public static String shader;
    public static boolean blend, defaultBlendFunc, depthMask, cull = true, depthTest;

    /**
     * Every method here only stores its argument in a static field for tests to read, whereas
     * Minecraft's RenderSystem sets OpenGL state; nothing resets these fields between draws.
     */
    public static void setShaderTexture(int unit, int texture) { shaderTextures[unit] = texture; }
    public static void setShader(String key) { shader = key; }
    public static void enableBlend() { blend = true; }
    public static void defaultBlendFunc() { defaultBlendFunc = true; }
    public static void depthMask(boolean mask) { depthMask = mask; }
    public static void disableCull() { cull = false; }
    public static void enableDepthTest() { depthTest = true; }
}
