// Stand-in for the host (Minecraft's RegistryKey), not the real class: compared by identity.
package net.minecraft;

public class class_5321<T> {
}
