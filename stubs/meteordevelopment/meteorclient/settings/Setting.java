// Stand-in for the host (Meteor Client's setting), not the real class.
package meteordevelopment.meteorclient.settings;

import java.util.function.BooleanSupplier;

public class Setting<T> {
    public final String name;
    public final String description;
    private T value;

    protected Setting(String name, String description, T defaultValue) {
        this.name = name;
        this.description = description;
        this.value = defaultValue;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

    /** The builder base that every setting kind's Builder extends. */
    @SuppressWarnings("unchecked")
    public abstract static class SettingBuilder<B extends SettingBuilder<B, T>, T> {
        protected String name;
        protected String description;
        protected T defaultValue;

        public B name(String name) {
            this.name = name;
            return (B) this;
        }

        public B description(String description) {
            this.description = description;
            return (B) this;
        }

        public B defaultValue(T defaultValue) {
            this.defaultValue = defaultValue;
            return (B) this;
        }

        /** Visibility only matters to the settings screen, which the stand-in does not draw. */
        public B visible(BooleanSupplier visible) {
            return (B) this;
        }
    }
}
