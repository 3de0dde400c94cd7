// Stand-in for the host (Meteor Client's module registry), not the real class.
package meteordevelopment.meteorclient.systems.modules;

import java.util.ArrayList;
import java.util.List;

public class Modules {
    private static final Modules INSTANCE = new Modules();

    public final List<Category> categories = new ArrayList<>();
    public final List<Module> modules = new ArrayList<>();

    public static Modules get() {
        return INSTANCE;
    }

    /**
     * This is unchecked here; Meteor throws when this runs outside its category-registration
     * callback.
     */
    public static void registerCategory(Category category) {
        INSTANCE.categories.add(category);
    }

    public void add(Module module) {
        modules.add(module);
    }

    public <T extends Module> T get(Class<T> type) {
        for (Module module : modules) {
            if (module.getClass() == type) return type.cast(module);
        }
        return null;
    }
}
