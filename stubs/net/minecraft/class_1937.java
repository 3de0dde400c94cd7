// Stand-in for the host (Minecraft's World), not the real class.
package net.minecraft;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>();
}
