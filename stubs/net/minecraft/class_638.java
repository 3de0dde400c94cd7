// Stand-in for the host (Minecraft's ClientWorld), not the real class.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_5321<class_1937> dimension;
    private final int bottomY;
    private final int height;
    private final class_631 chunkManager = new class_631();

    public class_638(class_5321<class_1937> dimension, int bottomY, int height) {
        this.dimension = dimension;
        this.bottomY = bottomY;
        this.height = height;
    }

    public class_631 method_2935() {
        return chunkManager;
    }

    public int method_31607() {
        return bottomY;
    }

    public int method_31605() {
        return height;
    }

    public int method_32891() {
        return bottomY >> 4;
    }

    /** The highest non-air block of the loaded column + 1, or the bottom y. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        // The type is ignored; Minecraft reads the heightmap of that type instead of scanning
        // blocks.
        class_2818 chunk = chunkManager.method_21730(x >> 4, z >> 4);
        if (chunk == null) return bottomY;
        class_2826[] sections = chunk.method_12006();
        for (int y = bottomY + height - 1; y >= bottomY; y--) {
            if (sections[(y - bottomY) >> 4].method_12254(x & 15, y & 15, z & 15).method_26204() != class_2246.field_10124) return y + 1;
        }
        return bottomY;
    }

    public class_5321<class_1937> method_27983() {
        return dimension;
    }
}
