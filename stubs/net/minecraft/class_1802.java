// Stand-in for the host (Minecraft's Items), not the real class.
package net.minecraft;

public class class_1802 {
    /** The ender pearl. */
    public static final class_1792 field_8634 = new class_1792();
}
