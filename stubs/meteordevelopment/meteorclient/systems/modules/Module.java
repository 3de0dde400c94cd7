// Stand-in for the host (Meteor Client's module base), not the real class.
package meteordevelopment.meteorclient.systems.modules;

import meteordevelopment.meteorclient.MeteorClient;
import meteordevelopment.meteorclient.settings.Settings;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public abstract class Module {
    public final Category category;
    public final String name;
    public final String description;
    public final Settings settings = new Settings();
    protected final class_310 mc = class_310.method_1551();
    private boolean active;

    public Module(Category category, String name, String description) {
        this.category = category;
        this.name = name;
        this.description = description;
    }

    public void onActivate() {
    }

    public void onDeactivate() {
    }

    public void toggle() {
        active = !active;
        if (active) {
            MeteorClient.EVENT_BUS.subscribe(this);
            onActivate();
        } else {
            MeteorClient.EVENT_BUS.unsubscribe(this);
            onDeactivate();
        }
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Sends the bare text; Meteor's info puts the module's title in front of the message through
     * its chat utilities.
     */
    public void info(String text) {
        if (mc.field_1724 != null) mc.field_1724.method_7353(class_2561.method_43470(text), false);
    }
}
