// Stand-in for the host (Minecraft's Heightmap), not the real class.
package net.minecraft;

public class class_2902 {
    /** Heightmap.Type. */
    public enum class_2903 {
        field_13202
    }
}
