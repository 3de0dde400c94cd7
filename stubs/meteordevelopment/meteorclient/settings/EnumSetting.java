// Stand-in for the host (Meteor Client's enum setting), not the real class.
package meteordevelopment.meteorclient.settings;

public class EnumSetting<E extends Enum<E>> extends Setting<E> {
    private EnumSetting(String name, String description, E defaultValue) {
        super(name, description, defaultValue);
    }

    public static class Builder<E extends Enum<E>> extends SettingBuilder<Builder<E>, E> {
        public EnumSetting<E> build() {
            return new EnumSetting<>(name, description, defaultValue);
        }
    }
}
