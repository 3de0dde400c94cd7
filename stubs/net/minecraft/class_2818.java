// Stand-in for the host (Minecraft's WorldChunk), not the real class.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2818 {
    private final class_1923 pos;
    private final int bottomY;
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final class_2826[] sections;

    public class_2818(class_638 world, class_1923 pos) {
        this.pos = pos;
        this.bottomY = world.method_31607();
        this.sections = new class_2826[world.method_31605() >> 4];
        for (int i = 0; i < sections.length; i++) sections[i] = new class_2826();
    }

    public class_1923 method_12004() {
        return pos;
    }

    public Map<class_2338, class_2586> method_12214() {
        return blockEntities;
    }

    public class_2826[] method_12006() {
        return sections;
    }

    /** The host sets a block of this chunk by its world position. */
    public void setBlock(class_2338 at, class_2680 state) {
        sections[(at.method_10264() - bottomY) >> 4].method_16675(at.method_10263() & 15, at.method_10264() & 15, at.method_10260() & 15, state);
    }
}
