/*
 * Tests SpawnerFinder on chunk (0, 0) with ground at y 40 and chunk (1, 1) with ground at y 60,
 * each holding one spawner. Turning the module on finds both with no ticks: it toasts,
 * chat-notifies and draws a column over the chunk plus a unit box on the spawner. Both column tops
 * sit 14 below their chunk's ground layer (40 gives 26, 60 gives 46). Data for a chunk whose
 * spawner is known is not reported again, and a removed spawner is dropped.
 */
package com.example.addon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.addon.modules.SpawnerFinder;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import meteordevelopment.meteorclient.systems.modules.Modules;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import org.junit.jupiter.api.Test;

class SpawnerFinderTest {
    private static final String COLUMN_A = "[0.0, -64.0, 0.0, 16.0, 26.0, 16.0]";
    private static final String BOX_A = "[3.0, 12.0, 5.0, 4.0, 13.0, 6.0]";
    private static final String COLUMN_B = "[16.0, -64.0, 16.0, 32.0, 46.0, 32.0]";
    private static final String BOX_B = "[20.0, 30.0, 25.0, 21.0, 31.0, 26.0]";

    private final TestHost host = new TestHost();

    /** Ground up to y 40 in chunk (0, 0) and y 60 in (1, 1), with a spawner in each. */
    SpawnerFinderTest() {
        class_2248 ground = new class_2248();
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                host.place(x, 40, z, ground);
                host.place(16 + x, 60, 16 + z, ground);
            }
        }
        // A single higher block at y 45 in chunk (0, 0); COLUMN_A's top stays at 26 regardless.
        host.place(7, 45, 7, ground);
        // placeEntity gives class_2246.field_10260 a class_2636 block entity.
        host.placeEntity(3, 12, 5, class_2246.field_10260);
        host.placeEntity(20, 30, 25, class_2246.field_10260);
    }

    private Set<String> drawn() {
        return host.render().stream().map(Arrays::toString).collect(Collectors.toSet());
    }

    @Test
    void findsSpawnersAndMarksTheirChunks() {
        SpawnerFinder finder = host.turnOn(SpawnerFinder.class);

        assertEquals(2, finder.getFoundCount());
        // Compared as sets because the order the two chunks are reported in is not fixed.
        assertEquals(Set.of("Spawner Finder / Spawner at 3, 12, 5", "Spawner Finder / Spawner at 20, 30, 25"), Set.copyOf(host.toasts()));
        // Chat lines carry § formatting codes around the prefix and the coordinates.
        assertEquals(Set.of("§7[§9Xtra Debug§7] Spawner at §93, 12, 5", "§7[§9Xtra Debug§7] Spawner at §920, 30, 25"), Set.copyOf(host.chat()));
        assertEquals(Set.of(COLUMN_A, BOX_A, COLUMN_B, BOX_B), drawn());
    }

    @Test
    void knownSpawnerIsNotAnnouncedAgainAndRemovedOneIsForgotten() {
        SpawnerFinder finder = host.turnOn(SpawnerFinder.class);
        host.ticks(40);
        host.chunkData(0, 0);
        // Forty ticks and fresh data for chunk (0, 0) leave the two first reports as the only
        // ones.
        assertEquals(2, host.toasts().size());
        assertEquals(2, host.chat().size());

        // Clears both the block and its entity, so the next chunk data for (0, 0) forgets spawner
        // A.
        host.remove(3, 12, 5);
        host.chunkData(0, 0);

        assertEquals(1, finder.getFoundCount());
        assertEquals(Set.of(COLUMN_B, BOX_B), drawn());
    }

    @Test
    void settingsTurnOffChatAndSpawnerBox() {
        // Unloading (1, 1) first leaves spawner A as the only one to find.
        host.world.method_2935().unload(1, 1);
        SpawnerFinder finder = Modules.get().get(SpawnerFinder.class);
        finder.settings.<Boolean>get("chat-notify").set(false);
        finder.settings.<Boolean>get("show-spawner-box").set(false);
        finder.toggle();

        assertEquals(List.of("Spawner Finder / Spawner at 3, 12, 5"), host.toasts());
        assertEquals(List.of(), host.chat());
        // With show-spawner-box off only the chunk column is drawn.
        assertEquals(Set.of(COLUMN_A), drawn());
    }
}
