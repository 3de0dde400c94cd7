// Stand-in for the host (Minecraft's Text, with MutableText folded in), not the real class:
// toString gives the plain string of it and its siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class class_2561 {
    private final String text;
    private final List<class_2561> siblings = new ArrayList<>();
    public class_2583 style = new class_2583(null);

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public class_2561 method_27694(UnaryOperator<class_2583> styler) {
        style = styler.apply(style);
        return this;
    }

    public class_2561 method_27661() {
        class_2561 copy = new class_2561(text);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder plain = new StringBuilder(text);
        for (class_2561 sibling : siblings) plain.append(sibling);
        return plain.toString();
    }
}
