// Stand-in for the host (Meteor Client's settings), not the real class.
package meteordevelopment.meteorclient.settings;

import java.util.ArrayList;
import java.util.List;

public class Settings {
    public final List<SettingGroup> groups = new ArrayList<>();
    private final SettingGroup defaultGroup = createGroup("General");

    public SettingGroup getDefaultGroup() {
        return defaultGroup;
    }

    public SettingGroup createGroup(String name) {
        SettingGroup group = new SettingGroup(name);
        groups.add(group);
        return group;
    }

    /** The host's settings screen finds a setting by its name. */
    @SuppressWarnings("unchecked")
    public <T> Setting<T> get(String name) {
        for (SettingGroup group : groups) {
            for (Setting<?> setting : group.settings) {
                if (setting.name.equals(name)) return (Setting<T>) setting;
            }
        }
        return null;
    }
}
