/*
 * Checks what starting the addon leaves in the host and how XtraToast stores its text. The first
 * test relies on TestHost's constructor clearing the registries and running both hooks. It expects
 * one category, the five modules in registration order, each in that category, and the region map
 * info in the HUD. The second test shows that an empty description is stored as null.
 */
package com.example.addon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.addon.hud.RegionMapHud;
import com.example.addon.modules.AmethystESP;
import com.example.addon.modules.PearlMethod;
import com.example.addon.modules.RegionMap;
import com.example.addon.modules.SpawnerFinder;
import com.example.addon.modules.StashFinder;
import com.example.addon.util.XtraToast;
import java.util.List;
import meteordevelopment.meteorclient.systems.hud.Hud;
import meteordevelopment.meteorclient.systems.modules.Module;
import meteordevelopment.meteorclient.systems.modules.Modules;
import org.junit.jupiter.api.Test;

class AddonStartTest {
    @Test
    void startRegistersCategoryModulesAndHudElement() {
        // Constructing TestHost is all the setup needed, since its constructor runs both addon
        // hooks.
        new TestHost();

        assertEquals(List.of(SpawnerFinderAddon.VANISHED), Modules.get().categories);
        List<Class<?>> types = Modules.get().modules.stream().<Class<?>>map(Object::getClass).toList();
        assertEquals(List.of(StashFinder.class, SpawnerFinder.class, AmethystESP.class, PearlMethod.class, RegionMap.class), types);
        for (Module module : Modules.get().modules) assertEquals(SpawnerFinderAddon.VANISHED, module.category);
        assertTrue(Hud.get().infos.contains(RegionMapHud.INFO));
    }

    @Test
    void toastCarriesTitleAndDescriptionWithEmptyAsNull() {
        TestHost host = new TestHost();

        XtraToast.show("Title", "Details");
        XtraToast.show("Empty", "");
        XtraToast.show("Missing", null);

        // An empty description and a null one both come out as null, which toasts() turns into
        // "null" by string concatenation.
        assertEquals(List.of("Title / Details", "Empty / null", "Missing / null"), host.toasts());
        // Index 1 is the "Empty" toast; this checks for a real null rather than the text "null".
        assertNull(host.mc.method_1566().toasts.get(1).description);
    }
}
