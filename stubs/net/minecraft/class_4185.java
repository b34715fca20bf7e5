// Stand-in for Minecraft's ButtonWidget: a labelled box that runs its action when clicked.
package net.minecraft;

import java.util.function.Supplier;

public class class_4185 {
    public int field_22758;
    public int field_22759;
    public boolean field_22764 = true;
    public boolean field_22763 = true;
    protected boolean field_22762;
    private int x;
    private int y;
    private final class_2561 message;
    private final class_4241 onPress;
    protected final class_7548 narrationSupplier;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7548 narrationSupplier) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
        this.onPress = onPress;
        this.narrationSupplier = narrationSupplier;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public class_2561 method_25369() {
        return message;
    }

    public boolean method_25367() {
        return field_22762;
    }

    boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        field_22762 = isMouseOver(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, delta);
    }

    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Flat grey boxes take the place of Minecraft's button textures, and the label stays white
        // even when the button is inactive, where Minecraft greys it out.
        context.method_25294(x, y, x + field_22758, y + field_22759, field_22762 ? 0xFF777777 : 0xFF555555);
        context.method_27534(class_310.method_1551().field_1772, message, x + field_22758 / 2, y + (field_22759 - 8) / 2, 0xFFFFFF);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!field_22763 || !field_22764 || button != 0 || !isMouseOver(mouseX, mouseY)) return false;
        // Minecraft also plays the click sound before running the action; this stub only runs the
        // action.
        onPress.onPress(this);
        return true;
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_7548 {
        class_2561 createNarrationMessage(Supplier<class_2561> textSupplier);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress, Supplier::get);
        }
    }
}
