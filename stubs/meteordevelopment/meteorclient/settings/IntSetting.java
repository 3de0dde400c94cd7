// Stand-in for the host (Meteor Client's integer setting), not the real class.
package meteordevelopment.meteorclient.settings;

public class IntSetting extends Setting<Integer> {
    private IntSetting(String name, String description, Integer defaultValue) {
        super(name, description, defaultValue);
    }

    /** Bounds and slider range only shape the settings screen, which the stand-in does not draw. */
    public static class Builder extends SettingBuilder<Builder, Integer> {
        public Builder min(int min) {
            return this;
        }

        public Builder max(int max) {
            return this;
        }

        public Builder sliderRange(int min, int max) {
            return this;
        }

        public IntSetting build() {
            return new IntSetting(name, description, defaultValue);
        }
    }
}
