// Stand-in for the host (Meteor Client's block list setting), not the real class.
package meteordevelopment.meteorclient.settings;

import java.util.List;
import net.minecraft.class_2248;

public class BlockListSetting extends Setting<List<class_2248>> {
    private BlockListSetting(String name, String description, List<class_2248> defaultValue) {
        super(name, description, defaultValue);
    }

    public static class Builder extends SettingBuilder<Builder, List<class_2248>> {
        public BlockListSetting build() {
            return new BlockListSetting(name, description, defaultValue);
        }
    }
}
