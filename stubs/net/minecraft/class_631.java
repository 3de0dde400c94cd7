// Stand-in for the host (Minecraft's ClientChunkManager), not the real class.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_631 {
    /**
     * This stub keeps every loaded chunk in a map with no view-distance bound, unlike Minecraft's
     * fixed-radius chunk array.
     */
    private final Map<Long, class_2818> chunks = new HashMap<>();

    public class_2818 method_21730(int x, int z) {
        return chunks.get(class_1923.method_8331(x, z));
    }

    public void load(class_2818 chunk) {
        chunks.put(class_1923.method_8331(chunk.method_12004().field_9181, chunk.method_12004().field_9180), chunk);
    }

    public void unload(int x, int z) {
        chunks.remove(class_1923.method_8331(x, z));
    }
}
