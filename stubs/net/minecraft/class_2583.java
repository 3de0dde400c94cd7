// Stand-in for the host (Minecraft's Style), not the real class.
package net.minecraft;

public class class_2583 {
    /** RGB, or null for none. */
    public final Integer color;

    public class_2583(Integer color) {
        this.color = color;
    }

    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb);
    }
}
