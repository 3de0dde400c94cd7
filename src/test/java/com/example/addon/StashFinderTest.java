/*
 * Tests StashFinder on storage blocks that stash() lays out with block entities. A chunk holding
 * 16 of the selected blocks is reported once, on the twentieth tick after the module starts. The
 * report goes to chat and a toast with one sound, and gives the count and a position (4, 64, 1 for
 * chunk (0, 0)). The notification mode picks chat or toast, and minimum-distance skips stashes
 * close to an earlier report. A chunk that is unloaded and loaded again is reported again.
 */
package com.example.addon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.addon.modules.StashFinder;
import com.example.addon.modules.StashFinder.NotificationMode;
import java.util.List;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2818;
import org.junit.jupiter.api.Test;

class StashFinderTest {
    private final TestHost host = new TestHost();
    private final StashFinder finder = host.turnOn(StashFinder.class);

    /** Puts the blocks, in turn, in rows of 8 at y 64 from the chunk's corner. */
    private void stash(int cx, int cz, int count, class_2248... blocks) {
        // With 16 blocks, i % 8 and i / 8 fill x 0 to 7 at z 0 and 1 from the chunk corner, and
        // blocks are used in turn by i % blocks.length.
        for (int i = 0; i < count; i++) host.placeEntity(cx * 16 + i % 8, 64, cz * 16 + i / 8, blocks[i % blocks.length]);
    }

    @Test
    void reportsStashOnceOnTheTwentiethTick() {
        stash(0, 0, 16, class_2246.field_10034);

        // Nothing is reported through tick 19; tick 20 reports, and 60 more ticks add no second
        // report.
        host.ticks(19);
        assertEquals(List.of(), host.chat());
        host.ticks(1);
        host.ticks(60);

        String details = "Stash Found: 16 storage blocks at 4, 64, 1";
        assertEquals(List.of("[Xtra Debug] " + details), host.chat());
        assertEquals(List.of("Xtra Debug / " + details), host.toasts());
        assertEquals(1, host.player.sounds.size());
    }

    @Test
    void countsOnlySelectedStorageBlocks() {
        // Chunk (0, 0) has 15 selected blocks plus a class_2246.field_10260 entity and is not
        // reported; chunk (2, 0) cycles four block kinds over 16 blocks and is.
        stash(0, 0, 15, class_2246.field_10034);
        host.placeEntity(0, 70, 0, class_2246.field_10260);
        stash(2, 0, 16, class_2246.field_10034, class_2246.field_10380, class_2246.field_16328, class_2246.field_10603);

        host.ticks(20);

        assertEquals(List.of("[Xtra Debug] Stash Found: 16 storage blocks at 36, 64, 1"), host.chat());
    }

    @Test
    void minimumDistanceSkipsStashesNearAnEarlierOne() {
        // Stashes sit at x 4, 36 and 68; 36 is 32 from 4, under 50, so it is skipped, while 68 is
        // 64 away and is reported.
        finder.settings.<Integer>get("minimum-distance").set(50);
        stash(0, 0, 16, class_2246.field_10034);
        stash(2, 0, 16, class_2246.field_10034);
        stash(4, 0, 16, class_2246.field_10034);

        host.ticks(20);

        assertEquals(List.of("[Xtra Debug] Stash Found: 16 storage blocks at 4, 64, 1",
            "[Xtra Debug] Stash Found: 16 storage blocks at 68, 64, 1"), host.chat());
    }

    @Test
    void notificationModeChoosesChatOrToast() {
        stash(0, 0, 16, class_2246.field_10034);
        finder.settings.<NotificationMode>get("notification-mode").set(NotificationMode.Chat);
        host.ticks(20);
        assertEquals(1, host.chat().size());
        assertEquals(List.of(), host.toasts());

        host.player.messages.clear();
        // Toggling off and on lets the same stash be reported again under the new mode.
        finder.toggle();
        finder.toggle();
        finder.settings.<NotificationMode>get("notification-mode").set(NotificationMode.Toast);
        host.ticks(20);
        assertEquals(List.of(), host.chat());
        assertEquals(1, host.toasts().size());
    }

    @Test
    void chunkLoadedAgainIsReportedAgain() {
        stash(0, 0, 16, class_2246.field_10034);
        host.ticks(20);
        class_2818 chunk = host.chunk(0, 0);

        // The same chunk object is reloaded, and it counts as a new load, so a second report
        // appears.
        host.world.method_2935().unload(0, 0);
        host.ticks(20);
        host.world.method_2935().load(chunk);
        host.ticks(20);

        assertEquals(2, host.chat().size());
    }
}
