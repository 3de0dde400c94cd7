// Stand-in for the host (Minecraft's ClientPlayerEntity), not the real class: chat messages,
// sounds and swings are recorded.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 {
    public final class_634 field_3944 = new class_634();
    public final List<class_2561> messages = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    public final List<class_1268> swings = new ArrayList<>();
    public float pitch;
    private final class_1661 inventory = new class_1661();
    private double x;
    private double y;
    private double z;

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_1923 method_31476() {
        return new class_1923(method_24515());
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /** The stack in the selected hotbar slot, the same object. */
    public class_1799 method_6047() {
        return inventory.method_5438(inventory.selectedSlot);
    }

    public void method_6104(class_1268 hand) {
        swings.add(hand);
    }

    /**
     * The overlay flag is ignored; Minecraft shows an overlay message above the hotbar, not in
     * chat.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        sounds.add(sound);
    }
}
