/*
 * Tests AmethystESP on five growth blocks in chunk (0, 0), placed at y -60, -10, 0, 70 and -33 so
 * the scan crosses several sections. Each test toggles the module on and runs ticks so it can
 * scan, then reads the boxes from one render as a set of strings. With default settings four
 * growth stages are drawn and the budding block is left out. Changing a setting or posting chunk
 * data changes what later ticks draw.
 */
package com.example.addon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.addon.modules.AmethystESP;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import meteordevelopment.meteorclient.systems.modules.Modules;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;

class AmethystESPTest {
    private static final String SMALL = box(1, -60, 1);
    private static final String MEDIUM = box(2, -10, 1);
    private static final String LARGE = box(3, 0, 1);
    private static final String CLUSTER = box(4, 70, 1);
    private static final String BUDDING = box(5, -33, 1);

    /**
     * Field initializers run in order, so the host has registered fresh modules before esp looks
     * one up.
     */
    private final TestHost host = new TestHost();
    private final AmethystESP esp = Modules.get().get(AmethystESP.class);

    /** Amethyst growth at negative and positive y, in five sections of chunk (0, 0). */
    AmethystESPTest() {
        host.place(1, -60, 1, class_2246.field_27164);
        host.place(2, -10, 1, class_2246.field_27163);
        host.place(3, 0, 1, class_2246.field_27162);
        host.place(4, 70, 1, class_2246.field_27161);
        host.place(5, -33, 1, class_2246.field_27160);
    }

    private static String box(int x, int y, int z) {
        // A unit cube from the block's corner, formatted like a drawn box: box(1, -60, 1) gives
        // "[1.0, -60.0, 1.0, 2.0, -59.0, 2.0]".
        return Arrays.toString(new double[] {x, y, z, x + 1, y + 1, z + 1});
    }

    private Set<String> drawn() {
        // A set ignores the order boxes were drawn in.
        return host.render().stream().map(Arrays::toString).collect(Collectors.toSet());
    }

    @Test
    void findsGrowthAndDrawsBoxes() {
        esp.toggle();
        host.ticks(2);

        // The default filter draws the four growth stages and leaves out BUDDING.
        assertEquals(Set.of(SMALL, MEDIUM, LARGE, CLUSTER), drawn());
        assertEquals(4, esp.getFoundCount());
        List<Integer> stages = List.of(new class_2338(1, -60, 1), new class_2338(2, -10, 1), new class_2338(3, 0, 1), new class_2338(4, 70, 1))
            .stream().map(esp::getGrowthStage).toList();
        // getGrowthStage numbers the stages 1 to 4 from SMALL to CLUSTER.
        assertEquals(List.of(1, 2, 3, 4), stages);
    }

    @Test
    void filterChangesRescan() {
        esp.toggle();
        host.ticks(2);

        // A minimum of 3 keeps only stages 3 and 4, LARGE and CLUSTER.
        esp.settings.<Integer>get("minimum-growth").set(3);
        host.ticks(2);
        assertEquals(Set.of(LARGE, CLUSTER), drawn());

        esp.settings.<Boolean>get("show-budding").set(true);
        host.ticks(2);
        assertEquals(Set.of(LARGE, CLUSTER, BUDDING), drawn());
        // The budding block is drawn once shown, yet its stage still reads 0.
        assertEquals(0, esp.getGrowthStage(new class_2338(5, -33, 1)));
    }

    @Test
    void chunkDataDropsBrokenBudOnTheNextScan() {
        esp.toggle();
        host.ticks(2);

        // Overwriting SMALL's position with class_2246.field_10124 and posting chunk data for (0,
        // 0) makes the next tick drop that box and its stage.
        host.place(1, -60, 1, class_2246.field_10124);
        host.chunkData(0, 0);
        host.ticks(1);

        assertEquals(Set.of(MEDIUM, LARGE, CLUSTER), drawn());
        assertEquals(0, esp.getGrowthStage(new class_2338(1, -60, 1)));
    }

    @Test
    void scansNearestChunkFirstOnePerTickWithinScanDistance() {
        // x -30 lies in chunk -2 and x 50 in chunk 3, because x >> 4 rounds down.
        host.place(-30, 10, 1, class_2246.field_27161);
        host.place(50, 10, 1, class_2246.field_27161);
        esp.settings.<Integer>get("scan-distance").set(2);
        esp.settings.<Integer>get("minimum-growth").set(4);
        esp.toggle();

        host.ticks(1);
        // The first tick scans only the player's own chunk (0, 0), so only CLUSTER passes the
        // stage-4 filter.
        assertEquals(Set.of(CLUSTER), drawn());
        host.ticks(1);
        // The second tick reaches chunk (-2, 0), two chunks away; chunk (3, 0) is three away, so
        // it stays unscanned through the next five ticks.
        assertEquals(Set.of(CLUSTER, box(-30, 10, 1)), drawn());
        host.ticks(5);
        assertEquals(Set.of(CLUSTER, box(-30, 10, 1)), drawn());
    }
}
