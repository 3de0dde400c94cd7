// Stand-in for the host (Minecraft's ChunkSection), not the real class.
package net.minecraft;

public class class_2826 {
    private final class_2680[] states = new class_2680[4096];
    private int nonAir;

    public class_2680 method_12254(int x, int y, int z) {
        class_2680 state = states[y << 8 | z << 4 | x];
        return state == null ? class_2246.field_10124.method_9564() : state;
    }

    public void method_16675(int x, int y, int z, class_2680 state) {
        // Treats only plain air as air; Minecraft includes cave and void air.
        boolean wasAir = method_12254(x, y, z).method_26204() == class_2246.field_10124;
        boolean isAir = state.method_26204() == class_2246.field_10124;
        states[y << 8 | z << 4 | x] = state;
        nonAir += (wasAir ? 0 : -1) + (isAir ? 0 : 1);
    }

    public boolean method_38292() {
        return nonAir == 0;
    }
}
