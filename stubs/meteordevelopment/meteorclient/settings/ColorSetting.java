// Stand-in for the host (Meteor Client's colour setting), not the real class.
package meteordevelopment.meteorclient.settings;

import meteordevelopment.meteorclient.utils.render.color.SettingColor;

public class ColorSetting extends Setting<SettingColor> {
    private ColorSetting(String name, String description, SettingColor defaultValue) {
        super(name, description, defaultValue);
    }

    public static class Builder extends SettingBuilder<Builder, SettingColor> {
        public ColorSetting build() {
            return new ColorSetting(name, description, defaultValue);
        }
    }
}
