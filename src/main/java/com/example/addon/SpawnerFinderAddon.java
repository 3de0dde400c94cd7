/*
 * Registers the addon with the host in two steps. onRegisterCategories adds the single VANISHED
 * category. onInitialize then adds five modules and the region map HUD info. Both Example and
 * TestHost call the hooks in that order, and AddonStartTest checks that every module ends up with
 * VANISHED as its category.
 */
package com.example.addon;

import com.example.addon.hud.RegionMapHud;
import com.example.addon.modules.AmethystESP;
import com.example.addon.modules.PearlMethod;
import com.example.addon.modules.RegionMap;
import com.example.addon.modules.SpawnerFinder;
import com.example.addon.modules.StashFinder;

import meteordevelopment.meteorclient.addons.MeteorAddon;
import meteordevelopment.meteorclient.systems.hud.Hud;
import meteordevelopment.meteorclient.systems.hud.HudGroup;
import meteordevelopment.meteorclient.systems.modules.Category;
import meteordevelopment.meteorclient.systems.modules.Modules;

public class SpawnerFinderAddon extends MeteorAddon {
    public static final Category VANISHED = new Category("Vanished");
    public static final HudGroup HUD_GROUP = new HudGroup("Vanished");

    @Override
    public void onInitialize() {
        Modules modules = Modules.get();
        // Modules keeps the order of these adds, which AddonStartTest asserts class by class.
        modules.add(new StashFinder());
        modules.add(new SpawnerFinder());
        modules.add(new AmethystESP());
        modules.add(new PearlMethod());
        modules.add(new RegionMap());

        Hud.get().register(RegionMapHud.INFO);
    }

    @Override
    public void onRegisterCategories() {
        Modules.registerCategory(VANISHED);
    }

    @Override
    public String getPackage() {
        // Returns the package that holds the addon's own classes.
        return "com.example.addon";
    }
}
