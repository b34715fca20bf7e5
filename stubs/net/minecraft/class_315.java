// Stand-in for Minecraft's GameOptions: the hudHidden flag (F1) and the movement key bindings.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    public boolean field_1842;
    /**
     * Jump and sprint keys are left out here.
     */
    public final class_304 field_1894 = movement("key.forward", GLFW.GLFW_KEY_W);
    public final class_304 field_1913 = movement("key.left", GLFW.GLFW_KEY_A);
    public final class_304 field_1881 = movement("key.back", GLFW.GLFW_KEY_S);
    public final class_304 field_1849 = movement("key.right", GLFW.GLFW_KEY_D);
    public final class_304 field_1832 = movement("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT);

    private static class_304 movement(String name, int code) {
        return new class_304(name, class_3675.class_307.field_1668, code, "key.categories.movement");
    }
}
