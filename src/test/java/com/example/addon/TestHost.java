/*
 * Resets the client that class_310.method_1551() returns so each test starts clean. The
 * constructor turns off active modules before clearing the module, category and HUD registries,
 * the toasts and the used list. It then installs its own world and player and runs the addon hooks
 * in the host's order. The helpers build worlds by position, creating and loading chunks on first
 * use. Other helpers post tick, chunk-data and render events on MeteorClient.EVENT_BUS and read
 * chat and toasts back as strings.
 */
package com.example.addon;

import java.util.ArrayList;
import java.util.List;
import meteordevelopment.meteorclient.MeteorClient;
import meteordevelopment.meteorclient.events.render.Render3DEvent;
import meteordevelopment.meteorclient.events.world.ChunkDataEvent;
import meteordevelopment.meteorclient.events.world.TickEvent;
import meteordevelopment.meteorclient.renderer.Renderer3D;
import meteordevelopment.meteorclient.systems.hud.Hud;
import meteordevelopment.meteorclient.systems.modules.Module;
import meteordevelopment.meteorclient.systems.modules.Modules;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2636;
import net.minecraft.class_2818;
import net.minecraft.class_310;
import net.minecraft.class_370;
import net.minecraft.class_638;
import net.minecraft.class_746;

/** Loads the addon into a fresh stand-in client as the host does, and builds the tests' worlds. */
final class TestHost {
    final class_310 mc = class_310.method_1551();
    final class_638 world = new class_638(class_1937.field_25179, -64, 384);
    final class_746 player = new class_746();

    TestHost() {
        // Modules left on by an earlier host are turned off here, because once the list is cleared
        // they can no longer be reached through Modules.
        for (Module module : Modules.get().modules) {
            if (module.isActive()) module.toggle();
        }
        Modules.get().modules.clear();
        Modules.get().categories.clear();
        Hud.get().elements.clear();
        Hud.get().infos.clear();
        Hud.get().active = false;
        mc.method_1566().toasts.clear();
        mc.field_1761.used.clear();
        // The same value Example sets before starting the addon.
        mc.field_1690.method_42503().method_41748(4);
        // World and player are installed before the addon starts, so module lookups made during
        // start-up or a first toggle see this test's objects.
        mc.field_1687 = world;
        // The centre of block (8, 8) in chunk (0, 0), at y 64, which is above PearlMethod's
        // trigger height.
        player.setPos(8.5, 64, 8.5);
        mc.field_1724 = player;

        SpawnerFinderAddon addon = new SpawnerFinderAddon();
        addon.onRegisterCategories();
        addon.onInitialize();
    }

    <T extends Module> T turnOn(Class<T> type) {
        T module = Modules.get().get(type);
        module.toggle();
        return module;
    }

    class_2818 chunk(int cx, int cz) {
        // Returns the loaded chunk, or creates and loads one on first use, so placing at any
        // position also loads its chunk.
        class_2818 chunk = world.method_2935().method_21730(cx, cz);
        if (chunk == null) {
            chunk = new class_2818(world, new class_1923(cx, cz));
            world.method_2935().load(chunk);
        }
        return chunk;
    }

    void place(int x, int y, int z, class_2248 block) {
        // x >> 4 rounds down for negative values: -30 >> 4 is -2, while -30 / 16 would be -1.
        chunk(x >> 4, z >> 4).setBlock(new class_2338(x, y, z), block.method_9564());
    }

    /** Places a block with its block entity: a spawner's is a class_2636. */
    void placeEntity(int x, int y, int z, class_2248 block) {
        place(x, y, z, block);
        class_2338 pos = new class_2338(x, y, z);
        // class_2246.field_10260 gets a class_2636 entity; every other block gets a plain
        // class_2586.
        class_2586 entity = block == class_2246.field_10260 ? new class_2636(pos, block.method_9564()) : new class_2586(pos, block.method_9564());
        chunk(x >> 4, z >> 4).method_12214().put(pos, entity);
    }

    void remove(int x, int y, int z) {
        // Overwrites the block with class_2246.field_10124 and then deletes its entity, undoing
        // placeEntity.
        place(x, y, z, class_2246.field_10124);
        chunk(x >> 4, z >> 4).method_12214().remove(new class_2338(x, y, z));
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) MeteorClient.EVENT_BUS.post(new TickEvent.Post());
    }

    void chunkData(int cx, int cz) {
        MeteorClient.EVENT_BUS.post(new ChunkDataEvent(chunk(cx, cz)));
    }

    List<double[]> render() {
        // Returns only the boxes drawn during this one render, since each call uses a new
        // Renderer3D.
        return MeteorClient.EVENT_BUS.post(new Render3DEvent(new Renderer3D())).renderer.boxes;
    }

    List<String> chat() {
        return player.messages.stream().map(Object::toString).toList();
    }

    List<String> toasts() {
        List<String> shown = new ArrayList<>();
        // Concatenation turns a null description into "null", which the tests' expected strings
        // rely on.
        for (class_370 toast : mc.method_1566().toasts) shown.add(toast.title + " / " + toast.description);
        return shown;
    }
}
