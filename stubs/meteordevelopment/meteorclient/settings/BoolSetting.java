// Stand-in for the host (Meteor Client's boolean setting), not the real class.
package meteordevelopment.meteorclient.settings;

public class BoolSetting extends Setting<Boolean> {
    private BoolSetting(String name, String description, Boolean defaultValue) {
        super(name, description, defaultValue);
    }

    public static class Builder extends SettingBuilder<Builder, Boolean> {
        public BoolSetting build() {
            return new BoolSetting(name, description, defaultValue);
        }
    }
}
