// Stand-in for the host (Minecraft's BlockPos), not the real class.
package net.minecraft;

public class class_2338 {
    protected int x;
    protected int y;
    protected int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    /**
     * Copies every time; Minecraft copies only a Mutable position.
     */
    public class_2338 method_10062() {
        return new class_2338(x, y, z);
    }

    /** Squared distance. */
    public double method_10262(class_2338 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    /**
     * Gives 1, 2, 3, unlike Minecraft's toString, which gives BlockPos{x=1, y=2, z=3}.
     */
    @Override
    public String toString() {
        return x + ", " + y + ", " + z;
    }

    /** Mutable BlockPos. */
    public static class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }
}
