// Stand-in for the host (Meteor Client's decimal setting), not the real class.
package meteordevelopment.meteorclient.settings;

public class DoubleSetting extends Setting<Double> {
    private DoubleSetting(String name, String description, Double defaultValue) {
        super(name, description, defaultValue);
    }

    /** Bounds, slider and places only shape the settings screen, which the stand-in does not draw. */
    public static class Builder extends SettingBuilder<Builder, Double> {
        public Builder min(double min) {
            return this;
        }

        public Builder max(double max) {
            return this;
        }

        public Builder sliderRange(double min, double max) {
            return this;
        }

        public Builder sliderMin(double min) {
            return this;
        }

        public Builder sliderMax(double max) {
            return this;
        }

        public Builder decimalPlaces(int places) {
            return this;
        }

        public DoubleSetting build() {
            return new DoubleSetting(name, description, defaultValue);
        }
    }
}
