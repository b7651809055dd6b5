// Stand-in for Minecraft 1.21.4's ShaderProgramKeys (class_10142), keys named by their shader.
package net.minecraft;

public final class class_10142 {
    public static final String field_53879 = "position_tex_color", field_53876 = "position_color";
}
