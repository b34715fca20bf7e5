// Stand-in for Minecraft's KeyBinding: the held state and the queued presses of one key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final String translationKey;
    private final String category;
    private final int code;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    public String method_1431() {
        return translationKey;
    }

    public String method_1423() {
        return category;
    }

    public boolean method_1434() {
        return pressed;
    }

    // Takes one queued press.
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    static void onKey(int code, boolean down) {
        for (class_304 binding : ALL) {
            if (binding.code != code) continue;
            binding.pressed = down;
            if (down) binding.timesPressed++;
        }
    }
}
