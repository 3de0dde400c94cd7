// Stand-in for the host (Minecraft's SoundEvent), not the real class.
package net.minecraft;

public class class_3414 {
}
