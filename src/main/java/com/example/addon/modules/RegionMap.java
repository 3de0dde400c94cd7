package com.example.addon.modules;

import com.example.addon.SpawnerFinderAddon;
import com.example.addon.hud.RegionMapHud;

import meteordevelopment.meteorclient.systems.hud.Hud;
import meteordevelopment.meteorclient.systems.hud.HudElement;
import meteordevelopment.meteorclient.systems.modules.Module;

public class RegionMap extends Module {

    /**
     * Static flag that follows the module's on and off state.
     */
    public static boolean enabled = false;

    public RegionMap() {
        super(SpawnerFinderAddon.VANISHED, "region-map", "Shows the DonutSMP region map.");
    }

    @Override
    public void onActivate() {
        enabled = true;

        Hud hud = Hud.get();

        boolean alreadyAdded = false;

        // Checks for an existing RegionMapHud so activating the module again does not add a second
        // one.
        for (HudElement element : hud) {
            if (element instanceof RegionMapHud) {
                alreadyAdded = true;
                break;
            }
        }

        if (!alreadyAdded) {
            hud.add(RegionMapHud.INFO, 10, 10);
        }

        hud.active = true;
    }

    @Override
    public void onDeactivate() {
        // The HUD element stays in place; only the flag is cleared.
        enabled = false;
    }
}
